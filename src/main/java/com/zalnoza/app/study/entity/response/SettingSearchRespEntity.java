/*
 * Response listing settings as a plain list. Each entry reuses the exercise setting bean and
 * exposes its type and switchFlag through getters.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

/**
 * 设置项：type 1 学习小秘书，10 自动播放下一节，11 运营商网络观看，12 运营商网络下载
 */
public class SettingSearchRespEntity {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * 设置项，字段同 ExercisesSettingResponseEntity.DataBean
     */
    public static class DataEntity extends ExercisesSettingResponseEntity.DataBean {
        /**
         * Reads the inherited type and switchFlag fields directly, so DataBean must keep both
         * fields visible to subclasses or this class stops compiling.
         */
        public int getType() {
            return type;
        }

        public boolean isSwitchFlag() {
            return switchFlag;
        }
    }
}
