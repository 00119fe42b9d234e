/*
 * Two constants tell a question's stem video apart from its explanation video.
 */
package com.zalnoza.app.study.common;

/**
 * 题目中的视频：题干视频、解析视频
 */
public enum ExercisesMediaType {
    QUESTION_VIDEO, ANSWER_VIDEO
}
