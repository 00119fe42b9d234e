/*
 * Leaf node holding one MineCourseEntity for a course row with lecturer details;
 * CourseNodeProvider reads it through getCourseEntity when binding the row and when it is tapped.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.MineCourseEntity;

import java.util.List;

public class CourseNode extends BaseNode {
    private MineCourseEntity courseEntity;

    public MineCourseEntity getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(MineCourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

}
