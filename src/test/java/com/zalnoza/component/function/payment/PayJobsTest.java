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

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.function.mine.activity.CourseOrderActivity;
import com.zalnoza.app.study.function.mine.activity.CourseOrderDetailActivity;
import com.zalnoza.app.study.function.mine.activity.MyAccountActivity;
import com.zalnoza.app.study.wxapi.WXPayEntryActivity;
import com.zalnoza.component.function.mine.MineJobsTest;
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
}
