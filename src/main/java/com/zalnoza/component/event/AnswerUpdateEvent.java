package com.zalnoza.component.event;

/**
 * 做题后通知刷新答题数据
 */
public class AnswerUpdateEvent {
}
