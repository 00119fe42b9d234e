/*
 * Holds one boxed city ID, which is null until assigned rather than 0.
 */
package com.zalnoza.app.study.entity.request;

public class RegisterInformationRequestEntity {

    /**
     * city : 0
     * 市 id
     */

    public Integer city;

}
