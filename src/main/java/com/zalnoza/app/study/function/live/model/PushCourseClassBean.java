/*
 * Carries one pushed product entry: sale and product type codes, name, picture, prices, counts,
 * lecturers and exam details, each set and read through accessors. The two price getters turn an
 * unset amount into zero, so callers can use the result without null checks. A static helper turns
 * an exam type code into its display label. The int type constants use the same codes as PushType.
 */
package com.zalnoza.app.study.function.live.model;

import java.math.BigDecimal;
import java.util.List;

public class PushCourseClassBean {

    /**
     * belongType : 1：精品公开课/大纲直播  2：系列/一对一直播
     * outlineYear : 大纲年份
     * productDesc : 产品描述
     * productId : 商品id
     * productName : 商品名称
     * productPicUrl : 商品图
     * productPrice : 商品售价
     * recordNum : 回放数量
     */
    //1出售中2即将开售3限时折扣4降价5开售中6剩余3/5/15天
    private int saleType;
    //1：精品公开课/大纲直播  2：系列/一对一直播
    private int belongType;
    //大纲年份
    private int outlineYear;
    //产品描述
    private String productDesc;
    //商品id
    private int productId;
    //商品名称
    private String productName;
    //商品图
    private String productPicUrl;
    //商品售价
    private BigDecimal productPrice;
    //回放数量
    private int recordNum;
    //行购买人数
    private int boughtNum;
    //直播教师
    private List<TearcherBean> lecturerVOList;
    //直播教师
    private String lecturerName;
    //讲课老师头像 jpg,png等图片链接
    private String lecturerHeadPic;
    //1：视频  2：直播  3：小班课（系列班） 4：题库 5：图书 6：网校自营班
    public static final int VIDEO = 1;
    /**
     * Same numeric codes as PushType, where 3 is named CLASS rather than COURSE_CLASS.
     */
    public static final int LIVE = 2;
    public static final int COURSE_CLASS = 3;
    public static final int EXAMINATION = 4;
    public static final int LIBRARY = 5;
    //题库类型，belong_type为4的时候需要 ,1:机考试题，2:笔试模拟，3:阶段测试，4:历年真题，5:考前押题，6:预测评估
    private int examinationType;
    //	查看解析  布尔值{ true false }
    private boolean buyFlag;
    //单元数，belong_type为4的时候需要。无值的时候，不需要展示此字段
    private int unitNum;
    //交叉价格，为0的时候，不展示
    private BigDecimal crossPrice;
    //开售时间
    private String beginTime;
    //课时数
    private int lessonNum;
    //课程类型1书籍 2试听 3推荐
    private int classCourseType;

    public int getSaleType() {
        return saleType;
    }

    /**
     * Stores any int without checking it against the sale codes listed in the field comment.
     */
    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getBelongType() {
        return belongType;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public int getOutlineYear() {
        return outlineYear;
    }

    public void setOutlineYear(int outlineYear) {
        this.outlineYear = outlineYear;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPicUrl() {
        return productPicUrl;
    }

    public void setProductPicUrl(String productPicUrl) {
        this.productPicUrl = productPicUrl;
    }

    public BigDecimal getProductPrice() {
        // An unset price reads as a new zero BigDecimal on each call, so a bean built without
        // setProductPrice returns 0 while the stored field stays null.
        return productPrice == null ? new BigDecimal(0) : productPrice;
    }

    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public int getBoughtNum() {
        return boughtNum;
    }

    public void setBoughtNum(int boughtNum) {
        this.boughtNum = boughtNum;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show in this bean; it
     * is null until set.
     */
    public List<TearcherBean> getLecturerVOList() {
        return lecturerVOList;
    }

    public void setLecturerVOList(List<TearcherBean> lecturerVOList) {
        this.lecturerVOList = lecturerVOList;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getLecturerHeadPic() {
        return lecturerHeadPic;
    }

    public void setLecturerHeadPic(String lecturerHeadPic) {
        this.lecturerHeadPic = lecturerHeadPic;
    }

    /**
     * Pass this code to getExaminationTypeStr to get its label; the field comment says it only
     * applies when belongType is 4.
     */
    public int getExaminationType() {
        return examinationType;
    }

    public void setExaminationType(int examinationType) {
        this.examinationType = examinationType;
    }

    /**
     * Boxes the int field, so the result is never null; an unset unit count reads as 0.
     */
    public Integer getUnitNum() {
        return unitNum;
    }

    /**
     * The argument is unboxed into the int field, so passing null throws NullPointerException.
     */
    public void setUnitNum(Integer unitNum) {
        this.unitNum = unitNum;
    }

    public boolean isBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(boolean buyFlag) {
        this.buyFlag = buyFlag;
    }

    public BigDecimal getCrossPrice() {
        // Same null-to-zero rule as getProductPrice. The field comment says a zero cross price is
        // not shown, so an unset value is handled the same way as an explicit zero.
        return crossPrice == null ? new BigDecimal(0) : crossPrice;
    }

    public void setCrossPrice(BigDecimal crossPrice) {
        this.crossPrice = crossPrice;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public int getClassCourseType() {
        return classCourseType;
    }

    public void setClassCourseType(int classCourseType) {
        this.classCourseType = classCourseType;
    }

    /**
     * Maps an exam type code to its label with a switch. Codes 1 to 6 each select one label, so
     * getExaminationTypeStr(4) returns the fourth label.
     */
    public static String getExaminationTypeStr(int type) {
        // Any other code, such as 0 or 7, matches no case and returns this empty string.
        String examinationStr = "";
        switch (type) {
            case 1:
                examinationStr = "机考试题";
                break;
            case 2:
                examinationStr = "笔试模拟";
                break;
            case 3:
                examinationStr = "阶段测试";
                break;
            case 4:
                examinationStr = "历年真题";
                break;
            case 5:
                examinationStr = "考前押题";
                break;
            case 6:
                examinationStr = "预测评估";
                break;
        }
        return examinationStr;
    }

}
