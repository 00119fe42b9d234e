package com.zalnoza.app.study.event;

/**
 * 切换密钥成功信息
 */

public class ChangeKeyEvent {
}
