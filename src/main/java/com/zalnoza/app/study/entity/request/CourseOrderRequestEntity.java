package com.zalnoza.app.study.entity.request;

public class CourseOrderRequestEntity {
    /**
     * pageNum : 1
     * pageSize : 10
     * orderId : null
     * searchWord : null
     * orderType : null
     * orderStatus : null
     * orderStage : null
     * startDate : string
     * endDate : string
     * paymentType : null
     * orderTransactionType : null
     */

    public int pageNum;
    public int pageSize;
    public String orderId;
    public String searchWord;
    /**
     * Filter fields are boxed or String so each can be left null, as in the sample, instead of 0.
     */
    public Integer orderType;
    public Integer orderStatus;
    public Integer orderStage;
    public String startDate;
    public String endDate;
    public Integer paymentType;
    public Integer orderTransactionType;


}
