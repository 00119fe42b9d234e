/*
 * Renders the options of one exercise. Each row shows a letter from its position, thumbnails for
 * every URL found in the option's HTML, the option text with tags and common entities removed, and
 * a background showing selection and, once answers are shown, correctness.
 * setList(ExercisesResponseEntity) sets shareOptionFlag from the question type before loading the
 * options. Calling the inherited setList directly keeps the previous flag. When the flag is set
 * the text is blanked, so only letters and images show. Tapping a thumbnail opens
 * PreviewPictureActivity with the URL in the "image" extra.
 */
package com.zalnoza.app.study.function.exam.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.activity.PreviewPictureActivity;
import com.zalnoza.app.study.helper.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PracticeAdapter extends BaseQuickAdapter<ExercisesResponseEntity.OptionListBean, BaseViewHolder> {

    /**
     * True when the current question is SHARE_OPTION; read on every bind.
     */
    private boolean shareOptionFlag;

    public PracticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExercisesResponseEntity.OptionListBean item) {
        TextView textView = helper.getView(R.id.tv_option);
        helper.setText(R.id.tv_letter, ConvertUtils.numToLetter(helper.getLayoutPosition()));
        LinearLayout linearLayout = helper.getView(R.id.ll_image_container);
        // Null only when matching throws; an empty list means no URLs.
        List<String> imageUrls = getImageUrls(item.optionName);
        // The container is cleared first, so a reused holder shows only this option's images.
        linearLayout.removeAllViews();
        if (imageUrls != null && imageUrls.size() != 0) {
            for (String str : imageUrls) {
                ImageView imageView = new ImageView(getContext());
                linearLayout.addView(imageView);
                // The view is added first because the LinearLayout then gives it
                // LinearLayout.LayoutParams; before addView getLayoutParams is null and the
                // cast-then-assign would fail.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // Dimension resources come back in pixels and are truncated to int.
                lp.width = (int) getContext().getResources().getDimension(R.dimen.dp_114);
                lp.height = (int) getContext().getResources().getDimension(R.dimen.dp_66);
                lp.bottomMargin = (int) getContext().getResources().getDimension(R.dimen.dp_5);
                imageView.setLayoutParams(lp);
                Glide.with(getContext()).load(str).into(imageView);
                // Each listener captures its own URL from this iteration.
                imageView.setOnClickListener(v -> goToPreview(str));
            }
            linearLayout.setVisibility(View.VISIBLE);
        }
        //处理选项UI展示
        if (item.isShowAnswer) {
            // Once answers are shown the row stops taking clicks. Every right option turns green
            // whether picked or not, a wrong pick turns red, and any other option stays white.
            helper.itemView.setClickable(false);
            if (item.isSelected) {
                if (item.rightFlag) {
                    helper.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_green_08d88a);
                } else {
                    helper.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_red_ff7d6c);
                }
            } else {
                if (item.rightFlag) {
                    helper.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_green_08d88a);
                } else {
                    helper.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_white_f3f4f6);
                }
            }
        } else {
            // Before answers are shown, only selection decides: selected rows get the red_ebd7cf
            // shape and the rest white.
            if (item.isSelected) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_red_ebd7cf);
            } else {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_white_f3f4f6);
            }
        }

        if (shareOptionFlag) {
            textView.setText("");
        } else {
            // getOptionText runs twice; an empty result leaves the text empty.
            textView.setText(!TextUtils.isEmpty(getOptionText(item.optionName)) ? getOptionText(item.optionName) : "");
        }
    }

    private void goToPreview(String url) {
        Intent intent = new Intent(getContext(), PreviewPictureActivity.class);
        intent.putExtra("image", url);
        getContext().startActivity(intent);
    }

    public void setList(ExercisesResponseEntity newData) {
        // The flag is set before setList so the binds it triggers already see the new question
        // type.
        shareOptionFlag = newData.questionType == QuestionTypeConst.SHARE_OPTION;
        setList(newData.optionList);
    }

    private List<String> getImageUrls(String html) {
        try {
            String regex = "((http|ftp|https)://)?(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(html);
            List<String> imageUrls = new ArrayList<>();
            while (m.find()) {
                imageUrls.add(m.group());
            }
            return imageUrls;
        } catch (Exception e) {
            // The caller checks for null and then shows no images.
            return null;
        }
    }

    private String getOptionText(String optionStr) {
        //获取正则表达式的匹配对象
        Matcher tagMatcher = Pattern.compile("<[^>]*>|\\n").matcher(optionStr);
        // The matcher scans the original string while each found tag is removed everywhere with
        // replace, so a repeated tag is gone after its first match.
        while (tagMatcher.find()) {
            //使用String的replace方法，将所有匹配成功的字符串替换为空字符串
            optionStr = optionStr.replace(tagMatcher.group(), "");
        }
        //处理一些特殊字符
        optionStr = optionStr.replace("&amp;", "&");
        // Because &amp; is decoded first, "&amp;lt;" becomes "&lt;" and then "<".
        optionStr = optionStr.replace("&lt;", "<");
        optionStr = optionStr.replace("&gt;", ">");
        optionStr = optionStr.replace("&quot;", "\"");
        optionStr = optionStr.replace("&nbsp;", " ");
        optionStr = optionStr.replace("&copy;", "©");
        // Unlike the other entities, &reg; is removed rather than turned into a symbol.
        optionStr = optionStr.replace("&reg;", "");
        return optionStr;
    }
}
