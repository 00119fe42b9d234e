/*
 * Holds a major ID, a major type and a text content field behind getters and setters.
 */
package com.zalnoza.app.study.entity.request;

public class MajorReqEntity {

    //专业id，二级专业id(1-会计，2-经济，3-财管，4-中级，5-税务)
    private Integer majorId;
    //专业类型：一级专业（3）二级专业(2)，不填pc端默认是一级专业
    private int majorType;
    private String content;


    /**
     * Returns the boxed value, so it is null when no major ID was set, and unboxing it into an int
     * would then throw.
     */
    public Integer getMajorId() {
        return majorId;
    }

    public void setMajorId(Integer majorId) {
        this.majorId = majorId;
    }

    public int getMajorType() {
        return majorType;
    }

    public void setMajorType(int majorType) {
        this.majorType = majorType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
