/*
 * Request for a paged list of course questions, filtered by search text, by whether only the
 * caller's own questions are wanted, and by source, course and flag fields. Primitive fields
 * always carry a value, while the boxed Integer fields can stay null.
 */
package com.zalnoza.component.entity.request;

public class CourseQuestionRequestEntity {

    /**
     * content :
     * myOwn : true
     * pageNum : 0
     * pageSize : 0
     */

    private String content;
    private boolean myOwn;//是否查询自己的问题
    private int pageNum;
    private int pageSize;

    /**
     * Boxed, so it can stay null when unset, unlike pageNum and pageSize, which default to 0.
     */
    private Integer sourceId;
    private boolean showFlag;
    private Integer courseAttributeType;
    private boolean shareFlag;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isMyOwn() {
        return myOwn;
    }

    public void setMyOwn(boolean myOwn) {
        this.myOwn = myOwn;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getCourseAttributeType() {
        return courseAttributeType;
    }

    public void setCourseAttributeType(Integer courseAttributeType) {
        this.courseAttributeType = courseAttributeType;
    }

    public Integer getCourseId() {
        return courseId;
    }

    /**
     * Declared after its accessors, which Java allows; as an Integer it starts null, so
     * getCourseId can return null.
     */
    private Integer courseId;

    public boolean isShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(boolean shareFlag) {
        this.shareFlag = shareFlag;
    }

    /**
     * Pairs a sort field name with a boolean sort flag, using private fields with accessors rather
     * than the public fields of the other requests' sort item classes.
     */
    public static class SortItemListEntity {
        private boolean sort;
        private String sortItem;

        public boolean isSort() {
            return sort;
        }

        public void setSort(boolean sort) {
            this.sort = sort;
        }

        public String getSortItem() {
            return sortItem;
        }

        public void setSortItem(String sortItem) {
            this.sortItem = sortItem;
        }
    }
}
