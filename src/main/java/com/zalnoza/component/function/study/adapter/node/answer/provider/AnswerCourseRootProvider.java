/*
 * Binds a course header node in the answer tree by casting it to CourseListBean and putting its
 * course name in the title; it sets nothing else and handles no clicks.
 */
package com.zalnoza.component.function.study.adapter.node.answer.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;

public class AnswerCourseRootProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return VideoAnswerRootAdapter.TYPE_COURSE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Any node of another class given this view type fails this cast.
        CourseQuestionResponseEntity.CourseListBean baseNode = (CourseQuestionResponseEntity.CourseListBean) item;

        helper.setText(R.id.tv_title, baseNode.courseName);

    }
}
