package com.zalnoza.app.study.entity.response;

/**
 * 高频考点章节，调用方只看列表是否为空
 */
public class HighExamPointResponseEntity {
}
