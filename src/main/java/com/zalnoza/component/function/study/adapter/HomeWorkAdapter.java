/*
 * Lists homework question papers with each paper's name and question count. Finished papers get a
 * result link and a done tag, unfinished ones a start or continue button, and connector lines join
 * the rows. Both buttons carry their paper as the view tag and share the adapter as their click
 * listener. That listener posts a HomeWorkEvent for the paper, then an AnswerUpdateEvent, on the
 * default EventBus.
 */
package com.zalnoza.component.function.study.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.HomeWorkResponse;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.event.HomeWorkEvent;

import org.greenrobot.eventbus.EventBus;

public class HomeWorkAdapter extends BaseQuickAdapter<HomeWorkResponse.DataBean, BaseViewHolder> implements View.OnClickListener {
    public HomeWorkAdapter() {
        super(R.layout.item_answer_question_paper);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWorkResponse.DataBean source) {
        helper.setText(R.id.tv_question_num, source.getQuestionNum() + "道");
        helper.setText(R.id.tv_title, source.getQuestionPaperName());
        View tvSeeQuestionResult = helper.getView(R.id.tv_see_question_result);
        TextView tvBeginQuestion = helper.getView(R.id.tv_begin_question);
        // Finished papers show the result link and the done tag and hide the start button, while
        // unfinished ones do the reverse, so each bind resets the visibility of all three views.
        if (source.isCompletedFlag()) {
            tvSeeQuestionResult.setVisibility(View.VISIBLE);
            tvSeeQuestionResult.setTag(source);
            tvSeeQuestionResult.setOnClickListener(this);
            helper.getView(R.id.tv_over_tag).setVisibility(View.VISIBLE);
            tvBeginQuestion.setVisibility(View.GONE);
        } else {
            tvSeeQuestionResult.setVisibility(View.GONE);
            helper.getView(R.id.tv_over_tag).setVisibility(View.GONE);
            tvBeginQuestion.setVisibility(View.VISIBLE);
            tvBeginQuestion.setTag(source);
            tvBeginQuestion.setOnClickListener(this);
            // A userPosition of 0 reads as not begun; any other value offers to continue.
            if (source.getUserPosition() == 0) {
                tvBeginQuestion.setText("开始做题");
            } else {
                tvBeginQuestion.setText("继续做题");
            }
        }

        // The top line is hidden on the first row and the bottom line on the last, so a single row
        // hides both; setVisible keeps the space.
        helper.setVisible(R.id.v_top_line, helper.getLayoutPosition() != 0);
        helper.setVisible(R.id.v_bottom_line, helper.getLayoutPosition() != getData().size() - 1);
    }


    @Override
    public void onClick(View v) {
        // The tag was set during bind on the button that registered this listener, so it holds the
        // paper bound to that row.
        HomeWorkResponse.DataBean tag = (HomeWorkResponse.DataBean) v.getTag();
        EventBus.getDefault().post(new HomeWorkEvent(tag));
        EventBus.getDefault().post(new AnswerUpdateEvent());
    }
}
