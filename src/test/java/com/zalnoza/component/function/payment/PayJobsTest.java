package com.zalnoza.component.function.payment;

import static com.zalnoza.component.function.mine.MineJobsTest.login;
import static com.zalnoza.component.function.mine.MineJobsTest.next;
import static com.zalnoza.component.function.mine.MineJobsTest.open;
import static com.zalnoza.component.function.mine.MineJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.mine.activity.CourseOrderActivity;
import com.zalnoza.app.study.function.mine.activity.CourseOrderDetailActivity;
import com.zalnoza.app.study.function.mine.activity.MyAccountActivity;
import com.zalnoza.app.study.function.mine.fragment.CourseOrderAllFragment;
import com.zalnoza.app.study.helper.PayHelper;
import com.zalnoza.app.study.wxapi.WXPayEntryActivity;
import com.zalnoza.component.function.mine.MineJobsTest;
import com.zalnoza.component.function.mine.activity.MyDiscountCouponActivity;
import com.zalnoza.component.function.mine.activity.MyHistoryDiscountCouponActivity;
import com.zalnoza.component.function.mine.activity.SearchCourseUsableActivity;
import com.zalnoza.component.function.mine.activity.SelectMajorUsableActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.payment.activity.PaymentResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Accounts;
import stubs.server.Server;

/** Checkout, payment, orders and coupons, run from where the app starts them against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private Server server;
    private Accounts.User user;

    @Before
    public void setUp() throws Exception {
        server = MineJobsTest.start();
        user = login(server, "138" + (10_000_000 + new java.util.Random().nextInt(89_999_999)));
    }

    @After
    public void tearDown() {
        TestServer.idle(100);
    }

    /** The checkout as a course page opens it (PaymentPlatformActivity.toThis). */
    private PaymentPlatformActivity checkout(int goodsId, int goodsType) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), PaymentPlatformActivity.class)
                .putExtra("goodsId", goodsId).putExtra("goodsType", goodsType);
        PaymentPlatformActivity pay = open(PaymentPlatformActivity.class, i);
        TestServer.idleUntil(() -> pay.binding.tvCouponValue.getText().toString().contains("优惠券"));
        return pay;
    }

    /** Ticks the agreement, submits and pays with the chosen row of the pay-type sheet. */
    private void submit(PaymentPlatformActivity pay, int payType) {
        pay.binding.cbAgree.setChecked(true);
        pay.binding.tvSubmitOrder.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(payType).performClick();
        sheet.findViewById(R.id.tv_pay).performClick();
        TestServer.idle(1000);
    }

    private static String listText(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void checkoutWithACouponLeavesAWeChatOrderUnpaidInTheOrderList() {
        PaymentPlatformActivity pay = checkout(1001, 1);
        assertEquals("可使用1张优惠券", pay.binding.tvCouponValue.getText().toString());
        pay.binding.tvCouponValue.performClick();
        TestServer.idle(200);
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView rv = coupons.findViewById(R.id.rv_coupon);
        rv.getChildAt(0).performClick();
        coupons.findViewById(R.id.tv_submit).performClick();
        assertEquals("279", pay.binding.tvFinalPayPrice.getText().toString());

        pay.binding.tvSubmitOrder.performClick();
        assertEquals("请确认并勾选《购课协议》才可进行支付", ShadowToast.getTextOfLatestToast());
        submit(pay, R.id.tv_wx);
        assertTrue(!pay.isFinishing());

        CourseOrderActivity orders = open(CourseOrderActivity.class, new Intent());
        TestServer.idle(1000);
        String shown = listText(orders);
        assertTrue(shown, shown.contains("护士执业资格 基础精讲班") && shown.contains("¥279.00") && shown.contains("待支付"));
    }

    @Test
    public void alipayAnswersCancelledAndTheOrderListOpens() {
        PaymentPlatformActivity pay = checkout(1001, 1);
        submit(pay, R.id.tv_ali);
        assertTrue(TestServer.idleUntil(pay::isFinishing));
        assertEquals(CourseOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balancePaymentPaysAndShowsTheResultPage() {
        PaymentPlatformActivity dear = checkout(1003, 2);
        dear.binding.cbAgree.setChecked(true);
        dear.binding.tvSubmitOrder.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_balance).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        PaymentPlatformActivity pay = checkout(1001, 1);
        submit(pay, R.id.tv_balance);
        assertTrue(TestServer.idleUntil(pay::isFinishing));
        PaymentResultActivity result = next(pay, PaymentResultActivity.class);
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        result.findViewById(R.id.tv_check_course).performClick();
        assertEquals("com.zalnoza.component.function.main.MainActivity", shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        MyAccountActivity account = open(MyAccountActivity.class, new Intent());
        assertTrue(TestServer.idleUntil(() -> "1.0".equals(((TextView) account.findViewById(R.id.tv_price)).getText().toString())));
    }

    @Test
    public void weChatCallbackReportsPaidOrCancelledToTheCheckout() {
        PaymentPlatformActivity pay = checkout(1001, 1);
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra(WXAPIFactory.EXTRA_ERR_CODE, -2)).setup();
        assertEquals("支付失败，支付取消。", ShadowToast.getTextOfLatestToast());
        assertEquals(CourseOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        PaymentPlatformActivity again = checkout(1001, 1);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0)).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(PaymentResultActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** An unpaid order made at checkout with WeChat, which isn't on the phone. */
    private void unpaidOrder() {
        submit(checkout(1001, 1), R.id.tv_wx);
    }

    private static View orderRow(CourseOrderActivity orders, int tab) {
        TestServer.idle(800);
        java.util.List<Fragment> pages = new java.util.ArrayList<>();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) if (f instanceof CourseOrderAllFragment) pages.add(f);
        Fragment page = pages.get(tab);
        RecyclerView rv = page.getView().findViewById(R.id.rv_list);
        return rv.getChildAt(0);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        TestServer.idle(800);
    }

    @Test
    public void orderCancelledInTheListStaysCancelled() {
        unpaidOrder();
        CourseOrderActivity orders = open(CourseOrderActivity.class, new Intent());
        View row = orderRow(orders, 1);
        assertTrue(texts(row), texts(row).contains("待支付"));
        String orderId = ((TextView) row.findViewById(R.id.tv_order_number)).getText().toString().replace("订单号：", "");
        row.findViewById(R.id.tv_cancel).performClick();
        confirm();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, orderRow(orders, 1).findViewById(R.id.tv_order_number));
        View all = orderRow(open(CourseOrderActivity.class, new Intent()), 0);
        assertTrue(texts(all), texts(all).contains("已取消"));

        PayHelper.balancePay(orderId);
        TestServer.idle(800);
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
        CourseOrderDetailActivity detail = open(CourseOrderDetailActivity.class, new Intent().putExtra("orderId", orderId));
        TestServer.idle(500);
        assertEquals("已取消", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void orderDetailPaysAppliesForARefundAndWithdrawsIt() {
        unpaidOrder();
        CourseOrderActivity orders = open(CourseOrderActivity.class, new Intent());
        orderRow(orders, 0).performClick();
        CourseOrderDetailActivity detail = next(orders, CourseOrderDetailActivity.class);
        TestServer.idle(500);
        detail.findViewById(R.id.tv_pay).performClick();
        TestServer.idle(800);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_balance).performClick();
        sheet.findViewById(R.id.tv_pay).performClick();
        TestServer.idle(1000);
        assertEquals(PaymentResultActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        TextView action = detail.findViewById(R.id.tv_cancel);
        assertEquals("退款", action.getText().toString());

        action.performClick();
        TestServer.idle(300);
        Dialog refund = ShadowDialog.getLatestDialog();
        refund.findViewById(R.id.tv_refund).performClick();
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        ((TextView) refund.findViewById(R.id.et_text)).setText("报错了班次");
        refund.findViewById(R.id.tv_refund).performClick();
        TestServer.idle(1000);
        assertEquals("退款审核中", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("报错了班次", ((TextView) detail.findViewById(R.id.tv_refund_reason)).getText().toString());

        action.performClick();
        confirm();
        assertEquals("退款", action.getText().toString());
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void myCouponsListTheirHistoryAndWhereToUseThem() {
        MyDiscountCouponActivity mine = open(MyDiscountCouponActivity.class, new Intent());
        TestServer.idle(800);
        RecyclerView rv = mine.binding.rvCouponList;
        assertEquals(5, rv.getAdapter().getItemCount());
        rv.scrollToPosition(4);
        TestServer.idle(100);
        View school = rv.findViewHolderForAdapterPosition(4).itemView;
        assertTrue(texts(school).contains("分校面授专享券"));
        school.findViewById(R.id.tv_use).performClick();
        assertEquals("请联系老师使用", ShadowToast.getTextOfLatestToast());

        rv.scrollToPosition(0);
        TestServer.idle(100);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use).performClick();
        SearchCourseUsableActivity search = next(mine, SearchCourseUsableActivity.class);
        TestServer.idle(1000);
        RecyclerView found = search.findViewById(R.id.rv_result);
        assertTrue(texts(found), texts(found).contains("护士资格 旗舰计划"));
        search.findViewById(R.id.tv_title).performClick();
        Intent pick = shadowOf(search).getNextStartedActivity();
        assertEquals(SelectMajorUsableActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("majorId", 201).putExtra("majorName", "执业西药师"));
        TestServer.idle(1000);
        assertEquals("执业西药师", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(found), texts(found).contains("执业药师 旗舰计划") && !texts(found).contains("护士"));

        mine.binding.tvCouponHistory.performClick();
        MyHistoryDiscountCouponActivity history = next(mine, MyHistoryDiscountCouponActivity.class);
        TestServer.idle(1000);
        assertTrue(texts(history.getWindow().getDecorView()).contains("开学季立减券"));
    }

    @Test
    public void freeProductShowsTheTeacherAndIsRedeemedWithACodeOnce() {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), GetFreeCourseActivity.class).putExtra("productId", 4).putExtra("productType", 6);
        GetFreeCourseActivity free = open(GetFreeCourseActivity.class, i);
        TestServer.idle(500);
        assertEquals("zlz_teacher_01", ((TextView) free.findViewById(R.id.tv_wx)).getText().toString());
        free.findViewById(R.id.tv_copy).performClick();
        assertEquals("已复制老师微信到剪贴板", ShadowToast.getTextOfLatestToast());
        TestServer.idle(100);
        ((TextView) free.findViewById(R.id.et_exchange_code)).setText("SJ2024CCMJ");
        free.findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestServer.idleUntil(free::isFinishing));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10002, shadowOf(free).getResultCode());

        GetFreeCourseActivity again = open(GetFreeCourseActivity.class, i);
        ((TextView) again.findViewById(R.id.et_exchange_code)).setText("SJ2024CCMJ");
        again.findViewById(R.id.tv_confirm).performClick();
        TestServer.idle(800);
        assertEquals("该兑换码已使用", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());
    }
}
