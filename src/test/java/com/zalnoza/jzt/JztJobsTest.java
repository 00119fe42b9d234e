/*
 * Runs the JZT variant of the app under Robolectric: the launcher routing to JztMainActivity, its
 * course home with buying, claiming, notes and major switching, notification handling, and the
 * course poster share screen. setUp starts the server and fakes Wi-Fi. Each test then logs in a
 * fixed phone number through login, which reuses or creates the account and stores the token and
 * user id in SPHelper. openMain saves the JZT major with JztMajorHelper before building
 * JztMainActivity and waits for its course home. The poster tests instead feed
 * JztShareCoursePosterActivity a sticky EventBus event posted before the activity is built, and
 * remove it afterwards.
 */
package com.zalnoza.jzt;

import static com.zalnoza.app.study.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.mine.activity.CourseOrderActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.common.MajorExternalCompanyConst;
import com.zalnoza.component.event.JztSharePosterDataEvent;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.main.AppLauncherActivity;
import com.zalnoza.component.function.main.StartJobsTest;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.widget.video.AliVideoView;
import com.zalnoza.jzt.course.JztShareCoursePosterActivity;
import com.zalnoza.jzt.helper.JztMajorHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Accounts;
import stubs.server.Server;

/**
 * JZT variant: the main screen a JZT major opens (J120), its course home (J121) and the course
 * poster share (J122), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JztJobsTest {
    /**
     * Started fresh by setUp before every test; login and the data asserted on screen both come
     * from it.
     */
    private Server server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Every test runs on a connected Wi-Fi network.
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A user of the stand-in, logged in the way the app's login stores it. */
    private Accounts.User login(String phone) {
        // Reuses an existing account for the phone, so calling login again doesn't try to create
        // it twice. Each call logs in anew and stores the new token.
        Accounts.User u = server.accounts().byPhone(phone);
        if (u == null) u = server.accounts().create(phone, "abc12345");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), server.accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        return u;
    }

    private JztMainActivity openMain(int majorId, String majorName, Intent intent) {
        // The major is saved before the activity is built, so the screen opens on that major.
        JztMajorHelper.saveMajor(4, majorId, majorName, MajorExternalCompanyConst.MAJOR_EXTERNAL_JZT);
        JztMainActivity main = Robolectric.buildActivity(JztMainActivity.class, intent).setup().get();
        // && binds tighter than ||, so this waits until the buy button exists, or until the
        // download layout exists and is shown.
        TestServer.idleUntil(() -> main.findViewById(R.id.tv_do_buy) != null
                || main.findViewById(R.id.ll_download) != null && main.findViewById(R.id.ll_download).isShown());
        TestServer.idle(500);
        return main;
    }

    @Test
    public void storedJztMajorOpensTheJztMainScreenFilledFromTheServer() {
        login("13900000001");
        // The major is stored and the protocol dialog is turned off, so the launcher goes straight
        // on; the 1600 ms idle covers its delay before starting the next screen.
        JztMajorHelper.saveMajor(4, 401, "健康管理师三级", MajorExternalCompanyConst.MAJOR_EXTERNAL_JZT);
        SPHelper.putBoolean("show_protocol_dialog", false);
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        TestServer.idle(1600);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(JztMainActivity.class.getName(), next.getComponent().getClassName());

        // Builds the main screen from the very intent the launcher started.
        JztMainActivity main = Robolectric.buildActivity(JztMainActivity.class, next).setup().get();
        assertTrue(TestServer.idleUntil(() -> texts(main.getWindow().getDecorView()).contains("健康管理师三级 全程班")));
        String texts = texts(main.getWindow().getDecorView());
        assertTrue(texts, texts.contains("首页") && texts.contains("我的") && texts.contains("立即购买"));
        // A lesson of the major is live now: the float shows it. A newer version is offered.
        assertTrue(TestServer.idleUntil(() -> main.findViewById(R.id.layout_float).getVisibility() == View.VISIBLE));
        // The first dialog shown is taken to be the update offer.
        assertTrue(texts(ShadowDialog.getShownDialogs().get(0).getWindow().getDecorView()).contains("发现新版本"));

        // The mine tab must switch the pager to page 1 and show the settings row.
        main.findViewById(R.id.tv_mine).performClick();
        TestServer.idle(300);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.rl_setting).isShown());
    }

    @Test
    public void backOnTheHomeTabAnUnboundUserIsAskedOnceADayToCompleteTheProfile() {
        login("13900000002");
        JztMainActivity main = openMain(401, "健康管理师三级", null);
        // Dialogs shown so far are counted first, so the assert below counts only the one this
        // return to home brings up.
        int shown = ShadowDialog.getShownDialogs().size();
        main.findViewById(R.id.tv_mine).performClick();
        main.findViewById(R.id.tv_home).performClick();
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getShownDialogs().size() == shown + 1));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()), ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // A second return to the home tab on the same day must not show the profile dialog again,
        // so the count stays at shown + 1.
        main.findViewById(R.id.tv_mine).performClick();
        main.findViewById(R.id.tv_home).performClick();
        TestServer.idle(1000);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void unpaidCourseNotificationOpensTheOrderList() {
        login("13900000003");
        Bundle bundle = new Bundle();
        // A bundle of this type must lead to CourseOrderActivity.
        bundle.putString("notificationType", "10");
        JztMainActivity main = openMain(401, "健康管理师三级", new Intent().putExtra("EXTRA_NOTIFICATION_BUNDLE", bundle));
        Intent next;
        boolean order = false;
        // Other screens are started too, so every started intent is drained, and the order screen
        // only has to appear among them.
        while ((next = shadowOf(main).getNextStartedActivity()) != null)
            order |= CourseOrderActivity.class.getName().equals(next.getComponent().getClassName());
        assertTrue(order);
    }

    @Test
    public void notificationTargetOpensOnceAndNotAgainOnReturn() {
        login("13900000029");
        Bundle bundle = new Bundle();
        bundle.putString("notificationType", "10");
        JztMajorHelper.saveMajor(4, 401, "健康管理师三级", MajorExternalCompanyConst.MAJOR_EXTERNAL_JZT);
        ActivityController<JztMainActivity> c = Robolectric.buildActivity(JztMainActivity.class,
                new Intent().putExtra("EXTRA_NOTIFICATION_BUNDLE", bundle)).setup();
        // pause and resume stand in for coming back to the screen; the order screen must be
        // started only once in total.
        c.pause().resume();
        int orders = 0;
        for (Intent next; (next = shadowOf(c.get()).getNextStartedActivity()) != null; )
            if (CourseOrderActivity.class.getName().equals(next.getComponent().getClassName())) orders++;
        assertEquals(1, orders);
    }

    @Test
    public void courseHomeShowsTheFirstClassOfTheMajorAndAPaidClassStaysLocked() {
        login("13900000004");
        JztMainActivity main = openMain(401, "健康管理师三级", null);
        // The teacher rows show their names after the adapter's delayed task.
        assertTrue(texts(main.getWindow().getDecorView()), TestServer.idleUntil(() -> {
            String texts = texts(main.getWindow().getDecorView());
            return texts.contains("599.0") && texts.contains("赵敏");
        }));
        // The course menu stays hidden while the class isn't owned.
        assertFalse(main.findViewById(R.id.course_info_menu).isShown());

        main.findViewById(R.id.tv_do_buy).performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        // Skips other started screens until the checkout turns up.
        while (pay != null && !PaymentPlatformActivity.class.getName().equals(pay.getComponent().getClassName()))
            pay = shadowOf(main).getNextStartedActivity();
        assertNotNull(pay);
        TestServer.idle(500);
        // After the idle the class is still unbought: the buy button remains and the menu stays
        // hidden.
        assertNotNull(main.findViewById(R.id.tv_do_buy));
        assertFalse(main.findViewById(R.id.course_info_menu).isShown());
    }

    @Test
    public void claimingAFreeClassOpensItToPlayAndTakeNotes() {
        login("13900000005");
        JztMainActivity main = openMain(402, "健康管理师二级", null);
        assertTrue(texts(main.getWindow().getDecorView()).contains("健康管理师二级 免费导学班"));
        // Claiming the free class must show the course menu, hide the buy button and offer to
        // start learning.
        main.findViewById(R.id.tv_do_buy).performClick();
        assertTrue(TestServer.idleUntil(() -> main.findViewById(R.id.course_info_menu).isShown()));
        assertFalse(main.findViewById(R.id.tv_do_buy).isShown());
        assertEquals("开始学习", ((TextView) main.findViewById(R.id.tv_learn)).getText().toString());
        main.findViewById(R.id.ll_notes).performClick();
        // Notes are refused while no lesson is chosen.
        assertEquals("请选择记笔记的视频", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.tv_learn).performClick();
        AliVideoView video = main.findViewById(R.id.video_view);
        // The player shows the first lesson's title once it is loaded, and only then is play
        // pressed.
        assertTrue(TestServer.idleUntil(() -> texts(video).contains("导学1 二级考试要求")));
        video.findViewById(R.id.alivod_play).performClick();
        assertTrue(TestServer.idleUntil(video::isPlaying));

        // With a lesson playing, the notes sheet opens and a note is saved.
        main.findViewById(R.id.ll_notes).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        ((TextView) note.findViewById(R.id.et_edit_content)).setText("论文写作先列提纲");
        note.findViewById(R.id.tv_submit).performClick();
        assertTrue(TestServer.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void pickingAnotherJztMajorReopensTheHomeOnThatMajorsClass() {
        login("13900000007");
        JztMainActivity main = openMain(401, "健康管理师三级", null);
        main.findViewById(R.id.tv_major_name).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Tapping the major name starts other screens as well, so intents are skipped until the
        // major picker.
        while (!SelectMajorDataActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(main).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(SelectMajorDataActivity.class, next).setup().get();
        // Waits for the list to show the other major, then taps it with the helpers of
        // StartJobsTest.
        assertTrue(TestServer.idleUntil(() -> StartJobsTest.find(select.getWindow().getDecorView(), "健康管理师二级") != null));
        StartJobsTest.click(select.getWindow().getDecorView(), "健康管理师二级");
        // Choosing the major must start JztMainActivity again, and the new screen must show that
        // major's free class.
        next = shadowOf(select).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(JztMainActivity.class.getName(), next.getComponent().getClassName());
        JztMainActivity again = Robolectric.buildActivity(JztMainActivity.class, next).setup().get();
        assertTrue(TestServer.idleUntil(() -> texts(again.getWindow().getDecorView()).contains("健康管理师二级 免费导学班")));
    }

    @Test
    public void posterShareShowsTheCoursePosterAndSharesToAPhoneWithoutWeChat() {
        login("13900000006");
        JztMainActivity main = openMain(401, "健康管理师三级", null);
        main.findViewById(R.id.iv_share).performClick();
        TestServer.idle(300);
        // The share sheet's image option opens the poster screen as a separate activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_image).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JztShareCoursePosterActivity.class.getName(), next.getComponent().getClassName());

        JztShareCoursePosterActivity poster = Robolectric.buildActivity(JztShareCoursePosterActivity.class, next).setup().get();
        RecyclerView gallery = poster.findViewById(R.id.gallery);
        // The poster gallery loads one poster asynchronously.
        assertTrue(TestServer.idleUntil(() -> gallery.getAdapter().getItemCount() == 1));
        poster.findViewById(R.id.iv_share).performClick();
        TestServer.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx).performClick();
        // The share platform is not installed, so its button only shows a toast.
        assertEquals("您还未安装该平台，请先安装。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterScreenWithNothingToShareCloses() {
        // A sticky event with an empty poster URL leaves nothing to share, so the screen must show
        // a toast and finish. The event is removed afterwards so it can't reach later tests.
        EventBus.getDefault().postSticky(new JztSharePosterDataEvent("", "https://h5.courses.example/x"));
        Activity poster = Robolectric.buildActivity(JztShareCoursePosterActivity.class).setup().get();
        assertEquals("暂无分享内容", ShadowToast.getTextOfLatestToast());
        assertTrue(poster.isFinishing());
        EventBus.getDefault().removeStickyEvent(JztSharePosterDataEvent.class);
    }

    @Test
    public void posterScreenTakesThePosterPostedBeforeItOpensWithoutAnError() {
        EventBus.getDefault().postSticky(new JztSharePosterDataEvent("https://h5.courses.example/p.png", "https://h5.courses.example/x"));
        Activity poster = Robolectric.buildActivity(JztShareCoursePosterActivity.class).setup().get();
        // Removed right after setup, since the screen has already taken the sticky event while it
        // was being built.
        EventBus.getDefault().removeStickyEvent(JztSharePosterDataEvent.class);
        assertEquals(1, ((RecyclerView) poster.findViewById(R.id.gallery)).getAdapter().getItemCount());
        // Fails if EventBus logged a dispatch failure while handing the event to the screen.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, String.valueOf(log.msg).contains("Could not dispatch event"));
    }
}
