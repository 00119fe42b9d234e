/*
 * Binds each chapter child row of the wrong-question list: its name, a two-digit 1-based number,
 * its wrong count, and a bottom divider that is hidden on the group's last child. A tap does
 * something only when the host is WrongQuestionSetActivity. It then hands the child's id and the
 * CHAPTER belong type to ToQuestionsHelper.toThisActivityForErr, and the callback passed there
 * notifies the listener.
 */
package com.zalnoza.component.function.question.adapter.node;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;

/**
 * 描述：错题中心-章节练习-item
 */
public class WrongQuestionChapterItemNodeProvider extends BaseNodeProvider {

    /**
     * Must match ITEM_TYPE_ITEM in WrongQuestionChapterAdapter.
     */
    private static final int ITEM_TYPE_ITEM = 2;
    /**
     * May be null, so the click callback checks it before calling.
     */
    private OnItemNodeClickListener mListener;

    public WrongQuestionChapterItemNodeProvider(OnItemNodeClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wrong_question_chapter_item_node_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        WrongQuestionListResponseEntity.DataBean.ChildListBean entity = (WrongQuestionListResponseEntity.DataBean.ChildListBean) data;
        // currentPosition is zero-based within its group, so with totalCount 3 the divider is
        // hidden only at position 2.
        helper.setText(R.id.tv_name, entity.name).setText(R.id.tv_position, getPosition(entity.currentPosition))
                .setGone(R.id.view_bottom_line, entity.currentPosition == entity.totalCount - 1)
                .setText(R.id.tv_count, String.valueOf(entity.wrongCount));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // In any other host the tap does nothing, because the helper call needs that activity.
        if (!(getContext() instanceof WrongQuestionSetActivity)) {
            return;
        }
        WrongQuestionListResponseEntity.DataBean.ChildListBean childListBean = (WrongQuestionListResponseEntity.DataBean.ChildListBean) data;
        ToQuestionsHelper.toThisActivityForErr((WrongQuestionSetActivity) getContext(),
                childListBean.id, BelongTypeConst.CHAPTER, (resultCode, intent) -> {
                    if (mListener != null) {
                        mListener.onClick();
                    }
                });
    }

    // 1-based position, zero-padded to two digits
    private String getPosition(int p) {
        // p 0 gives "01", p 8 gives "09" and p 9 gives "10"; from 9 up, p + 1 already has two
        // digits, so no padding is added.
        if (p < 9) {
            return "0" + (p + 1);
        }
        return String.valueOf(p + 1);
    }
}
