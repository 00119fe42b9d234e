/*
 * Shows a course promotion bottom sheet: the maximum earnings per order, a displayed count of
 * rewarded people, and the direct and indirect promotion ratios, plus buttons to copy the share
 * link or hand off to a share action. All values come in through newBuilder and are stored until
 * buildView inflates the layout, wires the buttons and calls showContent to format and style the
 * texts. The person count is computed locally from the course id and the current date, not
 * fetched. The earnings link in the rules text sends logged-out users to the login screen first.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.ClipboardHelper;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.TextViewHelper;
import com.zalnoza.component.function.main.HtmlActivity;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * desc   : 课程推广
 */
public class CoursePromotionDialog extends BaseBottomSheetBuilder {

    private ImageView ivClose;
    private TextView tvDialogTitle;
    private RTextView tvContentTitle;
    private TextView tvContentDesc;
    private TextView tvDialogContent;
    private FrameLayout flLottie;
    private TextView tvCopyLink;
    private TextView tvShowShare;

    /**
     * Ratios are shown as percentages by appending a % sign, so a value of 10 is displayed as 10%.
     */
    private double directRatio;
    private double indirectRatio;
    private int courseId;//课程id
    private double profitAmount;
    private String mUrl;
    private View.OnClickListener clickListener;


    /**
     * Private, so instances come only through newBuilder; the arguments are stored as given and
     * read later in showContent and the click handlers.
     */
    private CoursePromotionDialog(Context context,
                                  double directRatio, double indirectRatio,int courseId,double profitAmount,String mUrl) {
        super(context);
        this.directRatio = directRatio;
        this.indirectRatio = indirectRatio;
        this.profitAmount = profitAmount;
        this.mUrl = mUrl;
        this.courseId = courseId;
    }

    public static CoursePromotionDialog newBuilder(Context mContext, double directRatio, double indirectRatio,int courseId,double profitAmount,String mUrl){
        return new CoursePromotionDialog(mContext,directRatio,indirectRatio,courseId,profitAmount,mUrl);
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_course_promotion, null);
        setHeight(ScreenUtils.getScreenHeight(mContext)- mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_200));
        initView(view);
        showContent();
        return view;
    }

    private void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        tvContentTitle = view.findViewById(R.id.tv_content_title);
        tvContentDesc = view.findViewById(R.id.tv_content_desc);
        tvDialogContent = view.findViewById(R.id.tv_dialog_content);
        flLottie = view.findViewById(R.id.fl_lottie);
        tvCopyLink = view.findViewById(R.id.tv_copy_link);
        tvShowShare = view.findViewById(R.id.tv_show_share);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog!=null&&mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });
        // Copies mUrl, confirms with a toast and closes; nothing happens if the dialog is not
        // showing.
        tvCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog!=null&&mDialog.isShowing()){
                    ClipboardHelper.copyText(mContext, mUrl);
                    ToastUtils.show("复制成功");
                    mDialog.dismiss();
                }
            }
        });
        tvShowShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The external share listener runs before the sheet closes; with none set, the tap
                // only dismisses.
                if (clickListener!=null) clickListener.onClick(v);

                if (mDialog!=null&&mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });

        tvDialogTitle.setText("课程推广");

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * The field is read at click time, so the listener may be set before or after show.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void showContent() {
        // DecimalFormat #.## keeps at most two decimals and drops trailing zeros, so 12.5 stays
        // 12.5 and 30.0 becomes 30.
        String formatMoney = new DecimalFormat("#.##").format(profitAmount);
        String format0 = "¥"+formatMoney;
        String format2 = String.valueOf(generateRandomPersonCount(courseId));
        String format3 = new DecimalFormat("#.##").format(directRatio)+"%";
        String format4 = new DecimalFormat("#.##").format(indirectRatio)+"%";
        String content0 = "每单最多收益"+format0;
        String content1 = "已有"+format2+"人获得奖励";
        String content2 = "1.实际收益金额=成交价*（直接推广比例（"+format3+"）+间接推广比例（"+format4+"）；\n" +
                "2.直接推广成员和间接推广成员每成功邀请一位好友购买课程，可获得现金奖励；\n" +
                "3.可点击此处查看收益>> ";
        String content3 = "可点击此处查看收益>>";

        // Each call colours the given substring inside the full text: the ¥ amount in sub_color
        // here, and the person count in main_color on the next line.
        TextViewHelper.setTextViewContentStyle(tvContentTitle, content0, format0, mContext.getResources().getColor(R.color.sub_color), null);
        TextViewHelper.setTextViewContentStyle(tvContentDesc, content1, format2, mContext.getResources().getColor(R.color.main_color), null);
        // content3 is the tail of content2 without its trailing space, so only that link phrase
        // gets this click handler.
        TextViewHelper.setTextViewContentStyle(tvDialogContent, content2, content3, mContext.getResources().getColor(R.color.text_color_6a6f6e), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 500 ms of the previous one are ignored, so the login or web page is
                // not opened twice.
                if (DoubleClickHelper.isOnDoubleClick(500)) return;

                // A stored user id of 0 or below, including the default when none is saved, counts
                // as logged out.
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(),0);

                if (userId<=0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                HtmlActivity.toThis(mContext,"https://h5.learning-portal.example/pages-sub-center/distribution/index","推广收益");
            }
        });
    }

    public void show(){
        build().show();
    }

    /**
     * Seven base counts chosen by course id, and ten small offsets chosen by day of month.
     */
    final int[] BASE_COUNT_ARRAY = new int[]{1078,1351,1811,2328,2687,2979,3217};
    final int[] RANDOM = new int[]{12,15,18,22,23,25,9,7,5,1};

    /**
     * 模拟产生一个数以展示数据(保证一段时间内的数值尽量差不多)
     *
     * @param courseId 课程id
     * @return 模拟展示数据
     */
    private int generateRandomPersonCount(int courseId) {

        // The course id picks the base count: for id 45, 45 % 7 = 3 selects 2328.
        int remainder = Math.abs(courseId) % BASE_COUNT_ARRAY.length;
        int baseCount = BASE_COUNT_ARRAY[remainder];

        Date curDate = new Date();
        Date timeDate = DateUtil.stringToDate("yyyy-MM-dd HH:mm:ss", "2021-01-12 00:00:00");

        long diffTime = curDate.getTime() - timeDate.getTime();
        // Whole days elapsed since the fixed reference time; this term makes the count rise by
        // roughly 30 to 32 each day.
        int day = (int) (diffTime / (24 * 60 * 60 * 1000));

        int dayOfMonth = curDate.getDate();

        // Picks one of three formulas from the day of month and course id; for id 45 on the 10th,
        // (10 + 14) % 3 = 0. A negative course id can make this negative, which falls to the last
        // branch.
        int rules = (dayOfMonth + courseId % 31) % 3;

        int personCount = 0;

        if (rules == 0) {
            // Continuing the example with day = 100: 2328 + 3000 + 10 + 5 = 5343.
            personCount = baseCount + (day * 30) + dayOfMonth + courseId % 10;
        } else if (rules == 1) {
            // RANDOM is indexed by day of month mod 10, so the 10th uses RANDOM[0] = 12.
            personCount = baseCount + (day * 31) + (RANDOM[(dayOfMonth % RANDOM.length)]);
        } else {
            // Third formula: the day count is weighted by 32, and the day of month plus course id
            // mod 31 is added.
            personCount = baseCount + (day * 32) + (dayOfMonth + courseId % 31);
        }

        return personCount;

    }
}
