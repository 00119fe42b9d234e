/*
 * Holds the label shown where HtmlTextView replaced a table, starting as DEFAULT_LINK_TEXT;
 * HtmlTextView HTML-escapes it before inserting it.
 */
package com.zalnoza.component.widget.html.text;

/**
 * HtmlTextView 中表格位置显示的链接文字
 */
public class DrawTableLinkSpan {

    public static final String DEFAULT_LINK_TEXT = "[点击查看表格]";

    private String tableLinkText = DEFAULT_LINK_TEXT;

    public void setTableLinkText(String tableLinkText) {
        this.tableLinkText = tableLinkText;
    }

    public String getTableLinkText() {
        return tableLinkText;
    }
}
