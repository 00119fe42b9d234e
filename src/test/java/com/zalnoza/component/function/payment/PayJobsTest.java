/*
 * Robolectric tests drive the checkout, payment, order list, order detail, coupon and free-course
 * screens against a local test server, with a fresh server and a newly logged-in user for each
 * test. The helpers chain in a fixed order: checkout opens the payment screen and waits for its
 * data, sheet ticks the agreement and waits for the pay-type sheet's balance, and pay picks a row
 * and waits for the sheet to close. Waiting is done by handing conditions to the shared until
 * helper rather than by fixed sleeps, except where TestServer.idle is called. Most tests depend on
 * the unpaid or paid order that an earlier helper call left on the server.
 */
package com.zalnoza.component.function.payment;

import static com.zalnoza.component.function.mine.MineJobsTest.login;
import static com.zalnoza.component.function.mine.MineJobsTest.next;
import static com.zalnoza.component.function.mine.MineJobsTest.open;
import static com.zalnoza.component.function.mine.MineJobsTest.texts;
import static com.zalnoza.component.function.mine.MineJobsTest.toastShows;
import static com.zalnoza.component.function.mine.MineJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.mine.activity.CourseOrderActivity;
import com.zalnoza.app.study.function.mine.activity.CourseOrderDetailActivity;
import com.zalnoza.app.study.function.mine.activity.MyAccountActivity;
import com.zalnoza.app.study.function.mine.fragment.CourseOrderAllFragment;
import com.zalnoza.app.study.helper.PayHelper;
import com.zalnoza.app.study.wxapi.WXPayEntryActivity;
import com.zalnoza.component.function.mine.activity.MyDiscountCouponActivity;
import com.zalnoza.component.function.mine.activity.MyHistoryDiscountCouponActivity;
import com.zalnoza.component.function.mine.activity.SearchCourseUsableActivity;
import com.zalnoza.component.function.mine.activity.SelectMajorUsableActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.payment.activity.PaymentResultActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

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

    /**
     * Started in setUp; its baseUrl restores the app's address after a test points the app
     * elsewhere.
     */
    private Server server;
    private Accounts.User user;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The suffix is 10_000_000 plus nextInt(89_999_999), which lies between 10,000,000 and
        // 99,999,998 and so always has eight digits; with nextInt returning 0 the login number is
        // 13810000000. A random user per test keeps orders and balances from one test out of the
        // next.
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
        // Both the title and the coupon line must be filled, because tests read tvCouponValue
        // right after this returns.
        until(() -> pay.binding.title.length() > 0 && pay.binding.tvCouponValue.getText().toString().contains("优惠券"));
        return pay;
    }

    /** Ticks the agreement and submits: the pay-type sheet, once it knows the balance. */
    private static Dialog sheet(PaymentPlatformActivity pay) {
        // Without the tick, submitting only shows the agreement toast and opens no sheet.
        pay.binding.cbAgree.setChecked(true);
        pay.binding.tvSubmitOrder.performClick();
        // The sheet is taken as the latest dialog, so nothing else may open a dialog between the
        // click and this call.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The balance reads "¥0.0" until its answer arrives; waiting past it makes the balance row
        // compare the price with the real balance.
        until(() -> !"¥0.0".equals(((TextView) sheet.findViewById(R.id.tv_balance_value)).getText().toString()));
        return sheet;
    }

    /** Pays with the chosen row of the pay-type sheet; the sheet closes once the order is made. */
    private static void pay(Dialog sheet, int payType) {
        // payType is the view id of a row (R.id.tv_wx, tv_ali or tv_balance), not a server pay
        // code.
        sheet.findViewById(payType).performClick();
        sheet.findViewById(R.id.tv_pay).performClick();
        // Returning only after the sheet closes means the order already exists on the server when
        // the caller goes on.
        until(() -> !sheet.isShowing());
    }

    private static String listText(Activity a) {
        // Gathers the text of the whole window, so callers test it with contains rather than
        // equality.
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void checkoutWithACouponLeavesAWeChatOrderUnpaidInTheOrderList() {
        PaymentPlatformActivity pay = checkout(1001, 1);
        // Goods 1001 of type 1 has exactly one usable coupon for a new user.
        assertEquals("可使用1张优惠券", pay.binding.tvCouponValue.getText().toString());
        pay.binding.tvCouponValue.performClick();
        TestServer.idle(200);
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView rv = coupons.findViewById(R.id.rv_coupon);
        // The first coupon row is selected before submit; the final price then drops to 279.
        rv.getChildAt(0).performClick();
        coupons.findViewById(R.id.tv_submit).performClick();
        assertEquals("279", pay.binding.tvFinalPayPrice.getText().toString());

        // Submitting before sheet() has ticked the agreement must only toast, which the next
        // assertion checks.
        pay.binding.tvSubmitOrder.performClick();
        assertEquals("请确认并勾选《购课协议》才可进行支付", ShadowToast.getTextOfLatestToast());
        pay(sheet(pay), R.id.tv_wx);
        // WeChat is not installed, so the checkout stays open and the order stays unpaid.
        TestServer.idle(500);
        assertTrue(!pay.isFinishing());

        CourseOrderActivity orders = open(CourseOrderActivity.class, new Intent());
        until(() -> listText(orders).contains("护士执业资格 基础精讲班"));
        // The message of this assertion is the whole list text, so a failure shows what the list
        // held.
        assertTrue(listText(orders), listText(orders).contains("¥279.00") && listText(orders).contains("待支付"));
        android.widget.EditText search = orders.findViewById(R.id.et_search);
        // Searching for "冲刺" must filter out the "基础精讲班" order that was just made.
        search.setText("冲刺");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        until(() -> !listText(orders).contains("基础精讲班"));
    }

    @Test
    public void alipayAnswersCancelledAndTheOrderListOpens() {
        PaymentPlatformActivity pay = checkout(1001, 1);
        pay(sheet(pay), R.id.tv_ali);
        // The Alipay answer here is a cancel: the checkout finishes and opens the order list
        // rather than a result page.
        until(pay::isFinishing);
        assertEquals(CourseOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balancePaymentPaysAndShowsTheResultPage() {
        // Goods 1003 of type 2 costs more than the new user's balance, so tapping the balance row
        // only toasts "余额不足" and pays nothing.
        PaymentPlatformActivity dear = checkout(1003, 2);
        sheet(dear).findViewById(R.id.tv_balance).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        PaymentPlatformActivity pay = checkout(1001, 1);
        pay(sheet(pay), R.id.tv_balance);
        until(pay::isFinishing);
        PaymentResultActivity result = next(pay, PaymentResultActivity.class);
        // The result page shows a dialog once its promotion request answers; the wait makes sure
        // it has loaded before the button is tapped.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        result.findViewById(R.id.tv_check_course).performClick();
        // MainActivity is compared by class name string, as it is not imported here.
        assertEquals("com.zalnoza.component.function.main.MainActivity", shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        MyAccountActivity account = open(MyAccountActivity.class, new Intent());
        // After the 1001 payment the account page shows a remaining balance of "1.0".
        until(() -> "1.0".equals(((TextView) account.findViewById(R.id.tv_price)).getText().toString()));
    }

    @Test
    public void resultPageLeftBeforeThePromotionAnswersShowsNoDialog() {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), PaymentResultActivity.class)
                .putExtra("goodsType", 1).putExtra("goodsId", 1001);
        // Only create() is run, not setup(), so the page is left before it is ever shown and
        // before its promotion answer arrives.
        PaymentResultActivity left = Robolectric.buildActivity(PaymentResultActivity.class, i).create().get();
        left.onBackPressed();
        assertTrue(left.isFinishing());
        // A second page, asked later and kept open, shows the promotion: the first page's answer is in by then.
        Robolectric.buildActivity(PaymentResultActivity.class, i).setup();
        // The second page is fully set up; once its dialog appears, the extra idle gives any late
        // answer from the first page time to show a dialog too.
        until(() -> ShadowDialog.getLatestDialog() != null);
        TestServer.idle(300);
        // Exactly one shown dialog proves the finished first page showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void weChatCallbackReportsPaidOrCancelledToTheCheckout() {
        PaymentPlatformActivity pay = checkout(1001, 1);
        // Error code -2 is the cancel answer: it toasts and makes the open checkout start the
        // order list.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra(WXAPIFactory.EXTRA_ERR_CODE, -2)).setup();
        assertEquals("支付失败，支付取消。", ShadowToast.getTextOfLatestToast());
        assertEquals(CourseOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        PaymentPlatformActivity again = checkout(1001, 1);
        // Error code 0 is success: the entry screen finishes at once and the checkout opened
        // second starts the result page.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0)).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(PaymentResultActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** An unpaid order made at checkout with WeChat, which isn't on the phone. */
    private void unpaidOrder() {
        pay(sheet(checkout(1001, 1)), R.id.tv_wx);
    }

    /** The first row of an order tab (0 all, 1 unpaid...), once the tab has loaded. */
    private static View orderRow(CourseOrderActivity orders, int tab) {
        // Only CourseOrderAllFragment pages are kept, in the order the fragment manager lists
        // them, so tab 0 is "all" and tab 1 "unpaid".
        java.util.List<Fragment> pages = new java.util.ArrayList<>();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) if (f instanceof CourseOrderAllFragment) pages.add(f);
        // The wait covers both the tab's fragment and its first loaded row, so callers can read
        // the row directly.
        until(() -> pages.size() > tab && ((RecyclerView) pages.get(tab).getView().findViewById(R.id.rv_list)).getChildCount() > 0);
        return ((RecyclerView) pages.get(tab).getView().findViewById(R.id.rv_list)).getChildAt(0);
    }

    private static void confirm() {
        // Confirms the latest message dialog, as the cancel-order and withdraw-refund flows both
        // ask first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
    }

    @Test
    public void orderCancelledInTheListStaysCancelled() {
        unpaidOrder();
        CourseOrderActivity orders = open(CourseOrderActivity.class, new Intent());
        View row = orderRow(orders, 1);
        assertTrue(texts(row), texts(row).contains("待支付"));
        // The shown text carries the prefix "订单号：", which is stripped to leave the bare id for the
        // payment and detail calls.
        String orderId = ((TextView) row.findViewById(R.id.tv_order_number)).getText().toString().replace("订单号：", "");
        row.findViewById(R.id.tv_cancel).performClick();
        confirm();
        toastShows("取消成功");
        // The unpaid tab ends with no order row, as the cancelled order has left it.
        until(() -> orderRow(orders, 1).findViewById(R.id.tv_order_number) == null);
        View all = orderRow(open(CourseOrderActivity.class, new Intent()), 0);
        assertTrue(texts(all), texts(all).contains("已取消"));

        // Paying a cancelled order by id must be refused with "订单已关闭".
        PayHelper.balancePay(orderId);
        toastShows("订单已关闭");
        CourseOrderDetailActivity detail = open(CourseOrderDetailActivity.class, new Intent().putExtra("orderId", orderId));
        until(() -> "已取消".equals(((TextView) detail.findViewById(R.id.tv_desc)).getText().toString()));
    }

    @Test
    public void orderListPastItsFirstPageReloadsFromTheTop() throws Exception {
        // Eleven orders are made straight on the server, one more than the first page of 10, so a
        // second page exists.
        for (int n = 0; n < 11; n++) TestServer.post("/app/order/create", "{\"itemList\":[{\"goodsId\":1001,\"goodsType\":1}]}");
        CourseOrderActivity orders = open(CourseOrderActivity.class, new Intent());
        // The first row's parent is the tab's RecyclerView, whose adapter is the load-more list.
        RecyclerView rv = (RecyclerView) orderRow(orders, 0).getParent();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // A cancel reloads page 1 in place of the list; the second page is not fetched again.
        list.getLoadMoreModule().loadMoreToLoading();
        until(() -> list.getData().size() == 11);
        rv.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        confirm();
        toastShows("取消成功");
        until(() -> texts(rv.getChildAt(0)).contains("已取消"));
        // The cancel reloaded page 1 alone, leaving 10 rows instead of 11.
        assertEquals(10, list.getData().size());

        // So does a payment from the list, which opens one result screen.
        list.getLoadMoreModule().loadMoreToLoading();
        until(() -> list.getData().size() == 11);
        // Clearing earlier starts lets the two checks below see only what the list payment starts.
        shadowOf(orders).clearNextStartedActivities();
        // Scrolling and idling bind position 1, so its view holder exists when tapped.
        rv.scrollToPosition(1);
        TestServer.idle(100);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_pay).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay) != null);
        pay(ShadowDialog.getLatestDialog(), R.id.tv_balance);
        until(() -> rv.findViewHolderForAdapterPosition(1) != null && texts(rv.findViewHolderForAdapterPosition(1).itemView).contains("已支付"));
        TestServer.idle(300);
        assertEquals(10, list.getData().size());
        assertEquals(PaymentResultActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        // No second start proves the payment opened one result screen, not two.
        assertNull(shadowOf(orders).getNextStartedActivity());

        // A later page answered with success and no data ends the list and keeps its rows.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", x -> {
            byte[] b = "{\"code\":1,\"msg\":\"操作成功\",\"success\":true,\"data\":null}".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        empty.start();
        // The app's base URL is switched to this server so the next load-more gets the empty
        // success.
        Constants.setBaseUrl("http://127.0.0.1:" + empty.getAddress().getPort() + "/core");
        list.getLoadMoreModule().loadMoreToLoading();
        until(() -> list.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Loading);
        // The server is stopped only after the answer is in, so the later load-more to the same
        // address finds nothing listening.
        empty.stop(0);
        assertEquals(LoadMoreStatus.End, list.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(10, list.getData().size());

        // A load-more that fails clears the list for the network-error view; its retry brings page 1 back.
        Constants.setBaseUrl("http://127.0.0.1:" + empty.getAddress().getPort() + "/core");
        list.getLoadMoreModule().loadMoreToLoading();
        until(() -> list.getData().isEmpty());
        // The real server is restored before the retry, so the retry can bring page 1 back.
        Constants.setBaseUrl(server.baseUrl() + "/core");
        // The first child of the empty layout is the network-error view, whose click retries.
        list.getEmptyLayout().getChildAt(0).performClick();
        until(() -> list.getData().size() == 10);
    }

    @Test
    public void orderDetailPaysAppliesForARefundAndWithdrawsIt() {
        unpaidOrder();
        CourseOrderActivity orders = open(CourseOrderActivity.class, new Intent());
        // Tapping the row opens the order's detail page.
        orderRow(orders, 0).performClick();
        CourseOrderDetailActivity detail = next(orders, CourseOrderDetailActivity.class);
        TextView desc = detail.findViewById(R.id.tv_desc), action = detail.findViewById(R.id.tv_cancel);
        // The pay button becomes visible only once the unpaid order's details have loaded.
        until(() -> detail.findViewById(R.id.tv_pay).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_pay).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay) != null);
        pay(ShadowDialog.getLatestDialog(), R.id.tv_balance);
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(PaymentResultActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // After payment the action button turns into "退款", the same view later used to withdraw.
        until(() -> "退款".equals(action.getText().toString()));

        action.performClick();
        TestServer.idle(300);
        Dialog refund = ShadowDialog.getLatestDialog();
        // Applying with no reason is refused with a toast and leaves the dialog open for the
        // reason.
        refund.findViewById(R.id.tv_refund).performClick();
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        ((TextView) refund.findViewById(R.id.et_text)).setText("报错了班次");
        refund.findViewById(R.id.tv_refund).performClick();
        until(() -> "退款审核中".equals(desc.getText().toString()));
        assertEquals("报错了班次", ((TextView) detail.findViewById(R.id.tv_refund_reason)).getText().toString());

        // On a refund under review the same button withdraws it after confirmation, and the status
        // text goes back to empty.
        action.performClick();
        confirm();
        until(() -> "退款".equals(action.getText().toString()));
        assertEquals("", desc.getText().toString());
    }

    @Test
    public void myCouponsOfflineShowTheNetworkErrorAndTheEmptyList() throws Exception {
        // The base URL points at a port with nothing listening, so the coupon request fails.
        Constants.setBaseUrl("http://127.0.0.1:" + TestServer.closedPort() + "/core");
        MyDiscountCouponActivity mine = open(MyDiscountCouponActivity.class, new Intent());
        until(() -> listText(mine).contains("暂无优惠券"));
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCouponsListTheirHistoryAndWhereToUseThem() {
        MyDiscountCouponActivity mine = open(MyDiscountCouponActivity.class, new Intent());
        RecyclerView rv = mine.binding.rvCouponList;
        // A new user has five coupons; the fifth is the branch-school one.
        until(() -> rv.getAdapter().getItemCount() == 5);
        // Scrolling to position 4 and idling binds that row's view holder before it is read.
        rv.scrollToPosition(4);
        TestServer.idle(100);
        View school = rv.findViewHolderForAdapterPosition(4).itemView;
        assertTrue(texts(school).contains("分校面授专享券"));
        school.findViewById(R.id.tv_use).performClick();
        // The branch-school coupon cannot be used in the app and only tells the user to contact a
        // teacher.
        assertEquals("请联系老师使用", ShadowToast.getTextOfLatestToast());

        rv.scrollToPosition(0);
        TestServer.idle(100);
        // The first coupon's use button opens the search of courses it applies to.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use).performClick();
        SearchCourseUsableActivity search = next(mine, SearchCourseUsableActivity.class);
        RecyclerView found = search.findViewById(R.id.rv_result);
        until(() -> texts(found).contains("护士资格 旗舰计划"));
        search.findViewById(R.id.tv_title).performClick();
        Intent pick = shadowOf(search).getNextStartedActivity();
        assertEquals(SelectMajorUsableActivity.class.getName(), pick.getComponent().getClassName());
        // The major picker's answer is faked with majorId 201; the title takes its name and the
        // results switch to that major.
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("majorId", 201).putExtra("majorName", "执业西药师"));
        assertEquals("执业西药师", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        until(() -> texts(found).contains("执业药师 旗舰计划") && !texts(found).contains("护士"));

        // The history link opens the used and expired coupons, where "开学季立减券" appears.
        mine.binding.tvCouponHistory.performClick();
        MyHistoryDiscountCouponActivity history = next(mine, MyHistoryDiscountCouponActivity.class);
        until(() -> texts(history.getWindow().getDecorView()).contains("开学季立减券"));
    }

    @Test
    public void freeProductShowsTheTeacherAndIsRedeemedWithACodeOnce() {
        // Product 4 of type 6 is a free product whose page shows the teacher's WeChat id.
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), GetFreeCourseActivity.class).putExtra("productId", 4).putExtra("productType", 6);
        GetFreeCourseActivity free = open(GetFreeCourseActivity.class, i);
        until(() -> "zlz_teacher_01".equals(((TextView) free.findViewById(R.id.tv_wx)).getText().toString()));
        free.findViewById(R.id.tv_copy).performClick();
        assertEquals("已复制老师微信到剪贴板", ShadowToast.getTextOfLatestToast());
        TestServer.idle(100);
        ((TextView) free.findViewById(R.id.et_exchange_code)).setText("SJ2024CCMJ");
        free.findViewById(R.id.tv_confirm).performClick();
        until(free::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // A successful redemption finishes the page with result code 10002.
        assertEquals(10002, shadowOf(free).getResultCode());

        // The same code used a second time is refused and the page stays open.
        GetFreeCourseActivity again = open(GetFreeCourseActivity.class, i);
        ((TextView) again.findViewById(R.id.et_exchange_code)).setText("SJ2024CCMJ");
        again.findViewById(R.id.tv_confirm).performClick();
        toastShows("该兑换码已使用");
        assertTrue(!again.isFinishing());
    }
}
