/*
 * Drives the course page and the study tab through Robolectric against the server from
 * TestServer.start, and checks on-screen text, toasts, dialogs and started intents. setUp gives
 * each test a new account and writes its token and user id into SPHelper, so the app calls the
 * server as that user over a faked Wi-Fi link. Screens are opened through mainOnTab, course or
 * controller, which add each controller to opened so tearDown can shut it down. Tests then wait
 * with TestServer.idle or idleUntil before reading the screen. The call helper sends requests
 * straight to the server as the same user, to set up or check server state without going through
 * the UI.
 */
package com.zalnoza.component.function.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonArray;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.function.mine.activity.SettingVideoActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.study.activity.PreviewImageActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.widget.video.AliVideoView;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Accounts;
import stubs.server.Server;

/**
 * Course study: the course page with its catalogue, player, Q&A, notes, exercises, handouts and
 * share sheet, and the study tab, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CourseStudyJobsTest {
    /**
     * Static, so it keeps counting across test instances and every account gets its own phone
     * number. The first increment yields 1001, giving "13700001001", the second "13700001002".
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    /**
     * Every helper that builds an activity adds its controller here, so tearDown can pause, stop
     * and destroy activities a test leaves open.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Server server;
    /**
     * Login token of this test's user, sent by call in the x-access-token header so direct
     * requests act as the same user the app is logged in as.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // A unique phone per test keeps account creation from colliding with an earlier test's
        // account.
        Accounts.User user = server.accounts().create("1370000" + (1000 + PHONES.incrementAndGet()), "abc123");
        token = server.accounts().login(user, "127.0.0.1");
        // Stored before any activity is built, so every screen starts logged in as this user with
        // a major already chosen.
        SPHelper.putString(UserInfoEnum.TOKEN.name(), token);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), user.userId);
        SPHelper.putInt("pref_select_major_id", 101);
        SPHelper.putString("pref_selectmajor_coursename", "护士执业资格");
        // Each test starts on a connected Wi-Fi network;
        // onMobileNetworkTheLessonWaitsForTheSetting replaces this with a mobile connection.
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        // Some tests have already paused and stopped a controller, for example
        // freeCoursePlaysThroughItsLessonsAndItsProgressIsStored, so a second pause can throw;
        // that exception is swallowed so the remaining controllers still get destroyed.
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    // ---- J30 study tab ----

    @Test
    public void studyTabShowsStatisticsAndMyCourses() throws Exception {
        // Claims three free courses through the API, so they are listed under the user's courses
        // before the tab opens.
        for (int id : new int[]{802, 502, 1002}) call("GET", "/app/course/user/fetch/free?courseId=" + id, null);
        // A single study log of 1800 seconds: 1800 / 60 gives the "30" minutes asserted below,
        // under an hour gives "0" hours, and one logged day gives "1".
        call("POST", "/app/course/record/log/add", "{\"courseId\":1002,\"courseAttributeType\":1,\"resourceId\":10021,"
                + "\"resourceAttributeType\":1,\"playedPosition\":300,\"studySeconds\":1800}");
        MainActivity main = mainOnTab(1);
        assertEquals("30", text(main, R.id.tv_study_min));
        assertEquals("1", text(main, R.id.tv_study_day));
        assertEquals("0", text(main, R.id.tv_study_hour));
        // TestServer.texts puts a bar after each text, so this checks the exact order of the three
        // course-type buttons.
        assertEquals("旗舰班|精品班|专项课|", TestServer.texts(main.findViewById(R.id.radio_group_root_course)));
        row(main.findViewById(R.id.rv_course_list), "护士资格 入门计划");
        View course = row(main.findViewById(R.id.rv_course_list), "护士资格 考点速记");
        // shows searches the whole screen, so this only proves that some course row reads 0%
        // learned.
        shows(main, "已学0%");
        course.performClick();
        // The tap must start the course page with the claimed course's id as the course_id extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoCourseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002, next.getIntExtra("course_id", 0));
    }

    // ---- J31 study calendar ----

    @Test
    public void calendarMarksLiveDaysAndListsThatDaysLessons() throws Exception {
        // Course 1004 is claimed so that its live lessons count as the user's own on the calendar.
        call("GET", "/app/course/user/fetch/free?courseId=1004", null);
        MainActivity main = mainOnTab(1);
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(1, false);
        TestServer.idle(2000);
        // The live lesson falls two hours from now, so its date is computed the same way; just
        // before midnight that is tomorrow rather than today.
        LocalDate live = LocalDateTime.now().plusMinutes(120).toLocalDate();
        tapDay(main, live);
        View lesson = row(main.findViewById(R.id.rv_content), "公开课 答题技巧");
        assertEquals("直播未开始", ((TextView) lesson.findViewById(R.id.tv_live_state)).getText().toString());

        // Moves three days away while staying inside the shown month, since tapDay only reaches
        // days on the current grid. Day 29 gives day 26, and day 5 gives day 8.
        tapDay(main, live.getDayOfMonth() > 20 ? live.minusDays(3) : live.plusDays(3));
        shows(main, "今日无课，推荐直播 · ");
        // On a day without lessons, recommended live lessons are listed; asking for a reminder on
        // one must end in a success toast and a relabelled button.
        row(main.findViewById(R.id.rv_content), "公开课 答题技巧").findViewById(R.id.tv_wake_up).performClick();
        assertTrue(TestServer.idleUntil(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast())));
        // The row is looked up again after the toast, since the list may have rebound its views.
        assertEquals("已提醒", ((TextView) row(main.findViewById(R.id.rv_content), "公开课 答题技巧").findViewById(R.id.tv_wake_up)).getText().toString());
        TestServer.idle(600);
        // This live lesson belongs to a course the user does not own, so the reminder tap must ask
        // the user to buy it instead.
        row(main.findViewById(R.id.rv_content), "冲刺直播2 外科护理高频考点").findViewById(R.id.tv_wake_up).performClick();
        TestServer.idle(1500);
        shows(main, "此课程购买后可预约并观看，是否前往购买？");
    }

    // ---- J32 course page ----

    @Test
    public void freeCourseClaimedOnItsPageShowsAsMine() {
        // Course 1002 is opened without a claim first, so it must still offer to join.
        VideoCourseInfoActivity page = course(1002, 1);
        shows(page, "护士资格 考点速记");
        shows(page, "加入学习");

        // On a free course the buy button claims it; once claimed, the page shows the note-taking
        // action and the join label is gone.
        page.findViewById(R.id.tv_do_buy).performClick();
        assertTrue(TestServer.idleUntil(() -> texts(page).contains("记笔记")));
        shows(page, "开始学习");
        assertFalse(texts(page).contains("加入学习"));
    }

    @Test
    public void backFromClaimingByCodeTheCourseKeepsOneRowPerLecturer() {
        // Course 1005 is claimed with a code: its buy button starts the claim screen, as
        // paidCourseOpensCheckoutAndStaysLocked shows.
        VideoCourseInfoActivity page = course(1005, 1);
        RecyclerView.Adapter<?> teachers = ((RecyclerView) page.findViewById(R.id.rv_teacher_info)).getAdapter();
        int lecturers = teachers.getItemCount();
        assertTrue(lecturers > 0);
        page.findViewById(R.id.tv_do_buy).performClick();
        // Returning RESULT_OK from the claim screen makes the page reload. The lecturer count
        // taken before must be unchanged, so the reload replaces the rows instead of adding to
        // them.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, null);
        TestServer.idle(1500);
        assertEquals(lecturers, teachers.getItemCount());
    }

    @Test
    public void paidCourseOpensCheckoutAndStaysLocked() {
        VideoCourseInfoActivity page = course(1001, 1);
        // Tab 1 is the catalogue; a locked lesson must answer with a toast and must not play.
        tab(page, 1);
        row(page, "第2讲 医院感染的预防").performClick();
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.tv_do_buy).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentPlatformActivity.class.getName(), next.getComponent().getClassName());

        // Opening the course again without paying must still show it as not joined.
        VideoCourseInfoActivity again = course(1001, 1);
        shows(again, "加入学习");
        // A course claimed by code starts GetFreeCourseActivity instead of the checkout.
        VideoCourseInfoActivity byCode = course(1005, 1);
        byCode.findViewById(R.id.tv_do_buy).performClick();
        assertEquals(GetFreeCourseActivity.class.getName(), shadowOf(byCode).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidCourseShowsTheEarnButtonThatOpensThePromotion() {
        // The earn button only becomes visible with this preference on.
        SPHelper.putBoolean("distribution_entrance_show", true);
        VideoCourseInfoActivity page = course(1001, 1);
        TextView earn = page.findViewById(R.id.rtv_earn_money);
        assertTrue(TestServer.idleUntil(() -> earn.getVisibility() == View.VISIBLE));
        assertTrue(earn.getText().toString().startsWith("赚¥"));
        earn.performClick();
        shows(page, "生成邀请卡");
    }

    // ---- J33 play a lesson ----

    @Test
    public void freeCoursePlaysThroughItsLessonsAndItsProgressIsStored() throws Exception {
        call("GET", "/app/course/user/fetch/free?courseId=1002", null);
        // The controller is kept so the test can pause and stop the page itself, which makes the
        // page store its progress.
        ActivityController<VideoCourseInfoActivity> c = controller(1002, 1);
        VideoCourseInfoActivity page = c.get();
        // tv_learn picks the first lesson; play then waits for the lesson to load and start.
        page.findViewById(R.id.tv_learn).performClick();
        play(page);
        page.findViewById(R.id.alivod_speed_button).performClick();
        // 2.0x is chosen in the speed dialog, so 35 seconds of looper time moves the position by
        // 70 seconds, shown as "01:10".
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_speed_20).performClick();
        idleFor(35);
        showControls(page);
        shows(page, "2.0X");
        shows(page, "01:10");
        // The app drops an upload within a second of wall-clock time of the last, which the looper's clock outruns.
        idleFor(260);
        // The real sleep lets a second of wall-clock time pass before the next short idle, so that
        // progress upload is not dropped. By then the player has moved on to the second lesson.
        Thread.sleep(1100);
        idleFor(10);
        TestServer.idle(1500);
        showControls(page);
        shows(page, "11:00");
        shows(page, "考点2 静脉输液反应");
        play(page);
        idleFor(30);
        Thread.sleep(1100);
        // Pausing and stopping the page makes it report where the second lesson stands; the idle
        // lets that request finish before the page is reopened.
        c.pause().stop();
        TestServer.idle(1000);

        // A fresh page reads the stored progress from the server: it offers to continue, names the
        // second lesson and reports 50%.
        VideoCourseInfoActivity again = course(1002, 1);
        shows(again, "继续学习");
        shows(again, "上次学到：考点2 静脉输液反应");
        shows(again, "已学50%");
    }

    @Test
    public void skillLessonJumpsToTheStepChosenFromItsSteps() {
        // Storage permissions are granted up front so the skill lesson can play without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoCourseInfoActivity page = course(3002, 1);
        play(page);
        // The catalog button opens a dialog listing the lesson's steps; choosing a step must seek
        // the player to it, shown as "04:20".
        page.findViewById(R.id.alivod_catalog).performClick();
        TestServer.idle(300);
        shows(page, "技能导学 病史采集操作步骤");
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "现病史采集").performClick();
        showControls(page);
        shows(page, "04:20");
    }

    @Test
    public void onMobileNetworkTheLessonWaitsForTheSetting() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Switches the faked network to mobile before the page opens, so the player holds the
        // lesson back and shows a tip.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        VideoCourseInfoActivity page = course(1002, 1);
        shows(page, "当前为移动网络，开启“运营商网络观看”后可播放");
        // The tip's button must open the video settings screen, where viewing over mobile data can
        // be turned on.
        page.findViewById(R.id.alivod_tips_button).performClick();
        assertEquals(SettingVideoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void trialOfPaidCourseEndsWhereItsPartEnds() {
        VideoCourseInfoActivity page = course(1001, 1);
        // The paid course's trial part is shown as five minutes long.
        shows(page, "05:00");
        play(page);
        // 301 seconds is one second past the 300-second trial, so the trial-ended message must
        // appear.
        idleFor(301);
        shows(page, "您已试听结束，需要购买后即可继续学习");
    }

    @Test
    public void loginOnAnotherDeviceEndsWatchingWithLoginPage() {
        ActivityController<VideoCourseInfoActivity> c = controller(1002, 1);
        // Logs the same user in again from another address, while the page still holds the first
        // token.
        server.accounts().login(server.accounts().byToken(token), "10.0.0.2");
        // pause and resume make the page contact the server again, which must end with the
        // kicked-out toast and the login screen.
        c.pause().resume();
        assertTrue(TestServer.idleUntil(() -> "您的账号已在其他设备登录，如非本人操作，请尽快修改密码".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- J34 Q&A ----

    @Test
    public void questionWithPictureIsAskedAndListedAsMine() throws Exception {
        call("GET", "/app/course/user/fetch/free?courseId=1002", null);
        // Camera permission is granted so the add-image button opens the picture selector without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VideoCourseInfoActivity page = course(1002, 1);
        // Tab 3 is Q&A. A lesson must be picked with tv_learn before a question can be asked, as
        // emptyNoteOrQuestionIsRefusedAndNothingIsStored shows.
        tab(page, 3);
        shows(page, "【问】无菌包打开后能保存多久？");
        page.findViewById(R.id.tv_learn).performClick();
        TestServer.idle(1500);

        page.findViewById(R.id.tv_do_question).performClick();
        TestServer.idle(500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.et_content)).setText("无菌持物钳能放多久？");
        sheet.findViewById(R.id.tv_add_image).performClick();
        File photo = File.createTempFile("photo", ".png");
        // A small temp file whose bytes start with the PNG signature serves as the picked photo.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Hands the file to the picture selector's static result listener directly, skipping the
        // picker screen.
        PictureSelectionConfig.listener.onResult(List.of(media));
        sheet.findViewById(R.id.tv_submit).performClick();
        assertTrue(TestServer.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(sheet.isShowing());

        // The only-mine filter must show the new question and hide the existing question from
        // another user.
        page.findViewById(R.id.tv_only_view_mine).performClick();
        TestServer.idle(1500);
        shows(page, "【问】无菌持物钳能放多久？");
        assertFalse(texts(page).contains("【问】无菌包打开后能保存多久？"));
        RecyclerView pictures = row(page, "【问】无菌持物钳能放多久？").findViewById(R.id.rv_question);
        // Tapping the first picture opens the preview with the uploaded image's URL, which must
        // lie under the server's upload path.
        pictures.getChildAt(0).performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        String picture = preview.getStringArrayListExtra("imageList").get(0);
        assertTrue(picture, picture.startsWith(server.baseUrl() + "/files/upload/16/"));
        PreviewImageActivity shown = Robolectric.buildActivity(PreviewImageActivity.class, preview).setup().get();
        TestServer.idle(500);
        // A single tap on the previewed image must close the preview.
        tap(shown.findViewById(R.id.iv_image), 10, 10);
        TestServer.idle(500);
        assertTrue(shown.isFinishing());
    }

    // ---- J35 notes ----

    @Test
    public void notesAreLikedAndWritten() throws Exception {
        call("GET", "/app/course/user/fetch/free?courseId=1002", null);
        VideoCourseInfoActivity page = course(1002, 1);
        // Tab 4 is notes; the existing note starts with 8 likes.
        tab(page, 4);
        View row = row(page, "无菌物品与非无菌物品分开放置。");
        assertEquals("8", ((TextView) row.findViewById(R.id.tv_like)).getText().toString());
        row.findViewById(R.id.tv_like).performClick();
        assertTrue(TestServer.idleUntil(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast())));
        // After liking, the note row is found again, since the list reloads, and its count must
        // read 9.
        assertTrue(TestServer.idleUntil(() -> texts(page).contains("无菌物品与非无菌物品分开放置。")
                && "9".equals(((TextView) row(page, "无菌物品与非无菌物品分开放置。").findViewById(R.id.tv_like)).getText().toString())));

        // A lesson is picked first, because notes need a chosen video.
        page.findViewById(R.id.tv_learn).performClick();
        TestServer.idle(1500);
        page.findViewById(R.id.tv_do_notes).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.et_edit_content)).setText("戴无菌手套前先洗手。");
        sheet.findViewById(R.id.tv_submit).performClick();
        assertTrue(TestServer.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));

        // The only-mine filter must show the new note and hide the other user's note.
        page.findViewById(R.id.tv_look_at_me).performClick();
        TestServer.idle(1500);
        shows(page, "戴无菌手套前先洗手。");
        assertFalse(texts(page).contains("无菌物品与非无菌物品分开放置。"));
    }

    @Test
    public void ownNotesStayShownWhenTheNextPageIsEmpty() throws Exception {
        call("GET", "/app/course/user/fetch/free?courseId=1002", null);
        // Ten notes are added through the API, exactly filling the first page, so loading more
        // asks for a page that comes back empty.
        for (int i = 1; i <= 10; i++) call("POST", "/app/user/notes/add", "{\"sourceId\":10022,\"notesType\":1,\"content\":\"输液笔记" + i + "\"}");
        VideoCourseInfoActivity page = course(1002, 1);
        tab(page, 4);
        page.findViewById(R.id.tv_look_at_me).performClick();
        TestServer.idle(1500);
        RecyclerView list = (RecyclerView) row(page, "输液笔记10").getParent();
        BaseQuickAdapter<?, ?> notes = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(10, notes.getData().size());
        // Scrolling to the end triggers load-more. It must finish as End and keep all ten notes
        // instead of clearing them on the empty page.
        list.scrollToPosition(10);
        assertTrue(TestServer.idleUntil(() -> notes.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End));
        assertEquals(10, notes.getData().size());
    }

    @Test
    public void emptyNoteOrQuestionIsRefusedAndNothingIsStored() throws Exception {
        call("GET", "/app/course/user/fetch/free?courseId=1002", null);
        VideoCourseInfoActivity page = course(1002, 1);
        // With no lesson picked, both actions are refused with their own toasts and open no sheet.
        page.findViewById(R.id.tv_do_notes).performClick();
        assertEquals("请选择记笔记的视频", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.tv_do_question).performClick();
        assertEquals("请选择提问的视频", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.tv_learn).performClick();
        TestServer.idle(1500);
        page.findViewById(R.id.tv_do_notes).performClick();
        // Submitting an empty note is refused with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.tv_do_question).performClick();
        TestServer.idle(500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.et_content)).setText("   ");
        ShadowToast.reset();
        sheet.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        TestServer.idle(1000);
        // Asks the server for the user's own notes and questions: no id field in either reply
        // means none of the refused entries was stored.
        assertFalse(call("POST", "/app/user/notes/course/new/query", "{\"courseId\":1002,\"myOwn\":true}").contains("\"notesId\""));
        assertFalse(call("POST", "/app/user/question/new/query", "{\"courseId\":1002,\"myOwn\":true}").contains("\"userQuestionId\""));
    }

    // ---- J36 exercises ----

    @Test
    public void exercisesOfTheCourseAreListedAndOpen() throws Exception {
        call("GET", "/app/course/user/fetch/free?courseId=1002", null);
        VideoCourseInfoActivity page = course(1002, 1);
        // Tab 2 is exercises; rb_test lists the stage tests, and the paper's start button must
        // open ExercisesActivity.
        tab(page, 2);
        page.findViewById(R.id.rb_test).performClick();
        TestServer.idle(500);
        shows(page, "阶段测评");
        View list = page.findViewById(R.id.rv_answer);
        View paper = row(list, "考点2 静脉输液反应 小测");
        assertEquals("3道", ((TextView) paper.findViewById(R.id.tv_question_num)).getText().toString());
        paper.findViewById(R.id.tv_begin_question).performClick();
        assertEquals(ExercisesActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // rb_exercises swaps the same list to per-lesson practice, so the stage test must be gone.
        // The lesson row is found by its start-button text, and its button must open
        // CoursePracticeActivity.
        page.findViewById(R.id.rb_exercises).performClick();
        TestServer.idle(500);
        assertFalse(texts(page).contains("阶段测评"));
        shows(page, "考点1 无菌技术原则");
        View lesson = row(list, "开始做题");
        assertEquals("1道", ((TextView) lesson.findViewById(R.id.tv_question_num)).getText().toString());
        lesson.findViewById(R.id.tv_begin).performClick();
        assertEquals(CoursePracticeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- J37 handouts ----

    @Test
    public void handoutOfALessonShowsItsPages() throws Exception {
        call("GET", "/app/course/user/fetch/free?courseId=1002", null);
        VideoCourseInfoActivity page = course(1002, 1);
        // The handout row opens a sheet listing the lesson's handout pages.
        row(page, "讲义").performClick();
        TestServer.idle(1500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        shows(page, "考点1讲义.pdf");
        RecyclerView pages = sheet.findViewById(R.id.recycler_view_handout);
        List<?> shown = ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getData();
        // The first load brings one full page of 10 images.
        TestServer.idleUntil(() -> shown.size() == 10);
        TestServer.idle(200); // the sheet re-arms its load-more 100 ms after a full page
        assertEquals(10, shown.size());
        // Scrolling to the last loaded image loads the next page. 12 in total means the second
        // page holds 2 images, the last of which is page 12's image URL.
        pages.scrollToPosition(9);
        TestServer.idleUntil(() -> shown.size() == 12);
        assertEquals(12, shown.size());
        assertEquals(server.baseUrl() + "/files/h10021-p12.png", shown.get(11));
    }

    @Test
    public void handoutOfFullPagesEndsLoadingAfterTheLastPage() throws Exception {
        // The course data is deep-copied before editing, and the original is put back in finally,
        // so later tests see unchanged data.
        JsonArray courses = server.data("courses").getAsJsonArray(), tenPages = courses.deepCopy();
        // Gives the edited lesson's handout exactly 10 pages, so the first load fills a page and
        // the next request returns nothing.
        tenPages.get(1).getAsJsonObject().getAsJsonArray("lessons").get(0).getAsJsonObject()
                .getAsJsonObject("handout").addProperty("pages", 10);
        server.data("courses", tenPages);
        try {
            call("GET", "/app/course/user/fetch/free?courseId=1002", null);
            VideoCourseInfoActivity page = course(1002, 1);
            row(page, "讲义").performClick();
            TestServer.idle(1500);
            RecyclerView pages = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_handout);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) pages.getAdapter();
            TestServer.idleUntil(() -> adapter.getData().size() == 10);
            TestServer.idle(200); // the sheet re-arms its load-more 100 ms after a full page
            pages.scrollToPosition(9);
            // String.valueOf avoids a null pointer while no toast has been shown yet.
            TestServer.idleUntil(() -> "没有更多啦~".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals("没有更多啦~", ShadowToast.getTextOfLatestToast());
            assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        } finally {
            server.data("courses", courses);
        }
    }

    // ---- J38 share ----

    @Test
    public void courseIsSharedByLinkOrPosterCard() {
        VideoCourseInfoActivity page = course(1002, 1);
        page.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // In Robolectric the share platform counts as not installed, so its button only shows a
        // toast.
        sheet.findViewById(R.id.tv_wx).performClick();
        assertEquals("您还未安装该平台，请先安装。", ShadowToast.getTextOfLatestToast());
        // The image option opens a poster card whose QR code is drawn asynchronously, so the test
        // waits for the drawable.
        sheet.findViewById(R.id.iv_image).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        ImageView qr = card.findViewById(R.id.iv_qr_code);
        assertTrue(TestServer.idleUntil(() -> qr.getDrawable() != null));
        shows(page, "主讲老师：刘洋");
        shows(page, "考点1 无菌技术原则");
        page.findViewById(R.id.iv_share).performClick();
        // Copying puts the course link on the clipboard; the link carries the course id, the
        // URL-encoded title of the first lesson and that lesson's resource id.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://h5.courses.example/pages-sub-course/course/course-detail?courseId=1002&courseAttributeType=1"
                + "&shareResourceTitle=%E8%80%83%E7%82%B91%20%E6%97%A0%E8%8F%8C%E6%8A%80%E6%9C%AF%E5%8E%9F%E5%88%99&shareCourseId=1002&shareResourceId=10021", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- helpers ----

    private MainActivity mainOnTab(int tab) {
        // The outer pager is switched only after the first idle, so the home screen has loaded.
        // The longer idle lets the chosen tab load its data.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        TestServer.idle(1500);
        ((ViewPager) c.get().findViewById(R.id.view_pager)).setCurrentItem(tab, false);
        TestServer.idle(2500);
        return c.get();
    }

    /** Taps a day of the month the calendar shows. */
    private static void tapDay(Activity a, LocalDate day) {
        // The month grid is taken to be the calendar's first child.
        View month = ((ViewGroup) a.findViewById(R.id.calendar_view)).getChildAt(0);
        // getDayOfWeek gives Monday 1 to Sunday 7, and % 7 makes Sunday 0, so the grid starts on
        // Sunday. index is the cell of the given day counted from the first cell. For a month
        // starting on a Wednesday (3), day 10 gives 3 + 9 = 12, which is row 1, column 5.
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // Taps the centre of that cell in a grid of 7 columns and 6 rows.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7, y = (index / 7 + 0.5f) * month.getHeight() / 6;
        tap(month, x, y);
        TestServer.idle(1500);
    }

    private static void tap(View v, float x, float y) {
        // Both events share the same down time, and the up event comes 50 ms later at the same
        // point, so the view treats them as a single tap.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private VideoCourseInfoActivity course(int id, int type) {
        // The controller is dropped here, but controller has already added it to opened for
        // tearDown.
        return controller(id, type).get();
    }

    private ActivityController<VideoCourseInfoActivity> controller(int id, int type) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VideoCourseInfoActivity.class);
        intent.putExtra("course_id", id);
        intent.putExtra("course_attribute_type", type);
        // setup takes the activity through create, start and resume; the idle that follows lets
        // the page's requests complete.
        ActivityController<VideoCourseInfoActivity> c = Robolectric.buildActivity(VideoCourseInfoActivity.class, intent).setup();
        opened.add(c);
        TestServer.idle(2500);
        return c;
    }

    /** Taps the player's play button once the lesson is loaded, and waits until it plays. */
    private static void play(Activity page) {
        TestServer.idle(1500);
        page.findViewById(R.id.alivod_play).performClick();
        // The play button is pressed after the lesson has had time to load, then the test waits
        // until the player reports that it is playing.
        assertTrue(TestServer.idleUntil(((AliVideoView) page.findViewById(R.id.video_view))::isPlaying));
    }

    private static void tab(Activity page, int index) {
        ((ViewPager) page.findViewById(R.id.vp_content)).setCurrentItem(index, false);
        TestServer.idle(1000);
    }

    /** The list row that shows the text. */
    private static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    private static View row(View root, String text) {
        // Fails with the searched text in the message when no view on screen shows it.
        View hit = find(root, text);
        assertNotNull("no row shows " + text, hit);
        while (!(hit.getParent() instanceof RecyclerView)) hit = (View) hit.getParent();
        return hit;
    }

    private static View find(View v, String text) {
        // The whole text must match, so a view showing a longer text containing this one is not a
        // hit. The search is depth-first and returns the first match in child order.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Taps the player, if need be, so that its controls show. */
    private static void showControls(Activity page) {
        // Tapping the video surface while the controls are hidden brings them up; when they
        // already show, a tap could hide them, so the tap is skipped.
        if (page.findViewById(R.id.alivod_control).getVisibility() != View.VISIBLE) page.findViewById(R.id.video_play_view).performClick();
    }

    private static void idleFor(int seconds) {
        // Moves the main looper's clock forward and runs the tasks due in that span, so player
        // time passes without real waiting; TestServer.idle then lets the resulting requests
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        TestServer.idle(500);
    }

    private static void shows(Activity a, String text) {
        // The wait's result is ignored, so that a timeout fails below with the full screen text in
        // the message.
        TestServer.idleUntil(() -> texts(a).contains(text));
        String all = texts(a);
        assertTrue("\"" + text + "\" not in: " + all, all.contains(text));
    }

    /** The texts on screen, the topmost dialog's included. */
    static String texts(Activity a) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog's texts are added only while it is still showing, so a dismissed sheet doesn't
        // count.
        return TestServer.texts(a.getWindow().getDecorView()) + (d != null && d.isShowing() ? TestServer.texts(d.getWindow().getDecorView()) : "");
    }

    /** A call to the backend stand-in as this user, e.g. setting up what an earlier visit did. */
    private String call(String method, String path, String json) throws Exception {
        // Request paths are given without the /core prefix, which is added here. Bodies are sent
        // as UTF-8 JSON, and an error status makes getInputStream throw, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/core" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("x-access-token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
