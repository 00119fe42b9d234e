/*
 * Wraps one question home data bean in a public field for delivery to listeners.
 */
package com.zalnoza.component.event;

import com.zalnoza.component.entity.response.QuestionResponseEntity;

/**
 * 题库首页数据，分发给章节/题库/试卷列表
 */
public class QuestionRefreshBottomListDataEvent {

    public QuestionResponseEntity.DataBean bean;

    public QuestionRefreshBottomListDataEvent(QuestionResponseEntity.DataBean bean) {
        this.bean = bean;
    }
}
