/*
 * Binds one video-course row with the same price rules as the live row. Free courses show "免费".
 * Paid courses show "已购买" or the price with a resized "¥" plus a struck-through cross price when
 * that price is non-zero. Other saleType values show "已领取" or "免费领取". The row carries the course
 * name, the lecturer with the lesson count, and a divider hidden on the last row.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

import java.util.List;

public class HomeSpecialCourseVideoListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.VideoListBean, BaseViewHolder> {
    public HomeSpecialCourseVideoListAdapter(int layoutResId, List<HomeResponseEntity.DataBean.VideoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.VideoListBean item) {
        // An empty name is the fallback when no lecturer is attached, leaving "主讲师：" followed
        // straight by the lesson count.
        String name = "";
        if (item.lecturer != null) {
            name = item.lecturer.lecturerName;
        }
        helper.setText(R.id.tv_name, item.courseName)
                .setVisible(R.id.view_divider, helper.getLayoutPosition() != getData().size() - 1)
                .setText(R.id.tv_teacher_and_count, "主讲师：" + name + "  " + item.lessonNum + "课时");
        // Hiding the cross price first keeps a recycled row from showing a struck price left over
        // from a paid item.
        helper.setGone(R.id.tv_cross_price,true);
        if (item.saleType == SaleTypeConst.COURSE_FRANCO) {//免费
            //显示免费
            helper.setText(R.id.tv_price, "免费");
        } else if (item.saleType == SaleTypeConst.COURSE_CHARGE){//收费
            if (item.buyFlag) {
                //已购买
                helper.setText(R.id.tv_price, "已购买");
            } else {
                //没有购买
                helper.setText(R.id.tv_price, SpanStringHelper.setTextSize("¥" + item.coursePrice,0,1,getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_13)));
                // Here buyFlag is already false, so a crossPrice of 0 hides the view and any other
                // value shows it, e.g. "¥99".
                helper.setGone(R.id.tv_cross_price,item.buyFlag || 0 == item.crossPrice);
                TextView tvCrossPrice = helper.getView(R.id.tv_cross_price);
                // setFlags overwrites every paint flag with strike-through and anti-aliasing only.
                tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvCrossPrice.setText("¥" + item.crossPrice);
            }
        }else {
            //已领取
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已领取");
            } else {
                // 免费领取
                helper.setText(R.id.tv_price, "免费领取");
            }
        }
    }
}
