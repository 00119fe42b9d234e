/*
 * Binds the sectioned answer-card list built by AnswerCardSectionHelper. Header rows show the type
 * title. Item rows show the question number and a circle whose colour marks an unanswered or
 * answered question, or a right or wrong one when results are shown.
 */
package com.zalnoza.component.function.question.adapter.exercises_result;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;

import java.util.List;

/**
 * @Description: 答题结果索引页卡片适配器
 */

public class ExercisesAnswerCardAdapter extends BaseSectionQuickAdapter<AnswerCardSectionHelper.AnswerCardSection, BaseViewHolder> {

    boolean showResult;//控制答案展示
    List<Integer> indexList;

    /**
     * The section list is built inside the super call, so the bean's item list must not be empty.
     */
    public ExercisesAnswerCardAdapter(ExercisesRootBean bean, boolean showAnswer) {
        //答题卡
        super(R.layout.item_exercises_answer_card_header, R.layout.item_exercises_answer_card, AnswerCardSectionHelper.configData(bean.getItemList()));

        this.showResult = showAnswer;
        indexList = bean.getIndexList();
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, AnswerCardSectionHelper.AnswerCardSection item) {
        if (item instanceof AnswerCardSectionHelper.HeaderData) {
            // The divider above a header is hidden only for the very first row.
            holder.setGone(R.id.view_divider, holder.getLayoutPosition() == 0);
            holder.setText(R.id.tv_header, ((AnswerCardSectionHelper.HeaderData) item).getTitle());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerCardSectionHelper.AnswerCardSection item) {
        if (!(item instanceof AnswerCardSectionHelper.ExercisesData)) return;
        AnswerCardSectionHelper.ExercisesData data = ((AnswerCardSectionHelper.ExercisesData) item);
        // The item bean is stored as the view tag so it can be read back from the row view.
        holder.itemView.setTag(data.getItemBean());

        TextView tv_position = holder.getView(R.id.tv_position);

        ExercisesRootBean.ExercisesItemBean itemBean = data.itemBean;

        //赋值文字 题号
        int index = indexList.indexOf(itemBean.getTag()) + 1;
        // The number is the position of the item's tag in indexList plus one, so a tag missing
        // from that list shows 0. Child items append their child position: index 3 with child 2
        // shows "3-2".
        if (itemBean instanceof ExercisesRootBean.ChildExercisesItemBean) {
            tv_position.setText(index + "-" + ((ExercisesRootBean.ChildExercisesItemBean) itemBean).getCurrentChildQuestionPosition());
        } else tv_position.setText(index+"");

        //赋值背景颜色和字体
        if (itemBean.getUserAnswer().size() == 0) {//未答
            tv_position.setBackgroundResource(R.drawable.shape_oval_f7f7f7);
            tv_position.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_a2a5a3));
        } else {//已答
            if (showResult) {//显示对错
                // An answer counts as right only when the whole user answer equals the right list
                // under equals; a partial match is coloured as wrong.
                if (itemBean.getRightList().equals(itemBean.getUserAnswer()))
                    tv_position.setBackgroundResource(R.drawable.shape_oval_main_color);
                else tv_position.setBackgroundResource(R.drawable.shape_oval_sub_color);
                tv_position.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {//不显示对错
                tv_position.setBackgroundResource(R.drawable.shape_oval_main_color);
                tv_position.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
    }
}
