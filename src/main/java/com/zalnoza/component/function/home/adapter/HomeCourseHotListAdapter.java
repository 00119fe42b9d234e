/*
 * Binds popular plan cards: a rounded poster, study count, title, optional major label and price.
 * The same coursePrice fills both the price text and the struck-through original price, so the two
 * show the same amount.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

public class HomeCourseHotListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.PlanListBean, BaseViewHolder> {

    public HomeCourseHotListAdapter() {
        super(R.layout.layout_item_home_hot_list_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.PlanListBean item) {
        int position = helper.getLayoutPosition();
        ImageView imageView = helper.getView(R.id.iv_icon);
        GlideHelper.loadRoundRectImage(getContext(), imageView, item.pictureKey, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_8));
        // The colour span covers indices 0 up to the digit count of buyNum, so 36 gives "36人在学"
        // with "36" coloured.
        helper.setText(R.id.tv_num_flag, SpanStringHelper
                .setTextColor(item.buyNum + "人在学", 0, String.valueOf(item.buyNum).length(), getContext().getResources().getColor(R.color.main_color)));
        //设置原价
        TextView tv_crossPrice = helper.getView(R.id.tv_course_cross_price);
        // setFlags replaces all paint flags, so anti-aliasing must be given again along with
        // strike-through.
        tv_crossPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_crossPrice.setText("¥"+item.coursePrice);
        // The major label is hidden and emptied when major is null, so a recycled row shows no old
        // name.
        helper.setText(R.id.tv_title, item.planName)
                .setGone(R.id.tv_course_major, null == item.major)
                .setText(R.id.tv_course_major, null == item.major ? "" : item.major.majorName)
                .setText(R.id.tv_course_price, String.valueOf(item.coursePrice));
    }
}
