package com.zalnoza.component.function.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Accounts;
import stubs.server.Server;

@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestServer.start();
        Accounts.User u = server.accounts().create("138" + (System.nanoTime() % 100000000), "abc123");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), server.accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), "学员");
    }

    @Test
    public void explore() {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), LiveCourseActivity.class);
        i.putExtra(LivePolyvManger.RESOURCEID, 10031);
        i.putExtra(LivePolyvManger.SOURCETYPE, 2);
        i.putExtra(LivePolyvManger.COURSEID, 1003);
        i.putExtra(LivePolyvManger.CHANNELID_KEY, "2100031");
        i.putExtra(LivePolyvManger.USERID_KEY, "stub");
        i.putExtra(LivePolyvManger.PLAY_TYPE_KEY, 1002);
        i.putExtra(LivePolyvManger.AUDITION_FLAG, true);
        Activity a = Robolectric.buildActivity(LiveCourseActivity.class, i).setup().get();
        TestServer.idle(3000);
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        System.out.println("TEXTS: " + sb);
    }

    static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
