/*
 * Runs the offline-download flow end to end under Robolectric against the local server. setUp logs
 * a fresh user in, fakes Wi-Fi, storage figures and storage permissions, and opens a bare home
 * activity. Tests launch CourseDownloadActivity from home through its toThis Intent, select and
 * download, then check the DownloadDBHelper rows, the files on disk and the list text collected by
 * texts. The tests treat status 3 as finished. Every screen opened through open is recorded so
 * tearDown can finish and destroy it. One test swaps RxJava's schedulers for TestSchedulers to
 * drive a slow file download in virtual time.
 */
package com.zalnoza.component.function.download;

import static com.zalnoza.app.study.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.download.db.HandoutBean;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.function.video.activity.VideoPlayerActivity;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Accounts;

/** Downloads for offline study, from the course page's download link, against the backend and downloader stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DownloadJobsTest {
    private Application app;
    private AppCompatActivity home;
    private int userId;
    /**
     * Every controller from open, kept so tearDown can close each screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The app's double-tap guard keeps the last tap times in a static array, on a clock that restarts with each test.
        Field taps = DoubleClickHelper.class.getDeclaredField("TIME_ARRAY");
        taps.setAccessible(true);
        // Zeroed so this test's first tap is not judged too close to a tap left over from an
        // earlier test.
        Arrays.fill((long[]) taps.get(null), 0);
        // FileProvider keeps its roots, built on an earlier test's data folder, in a static cache.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // "139" plus the low eight digits of nanoTime, e.g. 987654321 % 100000000 = 87654321 gives
        // "13987654321". A smaller remainder gives a shorter number.
        Accounts.User u = TestServer.start().accounts().create("139" + (System.nanoTime() % 100000000), "abc123");
        // The token from the server's login becomes the app's stored token, so the screens'
        // requests run as this user.
        SPHelper.putString(UserInfoEnum.TOKEN.name(), TestServer.start().accounts().login(u, "127.0.0.1"));
        // Stored for the app and kept in the field for the per-user DownloadDBHelper queries.
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), userId = u.userId);
        SPHelper.putInt("pref_select_major_id", 101);
        app = ApplicationProvider.getApplicationContext();
        // Wi-Fi by default; the mobile-data test switches afterwards.
        network(ConnectivityManager.TYPE_WIFI);
        // Both storage roots report 100000 blocks, 50000 of them free and available, so free-space
        // queries see room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // A bare activity whose started Intents are read back through its shadow.
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestServer.idle(600);
    }

    /** The download managers are app-wide: screens left open would take the next test's callbacks. */
    @After
    public void tearDown() {
        // Every screen is marked finishing before any of them is paused and destroyed.
        for (ActivityController<?> c : opened) c.get().finish();
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void downloadsTheChosenLessonsAndHandoutToDisk() throws Exception {
        CourseDownloadActivity catalog = downloadAll(1002, 1, "护士资格 考点速记");
        assertEquals("已添加至下载任务", ShadowToast.getTextOfLatestToast());
        List<ResourceBean> stored = DownloadDBHelper.getInstance(app).queryResByUserId(userId);
        // Course 1002 yields two lesson rows, each expected at status 3 with its file body as
        // served for its video id.
        assertEquals(2, stored.size());
        for (ResourceBean r : stored) {
            assertEquals(3, r.status);
            assertEquals("stand-in file " + r.videoId + ".mp4\n", new String(Files.readAllBytes(new File(r.resourceLocalPath).toPath())));
        }
        HandoutBean handout = DownloadDBHelper.getInstance(app).queryHandoutsByUserId(userId).get(0);
        assertEquals(3, handout.downloadStatus);
        assertTrue(new File(handout.fileLocalPath).isFile());
        String rows = texts(catalog.findViewById(R.id.rv_list));
        // Counts "已下载" marks in the list text. With limit -1, trailing empty pieces are kept, so
        // pieces minus one equals the marks; "a已下载b已下载" splits into three pieces, giving two. The
        // list must show three.
        assertEquals(rows, 3, rows.split("已下载", -1).length - 1);
    }

    @Test
    public void myDownloadsPlaysOfflineOpensTheHandoutAndDeletesALesson() {
        CourseDownloadActivity catalog = downloadAll(1002, 1, "护士资格 考点速记");
        click(catalog.findViewById(R.id.tv_my_download));
        MyDownloadActivity mine = open(MyDownloadActivity.class, shadowOf(catalog).getNextStartedActivity());
        RecyclerView courses = mine.findViewById(R.id.rv_list);
        // texts joins row text with "|"; this row is the course with its count of downloaded
        // resources.
        assertTrue(texts(courses).contains("护士资格 考点速记|护士|已下载3个资源"));
        courses.getChildAt(0).performClick();
        MyDownloadDetailActivity detail = open(MyDownloadDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        RecyclerView items = detail.findViewById(R.id.rv_list);
        assertTrue(texts(items), texts(items).contains("考点1 无菌技术原则|下载完成|刘洋|10分钟|"));

        // Tapping a downloaded lesson must play the local file: the file's path appears in the
        // player Intent's extras.
        items.getChildAt(0).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        ResourceBean first = DownloadDBHelper.getInstance(app).queryResourceListByResourceId(10021, userId).get(0);
        assertTrue(play.getExtras().toString().contains(first.resourceLocalPath));
        assertTrue(texts(open(VideoPlayerActivity.class, play).getWindow().getDecorView()).contains("考点1 无菌技术原则"));

        ((RecyclerView) items.getChildAt(0).findViewById(R.id.rv_other)).getChildAt(0).performClick();
        // The handout, listed in the lesson's nested rv_other list, opens as a PDF through
        // ACTION_VIEW.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());

        // Read before deleting so the file path can be checked afterwards.
        ResourceBean second = DownloadDBHelper.getInstance(app).queryResourceListByResourceId(10022, userId).get(0);
        // Selects the second lesson, taps delete, then confirms in the dialog.
        items.getChildAt(1).findViewById(R.id.iv_selected).performClick();
        click(detail.findViewById(R.id.tv_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        // The database row goes first; the extra idle below gives file removal and the list time
        // to catch up.
        assertTrue(TestServer.idleUntil(() -> DownloadDBHelper.getInstance(app).queryResourceListByResourceId(10022, userId).isEmpty()));
        TestServer.idle(500);
        assertFalse(new File(second.resourceLocalPath).exists());
        // Only the selected lesson's file is removed; the first stays on disk.
        assertTrue(new File(first.resourceLocalPath).exists());
        assertFalse(texts(items).contains("考点2"));
    }

    @Test
    public void deletingOneOfTwoDownloadedCoursesLeavesTheOtherWithNothingSelected() {
        downloadAll(1001, 1, "护士执业资格 基础精讲班");
        CourseDownloadActivity catalog = downloadAll(1002, 1, "护士资格 考点速记");
        click(catalog.findViewById(R.id.tv_my_download));
        MyDownloadActivity mine = open(MyDownloadActivity.class, shadowOf(catalog).getNextStartedActivity());
        RecyclerView courses = mine.findViewById(R.id.rv_list);
        // One row per downloaded course.
        assertEquals(texts(courses), 2, courses.getChildCount());
        courses.getChildAt(0).findViewById(R.id.iv_selected).performClick();
        click(mine.findViewById(R.id.tv_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        // Waits until the deleted course's row has left the list.
        assertTrue(TestServer.idleUntil(() -> courses.getChildCount() == 1));
        TestServer.idle(500);
        // With nothing selected after the delete, the delete button is hidden.
        assertFalse(mine.findViewById(R.id.tv_delete).isShown());
    }

    @Test
    public void lessonsOfAnUnboughtCourseAreNotOfferedButItsTrialLessonIs() {
        CourseDownloadActivity catalog = openCatalog(1001, 1, "护士执业资格 基础精讲班");
        String rows = texts(catalog.findViewById(R.id.rv_list));
        // In course 1001 only the first lecture is offered; later lectures must be absent.
        assertTrue(rows, rows.contains("第1讲 生命体征的评估"));
        assertFalse(rows, rows.contains("第2讲") || rows.contains("第3讲"));
    }

    @Test
    public void onMobileDataNothingIsQueuedUnlessTheSettingAllowsIt() {
        // Switches the active network to mobile data before the catalog opens.
        network(ConnectivityManager.TYPE_MOBILE);
        CourseDownloadActivity catalog = openCatalog(1002, 1, "护士资格 考点速记");
        click(catalog.findViewById(R.id.tv_select_all));
        click(catalog.findViewById(R.id.tv_download));
        // Queuing is refused with a toast under the current setting.
        assertEquals("当前设置仅在WiFi网络下下载", ShadowToast.getTextOfLatestToast());
        TestServer.idle(1000);
        // A second of idling shows that nothing was queued late.
        assertTrue(DownloadDBHelper.getInstance(app).queryResByUserId(userId).isEmpty());
    }

    /** A class's chapters, all downloaded: a chapter's dot then has nothing new to select, so download stays off. */
    @Test
    public void theDotOfAClassChapterWhoseLessonsAreAllDownloadedLeavesDownloadOff() {
        // Downloads every lesson of course 502, then reopens its catalog to tap the first
        // chapter's dot.
        downloadAll(502, 3, "护士资格 免费体验班");
        CourseDownloadActivity catalog = openCatalog(502, 3, "护士资格 免费体验班");
        click(((RecyclerView) catalog.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.iv_selected));
        // The download button keeps the text_color_ccc colour, so nothing new is selected.
        assertEquals(catalog.getColor(R.color.text_color_ccc), ((TextView) catalog.findViewById(R.id.tv_download)).getCurrentTextColor());
    }

    /** The course cover that the download screens save, on a network that answers only after eleven seconds. */
    @Test
    public void aFileDownloadTakingLongerThanTenSecondsStillCompletes() {
        // clock drives timers on the computation scheduler; network holds the queued I/O work.
        TestScheduler clock = new TestScheduler(), network = new TestScheduler();
        // Installed before downLoadFile so the chains it builds pick these schedulers up.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        List<String> results = new ArrayList<>();
        File cover = new File(app.getCacheDir(), "cover-1002.png");
        try {
            RxHttpConfig.downLoadFile(TestServer.start().baseUrl() + "/files/cover-1002.png", cover.getPath(), new RxHttpListener() {
                @Override
                public void onSuccess(String t) {
                    results.add(t);
                }

                @Override
                public void onError(Throwable e) {
                    results.add(e.toString());
                }
            });
            // The clock moves 11 seconds before any I/O runs, so a ten-second timer on the
            // computation scheduler fires first; the download must still succeed.
            clock.advanceTimeBy(11, TimeUnit.SECONDS);
            // Runs the queued I/O work, and so the download itself.
            network.triggerActions();
        } finally {
            // Reset in finally so later tests get the real schedulers even if the call throws.
            RxJavaPlugins.setComputationSchedulerHandler(null);
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Lets the main thread deliver the listener callback.
        TestServer.idle(200);
        // Exactly one result, the saved path; an error would show up here as its string.
        assertEquals(List.of(cover.getPath()), results);
        assertTrue(cover.length() > 0);
    }

    /**
     * Selects everything in the catalog and downloads, then waits for the rows to finish.
     */
    private CourseDownloadActivity downloadAll(int courseId, int type, String name) {
        CourseDownloadActivity catalog = openCatalog(courseId, type, name);
        click(catalog.findViewById(R.id.tv_select_all));
        click(catalog.findViewById(R.id.tv_download));
        assertTrue(TestServer.idleUntil(() -> {
            List<ResourceBean> all = DownloadDBHelper.getInstance(app).queryResByUserId(userId);
            List<HandoutBean> handouts = DownloadDBHelper.getInstance(app).queryHandoutsByUserId(userId);
            // Some resource row must exist and all must be at 3. allMatch is true on an empty
            // list, so a course without handouts also passes.
            return !all.isEmpty() && all.stream().allMatch(r -> r.status == 3) && handouts.stream().allMatch(h -> h.downloadStatus == 3);
        }));
        // Extra time for the list to redraw its finished rows.
        TestServer.idle(500);
        return catalog;
    }

    /** Opens the download list with the Intent the course page builds for its "download" link. */
    private CourseDownloadActivity openCatalog(int courseId, int type, String name) {
        // Starts the Intent from home; its shadow hands it back for building the screen.
        CourseDownloadActivity.toThis(home, courseId, type, name, "护士", "");
        return open(CourseDownloadActivity.class, shadowOf(home).getNextStartedActivity());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        // 1500 ms lets the screen's startup requests answer and its list fill.
        TestServer.idle(1500);
        return c.get();
    }

    /** A tap, then time for the click debouncing to pass. */
    private static void click(View v) {
        v.performClick();
        // Waits past the click debouncing so the next tap is not dropped.
        TestServer.idle(600);
    }

    private void network(int type) {
        // Reports a connected network of the given type, e.g. TYPE_WIFI or TYPE_MOBILE, as the
        // active one.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
