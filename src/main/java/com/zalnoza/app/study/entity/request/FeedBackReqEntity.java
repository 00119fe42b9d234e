/*
 * Holds a feedback submission: contact, text, a numeric feedback type and a list of image strings,
 * filled only through setters.
 */
package com.zalnoza.app.study.entity.request;

import java.util.List;

public class FeedBackReqEntity {
    private String contactMode;
    private String feedbackContent;
    private int feedbackType;
    private List<String> imageList;

    public void setContactMode(String contactMode) {
        this.contactMode = contactMode;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show here too.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
