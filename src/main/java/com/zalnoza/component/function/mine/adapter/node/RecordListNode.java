/*
 * Wraps one study record as a leaf node of the record tree. RecordDataNodeProvider reads the
 * record back through the getter to bind the row and to open the course.
 */
package com.zalnoza.component.function.mine.adapter.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.MineCourseRecordMoreResponseEntity;

import java.util.List;

public class RecordListNode extends BaseNode {

    /**
     * Null until setRecordListEntity is called, and the provider dereferences it, so it must be
     * set before the node is displayed.
     */
    MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity recordListEntity;

    public MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity getRecordListEntity() {
        return recordListEntity;
    }

    public void setRecordListEntity(MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity recordListEntity) {
        this.recordListEntity = recordListEntity;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null children mark this node as a leaf with no rows beneath it.
        return null;
    }
}
