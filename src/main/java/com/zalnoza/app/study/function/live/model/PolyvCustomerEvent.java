/*
 * Mutable holder for an event name and its content, both strings; the accessors keep the
 * upper-case field name EVENT as it stands.
 */
package com.zalnoza.app.study.function.live.model;

public class PolyvCustomerEvent {

    private String EVENT;
    private String content;

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
