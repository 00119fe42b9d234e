/*
 * Drives the account screens under Robolectric against the local server from TestServer.start().
 * Each test builds an activity, types into its fields and clicks its buttons, then waits with
 * TestServer.idleUntil for a toast, a started Intent or a change in the server's account store. It
 * then checks that store and the user id and token saved through SPHelper. smsCode requests a code
 * and reads it back from the server's SMS log. next pops the Intent a screen started so it can
 * build the following screen.
 */
package com.zalnoza.app.study.function.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.request.ThirdRegisterRequestEntity;
import com.zalnoza.app.study.function.forget_password.ForgetPasswordActivity;
import com.zalnoza.app.study.function.register.RegisterActivity;
import com.zalnoza.app.study.function.register.RegisterInformationActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.main.StartJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Accounts;
import stubs.server.Server;

/** Account jobs: register, the logins, branch school, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Set in setUp before each test; every account lookup and check goes through
     * server.accounts().
     */
    private Server server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Granted on the application shadow up front, so location permission checks in the screens
        // pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Prefix "137" plus a number from 10000000 to 99999998, always eleven digits; Math.random() =
     * 0.5 gives 10000000 + 44999999 = "13754999999". Being random, it makes a clash with an
     * existing account unlikely but not impossible.
     */
    private static String newPhone() {
        return "137" + (10000000 + (int) (Math.random() * 89999999));
    }

    /**
     * Fails with ClassCastException if the view is not an EditText, or NullPointerException if the
     * screen has no view with that id.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Only the latest toast is compared, so a matching toast replaced by a later one counts as a
     * miss; returns false when idleUntil gives up.
     */
    private static boolean toasted(String text) {
        return TestServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code on the screen's button and types the one the stand-in's SMS log holds. */
    private void smsCode(Activity a, String phone, int button) {
        // Screens with a phone field use et_phone; the others take the number in et_username.
        type(a, a.findViewById(R.id.et_phone) != null ? R.id.et_phone : R.id.et_username, phone);
        a.findViewById(button).performClick();
        // The code is not shown on screen, so the test waits until the server has logged an SMS
        // for this number.
        assertTrue(TestServer.idleUntil(() -> server.accounts().lastSms(phone) != null));
        // Gives the screen a further 100 ms to handle the reply before the code field is filled.
        TestServer.idle(100);
        type(a, R.id.et_sms, server.accounts().lastSms(phone));
    }

    private static Intent next(Activity a) {
        // Peek waits without consuming; getNextStartedActivity then removes the Intent, so a later
        // call sees the next one.
        assertTrue(TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void registerThenPickABranchSchool() {
        String phone = newPhone();
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        smsCode(a, phone, R.id.tv_count_down);
        type(a, R.id.et_password, "abc123");
        // The agreement box is ticked before confirming; the Intent awaited next depends on the
        // registration going through.
        a.findViewById(R.id.cb_user_agreement).performClick();
        a.findViewById(R.id.tv_confirm).performClick();
        Intent schools = next(a);
        // The user id is already saved right after registration, before a school is picked.
        assertEquals(server.accounts().byPhone(phone).userId, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));

        // The Intent the registration screen started carries whatever the school screen needs.
        Activity pick = Robolectric.buildActivity(RegisterInformationActivity.class, schools).setup().get();
        StartJobsTest.click(pick.getWindow().getDecorView(), "北京朝阳分校");
        pick.findViewById(R.id.tv_confirm).performClick();
        assertEquals(MainActivity.class.getName(), next(pick).getComponent().getClassName());
        assertEquals("北京朝阳分校", server.accounts().byPhone(phone).schoolName);
    }

    @Test
    public void passwordLoginAfterTheOneTapFallsBack() {
        String phone = newPhone();
        server.accounts().create(phone, "pass66");
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_main).getVisibility());
        type(a, R.id.et_username, phone);
        // Differs from the stored "pass66" by one character, so the first attempt must be refused.
        type(a, R.id.et_password, "pass67");
        a.findViewById(R.id.tv_login).performClick();
        assertTrue(toasted("账号或密码错误"));
        // A refused login leaves the screen open for another try.
        assertFalse(a.isFinishing());
        type(a, R.id.et_password, "pass66");
        a.findViewById(R.id.tv_login).performClick();
        assertTrue(TestServer.idleUntil(a::isFinishing));
        assertEquals(server.accounts().byPhone(phone).userId, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
        // The saved token must map to an account on the server, not just be present.
        assertNotNull(server.accounts().byToken(SPHelper.getString(UserInfoEnum.TOKEN.name(), "")));
    }

    @Test
    public void weChatAndQqLoginAnswerNotInstalled() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.ll_wx_login).performClick();
        assertTrue(toasted("当前未安装微信, 请使用手机号登录"));
        TestServer.idle(100);
        a.findViewById(R.id.ll_qq_login).performClick();
        assertTrue(toasted("当前未安装QQ, 请使用手机号登录"));
        // 0 is the default, so this proves neither tap stored a user id.
        assertEquals(0, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
    }

    @Test
    public void smsCodeLoginRefusesAWrongCode() {
        String phone = newPhone();
        server.accounts().create(phone, "pass66");
        Activity a = Robolectric.buildActivity(CaptchaLoginActivity.class).setup().get();
        smsCode(a, phone, R.id.tv_countdown);
        String code = server.accounts().lastSms(phone);
        // Always types a code that differs from the real one: if the server sent "000000",
        // "111111" is typed, otherwise "000000".
        type(a, R.id.et_sms, code.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.tv_login).performClick();
        assertTrue(toasted("验证码错误或已过期"));
        assertEquals(0, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
        // Tapping the countdown again requests a fresh code, and the next line waits until the
        // logged code changes. If the server reissued the same code, that wait would time out.
        a.findViewById(R.id.tv_countdown).performClick();
        assertTrue(TestServer.idleUntil(() -> !code.equals(server.accounts().lastSms(phone))));
        type(a, R.id.et_sms, server.accounts().lastSms(phone));
        a.findViewById(R.id.tv_login).performClick();
        assertTrue(toasted("登录成功"));
        assertEquals(server.accounts().byPhone(phone).userId, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
    }

    @Test
    public void weChatAccountBindsAPhone() {
        // Built the way the third-party login path hands it over; thirdType 2 is the value looked
        // up again with byThird below.
        ThirdRegisterRequestEntity bean = new ThirdRegisterRequestEntity();
        bean.thirdType = 2;
        // Reuses newPhone so each run gets a unionId the server has not seen.
        bean.unionId = "wx-" + newPhone();
        bean.nickName = "微信同学";
        bean.userTerminalType = 1;
        Activity a = Robolectric.buildActivity(ThirdLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThirdLoginActivity.class).putExtra("bean", bean)).setup().get();
        String phone = newPhone();
        smsCode(a, phone, R.id.tv_count_down);
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        // The server must have linked the third-party id to the typed phone and kept the nickname
        // from the bean.
        Accounts.User u = server.accounts().byThird(2, bean.unionId);
        assertEquals(phone, u.phone);
        assertEquals("微信同学", u.nickName);
    }

    @Test
    public void forgottenPasswordIsReset() {
        String phone = newPhone();
        server.accounts().create(phone, "pass66");
        Activity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        smsCode(a, phone, R.id.tv_count_down);
        type(a, R.id.et_password, "new777");
        a.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toasted("找回密码成功"));
        // The server now holds the new password for the existing account.
        assertEquals("new777", server.accounts().byPhone(phone).password);
    }

    @Test
    public void emptyOrUnknownPhoneGetsNoCode() {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        a.findViewById(R.id.tv_count_down).performClick();
        // Read without idling, so the empty-number check has to run synchronously on the tap,
        // before any request.
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // A fresh random number is expected to be unregistered, so the screen must refuse it.
        String phone = newPhone();
        type(forget, R.id.et_phone, phone);
        forget.findViewById(R.id.tv_count_down).performClick();
        assertTrue(toasted("该手机号未注册"));
        // No SMS was logged for the refused number.
        assertNull(server.accounts().lastSms(phone));
    }
}
