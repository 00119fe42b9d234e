/*
 * Read-only holder for an organization id, the id of a parent major and a major name.
 */
package com.zalnoza.component.entity;

/**
 * 专业所属机构
 */
public class MajorCompanyEntity {
    private int companyId;
    private int parentMajorId;
    private String majorName;

    public int getCompanyId() {
        return companyId;
    }

    public int getParentMajorId() {
        return parentMajorId;
    }

    public String getMajorName() {
        return majorName;
    }
}
