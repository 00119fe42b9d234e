/*
 * Event holding the list of skill exam entities in a public field. The list reference is stored as
 * passed, not copied.
 */
package com.zalnoza.component.event;

import com.zalnoza.component.entity.response.SkillExamResponseEntity;

import java.util.List;

/**
 * 技能考试题目，粘性发送给 ExercisesSkillActivity
 */
public class SkillExamDataEvent {

    public List<SkillExamResponseEntity> data;

    public SkillExamDataEvent(List<SkillExamResponseEntity> data) {
        this.data = data;
    }
}
