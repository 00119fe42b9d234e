/*
 * Holds a list of lecturers, each with a stage name, an introduction and a photo key. The outer
 * object exposes only that list, and every value is read-only through getters.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * 名师列表
 */
public class LecturerDataResponseEntity {
    private List<LecturerBean> list;

    public List<LecturerBean> getList() {
        return list;
    }

    public static class LecturerBean {
        private String stageName;
        private String intro;
        private String photoKey;

        public String getStageName() {
            return stageName;
        }

        public String getIntro() {
            return intro;
        }

        public String getPhotoKey() {
            return photoKey;
        }
    }
}
