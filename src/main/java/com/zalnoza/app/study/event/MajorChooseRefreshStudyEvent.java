package com.zalnoza.app.study.event;

/**
 * Description:专业选择完成之后，刷新学习页面数据
 */

public class MajorChooseRefreshStudyEvent {
}
