/*
 * Binds each course order in a paged list to a row showing its number, labels, first item, price,
 * creation time and a type icon. For orders awaiting payment it can also show a countdown with pay
 * and cancel buttons. The constructor installs a custom load-more footer and registers the cancel
 * and pay views as child-click targets, so taps on them are reported through the adapter's
 * child-click listener. The two private lookups turn status and stage codes into labels, and
 * convert compares those labels to decide whether both are shown.
 */
package com.zalnoza.app.study.function.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.CourseOrderResponseEntity;
import com.zalnoza.app.study.widget.CountdownTextView;
import com.zalnoza.app.study.widget.CustomerLoadMoreView;

public class CourseOrderAllAdapter extends BaseQuickAdapter<CourseOrderResponseEntity.DataBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    public CourseOrderAllAdapter(int layoutResId) {
        super(layoutResId);
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
        addChildClickViewIds(R.id.tv_cancel, R.id.tv_pay);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseOrderResponseEntity.DataBean.ListBean item) {
        // Only the first entry of itemList is read, so the list needs at least one entry. The
        // price is formatted to two decimals, e.g. 12.5 shows as ¥12.50.
        baseViewHolder.setText(R.id.tv_order_number, "订单号：" + item.orderId)
                .setText(R.id.tv_pay_status, parseOrderStatus(item.orderStatus))
                .setText(R.id.tv_order_status, parseOrderStage(item.orderStage))
                .setText(R.id.tv_course_name, item.itemList.get(0).goodsName)
                .setText(R.id.tv_course_desc, item.itemList.get(0).goodsDesc)
                .setText(R.id.tv_price, "¥" + String.format("%.2f", Double.valueOf(item.itemList.get(0).actualTotalSalePrice)))
                .setText(R.id.tv_business_time, "下单时间：" + item.createTime)
        ;
        // The upgrade badge is shown for stage 93 (labelled as a switched course) or for
        // transaction type 2, and hidden otherwise. Every path sets it, so a recycled row never
        // keeps the previous order's badge.
        if (item.orderStage == 93) {
            baseViewHolder.setGone(R.id.iv_upgrade, false);
        } else if (item.orderTransactionType == 2) {
            baseViewHolder.setGone(R.id.iv_upgrade, false);
        } else {
            baseViewHolder.setGone(R.id.iv_upgrade, true);
        }

        // When both codes give the same label, the status label and its divider are hidden, e.g.
        // status 10 and stage 10 both read 待支付. Status 20 with stage 50 gives 已支付 and 退款审核中, so
        // both are shown. Two unknown codes both give "" and are also hidden.
        if (parseOrderStage(item.orderStage).equals(parseOrderStatus(item.orderStatus))) {
            baseViewHolder.setGone(R.id.tv_pay_status, true).setGone(R.id.view_vertical_line, true);
        } else {
            baseViewHolder.setGone(R.id.tv_pay_status, false).setGone(R.id.view_vertical_line, false);
        }

        // Types 1 and 2 share one icon, 3 and 5 another, 4 has its own, and 6 to 8 share a fourth.
        // Any other type leaves the image view as it was.
        switch (item.orderType) {
            case 1:
            case 2:
                baseViewHolder.setImageResource(R.id.iv_image, R.drawable.ic_17);
                break;
            case 3:
            case 5:
                baseViewHolder.setImageResource(R.id.iv_image, R.drawable.ic_91);
                break;
            case 4:
                baseViewHolder.setImageResource(R.id.iv_image, R.drawable.ic_92);
                break;
            case 6:
            case 7:
            case 8:
                baseViewHolder.setImageResource(R.id.iv_image, R.drawable.ic_18);
                break;
            default:
                break;
        }

        // Only stage 10 can show the countdown and buttons, and channel types 2 and 21 are
        // excluded even then. All four views are set on every path because rows are reused.
        if (item.orderStage == 10) {
            if (item.buyChannelType == 2 || item.buyChannelType == 21) {
                baseViewHolder.setGone(R.id.tv_close_time, true).setGone(R.id.view_horizontal_line, true)
                        .setGone(R.id.tv_pay, true).setGone(R.id.tv_cancel, true);
            } else {
                baseViewHolder.setGone(R.id.tv_close_time, false).setGone(R.id.view_horizontal_line, false)
                        .setGone(R.id.tv_pay, false).setGone(R.id.tv_cancel, false);
                // The finish callback hides the same four views as the other branches once
                // payEndTime is reached.
                CountdownTextView countdownTextView = baseViewHolder.getView(R.id.tv_close_time);
                // When the countdown ends, this row hides its countdown, pay and cancel buttons.
                countdownTextView.setOnTimerFinishListener(() -> {
                    baseViewHolder.setGone(R.id.tv_close_time, true).setGone(R.id.view_horizontal_line, true)
                            .setGone(R.id.tv_pay, true).setGone(R.id.tv_cancel, true);
                });
                countdownTextView.setTime(item.payEndTime);
            }

        } else {
            // Any stage other than 10 hides the countdown, divider and both buttons.
            baseViewHolder.setGone(R.id.tv_close_time, true).setGone(R.id.view_horizontal_line, true)
                    .setGone(R.id.tv_pay, true).setGone(R.id.tv_cancel, true);
        }

    }

    /**
     * Turns an order status code into its label. Any code not listed gives "", which the
     * comparison in convert treats like any other label.
     */
    private String parseOrderStatus(int status) {
        switch (status) {
            case 0:
                return "交易关闭";
            case 10:
                return "待支付";
            case 20:
                return "已支付";
            case 30:
                return "待发货";
            case 40:
                return "待收货";
            case 50:
                return "待评价";
            case 60:
                return "已完成";
            default:
                return "";
        }

    }

    /**
     * Turns an order stage code into its label. Codes 51 and 60 share 待退款, and any code not listed
     * gives "".
     */
    private String parseOrderStage(int stage) {
        switch (stage) {
            case 10:
                return "待支付";
            case 15:
                return "待确认收款";
            case 20:
                return "已支付";
            case 30:
                return "待发货";
            case 40:
                return "待收货";
            case 50:
                return "退款审核中";
            case 51:
            case 60:
                return "待退款";
            case 80:
                return "待评价";
            case 90:
                return "已完成";
            case 91:
                return "已取消";
            case 92:
                return "已退款";
            case 93:
                return "课程已换课";
            case 94:
                return "已结课";
            case 95:
                return "已重修";
            default:
                return "";
        }

    }

    /**
     * Turns an order type code into its name. Any code not listed gives "".
     */
    private String parseOrderType(int type) {
        switch (type) {
            // 视频课
            case 1:
                return "视频课";
            // 直播课
            case 2:
                return "直播课";
            case 3:
                return "课程班";
            case 4:
                return "面授班";
            case 5:
                return "课程计划";
            case 6:
                return "试卷";
            case 7:
                return "题库";
            case 8:
                return "图书";
            default:
                return "";
        }

    }
}
