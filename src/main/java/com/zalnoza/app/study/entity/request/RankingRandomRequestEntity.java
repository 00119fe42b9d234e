/*
 * Holds a major ID and a count of entries to show.
 */
package com.zalnoza.app.study.entity.request;

public class RankingRandomRequestEntity {

    /**
     * majorId : 0
     * showNum : 0
     */

    public int majorId;
    public int showNum;

}
