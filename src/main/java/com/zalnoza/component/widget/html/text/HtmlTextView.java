/*
 * setHtml renders HTML into this TextView in one pass. When a table span is set, each table is cut
 * out into a list and replaced by a link whose href carries its index. android.text.Html then
 * builds the text, trailing newlines are removed, each image gets a click span, and each link span
 * is swapped for a new table span or a span that asks the a-tag listener first. Listeners are read
 * when a click happens, but the table span and link text only during setHtml.
 */
package com.zalnoza.component.widget.html.text;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 显示 HTML 的 TextView：用 android.text.Html 渲染，图片由传入的 ImageGetter 加载并可点击，
 * 设置了 ClickableTableSpan 时每个表格换成一个“查看表格”链接，点击交给该 span 展示
 */
public class HtmlTextView extends AppCompatTextView {

    public interface OnClickImageListener {
        void imageClicked(String url);
    }

    public interface OnImgClickListener {
        void onImgClick(List<String> urls, int position);
    }

    public interface OnClickATagListener {
        /**
         * @return true 表示已处理，不再按默认方式打开链接
         */
        boolean onClick(View widget, String url, String text);
    }

    /**
     * Matches case-insensitively from an opening tag to the nearest closing tag, across line
     * breaks.
     */
    private static final Pattern TABLE = Pattern.compile("<table.*?</table>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * Marks generated links, e.g. the third table's link has href "html-table:2".
     */
    private static final String TABLE_LINK = "html-table:";

    private ClickableTableSpan mClickableTableSpan;
    private DrawTableLinkSpan mDrawTableLinkSpan;
    private OnClickImageListener mOnClickImageListener;
    private OnImgClickListener mOnImgClickListener;
    private OnClickATagListener mOnClickATagListener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
        mClickableTableSpan = clickableTableSpan;
    }

    public void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
        mDrawTableLinkSpan = drawTableLinkSpan;
    }

    public void setOnClickImageListener(OnClickImageListener listener) {
        mOnClickImageListener = listener;
    }

    public void setOnImgClickListener(OnImgClickListener listener) {
        mOnImgClickListener = listener;
    }

    public void setOnClickATagListener(OnClickATagListener listener) {
        mOnClickATagListener = listener;
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        List<String> tables = new ArrayList<>();
        String source = html == null ? "" : html;
        if (mClickableTableSpan != null) {
            // Escaped because it is inserted as HTML, so markup characters in the label show as
            // text.
            String linkText = TextUtils.htmlEncode(mDrawTableLinkSpan != null
                    ? mDrawTableLinkSpan.getTableLinkText() : DrawTableLinkSpan.DEFAULT_LINK_TEXT);
            Matcher matcher = TABLE.matcher(source);
            StringBuffer buffer = new StringBuffer();
            while (matcher.find()) {
                tables.add(matcher.group());
                // quoteReplacement keeps $ or \ in the label from being read as group references;
                // size() - 1 is the list index of the table just added.
                matcher.appendReplacement(buffer, Matcher.quoteReplacement(
                        "<br><a href=\"" + TABLE_LINK + (tables.size() - 1) + "\">" + linkText + "</a><br>"));
            }
            // Copies the text after the last table; with no tables the result equals the source.
            matcher.appendTail(buffer);
            source = buffer.toString();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(
                Html.fromHtml(source, imageGetter, null));
        // Html.fromHtml leaves newlines after block elements such as <p>, which would show as
        // blank lines at the bottom.
        while (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
            builder.delete(builder.length() - 1, builder.length());
        }

        ImageSpan[] images = builder.getSpans(0, builder.length(), ImageSpan.class);
        // Built in the same order as images, so index i in the click callback refers to the same
        // image in both.
        List<String> urls = new ArrayList<>();
        for (ImageSpan image : images) {
            urls.add(image.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            // The click span covers the image's range while the ImageSpan stays, so the image is
            // still drawn.
            setSpanLike(builder, images[i], new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Both listeners run if set: one gets the single URL, the other all URLs plus
                    // this image's index.
                    if (mOnClickImageListener != null) mOnClickImageListener.imageClicked(urls.get(position));
                    if (mOnImgClickListener != null) mOnImgClickListener.onImgClick(urls, position);
                }
            });
        }

        // Every URLSpan is replaced; table links are recognised only while a table span is set.
        for (URLSpan urlSpan : builder.getSpans(0, builder.length(), URLSpan.class)) {
            String url = urlSpan.getURL();
            ClickableSpan span;
            if (url != null && url.startsWith(TABLE_LINK) && mClickableTableSpan != null) {
                ClickableTableSpan tableSpan = mClickableTableSpan.newInstance();
                // Parses the index back from the href, e.g. "html-table:2" gives tables.get(2); an
                // href with this prefix that is not a valid index throws NumberFormatException or
                // IndexOutOfBoundsException.
                tableSpan.setTableHtml(tables.get(Integer.parseInt(url.substring(TABLE_LINK.length()))));
                span = tableSpan;
            } else {
                // Captured here because the span's range is needed and it is removed below.
                String text = builder.subSequence(builder.getSpanStart(urlSpan), builder.getSpanEnd(urlSpan)).toString();
                span = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // A listener returning true consumes the click; otherwise the original
                        // URLSpan opens the URL as usual.
                        if (mOnClickATagListener == null || !mOnClickATagListener.onClick(widget, url, text)) {
                            urlSpan.onClick(widget);
                        }
                    }
                };
            }
            setSpanLike(builder, urlSpan, span);
            // Removed only after setSpanLike, which reads the old span's start and end.
            builder.removeSpan(urlSpan);
        }
        setText(builder);
        // LinkMovementMethod is what delivers taps to ClickableSpans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void setSpanLike(Spannable text, Object old, Object span) {
        // EXCLUSIVE_EXCLUSIVE keeps the new span from growing when text is inserted at its edges.
        text.setSpan(span, text.getSpanStart(old), text.getSpanEnd(old), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
