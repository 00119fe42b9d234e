/*
 * Shows an HTML string in an HtmlTextView and loads its images through an HtmlHttpImageGetter2
 * bound to that view.
 */
package com.zalnoza.component.helper;

import com.zalnoza.core.html.HtmlHttpImageGetter2;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class HtmlDisplayHelper {

    public static void loadHtml(HtmlTextView htmlTextView, String htmlStr) {
        htmlTextView.setHtml(htmlStr, new HtmlHttpImageGetter2(htmlTextView, null, true));

    }
}
