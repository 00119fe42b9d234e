package com.zalnoza.component.function.live;

import static com.zalnoza.app.study.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.function.live.model.LivePopStatusVo;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.live.fragment.CourseLiveAnswerFragment;
import com.zalnoza.component.function.live.fragment.LiveHandoutFragment;
import com.zalnoza.component.function.live.fragment.LiveRecommendFragment;
import com.zalnoza.component.function.live.presenter.LiveCoursePresenter;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;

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

/** P4: live classes, from the home live list and the live screen's tabs, against the backend and live-SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LiveJobsTest {
    private AppCompatActivity home;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Accounts.User u = TestServer.start().accounts().create("137" + (System.nanoTime() % 100000000), "abc123");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), TestServer.start().accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        SPHelper.putInt("pref_select_major_id", 101);
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestServer.idle(600);
    }

    /** The live SDK's bus outlives a test: screens left open would also take the next test's pushes. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void joiningALiveEndsAtTheLiveServiceAndTheLiveScreenShowsNoStream() {
        new PolyvLoginUtil(home, 2).requestLiveResource(2, 1003, 10031);
        assertTrue(TestServer.idleUntil(() -> "the Polyv live service is not available".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        LiveCourseActivity live = openLive(10031, 1003, "2100031");
        assertEquals("暂无直播", ((TextView) live.findViewById(R.id.tv_live_no_stream)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_live_no_stream).getVisibility());
        assertTrue(texts(live.findViewById(R.id.tab_layout)).contains("讲义"));
    }

    @Test
    public void handoutTabShowsTheLessonPdfPages() {
        LiveCourseActivity live = openLive(10031, 1003, "2100031");
        RecyclerView pages = fragment(live, LiveHandoutFragment.class).getView().findViewById(R.id.recycler_view_handout);
        assertTrue(TestServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getData().size() == 5));
        assertTrue(((String) ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getData().get(0)).endsWith("/files/h10031-p1.png"));
    }

    @Test
    public void lessonWithoutHandoutSaysSo() {
        openLive(10032, 1003, "2100032");
        assertTrue(TestServer.idleUntil(() -> "没有讲义资料~".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void exercisesTabListsTheLessonsSetsAndOpensPractice() {
        LiveCourseActivity live = openLive(10031, 1003, "2100031");
        RecyclerView list = fragment(live, CourseLiveAnswerFragment.class).getView().findViewById(R.id.rv_content);
        String shown = texts(list);
        assertTrue(shown, shown.contains("随堂练习题") && shown.contains("冲刺直播1 随堂测") && shown.contains("开始做题"));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(CoursePracticeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recommendationsTabListsGoodsAndATapOpensTheClass() {
        LiveCourseActivity live = openLive(10031, 1003, "2100031");
        RecyclerView list = fragment(live, LiveRecommendFragment.class).getView().findViewById(R.id.recyclerView);
        String shown = texts(list);
        assertTrue(shown, shown.contains("护士资格 全程精品班") && shown.contains("699") && shown.contains("免费"));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(VideoCourseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("course_id", 0));
        assertEquals(3, next.getIntExtra("course_attribute_type", 0));
    }

    @Test
    public void pushedCourseCardShowsAndItsTapLeavesTheLiveForTheCourse() {
        LiveCourseActivity live = openLive(10031, 1003, "2100031");
        LivePopStatusVo push = new LivePopStatusVo();
        push.setLinkStatus("push");
        push.setMessage("https://h5.example/push/10031-1");
        PolyvRxBus.get().post(push);
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(texts(card.getWindow().getDecorView()).contains("护士执业资格 基础精讲班"));
        card.findViewById(R.id.tv_buy).performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(1001, next.getIntExtra("course_id", 0));
        assertTrue(live.isFinishing());
    }

    @Test
    public void noteInTheLiveRoomIsRefusedEmptyAndSavedWithText() {
        LiveCourseActivity live = openLive(10031, 1003, "2100031");
        live.findViewById(R.id.iv_note_full).performClick();
        TestServer.idle(300);
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(texts(note.getWindow().getDecorView()).contains("冲刺直播1 内科护理高频考点"));
        note.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) note.findViewById(R.id.et_edit_content)).setText("输液反应先停药");
        note.findViewById(R.id.tv_submit).performClick();
        assertTrue(TestServer.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(note.isShowing());
    }

    @Test
    public void replayOfAnEndedLiveOpensTheCoursePageToPlayIt() {
        new PolyvLoginUtil(home, 2).requestLiveResource(2, 1004, 10041);
        assertTrue(TestServer.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoCourseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1004, next.getIntExtra("course_id", 0));
    }

    @Test
    public void usedTrialOfAnUnboughtLiveSendsToTheClassThatHoldsIt() {
        new LiveCoursePresenter().liveSaveAudition(10031);
        TestServer.idle(1000);
        new PolyvLoginUtil(home, 2).requestLiveResource(2, 1003, 10031);
        assertTrue(TestServer.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoCourseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("course_id", 0));
    }

    @Test
    public void guestIsSentToLogin() {
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        SPHelper.putString(UserInfoEnum.TOKEN.name(), "");
        new PolyvLoginUtil(home, 2).requestLiveResource(2, 1003, 10031);
        assertTrue(TestServer.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the live screen with the Intent PolyvLoginUtil builds once the live SDK signs in. */
    private LiveCourseActivity openLive(int resourceId, int courseId, String channelId) {
        LivePolyvManger.startActivityForLive(home, 2, courseId, resourceId, channelId, "stub", false, false, "", false, false);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<LiveCourseActivity> c = Robolectric.buildActivity(LiveCourseActivity.class, intent).setup();
        opened.add(c);
        LiveCourseActivity live = c.get();
        TestServer.idle(2000);
        return live;
    }

    private static <T extends Fragment> T fragment(LiveCourseActivity live, Class<T> type) {
        for (Fragment f : live.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }
}
