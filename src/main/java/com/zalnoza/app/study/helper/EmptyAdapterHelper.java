/*
 * Builds the placeholder view that a BaseQuickAdapter list shows when it has nothing to display,
 * choosing an image and message either from a numeric case code or from values the caller passes
 * in. Each method inflates a fresh view, fills its cover image and text, then clears any rows
 * still held by the adapter and installs the view with setEmptyView. That clear-then-set order is
 * the same in every method, so the placeholder replaces stale rows instead of sitting behind them.
 * No state is kept between calls; every call creates a new view.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnoza.app.study.R;

/**
 * Des: 列表中为空时显示的空界面辅助类
 */
public class EmptyAdapterHelper {

    /**
     * Study-section placeholder where `which` 1 to 5 picks the image, message and button text.
     * There is no default branch, so any other value leaves whatever image and text the layout
     * itself declares, and the button stays visible with its layout text.
     */
    public static void setStudyEmptyAdapter(BaseQuickAdapter adapter, Context context,
                                            int which, View.OnClickListener onClickListener) {
        // Inflating with a null root creates the view detached and without parent layout params;
        // it only joins the hierarchy through setEmptyView at the end.
        View view = View.inflate(context, R.layout.layout_adapter_empty_view_study, null);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvText = view.findViewById(R.id.tv_text);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        // The listener goes on the confirm button only, not the whole view, and is set before the
        // switch so it is present whatever `which` is.
        tv_confirm.setOnClickListener(onClickListener);
        switch (which) {
            case 1:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_study1);
                tvText.setText("您还没有题可以练习");
                tv_confirm.setText("去看看");

                break;
            case 2:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_study2);
                tvText.setText("您还没有购买相关试题");
                tv_confirm.setText("去购买");

                break;
            case 3:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_study2);
                tvText.setText("您还没有购买相关试卷");
                tv_confirm.setText("去购买");
                break;
            case 4:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_study3);
                tvText.setText("没有学习记录，快去选购课程学习吧~");
                // Case 4 hides the button, so the listener attached above can never fire for this
                // code.
                tv_confirm.setVisibility(View.GONE);
                break;
            case 5:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_study4);
                tvText.setText("您还没有课程~");
                tv_confirm.setText("去看看");
                break;
        }
        // getData() is the adapter's own list, so clearing it and then notifying redraws the list
        // as empty; e.g. three leftover rows would otherwise stay on screen with the placeholder
        // never appearing.
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        // Installed last, after the data is emptied, so the adapter has no rows left to draw
        // instead of it.
        adapter.setEmptyView(view);
    }

    /**
     * Network-error placeholder with fixed layout content; the listener is attached to the whole
     * inflated view, so a tap anywhere on it fires.
     */
    public static void setNetErrorAdapter(BaseQuickAdapter adapter, Context context, View.OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.layout_adapter_empty_view_net_error, null);
        view.setOnClickListener(onClickListener);

        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.setEmptyView(view);
    }

    /**
     * Home placeholder: codes 1 to 3 pick a specific image and message, and every other value,
     * including 0 or negatives, falls to the generic image and "no data" text in the default
     * branch.
     */
    public static void setHomeEmptyAdapter(BaseQuickAdapter adapter, Context context, int which) {
        View view = View.inflate(context, R.layout.layout_adapter_empty_view_home, null);

        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvText = view.findViewById(R.id.tv_text);
        switch (which) {
            case 1:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common11);
                tvText.setText("暂无推荐直播预告");
                break;
            case 2:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common8);
                tvText.setText("暂无推荐精品专项课");
                break;
            case 3:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common9);
                tvText.setText("暂无推荐精品专项课");
                break;
            default:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common1);
                tvText.setText("暂无数据");
        }
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.setEmptyView(view);
    }

    /**
     * General placeholder for codes 1 to 17, with any other value going to the generic default.
     * Past code 10 the drawable suffixes run one higher than the code (11 uses common12, 17 uses
     * common17 after 15 and 16 share common16), so the code number cannot be read off the resource
     * name.
     */
    public static void setCommonEmptyAdapter(BaseQuickAdapter adapter, Context context, int which) {
        View view = View.inflate(context, R.layout.layout_adapter_empty_view_common, null);

        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvText = view.findViewById(R.id.tv_text);
        switch (which) {
            case 1:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common1);
                tvText.setText("暂无订单");
                break;
            case 2:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common2);
                tvText.setText("内容正在准备，敬请期待...");
                break;
            case 3:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common3);
                tvText.setText("您还没有任何收藏呢~");
                break;
            case 4:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common4);
                tvText.setText("不做笔记的学习方式是没有灵魂的哦~");
                break;
            case 5:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common5);
                tvText.setText("棒棒哒！错题都被消灭啦~");
                break;
            case 6:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common6);
                tvText.setText("暂无已消灭错题");
                break;
            case 7:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common7);
                tvText.setText("暂无直播课");
                break;
            case 8:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common8);
                tvText.setText("暂无专项课");
                break;
            case 9:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common9);
                tvText.setText("暂无课程班");
                break;
            case 10:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common10);
                tvText.setText("暂无面授班");
                break;
            case 11:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common12);
                tvText.setText("暂无充值记录");
                break;
            case 12:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common13);
                tvText.setText("暂无兑换记录");
                break;
            case 13:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common14);
                tvText.setText("暂无消息通知");
                break;
            case 14:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common15);
                tvText.setText("暂无章节练习题");
                break;
            case 15:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common16);
                tvText.setText("暂无精品练习题");
                break;
            case 16:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common16);
                tvText.setText("暂无试卷");
                break;
            case 17:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common17);
                tvText.setText("一个地址也没有~快添加收货地址吧");
                break;
            default:
                // Same image as code 1 but with the generic "no data" text.
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common1);
                tvText.setText("暂无数据");
                break;
        }
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.setEmptyView(view);
    }

    /**
     * Free-form variant that reuses the common layout with a caller-supplied drawable resource id
     * and text, and wires no click handling.
     */
    public static void setEmptyAdapter(BaseQuickAdapter adapter, Context context, int resIcon, String title) {
        View view = View.inflate(context, R.layout.layout_adapter_empty_view_common, null);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvText = view.findViewById(R.id.tv_text);
        ivCover.setImageResource(resIcon);
        tvText.setText(title);
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.setEmptyView(view);
    }
}
