/*
 * Binds each coupon to an item_my_coupon row: name, validity range, spending condition, face value
 * and background by coupon kind, an optional remark panel and a use button, then styles the row by
 * the adapter-wide type. The adapter is itself the click listener for the detail text and the
 * arrow. convert stores the row holder as their tag so that onClick can find the panel to toggle.
 * type is shared by all rows, and convert applies the status styling last so that it overrides the
 * background chosen by kind.
 */
package com.zalnoza.component.function.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseHolder;
import com.zalnoza.app.study.databinding.ItemMyCouponBinding;
import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.zalnoza.component.function.mine.activity.SearchCourseUsableActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import java.text.DecimalFormat;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponResponseEntity.ListBean, BaseHolder<ItemMyCouponBinding>> implements View.OnClickListener {

    //1已使用 2已失效
    int type;

    public CouponAdapter(List<CouponResponseEntity.ListBean> data) {
        super(R.layout.item_my_coupon, data);
        type = 0;

    }

    /**
     * Only rows bound after this call pick up the new value. Rows already on screen keep their
     * look until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The detail text and the arrow both toggle the same panel. Clicks from any other view are
        // ignored.
        if (view.getId() == R.id.tv_show_detail || view.getId() == R.id.iv_arrow) {
            // The cast relies on the tag that convert sets on tvShowDetail and ivArrow.
            BaseHolder<ItemMyCouponBinding> holder = (BaseHolder<ItemMyCouponBinding>) view.getTag();
            // Expanding turns the arrow to -180 degrees and collapsing turns it back to 0, so the
            // arrow's direction follows the panel state.
            if (holder.binding.expandView.getVisibility() == View.VISIBLE) {
                holder.binding.expandView.setVisibility(View.GONE);
                holder.binding.ivArrow.animate().rotation(0);
            } else {
                holder.binding.expandView.setVisibility(View.VISIBLE);
                holder.binding.ivArrow.animate().rotation(-180);
            }
        }
    }

    @Override
    protected void convert(BaseHolder<ItemMyCouponBinding> helper, CouponResponseEntity.ListBean itemData) {
        helper.binding.tvCouponName.setText(itemData.getCouponName());
        // Each timestamp keeps only the part before its first space, with dashes replaced by dots.
        // A "yyyy-MM-dd HH:mm:ss" start and end therefore show as "yyyy.MM.dd-yyyy.MM.dd".
        helper.binding.tvCouponTime.setText("有效期：" + itemData.getUseStartTime().split(" ")[0].replaceAll("-", ".") + "-" + itemData.getUseEndTime().split(" ")[0].replaceAll("-", "."));
        // conditionType 为 1 时无金额限制
        if (itemData.getConditionType() == 1) {
            helper.binding.tvCondition.setText("无金额限制");
        } else {
            // A condition value of 0 also reads as no limit. A value of 100 reads as spend 100
            // yuan to use.
            helper.binding.tvCondition.setText(itemData.getConditionValue() != 0 ? "满" + itemData.getConditionValue() + "元可用" : "无金额限制");
        }

        // Both unit labels are reset on every bind because a recycled row may still show the
        // discount label from an earlier item.
        helper.binding.tvRmb.setVisibility(View.VISIBLE);
        helper.binding.tvDiscount.setVisibility(View.GONE);
        helper.binding.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // School-range coupons only show a toast. Any other coupon opens the usable-course
                // search for its id and logs an analytics event with that id as text.
                if (itemData.getUseRange() == CouponResponseEntity.COUPON_USE_RANGE_ENUM.SCHOOL.value) {
                    ToastUtils.show("请联系老师使用");
                } else {
                    SearchCourseUsableActivity.toThis(getContext(), itemData.getCouponId());
                    UmengEventHelper.Builder(getContext(), "Mine_Coupons_ImmediateUse", true, false)
                            .flowPutData("couponsId", "" + itemData.getCouponId()).sendEvent();
                }
            }
        });

        // 兑换、减免、折扣
        if (itemData.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value) {
            // 兑换
            double price = itemData.getExchangePrice();
            // Whole amounts drop the decimal part, so 50.0 shows "50" while 49.5 shows "49.5".
            if ((int) price == price) {
                helper.binding.tvValue.setText(String.valueOf((int) price));
            } else {
                helper.binding.tvValue.setText(String.valueOf(price));
            }
            helper.binding.ivBg.setImageDrawable(getContext().getDrawable(R.drawable.bg_coupon_yellow));
        } else if (itemData.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.DISCOUNT.value) {
            // 折扣
            double ratio = itemData.getDiscountRatio();
            // The format keeps at most two decimals and drops trailing zeros, so 8.0 shows "8" and
            // 8.25 shows "8.25".
            helper.binding.tvValue.setText(new DecimalFormat("#.##").format(ratio));
            helper.binding.tvRmb.setVisibility(View.GONE);
            helper.binding.tvDiscount.setVisibility(View.VISIBLE);
            helper.binding.ivBg.setImageDrawable(getContext().getDrawable(R.drawable.bg_coupon_orange));
        } else {
            //减免
            double price = itemData.getReducePrice();
            if ((int) price == price) {
                helper.binding.tvValue.setText(String.valueOf((int) price));
            } else {
                helper.binding.tvValue.setText(String.valueOf(price));
            }
            helper.binding.ivBg.setImageDrawable(getContext().getDrawable(R.drawable.bg_coupon_orange));
        }
        helper.binding.tvShowDetail.setOnClickListener(this);
        // onClick reads this tag back to reach this row's binding.
        helper.binding.tvShowDetail.setTag(helper);
        //添加备注
        if (TextUtils.isEmpty(itemData.getRemark())) {
            helper.binding.gpRemark.setVisibility(View.GONE);
            helper.binding.expandView.setVisibility(View.GONE);
        } else {
            helper.binding.gpRemark.setVisibility(View.VISIBLE);
            helper.binding.expandView.setVisibility(View.VISIBLE);
            helper.binding.tvRemark.setText(itemData.getRemark());
            helper.binding.ivArrow.setTag(helper);
            helper.binding.ivArrow.setOnClickListener(this);
        }
        // This runs after the remark branch, so every bind ends with the panel collapsed, with or
        // without a remark. The user opens it by tapping.
        helper.binding.expandView.setVisibility(View.GONE);

        helper.binding.ivState.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        helper.binding.tvUse.setVisibility(type == 0 ? View.VISIBLE : View.GONE);

        helper.binding.tvCondition.setTextColor(Color.parseColor(type == 0 ? "#DE462B" : "#E6E6E6"));

        // Used and expired rows replace the background chosen by coupon kind with the overdue one,
        // so this block must stay after that branch.
        if (type == 1) {
            helper.binding.ivState.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_used_coupon));
            helper.binding.ivBg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_coupon_overdue));
        } else if (type == 2) {
            helper.binding.ivState.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_overdue));
            helper.binding.ivBg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_coupon_overdue));
        }

    }
}
