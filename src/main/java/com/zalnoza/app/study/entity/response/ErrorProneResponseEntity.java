/*
 * Holds one set of frequently missed questions, named by difficultId, month, title and major name.
 * Each record gives a question's id, title, answer count and wrong rate. Fields only.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class ErrorProneResponseEntity {

    /**
     * code : 0
     * data : {"difficultId":0,"recordVOList":[{"answerNumber":0,"questionId":0,"questionTitle":"string","wrongRate":0}],"difficultMonth":"string","difficultTitle":"string","majorName":"string"}
     * msg : string
     * success : true
     */

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        /**
         * difficultId : 0
         * recordVOList : [{"answerNumber":0,"questionId":0,"questionTitle":"string","wrongRate":0}]
         * difficultMonth : string
         * difficultTitle : string
         * majorName : string
         */

        public int difficultId;
        public String difficultMonth;
        public String difficultTitle;
        public String majorName;
        /**
         * Null until assigned; no empty list is created.
         */
        public List<RecordVOListBean> recordVOList;

        public static class RecordVOListBean {
            /**
             * answerNumber : 0
             * questionId : 0
             * questionTitle : string
             * wrongRate : 0
             */

            public int answerNumber;
            public int questionId;
            public String questionTitle;
            /**
             * An int, so it cannot hold a fraction such as 12.5, and nothing here states its unit.
             */
            public int wrongRate;
        }
    }
}
