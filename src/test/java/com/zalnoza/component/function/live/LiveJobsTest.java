/*
 * Drives the live-class screens through the app's own UI under Robolectric, with a fresh account
 * logged in before each test. Most tests reach the live screen the way a user would: the launcher
 * opens the main screen, a home-tab row is tapped, and the started Intent is built into a
 * LiveCourseActivity. Other tests start the player directly, or post status objects on the live
 * SDK's bus as if the SDK had pushed them. Every controller a test builds goes into opened so that
 * tearDown can destroy it. Helpers wait on TestServer.idleUntil because lists and dialogs fill in
 * asynchronously.
 */
package com.zalnoza.component.function.live;

import static com.zalnoza.app.study.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.live.LivePlayerActivity;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.function.live.model.LivePopStatusVo;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.home.HomeNewFragment;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.live.fragment.CourseLiveAnswerFragment;
import com.zalnoza.component.function.live.fragment.LiveHandoutFragment;
import com.zalnoza.component.function.live.fragment.LiveRecommendFragment;
import com.zalnoza.component.function.live.presenter.LiveCoursePresenter;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.main.AppLauncherActivity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.jzt.helper.JztMajorHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Accounts;
import stubs.server.Server;

/** Live classes, from the home live list and the live screen's tabs, against the backend and live-SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LiveJobsTest {
    /**
     * Handle on the backend started in setUp; used to claim courses over HTTP and to turn minute
     * offsets into times.
     */
    private Server server;
    /**
     * Plain activity used only as the context that starts screens and records their Intents.
     */
    private AppCompatActivity home;
    /**
     * Controllers built by the test, destroyed in tearDown in the order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Registers an account, logs it in and stores its token and id where the app reads the
        // logged-in user, so every screen runs as that user.
        server = TestServer.start();
        // The suffix is nanoTime modulo 100000000, at most eight digits, so each test gets an
        // account number it is unlikely to share with another test.
        Accounts.User u = server.accounts().create("137" + (System.nanoTime() % 100000000), "abc123");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), server.accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        // Turning off the protocol dialog lets the launcher go straight on instead of waiting for
        // a tap.
        SPHelper.putBoolean("show_protocol_dialog", false);
        // Stores major 101 locally so the home screen loads that major's content.
        JztMajorHelper.saveMajor(1, 101, "护士执业资格", 0);
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Gives the app's start-up requests time to settle before the test begins.
        TestServer.idle(600);
    }

    /** The live SDK's bus outlives a test: screens left open would also take the next test's pushes. */
    @After
    public void tearDown() {
        // Pause, stop, destroy is the lifecycle order Android expects on the way out.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** J40 from the launcher: a tap on the home live row of an unbought lesson opens its live screen on trial. */
    @Test
    public void tapOnAHomeLiveRowOpensThatLessonsLiveScreenOnTrial() {
        // This lesson is the unbought one, so the screen should open on trial with a resource id,
        // a channel and the trial flag.
        LiveCourseActivity live = openLive("冲刺直播1 内科护理高频考点");
        Intent shown = live.getIntent();
        assertEquals(10031, shown.getIntExtra(LivePolyvManger.RESOURCEID, 0));
        assertEquals("2100031", shown.getStringExtra(LivePolyvManger.CHANNELID_KEY));
        assertTrue(shown.getBooleanExtra(LivePolyvManger.AUDITION_FLAG, false));
        // With no stream for the channel, the screen shows its no-stream message and keeps its
        // tabs.
        assertEquals("暂无直播", ((TextView) live.findViewById(R.id.tv_live_no_stream)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_live_no_stream).getVisibility());
        assertTrue(texts(live.findViewById(R.id.tab_layout)).contains("讲义"));
    }

    @Test
    public void handoutTabShowsTheLessonPdfPages() {
        LiveCourseActivity live = openLive("冲刺直播1 内科护理高频考点");
        RecyclerView pages = fragment(live, LiveHandoutFragment.class).getView().findViewById(R.id.recycler_view_handout);
        // Waits until the handout adapter has loaded all five page images of lesson 10031.
        assertTrue(TestServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getData().size() == 5));
        // Each page is an image URL; the first one has to point at page 1 of this lesson's
        // handout.
        assertTrue(((String) ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getData().get(0)).endsWith("/files/h10031-p1.png"));
    }

    @Test
    public void lessonWithoutHandoutSaysSo() {
        // This lesson has no handout, so the handout tab has to report that.
        LiveCourseActivity live = openLive("公开课 答题技巧");
        // A toast if the handout page asked for the empty handout, else its empty view.
        assertTrue(TestServer.idleUntil(() -> ShadowToast.showedToast("没有讲义资料~")
                || texts(live.getWindow().getDecorView()).contains("没有讲义资料~")));
    }

    @Test
    public void exercisesTabListsTheLessonsSetsAndOpensPractice() {
        LiveCourseActivity live = openLive("冲刺直播1 内科护理高频考点");
        RecyclerView list = fragment(live, CourseLiveAnswerFragment.class).getView().findViewById(R.id.rv_content);
        // Collects the visible texts of the exercises list so a failed assertion prints what was
        // shown.
        String shown = texts(list);
        assertTrue(shown, shown.contains("随堂练习题") && shown.contains("冲刺直播1 随堂测") && shown.contains("开始做题"));
        // A tap on the first set has to start the practice screen.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(CoursePracticeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recommendationsTabListsGoodsAndATapOpensTheClass() {
        LiveCourseActivity live = openLive("冲刺直播1 内科护理高频考点");
        RecyclerView list = fragment(live, LiveRecommendFragment.class).getView().findViewById(R.id.recyclerView);
        String shown = texts(list);
        // The first recommended item is course 501, with its price and a free tag.
        assertTrue(shown, shown.contains("护士资格 全程精品班") && shown.contains("699") && shown.contains("免费"));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(VideoCourseInfoActivity.class.getName(), next.getComponent().getClassName());
        // The course page is opened for the course id and course type of the tapped item.
        assertEquals(501, next.getIntExtra("course_id", 0));
        assertEquals(3, next.getIntExtra("course_attribute_type", 0));
    }

    @Test
    public void pushedCourseCardShowsAndItsTapLeavesTheLiveForTheCourse() {
        LiveCourseActivity live = openLive("冲刺直播1 内科护理高频考点");
        // Builds the message the SDK posts when the teacher pushes a course card; its message is
        // the card's page link.
        LivePopStatusVo push = new LivePopStatusVo();
        push.setLinkStatus("push");
        push.setMessage("https://h5.example/push/10031-1");
        // Posting on the SDK's bus runs the screen's subscriber just as a real push would.
        PolyvRxBus.get().post(push);
        // The card appears as a dialog only once the screen has fetched the pushed course.
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(texts(card.getWindow().getDecorView()).contains("护士执业资格 基础精讲班"));
        // Buying from the card opens course 1001 and closes the live screen behind it.
        card.findViewById(R.id.tv_buy).performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(1001, next.getIntExtra("course_id", 0));
        assertTrue(live.isFinishing());
    }

    /** Another viewer's link mic: the banner names the speaker, and when it ends the class notice is back. */
    @Test
    public void otherViewersLinkMicEndRestoresTheNoticeBanner() {
        // Starts the player directly on live channel 2100031; the Intent lands on home and is
        // built into the player below.
        LivePlayerActivity.startActivityForLive(home, 2, 1003, 10031, "2100031", "u1", true, false, null);
        ActivityController<LivePlayerActivity> c = Robolectric.buildActivity(LivePlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        opened.add(c);
        // Lets the player join and load the class notice before the banner is checked.
        TestServer.idle(1000);
        TextView banner = c.get().findViewById(R.id.tv_msg);
        LivePopStatusVo status = new LivePopStatusVo();
        status.setLinkStatus("other_link_success");
        // The SDK sends the speaker as JSON; the banner shows the nick field.
        status.setMessage("{\"user\":{\"nick\":\"小王\",\"pic\":\"\"}}");
        PolyvRxBus.get().post(status);
        TestServer.idle(300);
        assertEquals("小王  正在发言", banner.getText().toString());
        // The same status object is posted again with only its link status changed, so the leave
        // event refers to the same speaker.
        status.setLinkStatus("link_leave");
        PolyvRxBus.get().post(status);
        TestServer.idle(300);
        // Once the other viewer stops speaking, the banner goes back to the class notice.
        assertEquals("请大家不要刷屏，保持好课堂纪律", banner.getText().toString());
    }

    /** In a replay a tap on the input bar opens the chat input. */
    @Test
    public void replayInputBarOpensTheChatInput() {
        // Opens the player in playback mode for video pb10043 of lesson 10043.
        LivePlayerActivity.startActivityForPlayBack(home, 2, 1004, 10043, "pb10043", "2100043", "u1", true, 0);
        ActivityController<LivePlayerActivity> c = Robolectric.buildActivity(LivePlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        opened.add(c);
        TestServer.idle(1000);
        // Hiding the input container first means the visible check below can only pass if the tap
        // showed it again.
        c.get().findViewById(R.id.chat_edit_container).setVisibility(View.GONE);
        c.get().findViewById(R.id.et_input).performClick();
        // A replay must not refuse input with the disabled-input toast.
        assertFalse(ShadowToast.showedToast("暂时不能输入"));
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.chat_edit_container).getVisibility());
    }

    @Test
    public void noteInTheLiveRoomIsRefusedEmptyAndSavedWithText() {
        LiveCourseActivity live = openLive("冲刺直播1 内科护理高频考点");
        // The full-screen note button opens a note dialog titled with the lesson.
        live.findViewById(R.id.iv_note_full).performClick();
        TestServer.idle(300);
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(texts(note.getWindow().getDecorView()).contains("冲刺直播1 内科护理高频考点"));
        // An empty note is refused with a prompt and the dialog stays open.
        note.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) note.findViewById(R.id.et_edit_content)).setText("输液反应先停药");
        // With text filled in, the note is saved through the backend and the dialog closes on
        // success.
        note.findViewById(R.id.tv_submit).performClick();
        assertTrue(TestServer.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(note.isShowing());
    }

    /** A replay kept as an older video is played from the course page: yesterday's lesson in the study calendar of its free course. */
    @Test
    public void replayFromTheStudyCalendarOpensTheCoursePageToPlayIt() throws Exception {
        // The offset of -1500 minutes puts the lesson 25 hours before server time, on the previous
        // day.
        MainActivity main = tapCalendarLesson(-1500, "公开课 备考规划");
        // A replay kept as a video plays from the course page of course 1004, not from a live
        // screen.
        Intent next = started(main, VideoCourseInfoActivity.class);
        assertEquals(1004, next.getIntExtra("course_id", 0));
    }

    /** A replay kept on the live service opens that lesson's live screen in playback, with its tabs. */
    @Test
    public void liveServiceReplayFromTheStudyCalendarOpensTheLiveScreenInPlayback() throws Exception {
        // The offset of -7220 minutes puts the lesson a little over five days back, so it may fall
        // in the month before.
        MainActivity main = tapCalendarLesson(-7220, "公开课 心肺复苏要点");
        Intent shown = started(main, LiveCourseActivity.class);
        // Play type 1001 together with a video id marks a playback launch rather than a live one.
        assertEquals(1001, shown.getIntExtra(LivePolyvManger.PLAY_TYPE_KEY, 0));
        assertEquals(10043, shown.getIntExtra(LivePolyvManger.RESOURCEID, 0));
        assertEquals("pb10043", shown.getStringExtra(LivePolyvManger.VIDEOID_KEY));
        // Building the screen from the recorded Intent makes it load its tabs as the app would.
        LiveCourseActivity live = open(shown);
        // The lesson has no handout: a toast if the handout page asked for it, else its empty view.
        assertTrue(TestServer.idleUntil(() -> ShadowToast.showedToast("没有讲义资料~")
                || texts(live.getWindow().getDecorView()).contains("没有讲义资料~")));
        assertTrue(texts(live.findViewById(R.id.tab_layout)).contains("讲义"));
    }

    @Test
    public void usedTrialOfAnUnboughtLiveSendsToTheClassThatHoldsIt() {
        // Records that the trial of lesson 10031 has already been used, so a second visit cannot
        // go on trial.
        new LiveCoursePresenter().liveSaveAudition(10031);
        TestServer.idle(1000);
        // Asks for the live resource as the home list would; the answer decides which screen to
        // start.
        new PolyvLoginUtil(home, 2).requestLiveResource(2, 1003, 10031);
        // Only peeks at the Intent, so the lines below can still pop it.
        assertTrue(TestServer.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoCourseInfoActivity.class.getName(), next.getComponent().getClassName());
        // With the trial used, the user goes to course 501, the class that contains the lesson.
        assertEquals(501, next.getIntExtra("course_id", 0));
    }

    @Test
    public void guestIsSentToLogin() {
        // Clearing the user id and token makes the app see a guest.
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        SPHelper.putString(UserInfoEnum.TOKEN.name(), "");
        new PolyvLoginUtil(home, 2).requestLiveResource(2, 1003, 10031);
        assertTrue(TestServer.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The app from its launcher, on the home tab. */
    private MainActivity launch() {
        // A real launch, so start-up logic runs and starts the main screen.
        AppLauncherActivity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        // The main screen is built from the Intent the launcher started, so it gets any extras the
        // launcher adds.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, started(launcher, MainActivity.class)).setup();
        opened.add(c);
        // Lets the home tab load its lists before a caller looks for rows.
        TestServer.idle(1500);
        return c.get();
    }

    /** From the launcher, a tap on the home tab's live row of this lesson, and the live screen it opens. */
    private LiveCourseActivity openLive(String lesson) {
        MainActivity main = launch();
        // Finds the home tab by fragment type; get throws if the main screen holds no
        // HomeNewFragment.
        View homeTab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeNewFragment).findFirst().get().getView();
        // The live list loads asynchronously, so the tap is retried on each idle until the row
        // exists and is shown.
        assertTrue(TestServer.idleUntil(() -> tapRow(homeTab, lesson)));
        return open(started(main, LiveCourseActivity.class));
    }

    private LiveCourseActivity open(Intent shown) {
        ActivityController<LiveCourseActivity> c = Robolectric.buildActivity(LiveCourseActivity.class, shown).setup();
        opened.add(c);
        // Two seconds let the screen log in to the live service and fill its tabs before the test
        // inspects them.
        TestServer.idle(2000);
        return c.get();
    }

    /** With free course 1004 claimed, from the launcher, a tap on this lesson of it (that started these minutes from now) in the study calendar. */
    private MainActivity tapCalendarLesson(int startInMinutes, String lesson) throws Exception {
        // Claims free course 1004 so that its lessons appear in the study calendar.
        HttpURLConnection claim = (HttpURLConnection) new URL(server.baseUrl() + "/core/app/course/user/fetch/free?courseId=1004").openConnection();
        claim.setRequestProperty("x-access-token", SPHelper.getString(UserInfoEnum.TOKEN.name(), ""));
        // getResponseCode sends the request; a 200 means the claim went through.
        assertEquals(200, claim.getResponseCode());
        MainActivity main = launch();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        TestServer.idle(1500);
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(1, false);
        TestServer.idle(1500);
        // server.at turns the offset into epoch milliseconds; it is read as a local date because
        // the calendar shows local days.
        LocalDate day = Instant.ofEpochMilli(server.at(startInMinutes)).atZone(ZoneId.systemDefault()).toLocalDate();
        // The first child of the calendar is taken as the month grid that receives the touches.
        View month = ((ViewGroup) main.findViewById(R.id.calendar_view)).getChildAt(0);
        // The month before, when the lesson was in it, is a swipe to the right away.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) touch(month, month.getWidth() / 8f, 10, month.getWidth() * 7 / 8f);
        TestServer.idle(1000);
        // getDayOfWeek runs Monday 1 to Sunday 7, so % 7 makes Sunday column 0. For example, if
        // the 1st is a Wednesday (3), the 10th is cell 3 + 9 = 12: column 5 in row 1.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // The tap lands at the center of the column, 5.5 / 7 of the width for column 5.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7;
        // Rows are counted as six equal bands of the grid height; passing x twice makes this a tap
        // rather than a swipe.
        touch(month, x, (cell / 7 + 0.5f) * month.getHeight() / 6, x);
        // The lessons list of the chosen day loads after the tap, so the row tap is retried until
        // it works.
        assertTrue(TestServer.idleUntil(() -> tapRow(main.findViewById(R.id.rv_content), lesson)));
        return main;
    }

    /** Taps the shown list row under v that shows text; false when there is none (yet). */
    private static boolean tapRow(View v, String text) {
        // A hidden view, or one with no on-screen area, is skipped together with everything under
        // it.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return false;
        // Only a direct child of a RecyclerView counts as a row; its collected text must hold the
        // text followed by a bar.
        if (v.getParent() instanceof RecyclerView && texts(v).contains(text + "|")) return v.performClick();
        // Depth first: the first matching row found is tapped and the search stops.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapRow(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The Intent of the screen of this class that a started, once it has (others it started are passed over). */
    private static Intent started(Activity a, Class<? extends Activity> screen) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] hit = new Intent[1];
        assertTrue("no " + screen.getSimpleName(), TestServer.idleUntil(() -> {
            // Pops started Intents until one matches; Intents popped before it are discarded, and
            // the loop stops at the first match.
            for (Intent i = shadowOf(a).getNextStartedActivity(); i != null && hit[0] == null; i = shadowOf(a).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) hit[0] = i;
            }
            // Returning false makes idleUntil idle again and look at Intents started since.
            return hit[0] != null;
        }));
        return hit[0];
    }

    /** A touch on v from (x, y) to (toX, y): a tap where they are the same, else a swipe. */
    private static void touch(View v, float x, float y, float toX) {
        // The events share one down time; the later ones are 25 and 50 milliseconds after it.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A swipe gets a single move event at the midpoint between x and toX before the up event.
        if (toX != x) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, (x + toX) / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private static <T extends Fragment> T fragment(LiveCourseActivity live, Class<T> type) {
        // Returns the first fragment of that type among those the activity's manager holds; nested
        // fragments are not searched.
        for (Fragment f : live.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }
}
