/*
 * Builds a bottom-sheet share dialog for a course plan, reusing the no-player share layout. The
 * constructor picks the link and takes an optional caller action. buildView inflates the layout,
 * sets its height and passes it to showForCoursePlan. That method turns the image entry into an
 * invite button when the action exists, and wires the share and copy buttons to mUrl.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.DialogShareNoPlayBinding;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.helper.ClipboardHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.helper.ShareHelper;

public class ShareCoursePlanDialogBuilder extends BaseBottomSheetBuilder {
    private String mTitle = "示例课堂";
    private String mDescription = "学医考证,想刷题?想看名师直播?想和数万医考战士共同进步?来示例课堂,助你圆梦未来.";
    private String mUrl;
    private boolean showCopy = true;
    /**
     * Supplied by the caller and may be null; when null, the invite entry keeps the layout's own
     * visibility.
     */
    private View.OnClickListener openImageShareListener;

    public ShareCoursePlanDialogBuilder(Context context, int courseAttributeType, int planId,
                                        View.OnClickListener openImageShareListener) {
        super(context);
        this.openImageShareListener = openImageShareListener;
        // Any attribute type other than CourseAttributeTypeConst.PLAN shares the app download
        // page; PLAN with planId 7 shares plan-detail?courseId=7.
        mUrl = "https://h5.courses.example/pages-sub-other/phone/app-download";
        if (CourseAttributeTypeConst.PLAN == courseAttributeType) {
            mUrl = "https://h5.courses.example/pages-sub-course/course/plan-detail?courseId=" + planId;
        }
    }


    @Override
    protected View buildView() {
        View view = View.inflate(mContext, R.layout.dialog_share_no_play, null);
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_213));
        showForCoursePlan(view);
        return view;
    }

    private void showForCoursePlan(View view) {
        DialogShareNoPlayBinding binding = DialogShareNoPlayBinding.bind(view);

        // The poster caption is relabelled and the icon swapped, so the image entry becomes an
        // invite entry. Both the caption and the icon run the caller's action and then close the
        // sheet.
        if (openImageShareListener != null) {
            binding.tvPoster.setVisibility(View.VISIBLE);
            binding.tvImage.setVisibility(View.GONE);
            binding.ivImage.setVisibility(View.VISIBLE);
            binding.tvPoster.setText("邀请好友");
            binding.tvPoster.setOnClickListener(v -> {
                if (openImageShareListener != null) {
                    openImageShareListener.onClick(v);
                }
                mDialog.dismiss();
            });
            binding.ivImage.setImageResource(R.drawable.ic_invite_friends);
            binding.ivImage.setOnClickListener(v -> {
                if (openImageShareListener != null) {
                    openImageShareListener.onClick(v);
                }
                mDialog.dismiss();
            });
        }
        if (showCopy) {
            binding.ivCopy.setVisibility(View.VISIBLE);
            binding.tvCopy.setVisibility(View.VISIBLE);
        } else {
            binding.ivCopy.setVisibility(View.GONE);
            binding.tvCopy.setVisibility(View.GONE);
        }
        binding.tvCancel.setOnClickListener(v -> {
            if (mDialog!=null) {
                mDialog.dismiss();
            }
        });
        // Each share view carries its SHARE_MEDIA target as a tag, which is read on click;
        // mContext must be an Activity for the cast to succeed.
        View.OnClickListener listener = v -> ShareHelper.share((SHARE_MEDIA) v.getTag(), (Activity) mContext,
                null, mUrl, mTitle, mDescription,
                new ShareHelper.DefaultUMShareListener(mDialog, null));
        binding.ivWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.tvWx.setTag(SHARE_MEDIA.WEIXIN);

        binding.tvPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);
        binding.ivPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);

        binding.ivWx.setOnClickListener(listener);
        binding.tvWx.setOnClickListener(listener);

        binding.ivPyq.setOnClickListener(listener);
        binding.tvPyq.setOnClickListener(listener);

        // Copies the same link the share buttons send, confirms with a toast and closes the sheet.
        View.OnClickListener clipboardClickListener = v -> {
            // copy to clipboard
            ClipboardHelper.copyText(mContext, mUrl);
            ToastUtils.show("复制成功");
            mDialog.dismiss();
        };
        binding.ivCopy.setOnClickListener(clipboardClickListener);
        binding.tvCopy.setOnClickListener(clipboardClickListener);
    }
}
