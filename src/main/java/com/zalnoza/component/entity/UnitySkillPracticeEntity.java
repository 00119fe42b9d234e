/*
 * Describes a skill video resource as a list of named steps, each with its start offset, kept in
 * list order.
 */
package com.zalnoza.component.entity;

import java.util.List;

/**
 * 技能操作视频的步骤，title 由调用方设为资源标题
 */
public class UnitySkillPracticeEntity {
    private int resourceId;
    private String title;
    private List<ContentsBean> contents;

    public int getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class ContentsBean {
        private String name;
        //秒
        private int seek;

        public String getName() {
            return name;
        }

        public int getSeek() {
            return seek;
        }
    }
}
