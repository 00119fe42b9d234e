/*
 * Renders the answer options of one question as selectable rows, each with a letter badge, option
 * text and any images found in the option's HTML. Whether an option counts as chosen comes from
 * the question's user-answer list of option indexes. In normal mode the chosen rows are
 * highlighted. In answer mode the rows stop taking clicks and show right, wrong-chosen or plain
 * styling. notifyDataSetChanged(boolean) switches the mode and rebinds all rows, and
 * setList(entity) swaps in another question's options.
 */
package com.zalnoza.component.function.question.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.ItemExercisesOptionBinding;
import com.zalnoza.app.study.function.exam.activity.PreviewPictureActivity;
import com.zalnoza.app.study.helper.ConvertUtils;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.helper.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

public class NewExercisesOptionAdapter
        extends BaseQuickAdapter<ExercisesRootBean.OptionBean, BaseDataBindingHolder<ItemExercisesOptionBinding>> {

    private boolean showAnswer;
    /**
     * Indexes of the options the user picked, taken from the constructor's entity; setList does
     * not replace this list.
     */
    private final ArrayList<Integer> userAnswer;
    /**
     * True for question type 4, where the text column shows the option letter instead of the
     * option text.
     */
    private boolean shareOptionFlag;

    public NewExercisesOptionAdapter(ExercisesRootBean.ExercisesItemBean entity, boolean showAnswer) {
        super(R.layout.item_exercises_option);
        userAnswer = entity.getUserAnswer();
        shareOptionFlag = entity.getQuestionType() == 4;
        this.showAnswer = showAnswer;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemExercisesOptionBinding> holder, ExercisesRootBean.OptionBean dataBean) {
        if (holder.getDataBinding() == null) {
            return;
        }

        // Rows take clicks only while the answers are hidden.
        holder.itemView.setClickable(!showAnswer);
        // The index is that of the first data element equal to this option. It is boxed as an
        // Integer, so contains compares it with the stored Integer indexes. For example, picks of
        // [0, 2] mark the first and third options as checked.
        Integer index = getData().indexOf(dataBean);
        boolean isCheck = userAnswer.contains(index);

        initImage(holder.getDataBinding(), dataBean.getOptionName());
        // The badge letter comes from the layout position, while the checked state uses the data
        // index above.
        String letterStr = ConvertUtils.numToLetter(holder.getLayoutPosition());
        holder.getDataBinding().tvLetter.setText(letterStr);

        if (showAnswer) {
            showAnswer(holder.getDataBinding(), dataBean, isCheck);
        } else {
            showNormal(holder.getDataBinding(), isCheck);
        }

        if (shareOptionFlag) {
            holder.getDataBinding().tvOption.setText(letterStr);
        } else {
            // A null or empty option text is shown as an empty string.
            holder.getDataBinding().tvOption.setText(TextUtils.isEmpty(HtmlUtil.getOptionText(dataBean.getOptionName())) ? "" : HtmlUtil.getOptionText(dataBean.getOptionName()));
        }
    }

    private void initImage(ItemExercisesOptionBinding binding, String optionName) {
        List<String> urls = HtmlUtil.getUrls(optionName);
        // The container is cleared first, so a reused holder shows only this option's images.
        binding.llImageContainer.removeAllViews();
        if (urls == null || urls.size() == 0) {
            binding.llImageContainer.setVisibility(View.GONE);
            return;
        }

        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            binding.llImageContainer.addView(imageView);
            // The cast works because addView has just given the view LinearLayout layout params;
            // read before adding, they would be null.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = (int) getContext().getResources().getDimension(R.dimen.dp_114);
            params.height = (int) getContext().getResources().getDimension(R.dimen.dp_66);
            params.bottomMargin = (int) getContext().getResources().getDimension(R.dimen.dp_5);

            imageView.setLayoutParams(params);
            // Each image loads asynchronously through Glide into its own view.
            Glide.with(getContext()).load(url).into(imageView);

            //点击预览
            imageView.setOnClickListener(v -> goToPreview(url));
        }
        binding.llImageContainer.setVisibility(View.VISIBLE);

    }

    /**
     * A chosen row reuses the right-answer background, with a filled main-color badge and a white
     * letter. Any other row gets the plain background, a divider-colored border and a main-color
     * letter.
     */
    private void showNormal(ItemExercisesOptionBinding binding, boolean isCheck) {
        binding.getRoot().setBackgroundResource(isCheck ? R.drawable.shape_option_right : R.drawable.shape_option_normal);
        binding.tvLetter.setBorderColorNormal(isCheck ? ContextCompat.getColor(getContext(), R.color.main_color) : ContextCompat.getColor(getContext(), R.color.divider));
        binding.tvLetter.setBackgroundColorNormal(isCheck ? ContextCompat.getColor(getContext(), R.color.main_color) : ContextCompat.getColor(getContext(), R.color.white));
        binding.tvLetter.setTextColor(isCheck ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.main_color));
    }

    private void showAnswer(ItemExercisesOptionBinding binding, ExercisesRootBean.OptionBean dataBean, boolean isCheck) {
        // The correct option is styled as right whether or not it was chosen. Only a chosen option
        // that is not correct gets the wrong style, so both a missed correct answer and a wrong
        // pick stay visible.
        if (dataBean.isRightFlag()) {
            binding.getRoot().setBackgroundResource(R.drawable.shape_option_right);
            binding.tvLetter.setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.main_color));
            binding.tvLetter.setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.main_color));
            binding.tvLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (isCheck) {
            binding.getRoot().setBackgroundResource(R.drawable.shape_option_wrong);
            binding.tvLetter.setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.sub_color));
            binding.tvLetter.setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.sub_color));
            binding.tvLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            binding.getRoot().setBackgroundResource(R.drawable.shape_option_normal);
            binding.tvLetter.setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
            binding.tvLetter.setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.divider));
            binding.tvLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
        }

    }

    /**
     * Changes the mode for every row at once; all rows are then rebound through convert with the
     * new flag.
     */
    public void notifyDataSetChanged(boolean showAnswer) {
        this.showAnswer = showAnswer;
        notifyDataSetChanged();
    }


    /**
     * 预览图片
     */
    private void goToPreview(String url) {
        Intent intent = new Intent(getContext(), PreviewPictureActivity.class);
        intent.putExtra("image", url);
        getContext().startActivity(intent);
    }

    public void setList(ExercisesRootBean.ExercisesItemBean entity) {
        // The flag is updated before the options are replaced, so the rows bound for the new list
        // see it. userAnswer and showAnswer stay as they were.
        shareOptionFlag = entity.getQuestionType() == 4;

        setList(entity.getOptionList());
    }
}
