/*
 * Builds the content of a share bottom sheet: a two-page horizontal list of share targets with two
 * indicator dots, plus copy, refresh and complaint rows and a close icon. Each share button
 * reports an int type to the single ShareClickListener, mostly ShareBottomSuccessType constants,
 * while the close icon dismisses the base builder's mDialog instead. A PagerSnapHelper makes the
 * list settle one item at a time, and a page-change helper built on it recolours the dots to mark
 * the current page.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.ShareBottomSuccessType;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.helper.RecyclerViewPageChangeListenerHelper;

public class ShareBottomDialogBuilder extends BaseBottomSheetBuilder {

    /**
     * Read when a button is tapped, not when the view is built, so setting it after buildView
     * still takes effect; while it is null every share button does nothing.
     */
    private ShareClickListener onShareClickListener;

    public ShareBottomDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_bottom_sheet, null);

        ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded against null so a tap with no dialog present does nothing.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });


        ImageView ivOvalPosition1 = rootView.findViewById(R.id.iv_oval_position1);
        ImageView ivOvalPosition2 = rootView.findViewById(R.id.iv_oval_position2);

        RecyclerView rvList = rootView.findViewById(R.id.rv_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvList.setLayoutManager(linearLayoutManager);

        // The list settles on one item at a time after a fling; each adapter item is a whole page
        // of up to four buttons.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvList);

        ShareAdapter shareAdapter = new ShareAdapter();
        rvList.setAdapter(shareAdapter);

        // The b5b5b5 shape goes on the dot of the current page and the dfdfdf shape on the other;
        // positions other than 0 and 1 leave both dots as they are.
        rvList.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, position -> {
            if (position == 0) {
                ivOvalPosition1.setImageResource(R.drawable.shape_bg_oval_gray_b5b5b5);
                ivOvalPosition2.setImageResource(R.drawable.shape_bg_oval_gray_dfdfdf);
            }else if (position == 1) {
                ivOvalPosition1.setImageResource(R.drawable.shape_bg_oval_gray_dfdfdf);
                ivOvalPosition2.setImageResource(R.drawable.shape_bg_oval_gray_b5b5b5);
            }
        }));

        LinearLayout llCopy = rootView.findViewById(R.id.ll_copy);
        llCopy.setOnClickListener(v -> {
            if(onShareClickListener != null) {
                onShareClickListener.onClick(ShareBottomSuccessType.COPY_URL);
            }
        });

        LinearLayout llRefresh = rootView.findViewById(R.id.ll_refresh);
        llRefresh.setOnClickListener(v -> {
            if(onShareClickListener != null) {
                onShareClickListener.onClick(ShareBottomSuccessType.REFRESH);
            }
        });

        LinearLayout llComplaint = rootView.findViewById(R.id.ll_complaint);
        llComplaint.setOnClickListener(v -> {
            if(onShareClickListener != null) {
                onShareClickListener.onClick(ShareBottomSuccessType.FEED_BACK);
            }
        });

        return rootView;
    }

    public ShareBottomDialogBuilder setOnShareClickListener(ShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
        return this;
    }

    private class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_share_bottom_dialog, parent, false);
            return new ViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareAdapter.ViewHolder holder, int position) {

            // Page 0 maps its four slots in order to WEIXIN, WEIXIN_CIRCLE, QZONE and QQ, keeping
            // the icons and labels from the item layout.
            if (position == 0) {
                holder.llPosition1.setOnClickListener(v -> {
                    if (onShareClickListener != null) {
                        onShareClickListener.onClick(ShareBottomSuccessType.WEIXIN);
                    }
                });

                holder.llPosition2.setOnClickListener(v -> {
                    if (onShareClickListener != null) {
                        onShareClickListener.onClick(ShareBottomSuccessType.WEIXIN_CIRCLE);
                    }
                });

                holder.llPosition3.setOnClickListener(v -> {
                    if (onShareClickListener != null) {
                        onShareClickListener.onClick(ShareBottomSuccessType.QZONE);
                    }
                });

                holder.llPosition4.setOnClickListener(v -> {
                    if (onShareClickListener != null) {
                        onShareClickListener.onClick(ShareBottomSuccessType.QQ);
                    }
                });
            } else if (position == 1) {
                // Page 1 reuses the first slot with its own icon and label and reports the raw
                // type 8 rather than a ShareBottomSuccessType constant.
                holder.llPosition1.setOnClickListener(v -> {
                    if (onShareClickListener != null) {
                        onShareClickListener.onClick(8);
                    }
                });

                holder.ivPosition1.setImageResource(R.drawable.ic_share_dialog_yxq);

                holder.tvPosition1.setText("医学圈");

                // INVISIBLE rather than GONE keeps the empty slots' space, so the row keeps the
                // same layout as page 0; disabling them also stops taps.
                holder.llPosition2.setVisibility(View.INVISIBLE);
                holder.llPosition3.setVisibility(View.INVISIBLE);
                holder.llPosition4.setVisibility(View.INVISIBLE);

                holder.llPosition2.setEnabled(false);
                holder.llPosition3.setEnabled(false);
                holder.llPosition4.setEnabled(false);

            }
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages to match the two indicator dots and the two cases in
            // onBindViewHolder.
            return 2;
        }

        /**
         * Holds the four slot containers plus the icon and label of the first slot, the only ones
         * page 1 changes.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {

            ImageView ivPosition1;

            TextView tvPosition1;

            LinearLayout llPosition1, llPosition2, llPosition3, llPosition4;

            public ViewHolder(View itemView) {
                super(itemView);
                ivPosition1 = itemView.findViewById(R.id.iv_position1);

                tvPosition1 = itemView.findViewById(R.id.tv_position1);

                llPosition1 = itemView.findViewById(R.id.ll_position1);
                llPosition2 = itemView.findViewById(R.id.ll_position2);
                llPosition3 = itemView.findViewById(R.id.ll_position3);
                llPosition4 = itemView.findViewById(R.id.ll_position4);
            }
        }
    }

    /**
     * type is a ShareBottomSuccessType value or, for the second page's button, 8.
     */
    public interface ShareClickListener {
        void onClick(int type);
    }
}
