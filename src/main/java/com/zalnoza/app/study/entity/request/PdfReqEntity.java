/*
 * Request for one page range of a handout PDF, built through setters; pageNum and pageSize default
 * to 0 and get no range check here.
 */
package com.zalnoza.app.study.entity.request;

/**
 * 讲义 PDF 分页预览
 */
public class PdfReqEntity {
    private String url;
    private String fileUrl;
    private int pageNum;
    private int pageSize;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
