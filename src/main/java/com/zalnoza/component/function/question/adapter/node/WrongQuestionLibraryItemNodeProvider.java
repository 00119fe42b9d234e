/*
 * Binds library child rows with the chapter item layout, showing the name and wrong count but
 * hiding the position number. The divider is hidden on the group's last child. A tap inside
 * WrongQuestionSetActivity hands the child id and BelongTypeConst.LIBRARY to
 * ToQuestionsHelper.toThisActivityForErr, whose callback notifies the listener.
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

public class WrongQuestionLibraryItemNodeProvider extends BaseNodeProvider {

    /**
     * Must match ITEM_TYPE_ITEM in WrongQuestionLibraryAdapter.
     */
    private static final int ITEM_TYPE_ITEM = 2;
    /**
     * May be null, so the click callback checks it first.
     */
    private OnItemNodeClickListener mListener;

    public WrongQuestionLibraryItemNodeProvider(OnItemNodeClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        // This reuses the chapter item layout, which is why convert has to hide tv_position.
        return R.layout.item_wrong_question_chapter_item_node_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        WrongQuestionListResponseEntity.DataBean.ChildListBean entity = (WrongQuestionListResponseEntity.DataBean.ChildListBean) data;
        // With totalCount 4, only currentPosition 3 loses its divider.
        helper.setText(R.id.tv_name, entity.name).setGone(R.id.tv_position, true)
                .setGone(R.id.view_bottom_line, entity.currentPosition == entity.totalCount - 1)
                .setText(R.id.tv_count, String.valueOf(entity.wrongCount));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // In any other host a tap gets no response.
        if (!(getContext() instanceof WrongQuestionSetActivity)) {
            return;
        }
        WrongQuestionListResponseEntity.DataBean.ChildListBean childListBean = (WrongQuestionListResponseEntity.DataBean.ChildListBean) data;
        ToQuestionsHelper.toThisActivityForErr((WrongQuestionSetActivity) getContext(),
                childListBean.id, BelongTypeConst.LIBRARY, (resultCode, intent) -> {
                    if (mListener != null) {
                        mListener.onClick();
                    }
                });
    }
}
