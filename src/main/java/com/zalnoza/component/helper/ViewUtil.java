/*
 * Builds an adapter empty view from layout_empty_view_new, sets its message, image or progress bar
 * and click listener, then clears the adapter's data so the empty view shows. The two overloads
 * differ only in taking plain text or a Spannable; the Spannable one also makes links in the text
 * clickable.
 */
package com.zalnoza.component.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnoza.app.study.R;

public class ViewUtil {

    /**
     * 根据数据源来设置适配器的空布局
     * 添加空布局，清空数据集,此适配器，适用于有多个条目布局的adapter
     *
     * @param isShowProgress true：展示progress，false：展示imge
     */
    public static void setAdapterEmptyView(Context context, BaseQuickAdapter adapter, String emptyText, int emptyImg, boolean isShowProgress, View.OnClickListener listener) {
        // A null adapter returns before any layout is inflated.
        if (adapter == null) return;

        View emptyView;
        TextView emptyTv;
        ImageView emptyIv;
        ProgressBar progressBar;

        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view_new, null);

        emptyTv = emptyView.findViewById(R.id.tv_re_query);
        emptyIv = emptyView.findViewById(R.id.iv_empty_image);
        progressBar = emptyView.findViewById(R.id.progressbar);

        // With null or empty text the layout's own text stays in place.
        if(!TextUtils.isEmpty(emptyText)){
            emptyTv.setText(emptyText);
        }

        // Progress mode hides the image and shows the spinner; otherwise an emptyImg of 0 keeps
        // the layout's default image.
        if (isShowProgress) {
            emptyIv.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            if (emptyImg != 0){
                emptyIv.setImageResource(emptyImg);
            }
            emptyIv.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        if (listener != null){
            // The listener goes on the text view, so tapping the message, not the whole empty
            // view, triggers it.
            emptyTv.setOnClickListener(listener);
        }

        // Clearing first empties the list, so setting the empty view and notifying makes the
        // adapter show only the empty view; items held before are dropped.
        adapter.getData().clear();
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();

    }

    /**
     * 针对带有SpannableString类型的文字
     *
     * @param isShowProgress true：展示progress，false：展示imge
     */
    public static void setAdapterEmptyView(Context context, BaseQuickAdapter adapter, Spannable emptyText, int emptyImg, boolean isShowProgress, View.OnClickListener listener) {
        if (adapter == null) return;

        View emptyView;
        TextView emptyTv;
        ImageView emptyIv;
        ProgressBar progressBar;

        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view_new, null);

        emptyTv = emptyView.findViewById(R.id.tv_re_query);
        emptyIv = emptyView.findViewById(R.id.iv_empty_image);
        progressBar = emptyView.findViewById(R.id.progressbar);

        if(!TextUtils.isEmpty(emptyText)){
            emptyTv.setText(emptyText);
        }

        if (isShowProgress) {
            emptyIv.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            if (emptyImg != 0){
                emptyIv.setImageResource(emptyImg);
            }
            emptyIv.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        if (listener != null){
            emptyTv.setOnClickListener(listener);
        }

        // LinkMovementMethod lets ClickableSpan parts of the Spannable respond to taps.
        emptyTv.setMovementMethod(LinkMovementMethod.getInstance());

        adapter.getData().clear();
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();

    }

}
