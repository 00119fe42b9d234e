/*
 * Splits an HTML fragment into its plain text and its image addresses with two regexes: IMG finds
 * whole img tags and SRC pulls the quoted src value out of one tag. Text extraction deletes the
 * tags before rendering; URL extraction runs SRC only inside each matched tag.
 */
package com.zalnoza.component.helper;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选项等 HTML 片段的文字与图片拆分
 */
public final class HtmlUtil {

    private static final Pattern IMG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Only quoted values match, e.g. <img SRC = 'a.png'> yields a.png, while an unquoted src=a.png
     * yields nothing.
     */
    private static final Pattern SRC = Pattern.compile("src\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE);

    /**
     * 去掉图片后的纯文字
     */
    public static String getOptionText(String html) {
        if (html == null) return null;
        // Tags are removed before fromHtml so images leave no placeholder characters; trim drops
        // whitespace left at the ends.
        return Html.fromHtml(IMG.matcher(html).replaceAll("")).toString().trim();
    }

    /**
     * 按出现顺序取出所有 img 的地址
     */
    public static List<String> getUrls(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null) return urls;
        Matcher img = IMG.matcher(html);
        while (img.find()) {
            Matcher src = SRC.matcher(img.group());
            // An img without a quoted src adds nothing, so the list can be shorter than the number
            // of tags.
            if (src.find()) urls.add(src.group(1));
        }
        return urls;
    }
}
