/*
 * Bottom-sheet invitation poster for a course. buildView fills the poster from a Bean with the
 * major, title, banner, a QR code of codeUrl and an optional earning line, and adds the stored
 * user nickname and avatar. The QR bitmap is encoded on a worker thread and applied on the UI
 * thread. Sharing to WeChat chat or Moments and the download button both work on the clContainer
 * view, so that container's content is what gets shared or captured. The context has to be an
 * Activity for sharing, because the share handler casts it.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aliyun.vodplayerview.utils.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.databinding.DialogShareInviteBinding;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.ScreenShotHelper;
import com.zalnoza.app.study.helper.TextViewHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.helper.GlideRoundTransform;
import com.zalnoza.component.helper.ShareHelper;

public class InviteDialogBuilder extends BaseBottomSheetBuilder {
    /**
     * Supplies every poster field and is fixed at construction.
     */
    private final Bean bean;

    public InviteDialogBuilder(Context context, Bean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected View buildView() {
        View view = View.inflate(mContext, R.layout.dialog_share_invite, null);
        DialogShareInviteBinding binding = DialogShareInviteBinding.bind(view);
        binding.tvCancel.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        binding.major.setText(bean.getMajorName());
        binding.title.setText(bean.getTitle());
        // QR encoding runs off the UI thread, and only the finished bitmap is applied through
        // ThreadUtils.runOnUiThread, because views must be touched on the UI thread.
        new Thread(() -> {
            // The square code is sized to the dp_65 dimension in pixels, drawn in black, with the
            // decoded launcher icon as its logo.
            Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(bean.codeUrl, (int) mContext.getResources().getDimension(R.dimen.dp_65),
                    mContext.getResources().getColor(R.color.black),
                    BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
            ThreadUtils.runOnUiThread(() -> {
                binding.ivCode.setImageBitmap(qrBitmap);
            });
        }).start();
        // Nickname and avatar come from stored user info and fall back to an empty string when
        // absent.
        binding.tvUserName.setText(SPHelper.getString(UserInfoEnum.NICK_NAME.name(), ""));
        GlideHelper.loadCircleImage(mContext, binding.ivAvatar, SPHelper.getString(UserInfoEnum.USER_HEADER.name(), ""));

        // CenterCrop runs before GlideRoundTransform(8), so the banner is first cropped to fill
        // the view and then given rounded corners.
        Glide.with(mContext).load(bean.bannerUrl)
                .transform(new CenterCrop(), new GlideRoundTransform(8))
                .into(binding.image);

        // TextUtils.isEmpty treats null and "" alike, so the earning views are made visible only
        // for a non-empty amount. Example: shareMoney "10" gives the sentence ending in "立赚¥10",
        // and "立赚¥10" is passed with sub_color to TextViewHelper.
        if (!TextUtils.isEmpty(bean.getShareMoney())) {
            binding.ivEarnDesc.setVisibility(View.VISIBLE);
            binding.tvEarnAmount.setVisibility(View.VISIBLE);
            TextViewHelper.setTextViewContentStyle(binding.tvEarnAmount, "每邀请1人购买该课程立赚"
                    + "¥" + bean.getShareMoney(), "立赚¥" + bean.getShareMoney(), mContext.getResources().getColor(R.color.sub_color), null);

        }

        // One listener serves all four share views. It reads the target platform from the clicked
        // view's tag, casts mContext to Activity and shares clContainer. mDialog is read when the
        // click happens, not when the lambda is created.
        View.OnClickListener listener = v -> ShareHelper.share((SHARE_MEDIA) v.getTag(), (Activity) mContext, binding.clContainer, new ShareHelper.DefaultUMShareListener(mDialog, null));

        // The icon and the label of each platform carry the same tag, so tapping either one shares
        // to that platform.
        binding.tvWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.ivWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.ivPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);
        binding.tvPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);

        binding.tvWx.setOnClickListener(listener);
        binding.tvPyq.setOnClickListener(listener);
        binding.ivWx.setOnClickListener(listener);
        binding.ivPyq.setOnClickListener(listener);

        // Saves a screenshot of the same container that the share buttons send.
        binding.ivDownload.setOnClickListener(v -> {
            ScreenShotHelper.takeScreenShotOfView(mContext, binding.clContainer);
        });

        return view;
    }

    /**
     * Plain holder for the poster values. buildView reads bannerUrl and codeUrl through the fields
     * and the rest through getters.
     */
    public static class Bean {
        String majorName;
        String title;
        String bannerUrl;
        String codeUrl;
        String shareMoney;

        public Bean(String majorName, String title, String bannerUrl, String codeUrl, String shareMoney) {
            this.majorName = majorName;
            this.title = title;
            this.bannerUrl = bannerUrl;
            this.codeUrl = codeUrl;
            this.shareMoney = shareMoney;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getShareMoney() {
            return shareMoney;
        }

        public void setShareMoney(String shareMoney) {
            this.shareMoney = shareMoney;
        }
    }
}
