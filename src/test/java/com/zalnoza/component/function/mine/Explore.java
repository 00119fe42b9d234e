package com.zalnoza.component.function.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Accounts;
import stubs.server.Server;

@RunWith(RobolectricTestRunner.class)
public class Explore {
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static Accounts.User login(Server s, String phone) {
        Accounts.User u = s.accounts().byPhone(phone);
        if (u == null) u = s.accounts().create(phone, "abc123456");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), s.accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), u.nickName);
        SPHelper.putString(UserInfoEnum.PHONE.name(), u.phone);
        com.zalnoza.jzt.helper.JztMajorHelper.saveMajor(1, 101, "护士执业资格", 0);
        return u;
    }

    static Activity open(Class<? extends Activity> c, Intent i) {
        try {
            Activity a = Robolectric.buildActivity(c, i).setup().get();
            TestServer.idle(1500);
            System.out.println("OUT " + c.getSimpleName() + ": " + texts(a.getWindow().getDecorView()));
            return a;
        } catch (Throwable t) {
            System.out.println("OUT " + c.getSimpleName() + " FAILED: " + t);
            for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().startsWith("com.zalnoza")) System.out.println("OUT    at " + e);
            Throwable c2 = t.getCause();
            while (c2 != null) { System.out.println("OUT  cause " + c2); for (StackTraceElement e : c2.getStackTrace()) if (e.getClassName().startsWith("com.zalnoza")) System.out.println("OUT    at " + e); c2 = c2.getCause(); }
            return null;
        }
    }

    @Test
    public void screens() throws Exception {
        Server s = TestServer.start();
        login(s, "13800000002");
        Class<?>[] cs = {com.zalnoza.app.study.function.mine.activity.UserCenterActivity.class,
                com.zalnoza.app.study.function.mine.activity.UserAddressActivity.class,
                com.zalnoza.app.study.function.mine.activity.UserAddressDetailActivity.class,
                com.zalnoza.app.study.function.mine.activity.SettingActivity.class,
                com.zalnoza.app.study.function.mine.activity.SettingAccountActivity.class,
                com.zalnoza.app.study.function.mine.activity.ReSetPasswordActivity.class,
                com.zalnoza.app.study.function.mine.activity.UpdatePhoneActivity.class,
                com.zalnoza.app.study.function.mine.activity.UpdatePhoneConfirmActivity.class,
                com.zalnoza.app.study.function.mine.activity.SettingMessageActivity.class,
                com.zalnoza.app.study.function.mine.activity.SettingVideoActivity.class,
                com.zalnoza.component.function.mine.activity.SetBaseUrlActivity.class,
                com.zalnoza.app.study.function.mine.activity.FeedBackActivity.class,
                com.zalnoza.app.study.function.mine.activity.MyAccountActivity.class,
                com.zalnoza.app.study.function.mine.activity.MyAccountDetailActivity.class,
                com.zalnoza.component.function.mine.activity.CourseExchangeActivity.class,
                com.zalnoza.app.study.function.mine.activity.CourseOrderActivity.class,
                com.zalnoza.app.study.function.mine.activity.CourseOrderDetailActivity.class,
                com.zalnoza.component.function.mine.activity.MyDiscountCouponActivity.class,
                com.zalnoza.component.function.mine.activity.MyHistoryDiscountCouponActivity.class,
                com.zalnoza.component.function.mine.activity.SearchCourseUsableActivity.class,
                com.zalnoza.component.function.mine.activity.SelectMajorUsableActivity.class,
                com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity.class,
                com.zalnoza.component.function.payment.activity.PaymentPlatformActivity.class,
                com.zalnoza.component.function.payment.activity.PaymentResultActivity.class,
                com.zalnoza.app.study.wxapi.WXPayEntryActivity.class};
        for (Class<?> c : cs) open(c.asSubclass(Activity.class), new Intent());
    }

    @Test
    public void mine() throws Exception {
        Server s = TestServer.start();
        login(s, "13800000001");
        com.zalnoza.jzt.JztMainActivity a = Robolectric.buildActivity(com.zalnoza.jzt.JztMainActivity.class).setup().get();
        TestServer.idle(2000);
        TestServer.idle(3000);
        System.out.println("MINE: " + texts(a.getWindow().getDecorView()));
    }
}
