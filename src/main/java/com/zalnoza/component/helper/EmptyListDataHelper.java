/*
 * Sets a shared empty-state layout as the empty view of a BaseQuickAdapter, with optional text,
 * image and click handler. The two setEmptyAdapter overloads first clear the adapter's data.
 * setNewEmptyAdapter leaves the data untouched.
 */
package com.zalnoza.component.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnoza.app.study.R;

public class EmptyListDataHelper {
    /**
     * Null or empty content keeps the text defined in the layout. The listener goes on the whole
     * inflated view, so a tap anywhere on the empty state fires it.
     */
    public static void setEmptyAdapter(BaseQuickAdapter mAdapter, Context mContext, String content, View.OnClickListener onClickListener) {
        View view = View.inflate(mContext, R.layout.layout_empty_list_data, null);
        TextView mTextView = view.findViewById(R.id.tv_text);
        if (!TextUtils.isEmpty(content)) {
            mTextView.setText(content);
        }
        if (onClickListener != null)
            view.setOnClickListener(onClickListener);
        // The list from getData() is cleared in place. notifyDataSetChanged is then needed,
        // because emptying the backing list does not refresh the RecyclerView by itself.
        if (mAdapter.getData().size() > 0) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setEmptyView(view);
    }

    /**
     * 设置空布局，不清空已有数据
     */
    public static void setNewEmptyAdapter(BaseQuickAdapter mAdapter, Context mContext, String content, View.OnClickListener onClickListener) {
        // Same view setup as the first overload, but the adapter's current items stay in place.
        View view = View.inflate(mContext, R.layout.layout_empty_list_data, null);
        TextView mTextView = view.findViewById(R.id.tv_text);
        if (!TextUtils.isEmpty(content)) {
            mTextView.setText(content);
        }
        if (onClickListener != null)
            view.setOnClickListener(onClickListener);
        mAdapter.setEmptyView(view);
    }

    public static void setEmptyAdapter(BaseQuickAdapter mAdapter, Context mContext, String content, int resId, View.OnClickListener onClickListener) {
        View view = View.inflate(mContext, R.layout.layout_empty_list_data, null);
        ImageView mImageView = view.findViewById(R.id.iv_cover);
        // resId is applied without a check, so callers must pass a real drawable id.
        mImageView.setImageResource(resId);
        TextView mTextView = view.findViewById(R.id.tv_text);
        if (!TextUtils.isEmpty(content)) {
            mTextView.setText(content);
        }
        if (onClickListener != null)
            view.setOnClickListener(onClickListener);
        // Clearing happens after the view is built, just as in the overload without an image.
        if (mAdapter.getData().size() > 0) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setEmptyView(view);
    }
}
