/*
 * Tests launch, major choice and the main screen under Robolectric: the protocol dialog, moving
 * from launcher to major choice to main, the bottom tabs, the back-to-exit prompt, the update
 * download and install flow, opening pushes in a warm and a cold app, deep links, and the web
 * page's script bridge. Each test starts the backend in setUp, and tests that need a user log one
 * in through the backend and store the token where the app reads it. Screens are built from the
 * Intents earlier screens started, and asynchronous loads are awaited with TestServer.idleUntil.
 * The static find, click and texts helpers walk view trees by visible text.
 */
package com.zalnoza.component.function.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.app.Application;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.Urls;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.WebUrlIntentActivity;
import com.zalnoza.app.study.function.home.activity.CourseSystemActivity;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.component.helper.UserUtils;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.mine.activity.UserCenterActivity;
import com.zalnoza.app.study.widget.X5WebView;
import com.zalnoza.app.study.wxapi.WXEntryActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.app.study.helper.ActivityStackManager;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.jpush.JPushReceiver;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.update.UpdateDialog;
import com.zalnoza.component.function.update.UpdatePresenter;
import com.zalnoza.jzt.JztMainActivity;
import com.zalnoza.jzt.helper.JztMajorHelper;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;

import stubs.server.Accounts;

/** Launch, major choice, the main screen and its tabs, update, push, deep link, web page. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        // Starts or reuses the backend so every screen's requests have something to answer them.
        TestServer.start();
    }

    @Test
    public void launchContinueRoutesToMajorChoiceThenMain() throws Exception {
        AppLauncherActivity a = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        // The protocol dialog is up on a first launch; continuing with it starts the major choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_view_continue).performClick();
        // Covers the launcher's delay before it starts the next screen.
        TestServer.idle(1600);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectMajorDataActivity.class.getName(), next.getComponent().getClassName());
        // Continuing stores that the protocol dialog has been answered.
        assertFalse(SPHelper.getBoolean("show_protocol_dialog", true));
        Activity select = Robolectric.buildActivity(SelectMajorDataActivity.class, next).setup().get();
        // The majors list loads from the backend, so the test waits for the major's label to
        // appear.
        assertTrue(TestServer.idleUntil(() -> find(select.getWindow().getDecorView(), "护士执业资格") != null));
        click(select.getWindow().getDecorView(), "护士执业资格");
        Intent main = shadowOf(select).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Picking the major stores its id 101 locally before the main screen opens.
        assertEquals(101, SPHelper.getMajorId());
        Activity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The home tab has loaded once the major's news headline shows up.
        assertTrue(TestServer.idleUntil(() -> texts(m.getWindow().getDecorView()).contains("2021年卫生资格考试报名时间公布")));
    }

    @Test
    public void closeQuitsWithoutGoingOn() {
        AppLauncherActivity a = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        // Closing the dialog ends the launcher without starting anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        TestServer.idle(1600);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The flag stays at its default, so the dialog shows again next time.
        assertTrue(SPHelper.getBoolean("show_protocol_dialog", true));
    }

    @Test
    public void storedJztMajorSkipsTheDialogAndHandsOnThePushBundle() {
        // With the protocol already answered and a stored major, no dialog is shown.
        SPHelper.putBoolean("show_protocol_dialog", false);
        JztMajorHelper.saveMajor(4, 401, "药店店员", 2);
        Bundle push = new Bundle();
        push.putString("notificationType", "45");
        // The push bundle arrives on the launch Intent under the same key the next screen reads.
        AppLauncherActivity a = Robolectric.buildActivity(AppLauncherActivity.class,
                new Intent().putExtra("EXTRA_NOTIFICATION_BUNDLE", push)).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        TestServer.idle(1600);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JztMainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher hands the push bundle on unchanged to the main screen of that major's app.
        assertEquals("45", next.getBundleExtra("EXTRA_NOTIFICATION_BUNDLE").getString("notificationType"));
    }

    /** A user logged in the way the login screens store it. */
    private static Accounts.User login() {
        // The number is 10000000 plus up to 89999999, always eight digits, so with the prefix it
        // is 11 digits.
        Accounts.User u = TestServer.start().accounts().create("139" + (10000000 + (int) (Math.random() * 89999999)), "pass66");
        // Logs in from a fixed address; a later login from another address ends this one.
        SPHelper.putString(UserInfoEnum.TOKEN.name(), TestServer.start().accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        return u;
    }

    private MainActivity main(boolean login) {
        // Skips the protocol dialog and stores major 101 so the main screen starts without
        // prompts.
        SPHelper.putBoolean("show_protocol_dialog", false);
        JztMajorHelper.saveMajor(1, 101, "护士执业资格", 0);
        if (login) login();
        // Built with no Intent, as a main screen opened directly.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void majorChosenFromHomeIsStoredOnTheServer() {
        Accounts.User u = login();
        MainActivity m = main(false);
        // Opening the choice from home with this argument makes a pick close the screen instead of
        // starting main.
        SelectMajorDataActivity.toThis(m, 1);
        Activity select = Robolectric.buildActivity(SelectMajorDataActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertTrue(TestServer.idleUntil(() -> find(select.getWindow().getDecorView(), "主管护师") != null));
        click(select.getWindow().getDecorView(), "主管护师");
        assertTrue(select.isFinishing());
        assertEquals(103, SPHelper.getMajorId());
        // The server record of the user changes once the app reports the new major.
        assertTrue(TestServer.idleUntil(() -> u.selectMajorId == 103));
    }

    @Test
    public void loginEndedElsewhereOpensTheLoginScreen() {
        Accounts.User u = login();
        // A second login of the same user from another address ends the first token.
        TestServer.start().accounts().login(u, "10.0.0.2");
        MainActivity m = main(false);
        // The main screen finds out that its token has ended and clears the local login.
        assertTrue(TestServer.idleUntil(() -> !UserUtils.isLogin()));
        assertNotNull(started(m, LoginActivity.class));
    }

    private static Dialog shown(int id) {
        // Returns the first dialog that is showing and contains a view with this id, or null if
        // none does.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    @Test
    public void mainTabsProfileCompletionAndLiveBall() {
        MainActivity m = main(true);
        // The profile-completion prompt is recognised by its cancel button; confirming it opens
        // the user center.
        assertTrue(TestServer.idleUntil(() -> shown(R.id.tv_cancel) != null));
        shown(R.id.tv_cancel).findViewById(R.id.tv_confirm).performClick();
        assertEquals(UserCenterActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        View tabs = m.findViewById(R.id.bottom_navigation);
        tabs.findViewById(R.id.tv_question).performClick();
        // The question tab is page 3 of the main pager.
        assertEquals(3, ((ViewPager) m.findViewById(R.id.view_pager)).getCurrentItem());
        // The floating live ball appears once the current live lesson has loaded.
        assertTrue(TestServer.idleUntil(() -> m.findViewById(R.id.layout_float).getVisibility() == View.VISIBLE));
        assertTrue(texts(m.findViewById(R.id.layout_float)).contains("冲刺直播1"));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity m = main(false);
        m.onBackPressed();
        // The first back press only shows the exit prompt.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // A security manager turns the app's System.exit into an exception the test can catch, and
        // allows everything else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the test can check that it is 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            m.onBackPressed();
            fail("the app stays");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so the JVM can exit normally after this test.
            System.setSecurityManager(before);
        }
        // The second press finishes the activity before exiting.
        assertTrue(m.isFinishing());
    }

    @Test
    public void circleTabShowsTheWebPageAndBackWalksItsHistory() {
        MainActivity m = main(false);
        TestServer.idle(300);
        m.findViewById(R.id.bottom_navigation).findViewById(R.id.tv_circle).performClick();
        // The web view wrapper gives access to the WebView it holds, whose shadow records loaded
        // URLs.
        WebView web = (WebView) ((X5WebView) m.findViewById(R.id.web_view)).getView();
        assertEquals(Urls.APP_MEDICAL_CIRCLE, shadowOf(web).getLastLoadedUrl());
        // A second page puts history behind the current one.
        web.loadUrl(Urls.APP_MEDICAL_CIRCLE + "post/1");
        // With history to go back to, back is consumed by the page: no finish and no exit prompt.
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(m.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() {
        MainActivity m = main(false);
        // A newer version from the backend shows an update dialog with its release notes.
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("新增每日一练"));
        d.findViewById(R.id.tv_update).performClick();
        // After the download finishes, the same button reads as install.
        assertTrue(TestServer.idleUntil(() -> "立即安装".contentEquals(((TextView) d.findViewById(R.id.tv_update)).getText())));
        Intent allow = shadowOf(m).getNextStartedActivity();
        // Before installing, the app asks for permission to install unknown apps.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
        // Granting it has the app go on to the install Intent.
        shadowOf(m).receiveResult(allow, Activity.RESULT_OK, null);
        Intent install = shadowOf(m).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void apkDownloadedBeforeARestartIsInstalledFromTheNextOffer() throws Exception {
        // The APK sits in the app's downloads folder under the name the version offer expects.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "study_1.1.0.apk");
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            // Only the length is set; no content is written.
            f.setLength(32505856);
        }
        // Clears the update presenter's static instance so this test gets a fresh presenter that
        // checks the file.
        ReflectionHelpers.setStaticField(UpdatePresenter.class, "presenter", null);
        MainActivity m = main(false);
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        Dialog d = ShadowDialog.getLatestDialog();
        // A file already on disk turns the offer straight into install, with no download.
        assertEquals("立即安装", ((TextView) d.findViewById(R.id.tv_update)).getText().toString());
        d.findViewById(R.id.tv_update).performClick();
        Intent allow = shadowOf(m).getNextStartedActivity();
        shadowOf(m).receiveResult(allow, Activity.RESULT_OK, null);
        assertEquals("application/vnd.android.package-archive", shadowOf(m).getNextStartedActivity().getType());
    }

    /** The last screen of that class the activity started (permission requests aside). */
    private static Intent started(Activity a, Class<?> screen) {
        // Pops started Intents and returns the first whose class matches; Intents popped before it
        // are dropped. Returns null when none match.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        return null;
    }

    private static NotificationMessage push(String type, String param) {
        NotificationMessage msg = new NotificationMessage();
        // The receiver reads the module type and its parameter from this JSON in the notification
        // extras.
        msg.notificationExtras = "{\"moduleType\":\"" + type + "\",\"moduleParams\":\"" + param + "\"}";
        return msg;
    }

    @Test
    public void pushOpensItsScreenInAWarmAndAColdApp() {
        Application app = RuntimeEnvironment.getApplication();
        // An open main screen makes the app warm.
        main(false);
        // Type 24 with parameter 7 opens course plan 7.
        new JPushReceiver().onNotifyMessageOpened(app, push("24", "7"));
        Intent plan = shadowOf(app).getNextStartedActivity();
        // The main screen is started as well as the plan screen.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CoursePlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(7, plan.getIntExtra("course_plan_id", 0));

        // Emptying the activity stack makes the app look cold, so the push goes through the
        // launcher.
        ActivityStackManager.getInstance().getActivitySet().clear();
        new JPushReceiver().onNotifyMessageOpened(app, push("45", "https://h5.learning-site.example/pages/activity/a"));
        Intent launch = shadowOf(app).getNextStartedActivity();
        AppLauncherActivity a = Robolectric.buildActivity(AppLauncherActivity.class, launch).setup().get();
        TestServer.idle(1600);
        // The launcher forwards the push to main, which then opens the page given in the push.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        Intent page = started(m, HtmlActivity.class);
        assertEquals("https://h5.learning-site.example/pages/activity/a", page.getStringExtra(HtmlActivity.URL));
    }

    @Test
    public void deepLinkOpensTheCourse() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.learning-site.example/course?classId=12&classType=2"));
        // Checks the manifest: this link resolves to the deep-link activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(WebUrlIntentActivity.class.getName(), info.activityInfo.name);
        Activity link = Robolectric.buildActivity(WebUrlIntentActivity.class, view).setup().get();
        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(LiveInfoActivity.class.getName(), next.getComponent().getClassName());
        // The deep-link activity only forwards the link, so it finishes at once.
        assertTrue(link.isFinishing());

        // classType 5: the course system of major 101, its plans as tabs with their briefs, the first plan's price and its classes.
        link = Robolectric.buildActivity(WebUrlIntentActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://h5.learning-site.example/course?classId=101&classType=5"))).setup().get();
        next = shadowOf(link).getNextStartedActivity();
        assertEquals(CourseSystemActivity.class.getName(), next.getComponent().getClassName());
        Activity system = Robolectric.buildActivity(CourseSystemActivity.class, next).setup().get();
        // The brief of a plan is the last thing to load, so waiting for it means the page is
        // filled in.
        assertTrue(TestServer.idleUntil(() -> texts(system.getWindow().getDecorView()).contains("精品班加真题加面授，一站通关。")));
        String shown = texts(system.getWindow().getDecorView());
        assertTrue(shown, shown.contains("护士执业资格课程体系") && shown.contains("护士资格 旗舰计划") && shown.contains("护士资格 入门计划")
                && shown.contains("￥1999") && shown.contains("护士资格 全程精品班"));
    }

    @Test
    public void webPageBridgeGivesTheUserAndLogsOut() throws Exception {
        MainActivity m = main(true);
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        HtmlActivity.toThis(m, Urls.HTML_NEW_USER_GIFT, "新人有礼");
        HtmlActivity h = Robolectric.buildActivity(HtmlActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertEquals("新人有礼", ((TextView) h.findViewById(R.id.tv_title)).getText().toString());
        WebView web = (WebView) ((X5WebView) h.findViewById(com.zalnoza.umenglib.R.id.webView)).getView();
        assertEquals(Urls.HTML_NEW_USER_GIFT, shadowOf(web).getLastLoadedUrl());
        // The page's script bridge is registered under this name; its methods are called by
        // reflection as the page would call them.
        Object bridge = shadowOf(web).getJavascriptInterface("webViewObj");
        bridge.getClass().getMethod("wantStudentData", String.class).invoke(bridge, "{\"login\":true}");
        // The bridge answers by loading a javascript: URL that passes the user data, token
        // included, to the page.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:receiveAppStudentData("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains(token));
        // Logging out through the bridge ends the token on the server and clears the local user.
        bridge.getClass().getMethod("toLogOut", String.class).invoke(bridge, "");
        TestServer.idleUntil(() -> TestServer.start().accounts().byToken(token) == null);
        assertEquals(0, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
        assertNull(TestServer.start().accounts().byToken(token));
        // After logging out, the page returns to the main screen and closes.
        assertEquals(MainActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        assertTrue(h.isFinishing());
    }

    @Test
    public void webPageBridgeGivesTheUserToTheAppsOwnPagesOnly() throws Exception {
        MainActivity m = main(true);
        HtmlActivity.toThis(m, Urls.APP_CONTACT_SERVICE, "联系客服");
        HtmlActivity h = Robolectric.buildActivity(HtmlActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        WebView web = (WebView) ((X5WebView) h.findViewById(com.zalnoza.umenglib.R.id.webView)).getView();
        Object bridge = shadowOf(web).getJavascriptInterface("webViewObj");
        bridge.getClass().getMethod("wantStudentData", String.class).invoke(bridge, "{\"login\":true}");
        // For this page the bridge sends nothing, so the last loaded URL is still the page itself.
        assertEquals(Urls.APP_CONTACT_SERVICE, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void weChatCallbackScreenIsDeclaredAndCloses() {
        // Resolving by explicit class name checks that the screen is declared in the manifest.
        Intent callback = new Intent().setClassName("com.zalnoza.app.study", "com.zalnoza.app.study.wxapi.WXEntryActivity");
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(callback, 0));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get().isFinishing());
    }

    public static View find(View v, String text) {
        // Depth first; matches only a TextView whose whole text equals the given text, and returns
        // null when none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the list row or the tappable view that shows text. */
    public static void click(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // For example, visible TextViews "A" and "B" give " | A | B".
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
