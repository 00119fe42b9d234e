/*
 * Renders the coupons available to an order as a multi-select list and enforces the rules for
 * combining picked coupons. Clicks edit a private working list, nowSelectList, together with the
 * ratio of the picked discount coupon. The caller's list passed to the constructor is refilled
 * from that working list only when getSelectList is called. Each click rebinds every row, and
 * convert then marks each unpicked row as combinable or not, judging thresholds against the shared
 * static PaymentPlatformActivity.orderPrice.
 */
package com.zalnoza.app.study.function.payment.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseHolder;
import com.zalnoza.app.study.databinding.ItemPayCouponBinding;
import com.zalnoza.app.study.entity.response.CreateOrderCouponResponseEntity;
import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectCouponAdapter extends BaseQuickAdapter<CreateOrderCouponResponseEntity.AvailableListBean, BaseHolder<ItemPayCouponBinding>> implements View.OnClickListener {

    /**
     * Ratio of the currently picked discount coupon, or 0 when none is picked; the discounted
     * price is taken as orderPrice * discountRatio / 10.
     */
    private float discountRatio = 0;

    /**
     * The caller's list object from the constructor; getSelectList overwrites its contents.
     */
    List<CreateOrderCouponResponseEntity.AvailableListBean> selectList;

    /**
     * Working selection; stays null when the constructor got a null list, which convert treats as
     * "nothing selectable".
     */
    List<CreateOrderCouponResponseEntity.AvailableListBean> nowSelectList;

    /**
     * Copies the working selection into the caller's list and returns that same list object.
     */
    public List<CreateOrderCouponResponseEntity.AvailableListBean> getSelectList() {
        selectList.clear();
        selectList.addAll(nowSelectList);
        return selectList;
    }

    /**
     * discountRatio ends as the ratio of the last discount coupon in the given list, or 0 if the
     * list has none.
     */
    public void setSelectList(List<CreateOrderCouponResponseEntity.AvailableListBean> selectList) {
        nowSelectList.clear();
        nowSelectList.addAll(selectList);
        discountRatio = 0;
        for (CreateOrderCouponResponseEntity.AvailableListBean bean : selectList) {
            if (bean.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.DISCOUNT.value) {
                discountRatio = bean.getDiscountRatio();
            }
        }
    }

    public SelectCouponAdapter(List<CreateOrderCouponResponseEntity.AvailableListBean> data, List<CreateOrderCouponResponseEntity.AvailableListBean> selectList) {
        super(R.layout.item_pay_coupon, data);
        this.selectList = selectList;
        // Without a caller list no working list is created, so every row renders in the
        // not-eligible state.
        if (selectList != null) {
            nowSelectList = new ArrayList<>();
        }
    }

    @Override
    public void onClick(View v) {
        // v is the row, tagged with its bean in convert; the checkbox flag is flipped first, and
        // its new value decides whether the coupon is added or removed.
        View view = v.findViewById(R.id.cb_select);
        view.setSelected(!view.isSelected());
        CreateOrderCouponResponseEntity.AvailableListBean bean = (CreateOrderCouponResponseEntity.AvailableListBean) v.getTag();
        if (view.isSelected()) {
            // Picking a discount coupon replaces any earlier ratio with its own.
            if (bean.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.DISCOUNT.value) {
                discountRatio = bean.getDiscountRatio();
            }
            nowSelectList.add(bean);
            List<CreateOrderCouponResponseEntity.AvailableListBean> list = new ArrayList<>();
            for (CreateOrderCouponResponseEntity.AvailableListBean listBean : nowSelectList) {
                // After a pick, this drops threshold coupons the discounted price can no longer
                // reach, including the coupon just picked. For example, with orderPrice 200 and
                // ratio 8 the discounted price is 200*8/10 = 160, so a reduce coupon needing 180
                // is removed.
                if (listBean.getCouponType() != CouponResponseEntity.COUPON_TYPE_ENUM.DISCOUNT.value &&
                        listBean.getConditionType() != 1 &&
                        listBean.getConditionValue() > 0 &&
                        discountRatio > 0 &&
                        ((PaymentPlatformActivity.orderPrice * discountRatio / 10f)) < listBean.getConditionValue()) {
                    list.add(listBean);
                }
            }
            nowSelectList.removeAll(list);
        } else {
            // Unpicking any discount coupon resets the ratio to 0, even if another picked coupon
            // is a discount.
            if (bean.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.DISCOUNT.value) {
                discountRatio = 0;
            }
            nowSelectList.remove(bean);
        }
        // A full refresh is needed because one pick changes the combinability text of every other
        // row.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseHolder<ItemPayCouponBinding> helper, CreateOrderCouponResponseEntity.AvailableListBean item) {
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this::onClick);
        helper.binding.tvCouponName.setText(item.getCouponName());

        // Keeps only the part before the first space and swaps dashes for dots, so "yyyy-MM-dd
        // hh:mm:ss" shows as "yyyy.MM.dd".
        String start = item.getUseStartTime().split(" ")[0].replaceAll("-", ".");
        String end = item.getUseEndTime().split(" ")[0].replaceAll("-", ".");
        String couponTime = "有效期：" + start + "-" + end;
        helper.binding.tvCouponTime.setText(couponTime);

        // conditionType 1 and a conditionValue of 0 both show the no-amount-limit text.
        if (item.getConditionType() == 1) {
            helper.binding.tvCondition.setText("无金额限制");
        } else {
            helper.binding.tvCondition.setText(item.getConditionValue() != 0 ?"满" + item.getConditionValue() + "元可用" : "无金额限制");
        }

        helper.binding.tvRmb.setVisibility(View.VISIBLE);
        helper.binding.tvDiscount.setVisibility(View.GONE);
        if (item.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value) {
            double price = item.getExchangePrice();
            // Whole values drop the decimal: 20.0 shows "20", while 19.5 stays "19.5".
            if ((int) price == price) {
                helper.binding.tvValue.setText(String.valueOf((int) price));
            } else {
                helper.binding.tvValue.setText(String.valueOf(price));
            }
            helper.binding.ivBg.setImageDrawable(getContext().getDrawable(R.drawable.bg_coupon_yellow));
        } else if (item.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.DISCOUNT.value) {
            double fold = item.getDiscountRatio();
            // "#.##" trims trailing zeros and keeps at most two decimals, so 8.0 shows "8" and 7.5
            // shows "7.5".
            helper.binding.tvValue.setText(new DecimalFormat("#.##").format(fold));
            helper.binding.tvRmb.setVisibility(View.GONE);
            helper.binding.tvDiscount.setVisibility(View.VISIBLE);
            helper.binding.ivBg.setImageDrawable(getContext().getDrawable(R.drawable.bg_coupon_orange));
        } else {
            helper.binding.ivBg.setImageDrawable(getContext().getDrawable(R.drawable.bg_coupon_orange));
            double minus = item.getReducePrice();
            if ((int) minus == minus) {
                helper.binding.tvValue.setText(String.valueOf((int) minus));
            } else {
                helper.binding.tvValue.setText(String.valueOf(minus));
            }
        }

        if (nowSelectList == null) {
            helper.binding.cbSelect.setVisibility(View.INVISIBLE);
            helper.binding.getRoot().setOnClickListener(null);
            helper.binding.tvDesc.setTextColor(Color.parseColor("#363A37"));
            helper.binding.tvDesc.setText("所结算商品没有符合条件的商品");
        } else {
            boolean isSelect = nowSelectList.contains(item);
            helper.binding.cbSelect.setSelected(isSelect);
            // Rows are recycled, so the enabled state and text set by an earlier bind are reset
            // here before the checks below.
            helper.binding.getRoot().setEnabled(true);
            helper.binding.tvDesc.setTextColor(Color.parseColor("#FF572A"));
            helper.binding.tvDesc.setText("");
            if (!isSelect) {
                if (nowSelectList.size() == 0) {
                    helper.binding.tvDesc.setText("");
                } else {
                    helper.binding.tvDesc.setTextColor(Color.parseColor("#FF572A"));
                    helper.binding.tvDesc.setText("");
                    for (CreateOrderCouponResponseEntity.AvailableListBean bean : nowSelectList) {
                        // An unpicked row is marked non-combinable if, for any picked coupon:
                        // either coupon is an exchange coupon, both share a type, the row
                        // disallows combining, or the row has a positive threshold (conditionType
                        // not 1) above the discounted price while a discount ratio is set.
                        if ((bean.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value) || (bean.getCouponType() == item.getCouponType()) || (item.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value) || (!item.isAllowWithOtherUseFlag())
                                || !(item.getConditionType() == 1 ||
                                item.getConditionValue() <= 0 ||
                                !(discountRatio > 0) ||
                                !((PaymentPlatformActivity.orderPrice * discountRatio / 10f) < item.getConditionValue()))) {
                            //不满足上面条件
                            helper.binding.tvDesc.setTextColor(Color.parseColor("#363A37"));
                            helper.binding.tvDesc.setText("此优惠券不可与已勾选券叠加使用");
                            // Stays disabled until a later bind finds no conflict and re-enables
                            // it.
                            helper.binding.getRoot().setEnabled(false);
                        }
                    }
                }
            }
        }
    }
}
