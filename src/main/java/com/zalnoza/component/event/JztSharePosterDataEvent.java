/*
 * Event object pairing the poster text with the link for the QR code. Both strings are fixed at
 * construction.
 */
package com.zalnoza.component.event;

/**
 * 分享海报的标题与二维码链接
 */
public class JztSharePosterDataEvent {

    private String posterStr;
    private String codeUrl;

    public JztSharePosterDataEvent(String posterStr, String codeUrl) {
        this.posterStr = posterStr;
        this.codeUrl = codeUrl;
    }

    public String getPosterStr() {
        return posterStr;
    }

    public String getCodeUrl() {
        return codeUrl;
    }
}
