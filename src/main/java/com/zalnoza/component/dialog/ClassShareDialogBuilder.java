/*
 * Builds a bottom-sheet share panel for a course, a live session, an audition lesson or a
 * ready-made screenshot bitmap. The constructors fill the display fields and put a long detail
 * link in mUrl. buildView inflates the sheet, fills a share card and sizes it from the screen,
 * then asks the server to shorten mUrl. Once that request finishes, showQRCodeImage encodes mUrl
 * off the main thread and posts the QR bitmap to the card. The share buttons send either the
 * bitmap or the rendered card view through ShareHelper. When bitmap is set, the card is hidden and
 * no link or QR code is produced.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aliyun.vodplayerview.utils.ThreadUtils;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.DialogShareCopyBinding;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.ScreenShotHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.ShortUrlResponseEntity;
import com.zalnoza.component.helper.ShareHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ClassShareDialogBuilder extends BaseBottomSheetBuilder {

    private String mUrl;
    private ShareDialogBuilder.DisMissListener disMissListener;

    /**
     * Card label for the course kind: "直播" when broadcastStatus is 2, otherwise "视频". The card
     * shows it followed by "课程>>>".
     */
    String typeString;
    /**
     * Time text built by initTime, for example "19:30-21:00". Only the first two constructors set
     * it.
     */
    private String liveStartTime;
    /**
     * For live sessions this is the start day as MM月dd日. Otherwise it is the year followed by 年.
     */
    private String beginDay;
    private int year;
    private String courseName;
    private String teacherName;

    private String teacherImgUrl;
    /**
     * Non-null only through the screenshot constructor. It switches both sharing and download to
     * the image path and hides the card.
     */
    Bitmap bitmap;

    /**
     * 直播或者课程分享
     * @param context
     * @param courseId
     * @param courseAttributeType
     * @param courseName
     * @param year
     * @param teacherName
     * @param teacherImgUrl
     * @param startTime
     * @param endTime
     * @param broadcastStatus
     */
    public ClassShareDialogBuilder(Context context, int courseId, int courseAttributeType, String courseName, int year, String teacherName,
                                   String teacherImgUrl, String startTime, String endTime, int broadcastStatus) {
        super(context);
        // A status of 2 picks the live label and reformats the start time's yyyy-MM-dd HH:mm:ss
        // form into month and day. Any other value falls back to the year.
        if(2 == broadcastStatus){
            beginDay = DateUtil.formatDateStr(startTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日");
            typeString = "直播";
        }else{
            beginDay = year+"年";
            typeString = "视频";
        }

        // This variant's detail link carries only courseId and courseAttributeType, with no
        // share-tracking parameters.
        mUrl = "https://h5.study-app.example/pages-sub-course/course/course-detail?" +
                "courseId=" + courseId +
                "&courseAttributeType=" + courseAttributeType;
        Logger.d(mUrl);
        this.courseName = courseName;
        this.teacherName = teacherName;
        this.year = year;
        this.teacherImgUrl = teacherImgUrl;

        // Must run after startTime is known. It turns the raw start and end stamps into the HH:mm
        // range shown on the card.
        initTime(startTime,endTime);
    }

    /**
     * 直播或者课程分享
     * @param context
     * @param courseId
     * @param resourceId
     * @param courseAttributeType
     * @param courseName
     * @param year
     * @param teacherName
     * @param teacherImgUrl
     * @param startTime
     * @param endTime
     * @param broadcastStatus
     */
    public ClassShareDialogBuilder(Context context, int courseId, int resourceId, int courseAttributeType, String courseName, int year, String teacherName,
                                   String teacherImgUrl, String startTime, String endTime, int broadcastStatus) {
        super(context);
        if(2 == broadcastStatus){
            beginDay = DateUtil.formatDateStr(startTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日");
            typeString = "直播";
        }else{
            beginDay = year+"年";
            typeString = "视频";
        }

        // Besides the course parameters, the link carries the resource and the title. Uri.encode
        // keeps spaces, & or = in the course name from breaking the query string.
        mUrl = "https://h5.study-app.example/pages-sub-course/course/course-detail?" +
                "courseId=" + courseId +
                "&courseAttributeType=" + courseAttributeType +
                "&shareResourceTitle=" + Uri.encode(courseName) +
                "&shareCourseId=" + courseId +
                "&shareResourceId=" + resourceId;
        Logger.d(mUrl);
        this.courseName = courseName;
        this.teacherName = teacherName;
        this.year = year;
        this.teacherImgUrl = teacherImgUrl;

        initTime(startTime,endTime);
    }

    /**
     * 试听课分享
     * @param context
     * @param courseName
     * @param resourceId
     * @param year
     * @param teacherName
     * @param teacherImgUrl
     */
    public ClassShareDialogBuilder(Context context, String courseName, int resourceId, int year, String teacherName,
                                   String teacherImgUrl) {
        // Audition variant: always the video label and the year. There is no time range, so
        // liveStartTime stays unset.
        super(context);
        beginDay = year+"年";
        typeString = "视频";

        mUrl = "https://h5.study-app.example/pages-sub-other/audition/audition-detail?" +
                "resourceId=" + resourceId +
                "&resourceTitle=" + Uri.encode(courseName);
        Logger.d(mUrl);
        this.courseName = courseName;
        this.teacherName = teacherName;
        this.year = year;
        this.teacherImgUrl = teacherImgUrl;
    }

    /**
     * 课程截屏图片分享
     * @param context
     * @param bitmap
     */
    public ClassShareDialogBuilder(Context context, Bitmap bitmap) {
        // Only the image is kept. mUrl and the text fields stay null, and buildView skips the card
        // and the short-link request.
        super(context);
        this.bitmap = bitmap;
    }

    /**
     * Each stamp that contains a space is parsed as yyyy-MM-dd HH:mm:ss and cut to HH:mm. On
     * ParseException the original string is kept. An empty endTime leaves just the start. For
     * example, stamps ending in 19:30:00 and 21:00:00 become "19:30-21:00".
     */
    private void initTime(String startTime,String endTime){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formats = new SimpleDateFormat("HH:mm");

        //开始时间
        if(startTime!=null&&startTime.contains(" ")){
            try {
                startTime = formats.format(format.parse(startTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(!TextUtils.isEmpty(endTime)){
            //结束时间
            if(endTime!=null&&endTime.contains(" ")){
                try {
                    endTime = formats.format(format.parse(endTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            startTime = startTime+"-"+endTime;
        }
        liveStartTime = startTime;
    }

    @Override
    protected View buildView() {
        View root = View.inflate(mContext, R.layout.dialog_share_copy, null);
        final DialogShareCopyBinding binding = DialogShareCopyBinding.bind(root);

        // Cancel closes the sheet and then tells the dismiss listener, if one is set.
        binding.tvCancel.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }

            if (null != disMissListener) {
                disMissListener.onDisMissListener();
            }

        });

        // One handler serves all four share views. It reads the platform from the clicked view's
        // tag. mContext is cast to Activity, so the builder must be created with an Activity
        // context. Without a bitmap, the whole card container, QR code included, is handed to
        // ShareHelper as the share content.
        View.OnClickListener clickListener = v -> {


            if (null != bitmap) {//图片分享
                ShareHelper.share((SHARE_MEDIA) v.getTag(), (Activity) mContext, bitmap, new ShareHelper.DefaultUMShareListener(mDialog, disMissListener));
            } else {//二维码图片分享
                ShareHelper.share((SHARE_MEDIA) v.getTag(), (Activity) mContext, binding.clContainer, new ShareHelper.DefaultUMShareListener(mDialog, disMissListener));
            }


        };

        // Tags must be set on both the icon and the label so that either tap resolves to the same
        // platform.
        binding.tvWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.ivWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.ivPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);
        binding.tvPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);

        binding.tvWx.setOnClickListener(clickListener);
        binding.tvPyq.setOnClickListener(clickListener);
        binding.ivWx.setOnClickListener(clickListener);
        binding.ivPyq.setOnClickListener(clickListener);

        // With a bitmap, the image is saved as Image plus a yyyy-MM-dd-HH-mm-ss timestamp and
        // .jpg, the result is toasted, and the sheet closes. Otherwise the card view is captured
        // and the sheet stays open.
        binding.ivDownload.setOnClickListener(v -> {
            if (null != bitmap) {
                long imageTime = System.currentTimeMillis();
                String imageDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(imageTime));
                String imageFile = String.format("Image%s.jpg", imageDate);

                boolean isSuccess = ScreenShotHelper.saveBitmap(mContext, bitmap, imageFile);
                if (isSuccess) {
                    ToastUtils.show("保存成功");
                } else {
                    ToastUtils.show("保存失败，请重试");
                }
                mDialog.dismiss();
            } else {
                ScreenShotHelper.takeScreenShotOfView(mContext, binding.clContainer);
            }
        });

        if (null != bitmap) {
            binding.clContainer.setVisibility(View.GONE);
        } else {
            //日
            binding.tvDay.setText(beginDay);
            //年
            binding.tvYear.setText(year +"");
            //课程类型
            binding.tvText3.setText(typeString +"课程>>>");
            //直播时间
            binding.tvTime.setText(liveStartTime);
            //主讲老师
            binding.tvTeacherName.setText("主讲老师："+teacherName);
            //专业名
            binding.tvProfession.setText(SPHelper.getString("pref_selectmajor_coursename", ""));
            //课程名
            binding.tvTitle.setText(courseName);
            //主讲老师头像
            GlideHelper.loadImage(mContext, binding.ivTeacher, teacherImgUrl);

            // The card is sized to the screen minus fixed margins, and getDimension returns
            // pixels. For example, with a screen width of 1080 and dp_80 resolving to 240 px, the
            // width becomes 840.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.clContainer.getLayoutParams();
            WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();

            manager.getDefaultDisplay().getSize(point);
            int displayWidth = (int) (point.x - mContext.getResources().getDimension(R.dimen.dp_80));
            int displayHeight = (int) (point.y - mContext.getResources().getDimension(R.dimen.dp_218));

            // 分享卡片尺寸为屏幕尺寸减去固定边距
            params.width = displayWidth;
            params.height = displayHeight;
            binding.clContainer.setLayoutParams(params);

            // Called last, after the card text is set. The QR code appears only when the
            // shortening request calls back.
            generateShortUrl(binding.ivQrCode);
        }

        return root;
    }


    /**
     * 生成短链接
     * @param ivQrCode
     */
    private void generateShortUrl(ImageView ivQrCode){
        HashMap params = new HashMap<>();
        params.put("longUrl", mUrl);

        RxHttpConfig.post(params, "/common/shortUrl/generate", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(TextUtils.isEmpty(result)){
                    return;
                }
                ShortUrlResponseEntity responseEntity = GsonHelper.toBean(result, ShortUrlResponseEntity.class);
                if(responseEntity == null){
                    return;
                }
                if(responseEntity.getCode() == 1){
                    mUrl = responseEntity.getData();
                }else{
                    ToastUtils.show(responseEntity.getMsg());
                }
                showQRCodeImage(ivQrCode);
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.d(throwable.getMessage());
                showQRCodeImage(ivQrCode);
            }
        });
    }


    /**
     * syncEncodeQRCode blocks, so it runs on a new thread. The image is dp_75 in pixels, drawn in
     * black, with the launcher icon as the centre logo. mUrl is read when the thread runs, so the
     * short link is used when it was set. The bitmap is applied back on the UI thread.
     */
    private void showQRCodeImage(ImageView ivQrCode) {
        if(ivQrCode == null){
            return;
        }

        new Thread(() -> {
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(mUrl, (int) mContext.getResources().getDimension(R.dimen.dp_75), mContext.getResources().getColor(R.color.black),
                    BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));

            ThreadUtils.runOnUiThread(() -> {
                if(ivQrCode == null){
                    return;
                }
                ivQrCode.setImageBitmap(bitmap);
            });
        }).start();
    }

}
