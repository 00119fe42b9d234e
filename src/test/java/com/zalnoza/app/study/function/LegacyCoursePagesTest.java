package com.zalnoza.app.study.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.clazz.activity.ClazzListActivity;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.home.activity.FreeCourseListActivity;
import com.zalnoza.app.study.function.home.activity.HighFaceInfoActivity;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.function.video.activity.VideoPlayerActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.widget.tablayout.TabLayout;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Accounts;
import stubs.server.Server;

/** The older course pages (J100-J107), started as the cold-start notification or the old screens start them. */
@RunWith(RobolectricTestRunner.class)
public class LegacyCoursePagesTest {
    private Server server;

    @Before
    public void logIn() {
        server = TestServer.start();
        Accounts.User u = server.accounts().create("137" + (10000000 + (int) (Math.random() * 89999999)), "abc12345");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), server.accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        SPHelper.putInt("pref_select_major_id", 101);
    }

    /** ButterKnife takes clicks again only once its re-enable task has run on the main looper. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity resumed with the bundle the cold start hands on from the notification; the screen it opens. */
    private static <T extends Activity> T coldStart(String type, String param, Class<T> expected) {
        Bundle b = new Bundle();
        b.putString("notificationType", type);
        b.putString("notificationParam", param);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("EXTRA_NOTIFICATION_BUNDLE", b)).create().start().resume().get();
        return next(main, expected);
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(expected, i).setup().get();
        TestServer.idle(500);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    private static void clickItem(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void j100VideoCoursePageListsLessonsAndPlaysOnlyTheTrialLesson() {
        VideoInfoActivity page = coldStart("20", "1001", VideoInfoActivity.class);
        RecyclerView lessons = list(page, R.id.rv_video_content);
        assertEquals("护士执业资格 基础精讲班", text(page, R.id.tv_course_name));
        assertEquals("(3)", text(page, R.id.tv_video_num));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_bottom_for_detail).getVisibility());
        assertEquals("299", text(page, R.id.tv_price));
        assertEquals(2, list(page, R.id.rv_student_note).getAdapter().getItemCount());

        clickItem(lessons, 1);
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("您未购买当前课程,购买后即可观看~", ShadowToast.getTextOfLatestToast());

        clickItem(lessons, 0);
        TestServer.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        VideoPlayerActivity player = next(page, VideoPlayerActivity.class);
        TestServer.idle(1000);
        assertEquals("第1讲 生命体征的评估", text(player, R.id.tv_course_title));
    }

    @Test
    public void j101LiveCoursePageOffersThePaidCourseAndOpensAFreeReplay() {
        LiveInfoActivity page = coldStart("21", "1003", LiveInfoActivity.class);
        assertEquals(2, list(page, R.id.rv_live_content).getAdapter().getItemCount());
        assertEquals("护士资格 冲刺直播班", text(page, R.id.tv_course_name));
        assertEquals("¥ 499", text(page, R.id.tv_price));
        page.findViewById(R.id.rl_bottom_for_detail).performClick();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentPlatformActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1003, pay.getIntExtra("goodsId", 0));

        LiveInfoActivity free = coldStart("21", "1004", LiveInfoActivity.class);
        assertEquals(View.GONE, free.findViewById(R.id.rl_bottom_for_detail).getVisibility());
        clickItem(list(free, R.id.rv_live_content), 0);
        TestServer.idleUntil(() -> shadowOf(free).peekNextStartedActivity() != null);
        Intent replay = shadowOf(free).getNextStartedActivity();
        assertEquals(VideoCourseInfoActivity.class.getName(), replay.getComponent().getClassName());
    }

    @Test
    public void j102CourseClassPageSwitchesCourseThroughTheClassList() {
        CourseClassInfoActivity page = coldStart("22", "501", CourseClassInfoActivity.class);
        assertEquals(3, list(page, R.id.rv_video_content).getAdapter().getItemCount());
        assertEquals("护士资格 全程精品班", text(page, R.id.tv_course_name));
        assertEquals("护士执业资格 基础精讲班", text(page, R.id.tv_class_name));
        assertEquals("¥ 699", text(page, R.id.tv_price));

        page.findViewById(R.id.iv_floatBtn).performClick();
        ClazzListActivity classes = next(page, ClazzListActivity.class);
        TabLayout tabs = classes.findViewById(R.id.tabLayout);
        assertEquals("直播课(1)", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        TestServer.idle(300);
        RecyclerView lives = classes.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        clickItem(lives, 0);
        assertTrue(classes.isFinishing());
        TestServer.idle(300);
        assertEquals("护士资格 冲刺直播班", text(page, R.id.tv_class_name));
        assertEquals("(2)", text(page, R.id.tv_video_num));
    }

    @Test
    public void j103FaceToFacePageShowsItsScheduleAndOpensItsClass() {
        HighFaceInfoActivity page = coldStart("23", "701", HighFaceInfoActivity.class);
        RecyclerView goods = list(page, R.id.recyclerView);
        assertEquals(2, goods.getAdapter().getItemCount());
        page.findViewById(R.id.ll_bottom).performClick();
        RecyclerView schedule = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        assertEquals(3, schedule.getAdapter().getItemCount());
        clickItem(goods, 1);
        Intent clazz = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseClassInfoActivity.class.getName(), clazz.getComponent().getClassName());
        assertEquals(501, clazz.getIntExtra(CourseClassInfoActivity.COURSECLASSID, 0));
        assertEquals(701, clazz.getIntExtra(CourseClassInfoActivity.SOURCEID, 0));
    }

    @Test
    public void j104FreeCourseListOpensTheOldCoursePage() {
        FreeCourseListActivity page = coldStart("30", null, FreeCourseListActivity.class);
        RecyclerView courses = list(page, R.id.recyclerView);
        assertEquals(2, courses.getAdapter().getItemCount());
        clickItem(courses, 0);
        VideoInfoActivity course = next(page, VideoInfoActivity.class);
        assertEquals(2, list(course, R.id.rv_video_content).getAdapter().getItemCount());
        assertEquals("护士资格 考点速记", text(course, R.id.tv_course_name));
        assertEquals(View.GONE, course.findViewById(R.id.rl_bottom_for_detail).getVisibility());
    }
}
