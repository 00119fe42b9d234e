package com.zalnoza.component.event;

/**
 * 通知题库页重新加载全部数据
 */
public class QuestionRefreshAllDataEvent {
}
