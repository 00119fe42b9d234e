/*
 * Builds a bottom-sheet share dialog that sends either a rendered poster image or a web link card
 * to WeChat chat or Moments through the UMeng share SDK, and can copy the link to the clipboard.
 * Each constructor sets mUrl and the mode flags (shareNormalLink, isHasImage, mBitmap). buildView
 * reads those flags to pick one of three layouts, draws a QR code of mUrl on a worker thread and
 * wires the buttons. shareToPlatForm later reads the same fields to decide whether to snapshot the
 * visible container or send a web card. Dismissing the dialog notifies the dismiss listener and
 * releases the share API.
 */
package com.zalnoza.app.study.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aliyun.vodplayerview.utils.ThreadUtils;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.helper.ClipboardHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;

public class ShareDialogBuilder extends BaseBottomSheetBuilder {
    /**
     * disMissListener runs on every dismissal, whatever the cause; disMissBySuccessListener runs
     * only after a successful share and receives the platform's enum name.
     */
    private DisMissListener disMissListener;
    private DisMissWithRusltListener disMissBySuccessListener;
    // 链接
    private String mUrl;
    // 标题
    private String mTitle = "知行课堂";
    // 描述
    private String mDescription = "学医考证,想刷题?想看名师直播?想和数万医考战士共同进步?来知行课堂,助你圆梦未来.";

    private ConstraintLayout clContainer;
    private ConstraintLayout clContainer1;
    private String logoUrl;
    private String courseName;
    private int saleType;

    /**
     * isHasImage makes shareToPlatForm send a snapshot image instead of a web card.
     * shareNormalLink makes buildView hide both poster containers. A non-null mBitmap selects the
     * background-image container clContainer1 over the profile poster clContainer.
     */
    private boolean isHasImage;
    private boolean shareNormalLink = false;
    private Bitmap mBitmap;

    /**
     * This flag is read only in buildView, so setCopyLinkBtnShow must be called before the view is
     * built to have any effect.
     */
    private boolean isCopyLinkBtnShow = true;
    private FrameLayout flCopy;
    private TextView tvCopyLink;

    /**
     * 分享背景图片
     */
    public ShareDialogBuilder(Context context, Bitmap bitmap) {
        // In bitmap mode the share is always an image, and the download link appears only as the
        // QR code drawn over the bitmap.
        super(context);
        mUrl = "https://h5.zhixingketang.example/pages-sub-other/phone/app-download";
        mBitmap = bitmap;
        isHasImage = true;
    }

    /**
     * 分享课程
     */
    public ShareDialogBuilder(Context context, int courseAttributeType, int courseId) {
        super(context);
        mUrl = "https://h5.zhixingketang.example/pages-sub-other/phone/app-download";
        // FACE courses get a detail URL with both the id and the type, and PLAN courses get
        // plan-detail with only the id. Any other type keeps the download link. Because isHasImage
        // is false, the share is a web card with the default title and description.
        if (courseAttributeType == CourseAttributeTypeConst.FACE) {
            mUrl = "https://h5.zhixingketang.example/pages-sub-course/course/course-detail?courseId=" + courseId + "&courseAttributeType=" + courseAttributeType;
        }else if (courseAttributeType == CourseAttributeTypeConst.PLAN){
            mUrl = "https://h5.zhixingketang.example/pages-sub-course/course/plan-detail?courseId=" + courseId;
        }
        isHasImage = false;
    }

    /**
     * link_title_desc / image
     */
    public ShareDialogBuilder(Context context, String url, String title, String desc, String logoUrl) {
        // isHasImage keeps its default false, so this mode always shares a web card. Its thumbnail
        // is logoUrl, or the bundled share logo when logoUrl is empty.
        super(context);
        this.mUrl = url;
        this.mTitle = title;
        this.mDescription = desc;
        this.logoUrl = logoUrl;
        shareNormalLink = true;
    }

    /**
     * With hasImage true the profile poster with a QR code of the download link is shared as an
     * image. With false the download link goes out as a web card using the default texts.
     */
    public ShareDialogBuilder(Context context, boolean hasImage) {
        super(context);
        mUrl = "https://h5.zhixingketang.example/pages-sub-other/phone/app-download";
        isHasImage = hasImage;
    }

    /**
     * 领取课程 分享
     */
    public ShareDialogBuilder(Context context, int courseId, int courseAttributeType, int saleType, String courseName, boolean hasImage) {
        super(context);
        // The avatar key and nickname are read from preferences once, when the builder is
        // constructed, and become empty strings when they are absent. saleType is kept so
        // buildView can change the poster texts.
        mUrl = "https://h5.zhixingketang.example/pages-sub-other/receive/receive-free?courseId=" + courseId + "&courseAttributeType=" + courseAttributeType+"&saleType="+saleType+"&fileKey="+ SPHelper.getString(UserInfoEnum.USER_HEADER_KEY.name(), "")+"&userName="+SPHelper.getString(UserInfoEnum.NICK_NAME.name(), "");
        isHasImage = hasImage;
        this.saleType=saleType;
        this.courseName=courseName;
    }

    @Override
    protected View buildView() {
        View inflate = View.inflate(mContext, R.layout.dialog_share, null);

        inflate.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (mDialog != null)
                mDialog.dismiss();
        });

        clContainer = inflate.findViewById(R.id.cl_container);
        clContainer1 = inflate.findViewById(R.id.cl_container1);
        flCopy = inflate.findViewById(R.id.fl_copy);
        tvCopyLink = inflate.findViewById(R.id.tv_copy_link);
        // The copy frame and its label are always shown or hidden together.
        flCopy.setVisibility(isCopyLinkBtnShow ? View.VISIBLE : View.GONE);
        tvCopyLink.setVisibility(isCopyLinkBtnShow ? View.VISIBLE : View.GONE);

        // Plain-link mode only wires the buttons. Nothing is snapshotted here, because isHasImage
        // is false in this mode.
        if (shareNormalLink) {
            clContainer.setVisibility(View.GONE);
            clContainer1.setVisibility(View.GONE);

            return shareNormalLink(inflate);
        }


        // The VISIBLE set on the next line is overwritten by the isHasImage check, so the profile
        // poster is shown only when an image share was requested.
        if (mBitmap == null) {
            clContainer.setVisibility(View.VISIBLE);
            clContainer1.setVisibility(View.GONE);

            clContainer.setVisibility(isHasImage ? View.VISIBLE : View.GONE);
            if (clContainer.getVisibility() == View.VISIBLE) {
                ImageView ivHeader = inflate.findViewById(R.id.iv_header);
                GlideHelper.loadCircleImage(mContext, ivHeader, SPHelper.getString(UserInfoEnum.USER_HEADER.name(), ""));
                TextView name = inflate.findViewById(R.id.tv_name);
                name.setText(SPHelper.getString(UserInfoEnum.NICK_NAME.name(), ""));

                // saleType stays 0 for every constructor except the receive one, which keeps the
                // layout's own texts. A value of 1 gets the free-course wording, and any other
                // non-zero value gets the general wording.
                if (saleType!=0){
                    TextView tvDesc=inflate.findViewById(R.id.tv_desc);
                    TextView tvContent=inflate.findViewById(R.id.tv_content);
                    if (saleType==1) {
                        tvDesc.setText("真的免费听课了，快来学习吧！");
                        tvContent.setText("免费领取课程");
                    }else {
                        tvDesc.setText("名师讲课，快来学习吧！");
                        tvContent.setText("快来听课啦！");
                    }
                }

                TextView majorName = inflate.findViewById(R.id.tv_major_name);
                majorName.setText(SPHelper.getString("pref_selectmajor_coursename", ""));
                // The course name replaces the layout's text only when it is non-empty.
                if (!TextUtils.isEmpty(courseName)) {
                    TextView tvCourseName = inflate.findViewById(R.id.tv_course_name);
                    tvCourseName.setText(courseName);
                }

                final ImageView qrCode = inflate.findViewById(R.id.iv_qr_code);
                // QR encoding runs off the UI thread, and the bitmap is posted back with
                // runOnUiThread because views may only be touched there. The code is sized from
                // the dp_59 dimension, drawn in black, and has the login logo in its centre.
                new Thread(() -> {
                    Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(mUrl,
                            (int) mContext.getResources().getDimension(R.dimen.dp_59),
                            mContext.getResources().getColor(R.color.black),
                            BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_logo_login));
                    ThreadUtils.runOnUiThread(() -> qrCode.setImageBitmap(bitmap));
                }).start();
            }
        } else {
            // Bitmap mode: the supplied bitmap becomes the background of clContainer1, and the QR
            // code of mUrl is laid over it in the same way.
            clContainer.setVisibility(View.GONE);
            clContainer1.setVisibility(View.VISIBLE);

            final ImageView ivBg = inflate.findViewById(R.id.iv_high_bg);
            ivBg.setImageBitmap(mBitmap);
            final ImageView qrCode1 = inflate.findViewById(R.id.iv_qr_code1);
            new Thread(() -> {
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(mUrl,
                        (int) mContext.getResources().getDimension(R.dimen.dp_59),
                        mContext.getResources().getColor(R.color.black),
                        BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_logo_login));
                ThreadUtils.runOnUiThread(() -> qrCode1.setImageBitmap(bitmap));
            }).start();
        }

        inflate.findViewById(R.id.fl_wx).setOnClickListener((v) -> shareToPlatForm(SHARE_MEDIA.WEIXIN));
        inflate.findViewById(R.id.fl_pyq).setOnClickListener((v) -> shareToPlatForm(SHARE_MEDIA.WEIXIN_CIRCLE));
        flCopy.setOnClickListener(v -> {
            ClipboardHelper.copyText(mContext, mUrl);
            ToastUtils.show("已复制链接到剪贴板");
        });

        // This runs for any dismissal, including the dismiss calls in the share callbacks, so
        // disMissListener also fires after a share succeeds or fails.
        mDialog.setOnDismissListener(di -> {
            if (disMissListener != null) {
                disMissListener.onDisMissListener();
            }

            UMShareAPI.get(mContext).release();
        });

        return inflate;
    }

    /**
     * This repeats the main wiring without any poster setup. The copy button's visibility was
     * already set in buildView.
     */
    private View shareNormalLink(View inflate) {
        inflate.findViewById(R.id.fl_wx).setOnClickListener((v) -> shareToPlatForm(SHARE_MEDIA.WEIXIN));
        inflate.findViewById(R.id.fl_pyq).setOnClickListener((v) -> shareToPlatForm(SHARE_MEDIA.WEIXIN_CIRCLE));
        inflate.findViewById(R.id.fl_copy).setOnClickListener(v -> {
            ClipboardHelper.copyText(mContext, mUrl);
            ToastUtils.show("已复制链接到剪贴板");
        });

        mDialog.setOnDismissListener(di -> {
            if (disMissListener != null) {
                disMissListener.onDisMissListener();
            }

            UMShareAPI.get(mContext).release();
        });

        return inflate;
    }

    // 分享到指定平台
    private void shareToPlatForm(SHARE_MEDIA share_media) {
        // mContext is cast to Activity here and again below, so a non-Activity context throws
        // ClassCastException. If the app is not installed, a toast is shown and the dialog stays
        // open.
        if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)) {
            ToastUtils.show("您还未安装该平台，请先安装。");
            return;
        }

        ShareAction shareAction = new ShareAction((Activity) mContext).setPlatform(share_media);

        // The snapshot takes whichever container buildView made visible: clContainer when mBitmap
        // is null, otherwise clContainer1. The image serves as its own thumbnail.
        if (isHasImage) {
            // 生成bitmap图
            Bitmap bitmap;
            if (mBitmap == null) {
                bitmap = convertViewToBitmap(clContainer);
            } else {
                bitmap = convertViewToBitmap(clContainer1);
            }
            UMImage image = new UMImage(mContext, bitmap);
            image.setThumb(image);
            shareAction.withMedia(image);
        } else {
            UMImage image;
            if (!TextUtils.isEmpty(logoUrl)) {
                image = new UMImage(mContext, logoUrl);
            } else {
                image = new UMImage(mContext, R.drawable.ic_share_logo);
            }

            UMWeb umWeb = new UMWeb(mUrl);
            umWeb.setTitle(mTitle);
            umWeb.setDescription(mDescription);
            umWeb.setThumb(image);

            shareAction.withMedia(umWeb);
        }

        // Success and error both dismiss the dialog, but cancel leaves it open. On success the
        // listener receives platform.name(), for example "WEIXIN" or "WEIXIN_CIRCLE".
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Logger.i("============分享开始================");
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.show("分享成功");
                if (mDialog != null)
                    mDialog.dismiss();
                if (null != disMissBySuccessListener && platform != null) {
                    disMissBySuccessListener.onDisMissListener(platform.name());
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.show("分享失败");
                Logger.i("============分享失败================" + t.getMessage());
                if (mDialog != null)
                    mDialog.dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.show("分享取消");
            }
        }).share();
    }

    /**
     * The view must already be measured and laid out. A zero width or height makes
     * Bitmap.createBitmap throw IllegalArgumentException, and a 300x500 view gives a 300x500
     * bitmap. RGB_565 has no alpha channel, so when there is no background drawable the canvas is
     * filled white first.
     */
    private Bitmap convertViewToBitmap(View view) {
        // 创建与View同尺寸的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // 按当前位置重新布局
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null) {
            // 把一个drawable 对象绘制到给定的Canvas中
            backgroundDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // 将View中的内容绘制到给定的Canvas中
        view.draw(canvas);

        return bitmap;
    }

    public DisMissListener getDisMissListener() {
        return disMissListener;
    }

    public void setDisMissListener(DisMissListener disMissListener) {
        this.disMissListener = disMissListener;
    }

    public DisMissWithRusltListener getDisMissBySuccessListener() {
        return disMissBySuccessListener;
    }

    /**
     * This returns the builder, so it can be chained before the dialog is shown.
     */
    public ShareDialogBuilder setDisMissBySuccessListener(DisMissWithRusltListener disMissBySuccessListener) {
        this.disMissBySuccessListener = disMissBySuccessListener;
        return this;
    }

    public interface DisMissListener {
        //用于回调接口
        void onDisMissListener();
    }

    public interface DisMissWithRusltListener {
        //用于回调接口
        void onDisMissListener(String mediaName);
    }

    /**
     * This returns the builder for chaining. It only takes effect if it is called before buildView
     * runs.
     */
    public ShareDialogBuilder setCopyLinkBtnShow(boolean copyLinkBtnShow) {
        isCopyLinkBtnShow = copyLinkBtnShow;
        return this;
    }
}
