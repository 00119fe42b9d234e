/*
 * Pairs an examAnalysisUrl with a title through plain getters and setters. Both stay null until
 * set, and nothing here checks the form of the URL.
 */
package com.zalnoza.app.study.entity.response;

public class H5ActiveEntity {

    private String examAnalysisUrl;
    private String title;

    public String getExamAnalysisUrl() {
        return examAnalysisUrl;
    }

    public void setExamAnalysisUrl(String examAnalysisUrl) {
        this.examAnalysisUrl = examAnalysisUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
