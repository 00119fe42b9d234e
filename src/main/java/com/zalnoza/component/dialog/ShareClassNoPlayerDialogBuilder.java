/*
 * Builds a bottom-sheet share dialog for course links. Each constructor fixes the shared URL in
 * mUrl, and some also set an openImageShareListener that opens a poster screen or an image-share
 * dialog. buildView later picks one of two layouts by isJztShare and wires it in showNormal or
 * showNormalSharePoster. Both layouts send mUrl, mTitle and mDescription to the WEIXIN and
 * WEIXIN_CIRCLE targets through ShareHelper.share, and both offer a copy action that puts mUrl on
 * the clipboard. Listeners read mUrl and mDialog only when clicked, so they see the constructor's
 * final URL and the dialog the base builder created.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.DialogShareNoPlayBinding;
import com.zalnoza.app.study.databinding.DialogShareNoPlayPosterEnableBinding;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.helper.ClipboardHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.event.JztSharePosterDataEvent;
import com.zalnoza.component.helper.ShareHelper;
import com.zalnoza.component.helper.UserUtils;
import com.zalnoza.jzt.course.JztShareCoursePosterActivity;

import org.greenrobot.eventbus.EventBus;

public class ShareClassNoPlayerDialogBuilder extends BaseBottomSheetBuilder {
    /**
     * Default title and description used by every constructor that takes no text; only the two
     * text-taking overloads replace them.
     */
    private String mTitle = "示例课堂";
    private String mDescription = "学医考证,想刷题?想看名师直播?想和数万医考战士共同进步?来示例课堂,助你圆梦未来.";
    private String mLogo;
    /**
     * Only the six-argument text constructor can clear this, and only showNormal reads it.
     */
    private boolean showCopy = true;
    private String mUrl;
    /**
     * Null means there is no image or poster action, and both layouts then hide its views. The
     * poster overload sets it only when isPost is true; the two long overloads always set it.
     */
    View.OnClickListener openImageShareListener;
    /**
     * True only when the longest overload is given true; it selects the poster-enabled layout in
     * buildView and makes that overload append shareUserId to the link.
     */
    private boolean isJztShare;
    private boolean isPosterShare;
    private boolean isChoose;

    public ShareClassNoPlayerDialogBuilder(Context context, int planId) {
        super(context);
        // Example: planId 7 gives offline-detail?courseId=7.
        mUrl = "https://h5.courses.example/pages-sub-course/course/offline-detail?courseId=" + planId;
    }

    public ShareClassNoPlayerDialogBuilder(Context context, int courseAttributeType, int planId) {
        super(context);
        // Falls back to the app download page; only CourseAttributeTypeConst.PLAN switches to the
        // plan detail page for planId.
        mUrl = "https://h5.courses.example/pages-sub-other/phone/app-download";
        if (CourseAttributeTypeConst.PLAN == courseAttributeType) {
            mUrl = "https://h5.courses.example/pages-sub-course/course/plan-detail?courseId=" + planId;
        }
    }

    public ShareClassNoPlayerDialogBuilder(Context context, int courseId, int courseAttributeType, int shareType) {
        super(context);
        // Example: courseId 12 and courseAttributeType 3 yield
        // course-detail?courseId=12&courseAttributeType=3.
        mUrl = "https://h5.courses.example/pages-sub-course/course/course-detail?courseId=" + courseId +"&courseAttributeType="+courseAttributeType;
    }

    public ShareClassNoPlayerDialogBuilder(Context context, int courseId,int courseAttributeType, String title,boolean isPost) {
        super(context);
        isPosterShare = isPost;
        mUrl = "https://h5.courses.example/pages-sub-course/course/course-detail?courseId=" + courseId +"&courseAttributeType="+courseAttributeType;
        // Only with isPost is an image action installed; otherwise showNormal hides the image and
        // poster views.
        if (isPost){
            openImageShareListener = v -> {
                Intent intent = new  Intent(context, JztShareCoursePosterActivity.class);
                // The event is posted sticky before the activity starts, so the poster screen
                // still receives the title and link when it subscribes after launch; mUrl is read
                // at click time.
                EventBus.getDefault().postSticky(new JztSharePosterDataEvent(title, mUrl));
                context.startActivity(intent);
                mDialog.dismiss();
            };
        }

    }

    public ShareClassNoPlayerDialogBuilder(Context context, String mTitle, String mDescription, String mUrl, String mLogo) {
        super(context);
        this.mUrl = mUrl;
        this.mTitle = mTitle;
        this.mDescription = mDescription;
        this.mLogo = mLogo;
    }

    public ShareClassNoPlayerDialogBuilder(Context context, String mTitle, String mDescription, String mUrl, String mLogo, boolean showCopy) {
        super(context);
        this.mUrl = mUrl;
        this.mTitle = mTitle;
        this.mDescription = mDescription;
        this.mLogo = mLogo;
        this.showCopy = showCopy;
    }

    public ShareClassNoPlayerDialogBuilder(Context context, int courseId, int planId, int planDetailId,
                                           int courseAttributeType, int courseTypeCategory,
                                           String shareResourceTitle, int year,
                                           String courseName, String teacherName,
                                           String teacherImgUrl, String startTime, int type) {
        // Chains to the four-int constructor only for the base setup; the URL it sets is replaced
        // right below.
        this(context, courseId, courseAttributeType, courseTypeCategory);
        // shareResourceTitle goes through Uri.encode so spaces or ampersands in it cannot break
        // the query; for example A&B becomes A%26B.
        mUrl = "https://h5.courses.example/pages-sub-course/course/course-detail?"
                + "courseId=" + courseId
                + "&courseAttributeType=" + courseAttributeType
                + "&shareResourceTitle=" + Uri.encode(shareResourceTitle)
                + "&shareCourseId=" + planId
                + "&shareResourceId=" + planDetailId;
        // The image dialog is shown first and this sheet is dismissed after it.
        openImageShareListener = v -> {
            // 生成图片
            new ClassShareDialogBuilder(context, courseId, planDetailId, courseAttributeType,
                    shareResourceTitle, year, courseName, teacherName, teacherImgUrl, startTime, type).build().show();
            mDialog.dismiss();
        };
    }

    public ShareClassNoPlayerDialogBuilder(Context context, int courseId, int courseAttributeType,
                                           int courseTypeCategory, int planId, int planDetailId,
                                           String shareResourceTitle, int year,
                                           String courseName, String teacherName,
                                           String teacherImgUrl, String startTime, int type, boolean isJztShare, boolean isPosterShare, String title,boolean isChoose) {
        this(context, courseId, courseAttributeType, courseTypeCategory);
        this.isJztShare = isJztShare;
        this.isPosterShare = isPosterShare;
        this.isChoose = isChoose;
        // With isChoose the link also names the chosen plan and resource; without it, only the
        // course and attribute type are sent.
        if (isChoose){
            mUrl = "https://h5.courses.example/pages-sub-course/course/course-detail?"
                    + "courseId=" + courseId
                    + "&courseAttributeType=" + courseAttributeType
                    + "&shareResourceTitle=" + Uri.encode(shareResourceTitle)
                    + "&shareCourseId=" + planId
                    + "&shareResourceId=" + planDetailId;
        }else {
            mUrl = "https://h5.courses.example/pages-sub-course/course/course-detail?"
                    + "courseId=" + courseId
                    + "&courseAttributeType=" + courseAttributeType;
        }
        if (isJztShare){
            // Appended after either branch, so the user id is always the last query parameter,
            // e.g. ...&courseAttributeType=3&shareUserId=<id>.
            mUrl+="&shareUserId=" + UserUtils.getUserId();
        }
        // Uses the constructor parameters isPosterShare and isChoose; when both are false, a click
        // only dismisses the sheet.
        openImageShareListener = v -> {
            if (isPosterShare){
                Intent intent = new  Intent(context, JztShareCoursePosterActivity.class);
                EventBus.getDefault().postSticky(new JztSharePosterDataEvent(title, mUrl));
                context.startActivity(intent);
            } else{
                if (isChoose){
                    // 生成图片
                    new ClassShareDialogBuilder(context, courseId, planDetailId, courseAttributeType,
                            shareResourceTitle, year, courseName, teacherName, teacherImgUrl, startTime, type).build().show();
                }
            }

            mDialog.dismiss();
        };
    }

    @Override
    protected View buildView() {
        View view;
        // The poster-enabled layout is paired with the taller dp_330 height, and the plain layout
        // with dp_213.
        if (isJztShare){
            view = View.inflate(mContext, R.layout.dialog_share_no_play_poster_enable, null);
            setHeight((int) mContext.getResources().getDimension(R.dimen.dp_330));
            showNormalSharePoster(view);
        }else {
            view = View.inflate(mContext, R.layout.dialog_share_no_play, null);
            setHeight((int) mContext.getResources().getDimension(R.dimen.dp_213));
            showNormal(view);
        }
        return view;
    }

    private void showNormal(View view) {

        DialogShareNoPlayBinding binding = DialogShareNoPlayBinding.bind(view);

        // With no image action, all three image and poster views are hidden. Otherwise either the
        // poster caption or the image caption is shown, never both, and the icon runs the action.
        if (openImageShareListener == null) {
            binding.tvPoster.setVisibility(View.GONE);
            binding.tvImage.setVisibility(View.GONE);
            binding.ivImage.setVisibility(View.GONE);
        } else {
            if (isPosterShare){
                binding.tvPoster.setVisibility(View.VISIBLE);
                binding.tvImage.setVisibility(View.GONE);
            }else {
                binding.tvPoster.setVisibility(View.GONE);
                binding.tvImage.setVisibility(View.VISIBLE);
            }
            binding.ivImage.setVisibility(View.VISIBLE);
            binding.ivImage.setOnClickListener(openImageShareListener);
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
        // One listener serves all four share views, and each view's tag names its target, so every
        // view given this listener needs a SHARE_MEDIA tag. The cast requires mContext to be an
        // Activity.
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

        // Copies mUrl, the same link the share buttons send, then confirms with a toast and closes
        // the sheet.
        View.OnClickListener clipboardClickListener = v -> {
            // copy to clipboard
            ClipboardHelper.copyText(mContext, mUrl);
            ToastUtils.show("复制成功");
            mDialog.dismiss();
        };
        binding.ivCopy.setOnClickListener(clipboardClickListener);
        binding.tvCopy.setOnClickListener(clipboardClickListener);
    }

    private void showNormalSharePoster(View view) {
        DialogShareNoPlayPosterEnableBinding binding = DialogShareNoPlayPosterEnableBinding.bind(view);

        // Same hiding as in showNormal when no image action exists.
        if (openImageShareListener == null) {
            binding.tvImage.setVisibility(View.GONE);
            binding.ivImage.setVisibility(View.GONE);
            binding.tvPoster.setVisibility(View.GONE);
        } else {
            binding.ivImage.setOnClickListener(openImageShareListener);
            // isJztShare is always true here, so the test depends only on isPosterShare. Poster
            // mode hides only the image caption; choose mode hides only the poster caption. Any
            // other case hides the whole image entry, because its click would only dismiss the
            // sheet.
            if (isJztShare&&isPosterShare){
                binding.tvImage.setVisibility(View.GONE);
            }else {
                if (isChoose){
                    binding.tvPoster.setVisibility(View.GONE);
                }else {
                    binding.tvImage.setVisibility(View.GONE);
                    binding.tvPoster.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                }
            }

        }

        binding.tvCancel.setOnClickListener(v -> {
            if (mDialog!=null) {
                mDialog.dismiss();
            }
        });
        // Same share wiring as showNormal; the dialog given to DefaultUMShareListener is read when
        // a button is clicked.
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
