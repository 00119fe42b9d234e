package com.zalnoza.component.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.home.activity.SearchActivity;
import com.zalnoza.component.function.home.activity.SearchResultActivity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.jzt.helper.JztMajorHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Accounts;
import stubs.server.Server;

/** P2 jobs: home, news, search, categories, plans, course system, face-to-face, live schedule, audition. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestServer.start();
        SPHelper.putBoolean("show_protocol_dialog", false);
        JztMajorHelper.saveMajor(1, 101, "护士执业资格", 0);
    }

    private Accounts.User login() {
        Accounts.User u = server.accounts().create("1371111" + (1000 + (int) (Math.random() * 8999)), "pass66");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), server.accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        return u;
    }

    private HomeNewFragment home() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment f = (HomeNewFragment) m.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof HomeNewFragment).findFirst().get();
        TestServer.idleUntil(() -> f.mCourseHotAdapter.getItemCount() > 0);
        return f;
    }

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
        return list(((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView);
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The next screen the activity started (implicit intents such as permission requests skipped). */
    static String next(Activity a) {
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
        assertTrue(TestServer.idleUntil(() -> s.findViewById(R.id.fl_autosuggest).getVisibility() == View.VISIBLE));
        RecyclerView suggest = s.findViewById(R.id.rv_autosuggest);
        assertTrue(suggest.getAdapter().getItemCount() > 1);
        TestServer.idle(100);
        String word = ((TextView) suggest.getChildAt(0).findViewById(R.id.tv_item)).getText().toString();
        suggest.getChildAt(0).performClick();
        assertEquals(word, SPHelper.getStrListValue("search_history").get(0));
        SearchResultActivity r = open(SearchResultActivity.class, s);
        assertTrue(TestServer.idleUntil(() -> ((RecyclerView) r.findViewById(R.id.rv_result)).getAdapter().getItemCount() > 0));
        RecyclerView result = r.findViewById(R.id.rv_result);
        assertTrue(texts(result).contains(word));
        result.getChildAt(0).performClick();
        assertEquals(CoursePlanDetailActivity.class.getName(), next(r));
    }

    @Test
    public void emptySearchIsRefusedWithAHint() {
        SearchActivity s = open(SearchActivity.class, new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class));
        EditText input = s.findViewById(R.id.et_title);
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(s.getString(R.string.search_hint), ShadowToast.getTextOfLatestToast());
        assertNull(next(s));
        assertTrue(SPHelper.getStrListValue("search_history").isEmpty());
    }

    @Test
    public void freeFilterKeepsOnlyFreeResults() {
        SearchResultActivity r = open(SearchResultActivity.class, new Intent(ApplicationProvider.getApplicationContext(), SearchResultActivity.class).putExtra("search_text", "护士"));
        RecyclerView result = r.findViewById(R.id.rv_result);
        assertTrue(TestServer.idleUntil(() -> result.getAdapter().getItemCount() > 3));
        int all = result.getAdapter().getItemCount();
        r.findViewById(R.id.fl_menu_free).performClick();
        TestServer.idle(200);
        int free = result.getAdapter().getItemCount();
        assertTrue(free > 0 && free < all);
        for (int i = 0; i < result.getChildCount(); i++) assertTrue(texts(result.getChildAt(i)).contains("免费"));
    }

    @Test
    public void categoryListsClassesAndFaceToFaceByAreaAndOpensThem() {
        HomeNewFragment f = home();
        f.tvCourseHot.performClick();
        CategoryCourseActivity c = open(CategoryCourseActivity.class, f.getActivity());
        ViewPager2 pages = c.findViewById(R.id.vp_content);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(TestServer.idleUntil(() -> texts(c.findViewById(R.id.vp_content)).contains("护士资格 全程精品班")));
        pageList(pages).getChildAt(0).performClick();
        assertEquals(VideoCourseInfoActivity.class.getName(), next(c));
        ((ViewGroup) c.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        TestServer.idle(300);
        pages.setCurrentItem(3, false);
        assertTrue(TestServer.idleUntil(() -> texts(pages).contains("北京|上海|") && texts(pages).contains("护士资格 北京考前面授集训")));
        RecyclerView offline = c.findViewById(R.id.list);
        offline.getChildAt(0).performClick();
        assertEquals(FaceToFaceDetailActivity.class.getName(), next(c));
    }
}
