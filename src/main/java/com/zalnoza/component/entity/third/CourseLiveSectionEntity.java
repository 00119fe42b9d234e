/*
 * Section item for a grouped adapter. The constructor fixes whether the row is a header, and that
 * flag overrides the base header check. getObject returns the payload untyped, so callers cast it
 * according to isHeader.
 */
package com.zalnoza.component.entity.third;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * 分组列表项：头部的 object 为标题 String，其余为数据对象
 */
public class CourseLiveSectionEntity extends JSectionEntity {

    private boolean isHeader;
    private Object object;

    public CourseLiveSectionEntity(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
