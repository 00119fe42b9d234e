/*
 * Pairs a group name with the major items in that group. Only the major list has a setter, so the
 * list can be replaced after the object is built while the name stays as received.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * 专业分组
 */
public class MajorGroupEntity {
    private String groupName;
    private List<MajorItemEntity> majorList;

    public String getGroupName() {
        return groupName;
    }

    public List<MajorItemEntity> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<MajorItemEntity> majorList) {
        this.majorList = majorList;
    }
}
