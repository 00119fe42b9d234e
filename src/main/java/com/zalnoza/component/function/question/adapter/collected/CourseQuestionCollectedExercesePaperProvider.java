/*
 * Renders question-paper rows in the course collected-questions tree and handles clicks on them.
 * convert shows the paper name and the collected count, with the number tinted. It also shows or
 * hides the top and bottom connector lines from the bean's flags. A click opens the
 * collected-question screen for that paper. When that screen returns a result, the provider posts
 * an AnswerUpdateEvent on the default EventBus so subscribers can refresh.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;
import com.zalnoza.component.event.AnswerUpdateEvent;

import org.greenrobot.eventbus.EventBus;

public class CourseQuestionCollectedExercesePaperProvider extends BaseNodeProvider implements View.OnClickListener {
    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        QuestionsCourseCollectedResponseEntity.QuestionPaperBean bean= (QuestionsCourseCollectedResponseEntity.QuestionPaperBean) baseNode;
        helper.setText(R.id.tv_title,bean.paperName);
        SpannableString errCountString = new SpannableString(bean.collectNum + "道");
        // The span covers every character but the last. With collectNum 12, the text "12道" has
        // "12" (indices 0 and 1) tinted sub_color, and the trailing character keeps the default
        // color.
        errCountString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_color)), 0, errCountString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_err_count,errCountString);
        helper.setVisible(R.id.v_top_line, bean.showTopLine);
        helper.setVisible(R.id.v_bottom_line, bean.showBottomLine);

    }

    @Override
    public int getItemViewType() {
        return CourseQuestionCollectedRootAdapter.TYPE_HOMEWORK_ITEM_PAPER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_question_collected_paper_node;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        QuestionsCourseCollectedResponseEntity.QuestionPaperBean bean = (QuestionsCourseCollectedResponseEntity.QuestionPaperBean) data;
        // getContext() is cast to MyActivity, so this provider only works inside a MyActivity. The
        // paper id is passed with belong type COURSE_PAPER and a fixed 0 in the slot where the
        // exercise provider passes the resource attribute type.
        ToQuestionsHelper.toThisForCollected((MyActivity) getContext(),BelongTypeConst.COURSE_PAPER,bean.questionPaperId,0, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int requestCode, Intent data) {
                // The callback ignores requestCode and the returned Intent and only broadcasts, so
                // each AnswerUpdateEvent subscriber decides what to reload.
                EventBus.getDefault().post(new AnswerUpdateEvent());
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
