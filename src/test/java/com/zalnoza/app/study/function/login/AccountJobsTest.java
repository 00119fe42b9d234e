package com.zalnoza.app.study.function.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.register.RegisterActivity;
import com.zalnoza.app.study.function.register.RegisterInformationActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.main.StartJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Server;

/** P1 account jobs: register, the logins, school choice, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void registerWithSmsCodeThenPickASchool() {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000001");
        a.findViewById(R.id.tv_count_down).performClick();
        assertTrue(TestServer.idleUntil(() -> server.accounts().lastSms("13800000001") != null));
        ((EditText) a.findViewById(R.id.et_sms)).setText(server.accounts().lastSms("13800000001"));
        ((EditText) a.findViewById(R.id.et_password)).setText("abc123");
        a.findViewById(R.id.cb_user_agreement).performClick();
        a.findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("NEXT " + next + " toast " + ShadowToast.getTextOfLatestToast());
        Activity school = Robolectric.buildActivity(RegisterInformationActivity.class, next).setup().get();
        TestServer.idle(500);
        System.out.println("TEXTS " + StartJobsTest.texts(school.getWindow().getDecorView()));
        StartJobsTest.click(school.getWindow().getDecorView(), "上海浦东分校");
        school.findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestServer.idleUntil(() -> shadowOf(school).peekNextStartedActivity() != null));
        System.out.println("NEXT " + shadowOf(school).getNextStartedActivity() + " school " + server.accounts().byPhone("13800000001").schoolName);
    }

    @Test
    public void passwordLogin() {
        server.accounts().create("13800000002", "pass66");
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestServer.idle(300);
        System.out.println("TEXTS " + StartJobsTest.texts(a.getWindow().getDecorView()));
        ((EditText) a.findViewById(R.id.et_username)).setText("13800000002");
        ((EditText) a.findViewById(R.id.et_password)).setText("pass67");
        a.findViewById(R.id.tv_login).performClick();
        TestServer.idle(1000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_password)).setText("pass66");
        a.findViewById(R.id.tv_login).performClick();
 assertTrue(TestServer.idleUntil(a::isFinishing));
        System.out.println("NEXT " + shadowOf(a).getNextStartedActivity() + " TOAST " + ShadowToast.getTextOfLatestToast() + " token " + SPHelper.getString(UserInfoEnum.TOKEN.name(), ""));
        a.findViewById(R.id.ll_wx_login).performClick();
        TestServer.idle(300);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
