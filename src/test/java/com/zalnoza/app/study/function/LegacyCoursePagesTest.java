/*
 * Drives the older course pages end to end against the local server from TestServer. Each test
 * logs in a newly created account, opens a page through the bundle the notification cold start
 * hands to MainActivity, and then follows taps from screen to screen. Every next screen is built
 * by replaying the intent the previous one started, and each controller is kept so the after-hook
 * can tear it down. Server replies reach the screens only while TestServer.idle or idleUntil runs
 * the main looper, so each check is preceded by one of those waits.
 */
package com.zalnoza.app.study.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.function.clazz.activity.ClazzListActivity;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.download.activity.DownLoadCourseActivity;
import com.zalnoza.app.study.function.download.activity.MyDownLoadClassActivity;
import com.zalnoza.app.study.function.download.activity.MyDownLoadCourseActivity;
import com.zalnoza.app.study.function.download.adapter.DownLoadVideoListAdapter;
import com.zalnoza.app.study.function.exam.activity.CoursePracticeActivity;
import com.zalnoza.app.study.function.exam.activity.CoursePracticeFullScreenActivity;
import com.zalnoza.app.study.function.exam.activity.CoursePracticeResultActivity;
import com.zalnoza.app.study.function.home.activity.FreeCourseListActivity;
import com.zalnoza.app.study.function.home.activity.HighFaceInfoActivity;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.video.activity.StudentNoteActivity;
import com.zalnoza.app.study.function.video.activity.TeacherAnswerActivity;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.function.video.activity.VideoPlayerActivity;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.widget.aliyun.AliyunVodPlayerView;
import com.zalnoza.app.study.widget.tablayout.TabLayout;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.main.MainActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.Accounts;
import stubs.server.Server;

/** The older course pages and their downloads (J100-J108), started as the cold-start notification or the old screens start them. */
@RunWith(RobolectricTestRunner.class)
public class LegacyCoursePagesTest {
    /**
     * Every activity built by coldStart or next, with its controller, so settle and
     * destroyFinished can drive its lifecycle. It is static because those helpers are static, and
     * it is emptied after each test.
     */
    private static final Map<Activity, ActivityController<?>> opened = new HashMap<>();
    /**
     * The server TestServer keeps between tests; the purchase test writes its shared data.
     */
    private Server server;
    /**
     * Id of the account made in logIn, used to record a purchase and to query the stored
     * downloads.
     */
    private int userId;

    @Before
    public void logIn() {
        server = TestServer.start();
        // The phone number is "137" plus a random eight-digit block from 10000000 to 99999998, so
        // each test gets a fresh account even when TestServer reuses one server across tests.
        Accounts.User u = server.accounts().create("137" + (10000000 + (int) (Math.random() * 89999999)), "abc12345");
        // The token and user id stored in SPHelper are what the app and TestServer.post read as
        // the signed-in user; the login is recorded from the loopback address.
        SPHelper.putString(UserInfoEnum.TOKEN.name(), server.accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), userId = u.userId);
        SPHelper.putInt("pref_select_major_id", 101);
    }

    /** ButterKnife takes clicks again once its re-enable task has run; closed screens leave the shared EventBus. */
    @After
    public void settle() {
        // Queued main-looper work runs first, while the screens it may touch are still alive.
        shadowOf(Looper.getMainLooper()).idle();
        opened.forEach((a, c) -> {
            // Screens destroyFinished already destroyed are skipped, so no controller is taken
            // through destroy twice.
            if (!a.isDestroyed()) c.pause().stop().destroy();
        });
        opened.clear();
    }

    /** MainActivity resumed with the bundle the cold start hands on from the notification; the screen it opens. */
    private static <T extends Activity> T coldStart(String type, String param, Class<T> expected) {
        // The notification type picks the page, as the tests below show: 20 opens
        // VideoInfoActivity, 21 LiveInfoActivity, 22 CourseClassInfoActivity, 23
        // HighFaceInfoActivity and 30 FreeCourseListActivity. The param is the course, class or
        // page id, or null where none is needed.
        Bundle b = new Bundle();
        b.putString("notificationType", type);
        b.putString("notificationParam", param);
        // MainActivity is created, started and resumed; the screen it routes to is then read from
        // its started-activity queue by next.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("EXTRA_NOTIFICATION_BUNDLE", b)).create().start().resume();
        opened.put(main.get(), main);
        return next(main.get(), expected);
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so each start can be followed
        // only once; if nothing was started, the getComponent call below fails with a
        // NullPointerException.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        // setup takes the screen through create, start, resume and visible. The 500 ms idle then
        // lets its first requests answer before it is returned.
        ActivityController<T> c = Robolectric.buildActivity(expected, i).setup();
        opened.put(c.get(), c);
        TestServer.idle(500);
        return c.get();
    }

    /** The system destroys a finished activity, which unregisters its event subscribers. */
    private static void destroyFinished() {
        // Used once a screen has finished itself, so its subscribers have left before the events
        // of the next screen are checked.
        opened.forEach((a, c) -> {
            if (a.isFinishing() && !a.isDestroyed()) c.pause().stop().destroy();
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Waits for both items in the adapter and laid-out rows, because clickItem needs bound
        // view holders. After 30 s it returns anyway, and the caller's assertions fail.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    private static void clickItem(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a bad
        // position fails here with a NullPointerException rather than passing silently.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void j100VideoCoursePageListsLessonsAndPlaysOnlyTheTrialLesson() {
        VideoInfoActivity page = coldStart("20", "1001", VideoInfoActivity.class);
        RecyclerView lessons = list(page, R.id.rv_video_content);
        assertEquals("护士执业资格 基础精讲班", text(page, R.id.tv_course_name));
        // "(3)" is the lesson count. The price 299 and the visible buy bar mark course 1001 as not
        // bought by this user.
        assertEquals("(3)", text(page, R.id.tv_video_num));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_bottom_for_detail).getVisibility());
        assertEquals("299", text(page, R.id.tv_price));
        assertTrue(list(page, R.id.rv_student_note).getAdapter().getItemCount() >= 2);

        // Lesson 1 is not open to this user, so the tap only raises the not-bought toast.
        clickItem(lessons, 1);
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("您未购买当前课程,购买后即可观看~", ShadowToast.getTextOfLatestToast());

        clickItem(lessons, 0);
        // peekNextStartedActivity leaves the intent in the queue, where next then takes it.
        TestServer.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        VideoPlayerActivity player = next(page, VideoPlayerActivity.class);
        TestServer.idle(1000);
        assertEquals("第1讲 生命体征的评估", text(player, R.id.tv_course_title));
    }

    @Test
    public void j101LiveCoursePageOffersThePaidCourseAndOpensAFreeReplay() {
        LiveInfoActivity page = coldStart("21", "1003", LiveInfoActivity.class);
        TestServer.idleUntil(() -> list(page, R.id.rv_live_content).getAdapter().getItemCount() > 0);
        assertEquals(2, list(page, R.id.rv_live_content).getAdapter().getItemCount());
        assertEquals("护士资格 冲刺直播班", text(page, R.id.tv_course_name));
        assertEquals("¥ 499", text(page, R.id.tv_price));
        // The buy bar opens payment, and the goodsId it passes is the course id 1003.
        page.findViewById(R.id.rl_bottom_for_detail).performClick();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentPlatformActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1003, pay.getIntExtra("goodsId", 0));

        // Course 1004 hides its buy bar, and its first lesson opens as a replay in
        // VideoCourseInfoActivity rather than in the player.
        LiveInfoActivity free = coldStart("21", "1004", LiveInfoActivity.class);
        assertTrue(TestServer.idleUntil(() -> free.findViewById(R.id.rl_bottom_for_detail).getVisibility() == View.GONE));
        clickItem(list(free, R.id.rv_live_content), 0);
        TestServer.idleUntil(() -> shadowOf(free).peekNextStartedActivity() != null);
        Intent replay = shadowOf(free).getNextStartedActivity();
        assertEquals(VideoCourseInfoActivity.class.getName(), replay.getComponent().getClassName());
    }

    @Test
    public void j102CourseClassPageSwitchesCourseThroughTheClassList() {
        // Class 501 opens on its first course, with three lessons. Note and answer counts arrive
        // by separate requests, so the test waits for both to read "(2)".
        CourseClassInfoActivity page = coldStart("22", "501", CourseClassInfoActivity.class);
        assertEquals(3, list(page, R.id.rv_video_content).getAdapter().getItemCount());
        assertEquals("护士资格 全程精品班", text(page, R.id.tv_course_name));
        assertEquals("护士执业资格 基础精讲班", text(page, R.id.tv_class_name));
        assertEquals("¥ 699", text(page, R.id.tv_price));
        assertTrue(TestServer.idleUntil(() -> "(2)".equals(text(page, R.id.tv_total_note)) && "(2)".equals(text(page, R.id.tv_answer_num))));

        page.findViewById(R.id.iv_floatBtn).performClick();
        ClazzListActivity classes = next(page, ClazzListActivity.class);
        // Tab 1 is the live-course tab, and its label carries the count of one.
        TabLayout tabs = classes.findViewById(R.id.tabLayout);
        assertEquals("直播课(1)", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        TestServer.idle(300);
        // Index 1 in the fragment manager is taken as the live tab's page, which is only reliable
        // after that tab has been selected and the looper idled.
        RecyclerView lives = classes.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        clickItem(lives, 0);
        // Picking a class finishes the list and hands the choice back. The course page then
        // reloads for the live class: its name, two lessons, and note and answer counts that drop
        // to zero.
        assertTrue(classes.isFinishing());
        TestServer.idleUntil(() -> "护士资格 冲刺直播班".equals(text(page, R.id.tv_class_name)));
        assertEquals("护士资格 冲刺直播班", text(page, R.id.tv_class_name));
        assertEquals("(2)", text(page, R.id.tv_video_num));
        // The live course has no notes or questions, so the first course's ones go.
        assertTrue(TestServer.idleUntil(() -> "(0)".equals(text(page, R.id.tv_total_note)) && "(0)".equals(text(page, R.id.tv_answer_num))));
    }

    @Test
    public void j103FaceToFacePageShowsItsScheduleAndOpensItsClass() {
        HighFaceInfoActivity page = coldStart("23", "701", HighFaceInfoActivity.class);
        RecyclerView goods = list(page, R.id.recyclerView);
        assertEquals(2, goods.getAdapter().getItemCount());
        page.findViewById(R.id.ll_bottom).performClick();
        // The schedule opens in a popup window, found through the application shadow as the latest
        // one; it lists three rows.
        RecyclerView schedule = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        assertEquals(3, schedule.getAdapter().getItemCount());
        clickItem(goods, 1);
        Intent clazz = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseClassInfoActivity.class.getName(), clazz.getComponent().getClassName());
        // The class opened from the second goods row carries class id 501 and the face-to-face
        // page id 701 as its source.
        assertEquals(501, clazz.getIntExtra(CourseClassInfoActivity.COURSECLASSID, 0));
        assertEquals(701, clazz.getIntExtra(CourseClassInfoActivity.SOURCEID, 0));
    }

    @Test
    public void j104FreeCourseListOpensTheOldCoursePage() {
        // Type 30 takes no param, so null is passed in the bundle.
        FreeCourseListActivity page = coldStart("30", null, FreeCourseListActivity.class);
        RecyclerView courses = list(page, R.id.recyclerView);
        assertEquals(2, courses.getAdapter().getItemCount());
        clickItem(courses, 0);
        VideoInfoActivity course = next(page, VideoInfoActivity.class);
        assertEquals(2, list(course, R.id.rv_video_content).getAdapter().getItemCount());
        assertEquals("护士资格 考点速记", text(course, R.id.tv_course_name));
        // A hidden buy bar means this course needs no purchase.
        assertEquals(View.GONE, course.findViewById(R.id.rl_bottom_for_detail).getVisibility());
    }

    @Test
    public void j105PlayerShowsTheHandoutAndKeepsANewNoteAndQuestion() {
        // Course 1002 is open to this user, so its first lesson starts the player and its handout
        // loads.
        VideoPlayerActivity player = playFirstLesson("1002");
        TestServer.idleUntil(() -> ((RecyclerView) player.findViewById(R.id.ll_gallery)).getAdapter().getItemCount() > 0);
        assertEquals("考点1 无菌技术原则", text(player, R.id.tv_course_title));
        // "(12)" is the handout's page count, while the gallery is only required to show at least
        // ten pages at this point.
        assertEquals("(12)", text(player, R.id.tv_pdf_page_num));
        assertTrue(((RecyclerView) player.findViewById(R.id.ll_gallery)).getAdapter().getItemCount() >= 10); // the first ten pages

        player.findViewById(R.id.tv_do_w).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        // An empty submit only raises the prompt toast and keeps the dialog open, so the same
        // dialog is filled in and submitted again.
        note.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        ((TextView) note.findViewById(R.id.et_content)).setText("无菌区域不可跨越");
        note.findViewById(R.id.tv_submit).performClick();
        // The new note must raise the note count to one and show up as the single row in the
        // student-note list.
        TestServer.idleUntil(() -> "(1)".equals(text(player, R.id.tv_total_note)));
        assertEquals(1, ((RecyclerView) player.findViewById(R.id.rv_student_note)).getAdapter().getItemCount());

        // 600 ms of app time passes before the next button, so the app's double-tap guard does not
        // treat the tap as a quick repeat.
        TestServer.idle(600);
        player.findViewById(R.id.tv_post_q).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        ((TextView) question.findViewById(R.id.et_content)).setText("无菌包打开后能放多久？");
        question.findViewById(R.id.tv_submit).performClick();
        TestServer.idleUntil(() -> "(1)".equals(text(player, R.id.tv_question_num)));
        assertEquals(1, ((RecyclerView) player.findViewById(R.id.rv_mine_question)).getAdapter().getItemCount());
    }

    @Test
    public void j106AllNotesAndAnswersOfTheCourseOpenFromItsPage() throws Exception {
        // Adds a shared note and a question on source 10012 through the server API as this user,
        // so each full list holds at least three entries.
        TestServer.post("/app/user/notes/add", "{\"sourceId\":10012,\"content\":\"标准预防：视所有患者的血液体液为有传染性\",\"shareFlag\":true}");
        TestServer.post("/app/user/question/add", "{\"sourceId\":10012,\"content\":\"隔离衣可以重复使用吗？\"}");
        VideoInfoActivity page = coldStart("20", "1001", VideoInfoActivity.class);
        list(page, R.id.rv_student_note);
        page.findViewById(R.id.tv_all_note).performClick();
        StudentNoteActivity notes = next(page, StudentNoteActivity.class);
        RecyclerView all = list(notes, R.id.rv_student_note);
        assertTrue(all.getAdapter().getItemCount() >= 3);
        // The header count must equal the number of items loaded.
        assertEquals("全部笔记 (" + all.getAdapter().getItemCount() + ")", text(notes, R.id.tv_all_note));
        TextView likes = all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_great_num);
        String before = likes.getText().toString();
        likes.performClick();
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
        // Non-digits are stripped from both labels so that only the counts are compared; the count
        // must rise by exactly one.
        assertEquals(Integer.parseInt(before.replaceAll("\\D", "")) + 1, Integer.parseInt(likes.getText().toString().replaceAll("\\D", "")));

        page.findViewById(R.id.tv_all_question).performClick();
        TeacherAnswerActivity answers = next(page, TeacherAnswerActivity.class);
        int asked = list(answers, R.id.rv_teacher_answer).getAdapter().getItemCount();
        assertTrue(asked >= 3);
        assertEquals("全部问答 (" + asked + ")", text(answers, R.id.tv_all_answer));
    }

    @Test
    public void aPageOfAnswersThatFailedToLoadComesOnTheNextLoadMore() throws Exception {
        // Ten more questions push the total past a single page; the assertion below bounds it
        // between 11 and 20, so one load-more is still needed.
        for (int i = 1; i <= 10; i++) TestServer.post("/app/user/question/add", "{\"sourceId\":10012,\"content\":\"第" + i + "个问题\"}");
        VideoInfoActivity page = coldStart("20", "1001", VideoInfoActivity.class);
        list(page, R.id.rv_student_note);
        page.findViewById(R.id.tv_all_question).performClick();
        TeacherAnswerActivity answers = next(page, TeacherAnswerActivity.class);
        RecyclerView rv = list(answers, R.id.rv_teacher_answer);
        int all = Integer.parseInt(text(answers, R.id.tv_all_answer).replaceAll("\\D", ""));
        assertTrue(all > 10 && all <= 20);
        String base = Constants.getBaseUrl();
        // Pointing the base URL at a port with no listener makes the next load-more fail at once,
        // and a new toast marks that failure.
        Constants.setBaseUrl("http://127.0.0.1:" + TestServer.closedPort() + "/core");
        SmartRefreshLayout refresh = answers.findViewById(R.id.smartRefresh);
        int toasts = ShadowToast.shownToastCount();
        refresh.autoLoadMore();
        TestServer.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        // Once the address is restored, the next load-more must bring in the page that failed. The
        // list then ends at exactly the header's total, so the failed page was fetched again, not
        // skipped or added twice.
        Constants.setBaseUrl(base);
        refresh.autoLoadMore();
        assertTrue(TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == all));
    }

    @Test
    public void aQuickSecondTapOnANoteLikeTakesTheLikeBack() {
        VideoInfoActivity page = coldStart("20", "1001", VideoInfoActivity.class);
        list(page, R.id.rv_student_note);
        page.findViewById(R.id.tv_all_note).performClick();
        StudentNoteActivity notes = next(page, StudentNoteActivity.class);
        TextView likes = list(notes, R.id.rv_student_note).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_great_num);
        String before = likes.getText().toString();
        int toasts = ShadowToast.shownToastCount();
        // Two taps with no wait between them: the first likes and the second takes the like back.
        // The latest toast is therefore the cancel one, and the label returns to its starting
        // text.
        likes.performClick();
        likes.performClick();
        TestServer.idleUntil(() -> ShadowToast.shownToastCount() >= toasts + 2);
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, likes.getText().toString());
    }


    @Test
    public void j107QuizFromThePlayerGradesTheAnswerAndReviewsTheWrongOne() {
        VideoPlayerActivity player = playFirstLesson("1002");
        player.findViewById(R.id.tv_do_exercises).performClick();
        CoursePracticeActivity quiz = next(player, CoursePracticeActivity.class);
        ViewPager pages = quiz.findViewById(R.id.vp_exam);
        TestServer.idleUntil(() -> pages.getAdapter() != null);
        // The quiz for this lesson holds a single question.
        assertEquals(1, pages.getAdapter().getCount());
        Fragment question = quiz.getSupportFragmentManager().getFragments().get(0);
        TestServer.idleUntil(question::isResumed);
        // Option 0 is a wrong answer: the answer panel then names B as correct. On the last
        // question the next button reads as submit.
        clickItem(question.getView().findViewById(R.id.rv_option), 0);
        assertEquals("正确答案     B", ((TextView) question.getView().findViewById(R.id.tv_right)).getText().toString());
        assertEquals("提交", text(quiz, R.id.tv_next));
        TestServer.idle(600);
        quiz.findViewById(R.id.tv_next).performClick();
        // Submitting asks for confirmation, and its confirm button sends the answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        TestServer.idleUntil(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        CoursePracticeResultActivity result = next(quiz, CoursePracticeResultActivity.class);
        // The quiz has finished itself; destroying it here removes its subscribers before the
        // result page's counts are read.
        destroyFinished();
        TestServer.idleUntil(() -> "1".equals(text(result, R.id.tv_wrong_count)));
        assertEquals("0", text(result, R.id.tv_right_count));
        // One wrong and none right gives this level text, and the wrong-answer review then holds
        // that one question.
        assertEquals("有待努力", text(result, R.id.tv_level));
        result.findViewById(R.id.tv_answer_wrong).performClick();
        CoursePracticeFullScreenActivity review = next(result, CoursePracticeFullScreenActivity.class);
        assertEquals(1, ((ViewPager) review.findViewById(R.id.vp_exam)).getAdapter().getCount());
    }

    @Test
    public void quizAnswerCardIgnoresATapOnItsHeader() {
        VideoPlayerActivity player = playFirstLesson("1002");
        player.findViewById(R.id.tv_do_exercises).performClick();
        CoursePracticeActivity quiz = next(player, CoursePracticeActivity.class);
        TestServer.idleUntil(() -> ((ViewPager) quiz.findViewById(R.id.vp_exam)).getAdapter() != null);
        // The answer card opens as a dialog. A tap on row 0, its header, must leave the dialog
        // open and open nothing.
        quiz.findViewById(R.id.fl_answer_card).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        RecyclerView rows = card.findViewById(R.id.rv_answer);
        TestServer.idleUntil(() -> rows.getChildCount() > 0);
        clickItem(rows, 0);
        assertTrue(card.isShowing());
    }

    /** With auto-advance on, a wrong answer shows its answer panel, and leaving and coming back keeps one panel. */
    @Test
    public void j107WrongAnswerKeepsOneAnswerPanelAfterResume() throws Exception {
        // Switches on setting type 20 for this user through the API; the test then waits until the
        // quiz reports the setting as on before answering.
        TestServer.post("/app/appSetting/setting", "{\"type\":20,\"switchFlag\":true}");
        VideoPlayerActivity player = playFirstLesson("1002");
        player.findViewById(R.id.tv_do_exercises).performClick();
        CoursePracticeActivity quiz = next(player, CoursePracticeActivity.class);
        ViewPager pages = quiz.findViewById(R.id.vp_exam);
        TestServer.idleUntil(() -> pages.getAdapter() != null && quiz.getSettingFlag());
        Fragment question = quiz.getSupportFragmentManager().getFragments().get(0);
        TestServer.idleUntil(question::isResumed);
        clickItem(question.getView().findViewById(R.id.rv_option), 0);
        // A pause and resume of the quiz must not add a second view to the answer container of the
        // question answered.
        opened.get(quiz).pause().resume();
        assertEquals(1, ((ViewGroup) question.getView().findViewById(R.id.fl_answer_container)).getChildCount());
    }

    /**
     * Opens the course page by cold start, taps the first lesson, and returns the player that tap
     * started.
     */
    private VideoPlayerActivity playFirstLesson(String courseId) {
        VideoInfoActivity course = coldStart("20", courseId, VideoInfoActivity.class);
        clickItem(list(course, R.id.rv_video_content), 0);
        TestServer.idleUntil(() -> shadowOf(course).peekNextStartedActivity() != null);
        return next(course, VideoPlayerActivity.class);
    }

    @Test
    public void unpaidCourseKeepsItsQuizLockedAndAClaimCourseAsksToBeClaimed() {
        // Course 1001 is not bought, so its quiz raises the buy-first toast and never gets a pager
        // adapter.
        VideoPlayerActivity trial = playFirstLesson("1001");
        trial.findViewById(R.id.tv_do_exercises).performClick();
        CoursePracticeActivity quiz = next(trial, CoursePracticeActivity.class);
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先购买后再做题", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((ViewPager) quiz.findViewById(R.id.vp_exam)).getAdapter());

        // Course 1005 shows the claim bar; a lesson tap raises the claim-first toast and starts
        // nothing.
        VideoInfoActivity claim = coldStart("20", "1005", VideoInfoActivity.class);
        assertEquals(View.VISIBLE, claim.findViewById(R.id.rl_bottom_for_receive).getVisibility());
        clickItem(list(claim, R.id.rv_video_content), 0);
        assertEquals("您未领取当前课程，领取后即可观看~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(claim).getNextStartedActivity());
    }

    @Test
    public void loggedOutUserIsSentToLoginToBuyOrTakeNotes() {
        // A zero id and an empty token make the rest of this test run as a logged-out user.
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        SPHelper.putString(UserInfoEnum.TOKEN.name(), "");
        VideoInfoActivity page = coldStart("20", "1001", VideoInfoActivity.class);
        list(page, R.id.rv_video_content);
        page.findViewById(R.id.rl_bottom_for_detail).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Course 1002's first lesson still plays while logged out, but the note button raises the
        // login toast and opens LoginActivity.
        VideoPlayerActivity player = playFirstLesson("1002");
        TestServer.idle(600);
        player.findViewById(R.id.tv_do_w).performClick();
        assertEquals("请先登录~", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j108OldDownloadsFetchTwoLessonsThatPlayOfflineAndDeleteOne() throws Exception {
        // Before any purchase, the download button raises a toast and starts nothing.
        VideoInfoActivity paid = coldStart("20", "1001", VideoInfoActivity.class);
        list(paid, R.id.rv_video_content);
        paid.findViewById(R.id.iv_download).performClick();
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(paid).getNextStartedActivity());

        // Records course 1001 as bought by this user in the server's shared purchases map,
        // creating the map if it does not exist yet.
        server.<Map<Integer, Set<Integer>>>shared("purchases", ConcurrentHashMap::new).put(userId, Set.of(1001));
        Application app = RuntimeEnvironment.getApplication();
        // Gives the device a connected Wi-Fi network, registered external-storage stats (100000
        // blocks in total, 50000 of them free) and the storage permissions before the download
        // page opens.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoInfoActivity course = coldStart("20", "1001", VideoInfoActivity.class);
        list(course, R.id.rv_video_content);
        course.findViewById(R.id.iv_download).performClick();
        DownLoadCourseActivity down = next(course, DownLoadCourseActivity.class);
        RecyclerView rows = list(down, R.id.recyclerView);
        List<ResourceBean> lessons = ((DownLoadVideoListAdapter) rows.getAdapter()).getData();
        // Downloads the first two rows one after the other. Each must reach status 3 with progress
        // 100, and the third row, never tapped, stays at status 1.
        for (int i = 0; i < 2; i++) {
            ResourceBean lesson = lessons.get(i);
            clickItem(rows, i);
            assertTrue(TestServer.idleUntil(() -> lesson.status == 3));
            assertEquals(100, lesson.downProgress);
            TestServer.idle(600);
        }
        assertEquals(1, lessons.get(2).status);
        List<ResourceBean> stored = DownloadDBHelper.getInstance(app).queryResByUserId(userId);
        assertEquals(2, stored.size());
        for (ResourceBean r : stored) {
            assertEquals(3, r.status);
            // Each saved file must hold the line the server sends for that video id, read from the
            // local path stored in the database.
            assertEquals("stand-in file " + r.videoId + ".mp4\n", new String(Files.readAllBytes(new File(r.resourceLocalPath).toPath()), StandardCharsets.UTF_8));
        }

        down.findViewById(R.id.tv_my_down).performClick();
        MyDownLoadClassActivity mine = next(down, MyDownLoadClassActivity.class);
        RecyclerView courses = list(mine, R.id.recyclerView);
        assertEquals(1, courses.getAdapter().getItemCount());
        // texts joins the visible texts with '|', so the pattern checks the course name first and
        // the count of two downloaded files further on; the joined text is also the failure
        // message.
        assertTrue(TestServer.texts(courses), TestServer.texts(courses).matches("护士执业资格 基础精讲班\\|.*\\|已下载：2个文件\\|.*"));
        clickItem(courses, 0);
        MyDownLoadCourseActivity files = next(mine, MyDownLoadCourseActivity.class);
        RecyclerView downloaded = list(files, R.id.recyclerView);
        assertEquals(2, downloaded.getAdapter().getItemCount());
        clickItem(downloaded, 0);
        VideoPlayerActivity player = next(files, VideoPlayerActivity.class);
        TestServer.idle(1000);
        assertEquals("第1讲 生命体征的评估", text(player, R.id.tv_course_title));
        assertTrue(((AliyunVodPlayerView) player.findViewById(R.id.vodPlayerView)).isPlaying());

        File second = new File(((DownLoadVideoListAdapter) downloaded.getAdapter()).getData().get(1).resourceLocalPath);
        // A long press on the second file and a confirm delete it. Its file is gone, and one
        // database record and one row are left.
        downloaded.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        TestServer.idle(300);
        assertFalse(second.exists());
        assertEquals(1, DownloadDBHelper.getInstance(app).queryResByUserId(userId).size());
        assertEquals(1, downloaded.getAdapter().getItemCount());
    }

    @Test
    public void downloadedLessonPlaysTheLocalFileInFullScreen() throws Exception {
        // A three-byte file is enough for the path to exist; the player is started straight from
        // it, without the download pages, and must open in landscape and be playing.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "v10021.mp4");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayerActivity.toThis(host, 1002, 10021, 1, 1, f.getPath(), "考点1 无菌技术原则", true);
        VideoPlayerActivity player = next(host, VideoPlayerActivity.class);
        TestServer.idle(1000);
        assertEquals("考点1 无菌技术原则", text(player, R.id.tv_course_title));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertTrue(((AliyunVodPlayerView) player.findViewById(R.id.vodPlayerView)).isPlaying());
    }
}
