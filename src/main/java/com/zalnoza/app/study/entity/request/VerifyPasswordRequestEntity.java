/*
 * Holds a single password string, null until assigned.
 */
package com.zalnoza.app.study.entity.request;

public class VerifyPasswordRequestEntity {

    /**
     * password : string
     */

    public String password;
}
