/*
 * Holds a list of handout files, each with name, original name, format, size, URL and a
 * selectedFlag, inside a code, message and success wrapper.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CourseHandoutResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public String fileFormat;
        public String originFileName;
        public int resourceFileId;
        public double fileSize;
        public String fileUrl;
        public String fileName;
        public boolean selectedFlag;
    }
}
