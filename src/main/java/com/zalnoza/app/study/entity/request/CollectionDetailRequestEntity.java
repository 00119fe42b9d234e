/*
 * Holds one public chapter ID, which is 0 until assigned.
 */
package com.zalnoza.app.study.entity.request;

public class CollectionDetailRequestEntity {

    /**
     * chapterId : 0
     */

    public int chapterId;
}
