/*
 * Builds a bottom-sheet dialog that shares or saves a course poster image. Two constructors
 * collect text, teacher data and a course or audition link for a poster card drawn in the layout;
 * the third takes a ready bitmap instead. buildView checks bitmap: with one, the card is hidden
 * and the share and download buttons use that bitmap. Without one, the card is filled in, a QR
 * code for mUrl is made on a background thread, and the buttons capture the card view. Cancel and
 * the share listener can notify disMissListener.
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
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.ScreenShotHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.helper.ShareHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareCoursePlanPosterDialogBuilder extends BaseBottomSheetBuilder {
    private String mUrl;
    private String liveStartTime;
    private String beginDay;
    private String courseName;
    private String teacherName;
    private int year;
    private String teacherImgUrl;
    /**
     * Passed to every share listener, and called on cancel when not null.
     */
    private ShareDialogBuilder.DisMissListener disMissListener;
    String typeString;
    /**
     * Non-null only through the bitmap constructor; it switches buildView to bitmap mode.
     */
    Bitmap bitmap;

    public ShareCoursePlanPosterDialogBuilder(Context context, int courseId, int attributeType, String courseName, int year, String teacherName, String teacherImgUrl, String startTime, String endTime, int type) {
        super(context);
        // Type 2 shows the start date as month and day with the 直播 label; any other type shows the
        // year followed by 年 with the 视频 label.
        if (2 == type) {
            beginDay = DateUtil.formatDateStr(startTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日");
            typeString = "直播";
        } else {
            beginDay = year + "年";
            typeString = "视频";
        }
        // Example: courseId 12 and attributeType 3 give
        // course-detail?courseId=12&courseAttributeType=3, which the QR code encodes.
        mUrl = "https://h5.courses.example/pages-sub-course/course/course-detail?courseId=" + courseId+ "&courseAttributeType=" + attributeType;
        Logger.d(mUrl);
        this.courseName = courseName;
        this.teacherName = teacherName;
        this.year = year;
        this.teacherImgUrl = teacherImgUrl;
        initTime(startTime, endTime);
    }

    public ShareCoursePlanPosterDialogBuilder(Context context, String courseName, int resourceId, int year, String teacherName, String teacherImgUrl) {
        super(context);
        beginDay = year + "年";
        typeString = "视频";
        // The course name is Uri-encoded as resourceTitle, so a space becomes %20; this
        // constructor does not call initTime.
        mUrl = "https://h5.courses.example/pages-sub-other/audition/audition-detail?resourceId="+resourceId+"&resourceTitle="+Uri.encode(courseName);
        Logger.d(mUrl);
        this.courseName = courseName;
        this.teacherName = teacherName;
        this.year = year;
        this.teacherImgUrl = teacherImgUrl;
    }

    public ShareCoursePlanPosterDialogBuilder(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;

    }

    /**
     * Turns full timestamps into an HH:mm range for tvTime; for example, a start ending in
     * 09:30:00 and an end ending in 11:00:00 give 09:30-11:00.
     */
    private void initTime(String startTime, String endTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        // Only values containing a space are parsed as full timestamps, and a value that fails to
        // parse is kept as given.
        if (startTime != null && startTime.contains(" ")) {
            try {
                startTime = sdf2.format(sdf.parse(startTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // With no end time, liveStartTime is just the start value.
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime != null && endTime.contains(" ")) {
                try {
                    endTime = sdf2.format(sdf.parse(endTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            startTime = startTime+"-"+endTime;
        }

        this.liveStartTime = startTime;
    }


    @Override
    protected View buildView() {
        View view = View.inflate(mContext, R.layout.dialog_share_copy, null);

        DialogShareCopyBinding binding = DialogShareCopyBinding.bind(view);
        binding.tvCancel.setOnClickListener(v -> {
            if (mDialog!=null) {
                mDialog.dismiss();
            }
            if (disMissListener!=null){
                disMissListener.onDisMissListener();
            }
        });
        // Bitmap mode shares the supplied image; card mode hands ShareHelper the clContainer view
        // to capture.
        View.OnClickListener listener = v -> {
            if (bitmap!=null){
                ShareHelper.share((SHARE_MEDIA) v.getTag(), (Activity) mContext, bitmap, new ShareHelper.DefaultUMShareListener(mDialog, disMissListener));
            }else
                ShareHelper.share((SHARE_MEDIA) v.getTag(), (Activity) mContext, binding.clContainer, new ShareHelper.DefaultUMShareListener(mDialog, disMissListener));
        };


        binding.tvWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.ivWx.setTag(SHARE_MEDIA.WEIXIN);

        binding.ivPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);
        binding.tvPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);

        binding.tvWx.setOnClickListener(listener);
        binding.tvPyq.setOnClickListener(listener);

        binding.ivWx.setOnClickListener(listener);
        binding.ivPyq.setOnClickListener(listener);

        // Bitmap mode saves the image under a timestamped name of the form
        // Image<yyyy-MM-dd-HH-mm-ss>.jpg and closes the sheet whether or not the save succeeds.
        // Card mode screenshots the card and leaves the sheet open.
        binding.ivDownload.setOnClickListener(v -> {
            if (bitmap!=null){
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                String fileName = String.format("Image%s.jpg", dateFormat.format(date));

                if (ScreenShotHelper.saveBitmap(mContext,bitmap,fileName)){
                    ToastUtils.show("保存成功");
                }else {
                    ToastUtils.show("保存失败，请重试");
                }
                mDialog.dismiss();
            } else
                ScreenShotHelper.takeScreenShotOfView(mContext, binding.clContainer);
        });

        // Bitmap mode returns before the card is filled in, so the card fields are only needed by
        // the other two constructors.
        if (bitmap!=null){
            binding.clContainer.setVisibility(View.GONE);
            return view;
        }
        binding.tvDay.setText(beginDay);
        binding.tvYear.setText("" + year);
        binding.tvText3.setText(typeString + "课程>>>");
        binding.tvTime.setText(liveStartTime);
        binding.tvTeacherName.setText("主讲老师：" + teacherName);
        // QR encoding runs off the main thread, and only setting the image is posted back to the
        // UI thread, where view changes must happen. The launcher icon is passed as the code's
        // logo.
        new Thread(() -> {
            Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(mUrl, (int) mContext.getResources().getDimension(R.dimen.dp_65), mContext.getResources().getColor(R.color.black), BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
            ThreadUtils.runOnUiThread(() -> binding.ivQrCode.setImageBitmap(qrBitmap));
        }).start();

        // The major name comes from a stored preference and is empty when none was saved.
        binding.tvProfession.setText(SPHelper.getString("pref_selectmajor_coursename", ""));
        binding.tvTitle.setText(courseName);
        GlideHelper.loadImage(mContext, binding.ivTeacher, teacherImgUrl);
        // The card is sized from the screen: its width is the screen width minus dp_80 and its
        // height is the screen height minus dp_218. For example, if dp_80 resolves to 240 px on a
        // 1080 px wide screen, the card is 840 px wide.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.clContainer.getLayoutParams();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);

        layoutParams.width = (int) (outSize.x - mContext.getResources().getDimension(R.dimen.dp_80));
        layoutParams.height = (int) (outSize.y - mContext.getResources().getDimension(R.dimen.dp_218));


        binding.clContainer.setLayoutParams(layoutParams);

        return view;
    }
}
