/*
 * Exercises the home module screens under Robolectric against the server started by TestServer.
 * Each test opens a screen, waits with idleUntil until server data reaches the views, taps a view,
 * and reads which activity was started next from the shadow's queue of started intents. The
 * helpers split that work: home() builds MainActivity and waits for its hot courses, list,
 * pageList, row and texts walk the view tree, and next and open consume the started-intent queue.
 * Tests set or read backend state directly through server.shared maps such as purchases and
 * liveReminders, keyed by the user id that login() saves.
 */
package com.zalnoza.component.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.widget.aliyun.AliVideoPlayerView;
import com.zalnoza.component.entity.response.HomeDisplayModuleMajorEntity;
import com.zalnoza.component.function.home.activity.MajorGroupCourseActivity;
import com.zalnoza.component.function.home.activity.SearchActivity;
import com.zalnoza.component.function.home.activity.SearchResultActivity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.audition.AuditionActivity;
import com.zalnoza.component.function.home.audition.AuditionPlayerActivity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.activity.CourseSystemNewActivity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.jzt.helper.JztMajorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Accounts;
import stubs.server.Server;

/** Home jobs: home, news, search, categories, plans, course system, face-to-face, live schedule, audition. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Kept so tests can create accounts and read or seed the server's shared maps.
     */
    private Server server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Turning the protocol dialog off keeps it from covering the home page.
        SPHelper.putBoolean("show_protocol_dialog", false);
        JztMajorHelper.saveMajor(1, 101, "护士执业资格", 0);
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is reported, so code that checks the active network sees a
        // connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Math.random() * 8999 cast to int gives 0 to 8998, so the phone number ends in 1000 to 9998;
     * the random suffix makes a repeat account unlikely. The returned token and user id are saved
     * under the UserInfoEnum names.
     */
    private Accounts.User login() {
        Accounts.User u = server.accounts().create("1371111" + (1000 + (int) (Math.random() * 8999)), "pass66");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), server.accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        return u;
    }

    private HomeNewFragment home() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // findFirst().get() throws when MainActivity has not added a HomeNewFragment.
        HomeNewFragment f = (HomeNewFragment) m.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof HomeNewFragment).findFirst().get();
        // The result of idleUntil is ignored here, so callers still get the fragment if the hot
        // courses never arrive.
        TestServer.idleUntil(() -> f.mCourseHotAdapter.getItemCount() > 0);
        return f;
    }

    /**
     * Depth-first search returning v itself or the first RecyclerView in child order; it does not
     * look inside a RecyclerView it finds, and returns null when there is none.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView rv = list(((ViewGroup) v).getChildAt(i));
            if (rv != null) return rv;
        }
        return null;
    }

    /** The first list on the pager's current page. */
    private static RecyclerView pageList(ViewPager2 pager) {
        // A ViewPager2's first child is its inner RecyclerView; the current page's holder is null
        // until that page is laid out, which would throw here.
        return list(((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView);
    }

    /**
     * Every TextView's text followed by '|', depth first, so a check such as "A|B|" proves two
     * labels sit next to each other in that order.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The next screen the activity started (implicit intents such as permission requests skipped). */
    static String next(Activity a) {
        // Each call removes an intent from the queue, so intents with no component, and anything
        // before the first explicit one, are consumed and lost.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null) return i.getComponent().getClassName();
        }
        return null;
    }

    @Test
    public void homeShowsBannersMajorsLivesAndPlansAndOpensMajorChoiceAndSearch() {
        HomeNewFragment f = home();
        Activity m = f.getActivity();
        assertTrue(TestServer.idleUntil(() -> f.banner.getItemCount() > 1));
        String shown = texts(f.getView());
        assertTrue(shown, shown.contains("护士执业资格|") && shown.contains("护理|药学|临床医学|"));
        assertTrue(f.mCourseLiveAdapter.getItemCount() > 1);
        assertTrue(shown.contains("护士资格 旗舰计划") && shown.contains("护士资格 入门计划"));
        ((ViewGroup) ((ViewGroup) f.banner).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(VideoCourseInfoActivity.class.getName(), next(m));
        f.getView().findViewById(R.id.tv_major_name).performClick();
        assertEquals(SelectMajorDataActivity.class.getName(), next(m));
        TestServer.idle(100);
        f.getView().findViewById(R.id.tv_search).performClick();
        assertEquals(SearchActivity.class.getName(), next(m));
    }

    @Test
    public void newsTabsListTheMajorsNewsAndOpenTheArticle() {
        Activity m = home().getActivity();
        assertTrue(TestServer.idleUntil(() -> texts(m.findViewById(R.id.vp2_news_page)).contains("浏览量")));
        assertTrue(texts(m.findViewById(R.id.tab_layout_news)).contains("考试动态"));
        RecyclerView news = list(list(m.findViewById(R.id.vp2_news_page)).getChildAt(0));
        news.getChildAt(0).performClick();
        assertEquals(HtmlActivity.class.getName(), next(m));
    }

    /**
     * Builds the activity from the intent and gives its first requests 300 ms of idle time.
     */
    private static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        TestServer.idle(300);
        return a;
    }

    private static <T extends Activity> T open(Class<T> c, Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(c.getName()))) i = shadowOf(from).getNextStartedActivity();
        assertNotNull("not started: " + c.getSimpleName(), i);
        return open(c, i);
    }

    @Test
    public void searchSuggestsStoresHistoryAndOpensTheResultItem() {
        SearchActivity s = open(SearchActivity.class, new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class));
        EditText input = s.findViewById(R.id.et_title);
        input.setText("护士资格");
        // Typing alone triggers the suggestion request; the panel becomes visible once results
        // arrive.
        assertTrue(TestServer.idleUntil(() -> s.findViewById(R.id.fl_autosuggest).getVisibility() == View.VISIBLE));
        RecyclerView suggest = s.findViewById(R.id.rv_autosuggest);
        assertTrue(suggest.getAdapter().getItemCount() > 1);
        // The short idle lets the suggestion rows lay out before the first one is read.
        TestServer.idle(100);
        String word = ((TextView) suggest.getChildAt(0).findViewById(R.id.tv_item)).getText().toString();
        suggest.getChildAt(0).performClick();
        // Picking a suggestion stores that word at the head of the search_history list before the
        // result page opens.
        assertEquals(word, SPHelper.getStrListValue("search_history").get(0));
        SearchResultActivity r = open(SearchResultActivity.class, s);
        assertTrue(TestServer.idleUntil(() -> ((RecyclerView) r.findViewById(R.id.rv_result)).getAdapter().getItemCount() > 0));
        RecyclerView result = r.findViewById(R.id.rv_result);
        // The result page must list the chosen word, proving it was passed as the search text.
        assertTrue(texts(result).contains(word));
        result.getChildAt(0).performClick();
        assertEquals(CoursePlanDetailActivity.class.getName(), next(r));
    }

    @Test
    public void emptySearchIsRefusedWithAHint() {
        SearchActivity s = open(SearchActivity.class, new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class));
        EditText input = s.findViewById(R.id.et_title);
        // Whitespace-only input counts as empty: the search action shows the hint toast, opens
        // nothing and adds nothing to history.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(s.getString(R.string.search_hint), ShadowToast.getTextOfLatestToast());
        assertNull(next(s));
        assertTrue(SPHelper.getStrListValue("search_history").isEmpty());
    }

    /** A major group's course page, rebuilt by the system (rotation), keeps its group and lists its courses again. */
    @Test
    public void majorGroupCoursePageSurvivesBeingRecreated() {
        // Only the group id and name are set; the list and index 0 are what
        // MajorGroupCourseActivity.toThis puts in its intent.
        HomeDisplayModuleMajorEntity group = new HomeDisplayModuleMajorEntity();
        group.setMajorGroupId(11);
        group.setMajorGroupName("护士资格");
        SearchActivity from = open(SearchActivity.class, new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class));
        MajorGroupCourseActivity.toThis(from, new ArrayList<>(List.of(group)), 0);
        ActivityController<MajorGroupCourseActivity> c = Robolectric.buildActivity(MajorGroupCourseActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        assertTrue(TestServer.idleUntil(() -> texts(c.get().findViewById(R.id.vp_content)).contains("护士资格 旗舰计划")));
        // recreate() destroys the activity and builds a new one from saved state; c.get() then
        // returns the new instance, so the check reads the rebuilt page.
        c.recreate();
        assertTrue(TestServer.idleUntil(() -> texts(c.get().findViewById(R.id.vp_content)).contains("护士资格 旗舰计划")));
    }

    @Test
    public void freeFilterKeepsOnlyFreeResults() {
        // search_text is given directly in the intent, so the result page searches without passing
        // through SearchActivity.
        SearchResultActivity r = open(SearchResultActivity.class, new Intent(ApplicationProvider.getApplicationContext(), SearchResultActivity.class).putExtra("search_text", "护士"));
        RecyclerView result = r.findViewById(R.id.rv_result);
        assertTrue(TestServer.idleUntil(() -> result.getAdapter().getItemCount() > 3));
        int all = result.getAdapter().getItemCount();
        // The free filter must shrink the list without emptying it, and each row still visible
        // must carry the free label.
        r.findViewById(R.id.fl_menu_free).performClick();
        TestServer.idle(200);
        int free = result.getAdapter().getItemCount();
        assertTrue(free > 0 && free < all);
        for (int i = 0; i < result.getChildCount(); i++) assertTrue(texts(result.getChildAt(i)).contains("免费"));
        // row() only sees laid-out rows, so this free trial row must be on screen; its start time
        // stays visible after filtering.
        assertEquals(View.VISIBLE, row(result, "护士资格 免费体验班").findViewById(R.id.tv_start_time).getVisibility());
    }

    @Test
    public void categoryListsClassesAndFaceToFaceByAreaAndOpensThem() {
        HomeNewFragment f = home();
        f.tvCourseHot.performClick();
        CategoryCourseActivity c = open(CategoryCourseActivity.class, f.getActivity());
        ViewPager2 pages = c.findViewById(R.id.vp_content);
        // The category page opens on page 1, not the first page.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(TestServer.idleUntil(() -> texts(c.findViewById(R.id.vp_content)).contains("护士资格 全程精品班")));
        pageList(pages).getChildAt(0).performClick();
        assertEquals(VideoCourseInfoActivity.class.getName(), next(c));
        ((ViewGroup) c.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        TestServer.idle(300);
        // Both the tab tap and setCurrentItem are used; the non-smooth switch binds page 3 at once
        // so its area names and face-to-face courses can be read.
        pages.setCurrentItem(3, false);
        assertTrue(TestServer.idleUntil(() -> texts(pages).contains("北京|上海|") && texts(pages).contains("护士资格 北京考前面授集训")));
        // findViewById returns the first view with this id in the activity, here the face-to-face
        // list on the shown page.
        RecyclerView offline = c.findViewById(R.id.list);
        offline.getChildAt(0).performClick();
        assertEquals(FaceToFaceDetailActivity.class.getName(), next(c));
    }

    @Test
    public void planDetailShowsThePlanPlaysItsTrialAndAsksToLogInBeforeBuying() {
        HomeNewFragment f = home();
        list(f.mHotContainer).getChildAt(0).performClick();
        CoursePlanDetailActivity p = open(CoursePlanDetailActivity.class, f.getActivity());
        View pages = p.findViewById(R.id.vp2_content);
        assertTrue(TestServer.idleUntil(() -> texts(pages).contains("护士资格 全程精品班")));
        // The plan name must be directly followed by its price, which is shown as a decimal.
        assertTrue(texts(pages).contains("护士资格 旗舰计划|1999.0|"));
        p.findViewById(R.id.tv_start_audition).performClick();
        TestServer.idle(300);
        p.findViewById(R.id.alivod_play).performClick();
        // The trial only counts once the player reports it is playing, not just when the play
        // button was tapped.
        assertTrue(TestServer.idleUntil(() -> ((AliVideoPlayerView) p.findViewById(R.id.video_play_view)).isPlaying()));
        p.findViewById(R.id.tv_do_buy).performClick();
        // With no token saved, buying sends the user to LoginActivity instead of checkout.
        assertEquals(LoginActivity.class.getName(), next(p));
    }

    private static Intent plan(int id) {
        // Opens plan detail for one plan id; the id has to exist on the server for the tests that
        // use it.
        return new Intent(ApplicationProvider.getApplicationContext(), CoursePlanDetailActivity.class).putExtra("course_plan_id", id);
    }

    @Test
    public void unpaidPlanKeepsItsBuyBarAndStartsCheckoutWhileABoughtPlanHidesIt() {
        Accounts.User u = login();
        CoursePlanDetailActivity p = open(CoursePlanDetailActivity.class, plan(801));
        assertTrue(TestServer.idleUntil(() -> texts(p.findViewById(R.id.vp2_content)).contains("护士资格 旗舰计划")));
        // Logged in and not owning plan 801, the buy bar stays visible and buying opens
        // PaymentPlatformActivity.
        assertEquals(View.VISIBLE, p.findViewById(R.id.view_bottom).getVisibility());
        p.findViewById(R.id.tv_do_buy).performClick();
        assertEquals(PaymentPlatformActivity.class.getName(), next(p));
        // shared() creates the map with ConcurrentHashMap::new when it is missing; putting
        // Set.of(801) for this user marks plan 801 as bought for any page opened after this.
        server.<Map<Integer, Set<Integer>>>shared("purchases", ConcurrentHashMap::new).put(u.userId, Set.of(801));
        CoursePlanDetailActivity bought = open(CoursePlanDetailActivity.class, plan(801));
        // A new page for the same plan must then hide the buy bar.
        assertTrue(TestServer.idleUntil(() -> bought.findViewById(R.id.view_bottom).getVisibility() == View.GONE));
    }

    @Test
    public void planDetailShowsTheEarnButtonWhenTheDistributionEntranceIsOn() {
        SPHelper.putBoolean("distribution_entrance_show", true);
        CoursePlanDetailActivity p = open(CoursePlanDetailActivity.class, plan(801));
        // The null check covers the time before the view holding the earn button exists.
        assertTrue(TestServer.idleUntil(() -> p.findViewById(R.id.rtv_earn_money) != null
                && p.findViewById(R.id.rtv_earn_money).getVisibility() == View.VISIBLE));
        assertTrue(((TextView) p.findViewById(R.id.rtv_earn_money)).getText().toString().startsWith("赚¥"));
    }

    @Test
    public void courseSystemFromANotificationListsTheMajorsPlans() {
        // The bundle goes in as EXTRA_NOTIFICATION_BUNDLE; its param 101 is the same id saved as
        // the major in setUp, and MainActivity is expected to start CourseSystemNewActivity from
        // it by itself.
        Bundle push = new Bundle();
        push.putString("notificationType", "24");
        push.putString("notificationParam", "101");
        MainActivity m = Robolectric.buildActivity(MainActivity.class, new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class)
                .putExtra("EXTRA_NOTIFICATION_BUNDLE", push)).setup().get();
        CourseSystemNewActivity c = open(CourseSystemNewActivity.class, m);
        assertTrue(TestServer.idleUntil(() -> c.findViewById(R.id.rv_list) != null));
        String shown = texts(c.findViewById(R.id.rv_course_system));
        assertTrue(shown, shown.contains("护士执业资格课程体系，共2个计划") && shown.contains("护士资格 入门计划：免费体验班与考点速记。"));
        RecyclerView plans = c.findViewById(R.id.rv_list);
        assertEquals(2, plans.getAdapter().getItemCount());
        // A right drag on the plan list at its start is left to the page around it.
        boolean[] held = {true};
        ((RecyclerView) c.findViewById(R.id.rv_course_system)).addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) { held[0] = disallow; }
        });
        long t = SystemClock.uptimeMillis();
        // A down at x 100 then moves to 140 and 180 at y 10: an 80 px drag to the right while the
        // plan list is at its start, all with the same down and event time.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 140}, {MotionEvent.ACTION_MOVE, 180}}) {
            plans.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 10, 0));
        }
        // False means the plan list last let its parent intercept, so the outer page takes the
        // drag.
        assertFalse(held[0]);
        plans.getChildAt(0).performClick();
        assertEquals(CoursePlanDetailActivity.class.getName(), next(c));
    }

    @Test
    public void faceToFaceDetailShowsSeatsAndAddressItsCatalogAndNoMapAppToOpen() {
        HomeNewFragment f = home();
        list(f.mCourseFaceContainer).getChildAt(0).performClick();
        FaceToFaceDetailActivity d = open(FaceToFaceDetailActivity.class, f.getActivity());
        ViewPager2 pages = d.findViewById(R.id.page);
        assertTrue(TestServer.idleUntil(() -> texts(pages).contains("护士资格 北京考前面授集训")));
        assertTrue(texts(pages).contains("预留40个座位|") && texts(pages).contains("北京市海淀区中关村大街1号"));
        d.findViewById(R.id.iv_to_map).performClick();
        // With no map app installed the map button only shows a toast.
        assertEquals("未检测到手机中的地图软件", ShadowToast.getTextOfLatestToast());
        // Page 1 of the detail holds the class catalog, loaded separately from the details on page
        // 0.
        pages.setCurrentItem(1, false);
        assertTrue(TestServer.idleUntil(() -> texts(pages).contains("内外科护理 串讲")));
    }

    @Test
    public void mapChoiceOffersOnlyTheInstalledMapApp() {
        // Installing only this package makes the map sheet offer one app; the other option is
        // hidden and the remaining choice starts a map URI with the class's latitude.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(amap);
        // Class 702 is opened directly by id; its address must load before the map button is
        // tapped.
        FaceToFaceDetailActivity d = open(FaceToFaceDetailActivity.class, new Intent(ApplicationProvider.getApplicationContext(), FaceToFaceDetailActivity.class).putExtra("id", 702));
        assertTrue(TestServer.idleUntil(() -> d.findViewById(R.id.iv_to_map) != null && texts(d.findViewById(R.id.page)).contains("上海市浦东新区世纪大道100号")));
        d.findViewById(R.id.iv_to_map).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.GONE, sheet.findViewById(R.id.baidu).getVisibility());
        sheet.findViewById(R.id.map_god).performClick();
        Intent map = shadowOf(d).getNextStartedActivity();
        assertTrue(map.getDataString(), map.getDataString().startsWith("androidamap://viewMap") && map.getDataString().contains("lat=31.23"));
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled off screen gives null; the live
        // test scrolls before looking for its last row.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    @Test
    public void liveScheduleStoresAReminderForAFreeLessonAndOffersToBuyAPaidOne() {
        Accounts.User u = login();
        HomeNewFragment f = home();
        f.tvMoreLive.performClick();
        CourseLiveActivity l = open(CourseLiveActivity.class, f.getActivity());
        ViewPager2 days = l.findViewById(R.id.vp_content);
        assertTrue(TestServer.idleUntil(() -> texts(days).contains("公开课 答题技巧") && texts(days).contains("冲刺直播2 外科护理高频考点")));
        // The first tab label on the live schedule is expected to be the all-days tab.
        assertTrue(texts(l.findViewById(R.id.tab_layout)).startsWith("全部|"));
        RecyclerView all = pageList(days);
        row(all, "公开课 答题技巧").findViewById(R.id.tv_wake_up).performClick();
        assertTrue(TestServer.idleUntil(() -> texts(row(all, "公开课 答题技巧")).contains("已提醒")));
        // The free lesson's reminder is also stored on the server, as lesson 10042 under this
        // user's id.
        assertTrue(server.<Map<Integer, Set<Integer>>>shared("liveReminders", ConcurrentHashMap::new).get(u.userId).contains(10042));
        TestServer.idle(600);
        // Scrolling to the last item lays out the paid lesson's row so row() can find it.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        TestServer.idle(100);
        row(all, "冲刺直播2 外科护理高频考点").findViewById(R.id.tv_wake_up).performClick();
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("此课程购买后可预约并观看")));
        // A paid lesson only opens the buy prompt; the user still has just the one stored
        // reminder.
        assertEquals(1, server.<Map<Integer, Set<Integer>>>shared("liveReminders", ConcurrentHashMap::new).get(u.userId).size());
    }

    @Test
    public void freeAuditionListsTrialLessonsAndPlaysOneWithItsRecommendations() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeNewFragment f = home();
        f.tvFreeCourse.performClick();
        AuditionActivity a = open(AuditionActivity.class, f.getActivity());
        RecyclerView lessons = a.findViewById(R.id.list);
        assertTrue(TestServer.idleUntil(() -> lessons.getAdapter().getItemCount() > 1));
        assertTrue(texts(lessons).contains("第1讲 生命体征的评估|"));
        lessons.getChildAt(0).performClick();
        AuditionPlayerActivity p = open(AuditionPlayerActivity.class, a);
        RecyclerView goods = p.findViewById(R.id.list);
        // Exactly three recommended plans load under the trial player.
        assertTrue(TestServer.idleUntil(() -> goods.getAdapter().getItemCount() == 3 && texts(goods).contains("护士资格 旗舰计划")));
        assertTrue(texts(p.findViewById(R.id.group)).contains("讲师：王静|"));
        // The lesson's 3D skill steps, from the skill-content host.
        assertTrue(TestServer.idleUntil(() -> p.findViewById(R.id.alivod_catalog).getVisibility() == View.VISIBLE));
        p.findViewById(R.id.alivod_catalog).performClick();
        assertTrue(TestServer.idleUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("第1讲 生命体征的评估操作步骤|体温测量|")));
        ShadowDialog.getLatestDialog().dismiss();
        p.findViewById(R.id.tv_learn).performClick();
        TestServer.idle(300);
        p.findViewById(R.id.alivod_play).performClick();
        // As in the plan test, playing is confirmed through the player's own state.
        assertTrue(TestServer.idleUntil(() -> ((AliVideoPlayerView) p.findViewById(R.id.video_play_view)).isPlaying()));
        row(goods, "护士资格 旗舰计划").performClick();
        assertEquals(CoursePlanDetailActivity.class.getName(), next(p));
    }

    @Test
    public void auditionListEmptyForAMajorHidesItsEmptyViewWhenARefreshBringsLessons() {
        // For major 103 the audition list is empty and the empty view shows.
        JztMajorHelper.saveMajor(1, 103, "主管护师", 0);
        AuditionActivity a = open(AuditionActivity.class, new Intent(ApplicationProvider.getApplicationContext(), AuditionActivity.class));
        assertTrue(TestServer.idleUntil(() -> a.findViewById(R.id.empty).getVisibility() == View.VISIBLE));
        JztMajorHelper.saveMajor(1, 101, "护士执业资格", 0);
        ((RefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView lessons = a.findViewById(R.id.list);
        assertTrue(TestServer.idleUntil(() -> lessons.getAdapter().getItemCount() > 1));
        assertEquals(View.GONE, a.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void homeReminderNeedsALoginAndNotificationsOnThenIsStored() {
        HomeNewFragment f = home();
        // The second live row's description doubles as the reminder button.
        View remind = list(f.mLiveContainer).getChildAt(1).findViewById(R.id.tv_desc);
        remind.performClick();
        // Without a login the first tap opens LoginActivity and stores nothing.
        assertEquals(LoginActivity.class.getName(), next(f.getActivity()));
        Accounts.User u = login();
        SPHelper.putBoolean("msg_learn_secretary", false);
        TestServer.idle(600);
        remind.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // With notifications switched off in msg_learn_secretary, the tap only asks the user to
        // turn them on; getOrDefault is used because the user has no reminder entry yet.
        assertTrue(texts(ask.getWindow().getDecorView()).contains("请前往设置开启消息通知"));
        assertTrue(server.<Map<Integer, Set<Integer>>>shared("liveReminders", ConcurrentHashMap::new).getOrDefault(u.userId, Set.of()).isEmpty());
        SPHelper.putBoolean("msg_learn_secretary", true);
        TestServer.idle(600);
        remind.performClick();
        // contentEquals compares against getText() as a CharSequence, which need not be a String.
        assertTrue(TestServer.idleUntil(() -> "已提醒".contentEquals(((TextView) remind).getText())));
        assertEquals("提醒成功", ShadowToast.getTextOfLatestToast());
    }
}
