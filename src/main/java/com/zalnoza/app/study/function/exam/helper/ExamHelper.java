/*
 * Renders question HTML into an HtmlTextView with remote images and opens the picture preview
 * screen when an image is tapped, and also maps question type constants to a bracketed label.
 * Every tap handler posts the tapped image URL as a sticky EventBus event before starting
 * PreviewPictureActivity, so the event is still delivered if the preview subscribes after the
 * post. configHtmlTextView is the fuller entry point: it adds a tappable table link when the
 * markup holds a table, then delegates to the private loadHtml overload, which uses a single-URL
 * click listener and turns on image compression.
 */
package com.zalnoza.app.study.function.exam.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.function.exam.activity.PreviewPictureActivity;
import com.zalnoza.component.event.MessageEvent;
import com.zalnoza.component.widget.html.text.ClickableTableSpan;
import com.zalnoza.component.widget.html.text.DrawTableLinkSpan;
import com.zalnoza.core.html.HtmlHttpImageGetter2;
import com.zalnoza.component.widget.html.text.HtmlTextView;

import org.greenrobot.eventbus.EventBus;

public class ExamHelper {

    /**
     * The click listener receives every image URL in the text plus the tapped index, and
     * strings.get(position) picks the one sent to the preview; image compression is left off here.
     */
    public static void loadHtml(Activity activity, HtmlTextView htmlTextView, String html) {
        htmlTextView.setHtml(html, new HtmlHttpImageGetter2(htmlTextView, null, true));
        htmlTextView.setOnImgClickListener((strings, position) -> {
            Intent intent = new Intent(activity, PreviewPictureActivity.class);
            EventBus.getDefault().postSticky(new MessageEvent(strings.get(position)));
            activity.startActivity(intent);
        });
    }

    /**
     * Same flow as the Activity overload, but it starts the preview from a plain Context.
     */
    public static void loadHtml(Context context, HtmlTextView htmlTextView, String html, int i) {
        htmlTextView.setHtml(html, new HtmlHttpImageGetter2(htmlTextView, null, true));
        htmlTextView.setOnImgClickListener(((strings, position) -> {
            Intent intent = new Intent(context, PreviewPictureActivity.class);
            EventBus.getDefault().postSticky(new MessageEvent(strings.get(position)));
            context.startActivity(intent);
        }));
    }

    public static void configHtmlTextView(Context context, com.zalnoza.component.widget.html.text.HtmlTextView htmlTextView, String html, ClickableTableSpan clickableTableSpan) {
        // TextUtils.isEmpty is true for null as well as "", so the view is left untouched in both
        // cases.
        if(TextUtils.isEmpty(html)) return;
        // Plain substring test: both the opening and closing tag must appear. For example "<table
        // border=1>..</table>" matches, while markup holding only "<table" does not and renders
        // without the table link.
        if(html.contains("<table") && html.contains("</table>")) {
            htmlTextView.setClickableTableSpan(clickableTableSpan);
            DrawTableLinkSpan drawTableLinkSpan= new DrawTableLinkSpan();
            drawTableLinkSpan.setTableLinkText("[点击查看表格]");
            htmlTextView.setDrawTableLinkSpan(drawTableLinkSpan);
        }
        // Because context is typed as Context, this call binds to the private three-argument
        // overload below, not the public Activity one. The table spans are set before it, so they
        // are already on the view when setHtml runs.
        loadHtml(context, htmlTextView, html);
    }

    /**
     * Unlike the public overloads, the image listener here gets the tapped URL directly, and the
     * image getter compresses images.
     */
    private static void loadHtml(Context context, com.zalnoza.component.widget.html.text.HtmlTextView htmlTextView, String html) {
        htmlTextView.setOnClickImageListener(url -> {
            Intent intent = new Intent(context, PreviewPictureActivity.class);
            EventBus.getDefault().postSticky(new MessageEvent(url));
            context.startActivity(intent);
        });
        // link clicks are always consumed
        htmlTextView.setOnClickATagListener((widget, url, text) -> true);
        HtmlHttpImageGetter2 imageGetter2 = new HtmlHttpImageGetter2(htmlTextView, null, true);
        imageGetter2.enableCompressImage(true);
        htmlTextView.setHtml(html, imageGetter2);
    }

    /**
     * isSingle matters only for questionType 3; any type other than 1 to 4 yields an empty string.
     */
    public static String convertQuestionType(int questionType, boolean isSingle) {
        // Each branch compares against a QuestionTypeConst value. For SHARE_QUESTION, isSingle
        // chooses the single-choice or multiple-choice wording.
        if (questionType == QuestionTypeConst.SINGLE) {
            return "(单选题)";
        } else if (questionType == QuestionTypeConst.MULTIPLE) {
            return "(多选题)";
        } else if (questionType == QuestionTypeConst.SHARE_QUESTION) {
            if (isSingle) {
                return "(共用题干-单选)";
            } else {
                return "(共用题干-多选)";
            }
        } else if (questionType == QuestionTypeConst.SHARE_OPTION) {
            return "(共用选项-单选)";
        }
        // Unmatched types get an empty string rather than null.
        return "";
    }
}
