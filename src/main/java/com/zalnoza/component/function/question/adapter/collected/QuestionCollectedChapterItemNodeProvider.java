/*
 * Renders and handles clicks on a section row of the chapter collected-questions list. convert
 * writes the section name, a two-digit one-based position label and the wrong count. It hides the
 * bottom divider on the last section of a chapter. A click opens the collected-question screen for
 * the section. When that screen returns, the provider calls the listener supplied through the
 * chapter adapter.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.QuestionCollectedChapterResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.node.OnItemNodeClickListener;

public class QuestionCollectedChapterItemNodeProvider extends BaseNodeProvider {

    /**
     * Must equal QuestionCollectedChapterAdapter's ITEM_TYPE_ITEM.
     */
    private static final int ITEM_TYPE_ITEM = 2;

    private OnItemNodeClickListener mListener;

    public QuestionCollectedChapterItemNodeProvider(OnItemNodeClickListener listener) {
        mListener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        QuestionCollectedChapterResponseEntity.DataBean.SectionListBean bean = (QuestionCollectedChapterResponseEntity.DataBean.SectionListBean) data;

        // The divider is hidden when currentPosition equals totalCount - 1; for example, the third
        // of three sections has index 2. Both values come from the bean, so they must be filled
        // per section before binding.
        holder.setText(R.id.tv_name, bean.sectionName)
                .setText(R.id.tv_position, getPosition(bean.currentPosition))
                .setGone(R.id.view_bottom_line, bean.currentPosition == bean.totalCount - 1)
                .setText(R.id.tv_count, String.valueOf(bean.wrongNum));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        QuestionCollectedChapterResponseEntity.DataBean.SectionListBean bean = (QuestionCollectedChapterResponseEntity.DataBean.SectionListBean) data;

        // getContext() is cast to QuestionCollectedActivity, so this provider only works inside
        // that activity. A fixed 0 is passed as the fourth argument.
        ToQuestionsHelper.toThisForCollected((QuestionCollectedActivity) getContext(), BelongTypeConst.CHAPTER, bean.sectionId, 0, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int requestCode, Intent data) {
                // The listener is optional; when it is null, the returned result is ignored.
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });

    }


    // Turns a zero-based index into a two-digit, one-based label
    private String getPosition(int position) {
        // Index 0 gives "01" and 8 gives "09". Index 9 falls through and gives "10", with no
        // leading zero.
        if (position < 9) {
            return "0" + (position + 1);
        }
        return String.valueOf(position + 1);
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_collected_chapter_item_node_provider;
    }
}
