/*
 * Binds home-page face-to-face rows into a layout the caller supplies: poster, name, day count,
 * study count, divider and a price block chosen by sale type. The price logic matches the
 * class-card list. Free shows a free label; paid shows a bought label, or a price with an optional
 * struck-through original price; any other type shows a claim label.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

public class HomeFaceToFaceListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.OfflineListBean, BaseViewHolder> {

    public HomeFaceToFaceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.OfflineListBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        GlideHelper.loadRoundRectImage(getContext(), imageView, item.posterKey, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
        // The start time text is set, but that view and the centre divider are then hidden; a day
        // count of 0 gives empty text. The bottom divider uses setVisible, so on the last row,
        // where position equals size minus 1, it keeps its space but is not drawn.
        helper.setText(R.id.tv_name, item.offlineName)
                .setText(R.id.tv_start_time, "开课时间：" + item.offlineStartTime)
                .setGone(R.id.tv_start_time, true)
                .setGone(R.id.view_center_divider, true)
                .setText(R.id.tv_face_to_face_time, item.offlineDay==0 ? "" : "面授时间：" + item.offlineDay + "天" )
                .setText(R.id.tv_study_count, SpanStringHelper
                        .setTextColor(item.buyNum + "人在学习", 0, String.valueOf(item.buyNum).length(), getContext().getResources().getColor(R.color.main_new_color)))
                .setVisible(R.id.view_divider, helper.getLayoutPosition() != getData().size() - 1);
        // The original price is hidden at the start of each bind so a recycled row does not carry
        // it over; only the unbought paid branch can show it.
        helper.setGone(R.id.tv_cross_price, true);
        if (item.saleType == SaleTypeConst.COURSE_FRANCO) {
            helper.setText(R.id.tv_price, "免费");
        } else if (item.saleType == SaleTypeConst.COURSE_CHARGE) {
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已购买");
            } else {
                helper.setText(R.id.tv_price, SpanStringHelper.setTextSize("¥" + item.classPrice, 0, 1, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_12)));
                // buyFlag is false here, so hiding depends only on crossPrice being 0.
                helper.setGone(R.id.tv_cross_price, item.buyFlag || 0 == item.crossPrice);
                TextView tv_crossPrice = helper.getView(R.id.tv_cross_price);
                // setFlags replaces the existing paint flags, so anti-aliasing is listed together
                // with strike-through.
                tv_crossPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_crossPrice.setText("¥" + item.crossPrice);
            }
        } else {
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已领取");
            } else {
                helper.setText(R.id.tv_price, "免费领取");
            }
        }
    }
}
