/*
 * Renders the unit rows under a library in the collected-questions tree and handles taps on them.
 * Each row shows the unit name and its question count, hides the position label, and drops the
 * divider on its group's last unit. A tap opens the collected-questions flow for that unit through
 * ToQuestionsHelper. When that screen reports back, the listener given at construction is
 * notified.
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
import com.zalnoza.component.entity.response.QuestionCollectedLibraryResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.node.OnItemNodeClickListener;

import org.jetbrains.annotations.NotNull;

public class QuestionCollectedLibraryItemNodeProvider extends BaseNodeProvider {
    private static final int ITEM_TYPE_ITEM = 2;
    /**
     * May be null; a null listener just skips the notification after the opened screen returns.
     */
    private OnItemNodeClickListener mListener;

    public QuestionCollectedLibraryItemNodeProvider(OnItemNodeClickListener listener) {
        mListener = listener;

    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean item = (QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean) data;
        // The last-row test uses currentPosition and totalCount stored on the unit, not the
        // adapter position, so with totalCount 4 only the unit whose currentPosition is 3 hides
        // its divider.
        helper.setText(R.id.tv_name, item.unitName).setGone(R.id.tv_position, true)
                .setGone(R.id.view_bottom_line, item.currentPosition == item.totalCount - 1)
                .setText(R.id.tv_count, String.valueOf(item.questionNum));
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean unitListBean = (QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean) data;
        // Precondition: the hosting context must be a QuestionCollectedActivity, or this cast
        // throws ClassCastException. The unit id is passed along with the LIBRARY belong type and
        // 0.
        ToQuestionsHelper.toThisForCollected((QuestionCollectedActivity) (getContext()), BelongTypeConst.LIBRARY, unitListBean.unitId, 0, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // The result code and intent are not examined, so any return from the opened
                // screen triggers the listener.
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });

    }

    @Override
    public int getItemViewType() {
        // Must equal the type QuestionCollectedLibraryAdapter assigns to unit nodes, or these rows
        // never reach this provider.
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_collected_chapter_item_node_provider;
    }
}
