/*
 * Feeds raw reply strings straight into EntityConsumer.accept and checks how replies are sorted.
 * Code 1 parses data and calls success. A body that is not JSON fails with -100 and no toast.
 * Other codes fail with the server's code and toast its message. Code 14004 clears the stored
 * login and starts LoginActivity from the top screen. consumer() records every callback in the two
 * lists, and its fail also calls super so the base class's own handling still runs.
 */
package com.zalnoza.app.study.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.mine.activity.SetBaseUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply envelope rules every EntityConsumer request rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class EntityConsumerTest {

    /**
     * JUnit builds a new test instance per test, so both lists start empty in each test.
     */
    private final List<Integer> successes = new ArrayList<>();
    private final List<Integer> failures = new ArrayList<>();

    private EntityConsumer<Integer> consumer() {
        return new EntityConsumer<Integer>() {
            @Override
            public void success(Integer data) {
                successes.add(data);
            }

            @Override
            public void fail(int code, String msg) {
                failures.add(code);
                // Without this call the base class's handling, such as the toast checked below,
                // would never run.
                super.fail(code, msg);
            }
        };
    }

    @Test
    public void loggedOutReplyClearsTheStoredLoginAndOpensLogin() {
        SPHelper.putString(UserInfoEnum.TOKEN.name(), "token-1");
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 7);
        // A live activity is needed as the screen from which LoginActivity is started; any screen
        // would do.
        SetBaseUrlActivity top = Robolectric.buildActivity(SetBaseUrlActivity.class).setup().get();

        consumer().accept("{\"code\":14004,\"msg\":\"请重新登录\"}");

        assertEquals(0, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
        assertEquals("", SPHelper.getString(UserInfoEnum.TOKEN.name(), ""));
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The logout path clears the login silently: no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void successParsesTheDataAndOtherRepliesFail() {
        consumer().accept("{\"code\":1,\"msg\":\"ok\",\"data\":5}");
        assertEquals(5, (int) successes.get(0));

        consumer().accept("<html>502</html>");
        // An unparseable body, such as an HTML error page, fails with -100 and shows no toast.
        assertEquals(-100, (int) failures.get(0));
        assertNull(ShadowToast.getLatestToast());

        consumer().accept("{\"code\":500,\"msg\":\"服务器繁忙\"}");
        assertEquals(500, (int) failures.get(1));
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        // Of the three replies, only the first reached success.
        assertEquals(1, successes.size());
    }
}
