/*
 * Builds a dialog that promotes one pushed course item, and the orientation flag picks its layout
 * and placement: landscape gives a centred card with a fixed width and height, portrait a
 * bottom-anchored panel with only a fixed height. The Builder constructor fills the cover, title,
 * learner count and price from the bean, choosing texts and visibilities by belong type and then
 * by sale type. The type tag and duration line are filled only in portrait. Taps on the buy and
 * cancel views go to onClick, which dismisses on cancel and forwards buy to the listener given to
 * the constructor.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.CourseClassTypeConst;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.function.live.model.PushCourseClassBean;
import com.zalnoza.app.study.helper.glide.GlideHelper;

import java.math.BigDecimal;

/**
 * 我的直播-推荐直播
 */
public class RecommendPortraitDialog {

    private OnClickListener onClickListener;

    public static Builder newBuilder(Context context, PushCourseClassBean courseClassBean, boolean isLandScape, OnClickListener onClickListener) {
        return new Builder(context, courseClassBean, isLandScape, onClickListener);
    }

    /**
     * The Builder implements View.OnClickListener itself, so the buy and cancel views share one
     * onClick handler.
     */
    public final static class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private OnClickListener onClickListener;

        public Builder(Context context, PushCourseClassBean classBean, boolean isLandScape, OnClickListener onClickListener) {
            super(context);

            this.onClickListener = onClickListener;

            // Landscape uses centre gravity with both a width and a height, while portrait uses
            // bottom gravity and sets only a height.
            if (isLandScape) {
                //横屏
                setContentView(R.layout.layout_live_recommend_push_land);
                ConstraintLayout cl_bg = findViewById(R.id.cl_bg);
                cl_bg.setBackgroundResource(R.drawable.shape_bg_rectangle_radius12_white_fff);
                setGravity(Gravity.CENTER);
                setHeight((int) context.getResources().getDimension(R.dimen.dp_px_200));
                setWidth((int) context.getResources().getDimension(R.dimen.dp_px_375));
            } else {
                //竖屏
                setContentView(R.layout.layout_live_recommend_push_port);
                ConstraintLayout cl_bg = findViewById(R.id.cl_bg);
                cl_bg.setBackgroundResource(R.drawable.bg_rectangle_radius12_white_half);
                setGravity(Gravity.BOTTOM);
                setHeight((int) context.getResources().getDimension(R.dimen.dp_px_230));
            }

            ImageView iv_course_cover = findViewById(R.id.iv_course_cover);
            TextView tv_course_title = findViewById(R.id.tv_course_title);//课程标题
            TextView tv_num = findViewById(R.id.tv_num);
            TextView tv_money = findViewById(R.id.tv_money);
            TextView tv_cross_price = findViewById(R.id.tv_cross_price);
            TextView tv_money_unit = findViewById(R.id.tv_money_unit);
            classBean.isBuyFlag();//是否购买
            int saleType = classBean.getSaleType();//售卖类型

            int beLongType = classBean.getBelongType();//所属类型 视频课1 直播2 班课3 试卷4

            String num = "";
            String title = "";
            String durantion = "";

            // Both start as VISIBLE; an unlisted belong type keeps them visible, with empty title
            // and duration text and no cover loaded.
            int typeVisibility = View.VISIBLE;
            int deratein = View.VISIBLE;

            switch (beLongType) {
                case 2:
                    //直播
                    classBean.getBeginTime();
                    // For example, lessonNum 12 and boughtNum 300 give "12课时" and "300人在学习".
                    durantion = classBean.getLessonNum() + "课时";
                    num = classBean.getBoughtNum() + "人在学习";
                    GlideHelper.loadInsideImage(getContext(), iv_course_cover, classBean.getProductPicUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                    title = "直播";
                    deratein = View.VISIBLE;
                    typeVisibility = View.VISIBLE;
                    break;

                case 1:
                    //视频课
                    typeVisibility = View.VISIBLE;
                    deratein = View.INVISIBLE;
                    //年
                    classBean.getOutlineYear();
                    num = classBean.getBoughtNum() + "人在学习";
                    GlideHelper.loadInsideImage(getContext(), iv_course_cover, classBean.getProductPicUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                    title = "视频";
                    durantion = "";
                    break;

                case 3:
                    //班课
                    typeVisibility = classBean.getClassCourseType() == 0 ? View.GONE : View.VISIBLE;
                    title = classBean.getClassCourseType() > 0 ? CourseClassTypeConst.getType(classBean.getClassCourseType()) : "";
                    deratein = View.VISIBLE;
                    // For example, recordNum 3 and lessonNum 24 give "共3个课程   24课时".
                    durantion = "共" + classBean.getRecordNum() + "个课程" + "   " + classBean.getLessonNum() + "课时";
                    classBean.getBeginTime();//直播时间
                    num = classBean.getBoughtNum() + "人在学习";
                    GlideHelper.loadRoundRectImage(getContext(), iv_course_cover, classBean.getProductPicUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                    break;

                case 4://试卷
                // Types 4 and 5 share one path: no tag, a hidden duration, a count of people doing
                // questions, and the local file icon in place of a remote cover.
                case 5:
                    typeVisibility = View.GONE;
                    deratein = View.INVISIBLE;
                    durantion = "";
                    num = classBean.getBoughtNum() + "人在做题";
                    title = "";
                    GlideHelper.loadRoundRectImage(getContext(), iv_course_cover, R.drawable.ic_file, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                    break;
            }

            tv_course_title.setText(classBean.getProductName());
            tv_num.setText(num);
            // The strike price and currency unit start hidden so that only the paid branch shows
            // them; a sale type outside 1 to 3 leaves tv_money with whatever text the layout gives
            // it.
            tv_cross_price.setVisibility(View.GONE);
            tv_money_unit.setVisibility(View.GONE);
            //售卖类型
            if (saleType == 1) {
                //免费
                tv_money.setText("免费");
            } else if (saleType == 2) {
                //付费
                tv_money.setText(String.valueOf(classBean.getProductPrice()));
                // The strike price shows only when it is nonzero, and compareTo ignores scale, so
                // 0.00 also counts as zero.
                tv_cross_price.setVisibility(classBean.getCrossPrice().compareTo(new BigDecimal(0)) == 0 ? View.GONE : View.VISIBLE);
                tv_cross_price.setText("￥" + classBean.getCrossPrice());
                // setFlags replaces every paint flag with strike-through plus anti-aliasing.
                tv_cross_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中间横线
                tv_money_unit.setVisibility(View.VISIBLE);
            } else if (saleType == 3) {
                //领取
                tv_money.setText("免费领取");
            }

            TextView tv_buy = findViewById(R.id.tv_buy);
            tv_buy.setOnClickListener(this);
            findViewById(R.id.iv_cancel).setOnClickListener(this);

            // These two views are looked up only in portrait, and the landscape branch never
            // touches them.
            if (!isLandScape) {
                //竖屏text
                TextView tv_course_type = findViewById(R.id.tv_course_type);//课程类型标签
                TextView tv_duration = findViewById(R.id.tv_duration);//课程共计个数
                tv_course_type.setVisibility(typeVisibility);
                // Hidden views also get their text cleared, so no stale title or duration stays in
                // them.
                tv_course_type.setText(typeVisibility == View.GONE ? "" : title);
                tv_duration.setVisibility(deratein);
                tv_duration.setText(deratein == View.INVISIBLE ? "" : durantion);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_cancel:
                    dismiss();
                    break;
                case R.id.tv_buy:
                    // Without a listener, a buy tap does nothing and the dialog stays open.
                    if (onClickListener != null) {
                        onClickListener.onClickBuy();
                    }
                    break;
            }
        }
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public RecommendPortraitDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Callback the Builder calls when the buy view is tapped.
     */
    public interface OnClickListener {
        void onClickBuy();
    }
}
