/*
 * Binds a stage-test question paper node and turns button taps into events instead of opening
 * screens. convert fills in the question count and paper name and shows either the see-result
 * button or the begin button, depending on completedFlag. Whichever button is shown gets the bean
 * as its tag. onClick posts an AnswerPaperEvent with that paper, then an AnswerUpdateEvent, on the
 * default EventBus, and subscribers decide what to open.
 */
package com.zalnoza.component.function.study.adapter.node.answer.provider;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.event.AnswerPaperEvent;
import com.zalnoza.component.event.AnswerUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;

public class AnswerQuestionPaperProvider extends BaseNodeProvider implements View.OnClickListener {
    @Override
    public int getItemViewType() {
        return VideoAnswerRootAdapter.TYPE_QUESTION_PAPER_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_question_paper;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        CourseQuestionResponseEntity.QuestionPaperBean baseNode = (CourseQuestionResponseEntity.QuestionPaperBean) item;

        helper.setText(R.id.tv_question_num, baseNode.questionNum + "道");
        helper.setText(R.id.tv_title, baseNode.questionPaperName);
        View tvSeeQuestionResult = helper.getView(R.id.tv_see_question_result);
        TextView tvBegin = helper.getView(R.id.tv_begin_question);
        // A finished paper shows the see-result button and the finished tag; an unfinished one
        // shows only the begin button. All three views are set each bind because rows are
        // recycled.
        if (baseNode.completedFlag) {
            tvSeeQuestionResult.setVisibility(View.VISIBLE);
            tvSeeQuestionResult.setTag(baseNode);
            tvSeeQuestionResult.setOnClickListener(this);
            helper.getView(R.id.tv_over_tag).setVisibility(View.VISIBLE);
            tvBegin.setVisibility(View.GONE);
        } else {
            tvSeeQuestionResult.setVisibility(View.GONE);
            helper.getView(R.id.tv_over_tag).setVisibility(View.GONE);
            tvBegin.setVisibility(View.VISIBLE);
            tvBegin.setTag(baseNode);
            tvBegin.setOnClickListener(this);
            // Zero userPosition means no progress yet, so the label reads start (开始做题); any other
            // value reads continue (继续做题).
            if (baseNode.userPosition == 0) {
                tvBegin.setText("开始做题");
            } else {
                tvBegin.setText("继续做题");
            }
        }

        helper.setVisible(R.id.v_top_line, baseNode.showTopLine);
        helper.setVisible(R.id.v_bottom_line, baseNode.showBottomLine);
    }

    @Override
    public void onClick(View v) {
        // onClick never checks the view id, so begin and see-result taps post the same events for
        // the tagged paper.
        CourseQuestionResponseEntity.QuestionPaperBean paper = (CourseQuestionResponseEntity.QuestionPaperBean)
                v.getTag();
        // The paper event is posted before the update event, so subscribers see which paper was
        // chosen before the refresh signal.
        EventBus.getDefault().post(new AnswerPaperEvent(paper));
        EventBus.getDefault().post(new AnswerUpdateEvent());
    }
}
