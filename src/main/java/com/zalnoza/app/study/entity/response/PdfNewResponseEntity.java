/*
 * Response carrying a PDF split into page images: code and msg report the status, and data holds
 * the image addresses in list along with a separate total.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

/**
 * PDF 分页转图片，list 为图片地址
 */
public class PdfNewResponseEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Read-only page holder; total comes from the JSON as sent and is not derived from the size of
     * list.
     */
    public static class DataEntity {
        private List<String> list;
        private int total;

        public List<String> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}
