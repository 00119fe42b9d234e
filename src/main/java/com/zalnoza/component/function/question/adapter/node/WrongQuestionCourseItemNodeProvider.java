/*
 * Binds course rows under a plan header and opens HomeworkCollectionActivity for the tapped
 * course. The host activity decides the mode. WrongQuestionSetActivity opens it with
 * FragmentType.ERR. PracticeAfterCourseActivity first reports a user action, then opens it with
 * FragmentType.ALL_FULL_SCREEN. Any other host does nothing.
 */
package com.zalnoza.component.function.question.adapter.node;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;
import com.zalnoza.component.function.question.activity.HomeworkCollectionActivity;
import com.zalnoza.component.function.question.activity.PracticeAfterCourseActivity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;

import java.util.HashMap;

/**
 * 描述：错题中心-课后练习-item
 */
public class WrongQuestionCourseItemNodeProvider extends BaseNodeProvider {

    /**
     * Must match ITEM_TYPE_ITEM in WrongQuestionCourseAdapter.
     */
    private static final int ITEM_TYPE_ITEM = 2;

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wrong_question_course_item_node_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        WrongQuestionCourseResponseEntity.DataBean.CourseListBean entity = (WrongQuestionCourseResponseEntity.DataBean.CourseListBean) data;
        // The divider is gone when lastFlag is false, so it shows only on rows flagged last, the
        // reverse of the rule for chapter rows.
        helper.setText(R.id.tv_name, entity.courseName).setGone(R.id.view_bottom_line, !entity.lastFlag);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        WrongQuestionCourseResponseEntity.DataBean.CourseListBean entity = (WrongQuestionCourseResponseEntity.DataBean.CourseListBean) data;
        // Both branches pass the same course id, attribute type and name; only the fragment type
        // and the action report differ.
        if (getContext() instanceof WrongQuestionSetActivity) {
            HomeworkCollectionActivity.toThis((WrongQuestionSetActivity) getContext(), entity.courseId, entity.courseAttributeType,
                    entity.courseName, CourseAnswerFragment.FragmentType.ERR);
        } else if (getContext() instanceof PracticeAfterCourseActivity) {
            // With these arguments the report's extra data holds a single entry, an empty-string
            // key mapped to -1.
            addUserAction("课后练习", entity.courseName, "点击", "", -1);
            HomeworkCollectionActivity.toThis((PracticeAfterCourseActivity) getContext(), entity.courseId, entity.courseAttributeType,
                    entity.courseName, CourseAnswerFragment.FragmentType.ALL_FULL_SCREEN);
        }
    }

    //上报行为
    public void addUserAction(String title, String name, String click, String key, int id) {
        UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity();
        userActionRequestEntity.setTitle(title);
        userActionRequestEntity.setDesc(click + ":" + name);
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // The map holds exactly one pair, with id boxed to an Integer.
        stringObjectHashMap.put(key, id);
        userActionRequestEntity.setExtData(stringObjectHashMap);
        RxHttpConfig.postActionReport(userActionRequestEntity);
    }
}
