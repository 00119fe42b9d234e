/*
 * Drives the question-bank home screen: a grid of entry icons on top, swipeable bottom pages with
 * matching tabs, and a collapsing app bar. initData, pull-to-refresh and several EventBus events
 * all start the same presenter fetches. Results come back through the public setters:
 * setTopAdapterData fills the grid, setBottomListData rebuilds the tabs and forwards its data to
 * the pages, setBottomListEmpty hides them, and finishRefresh closes the refresh header. App bar
 * offsets fade the header views and post scroll-direction events. EventBus registration in
 * initView is balanced by unregistration in onDestroy.
 */
package com.zalnoza.component.function.question.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.event.MainScrollViewEvent;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.event.StudyRefreshEvent;
import com.zalnoza.app.study.function.exercises.activity.HighExamActivity;
import com.zalnoza.app.study.function.exercises.activity.MachineMockExamActivity;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.zalnoza.component.entity.third.ExercisesTopIconEntity;
import com.zalnoza.component.event.QuestionRefreshAllDataEvent;
import com.zalnoza.component.event.QuestionRefreshBottomListDataEvent;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.question.activity.HomeworkActivity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.activity.QuestionRecordNewActivity;
import com.zalnoza.component.function.question.activity.SkillExamActivity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.question.adapter.QuestionPagerAdapter;
import com.zalnoza.component.function.question.adapter.QuestionTopListAdapter;
import com.zalnoza.component.function.question.presenter.QuestionFragmentPresenter;
import com.zalnoza.component.helper.TextHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 我的题库--首页
 */
public class QuestionFragment extends MyLazyFragment<MainActivity, QuestionFragmentPresenter> implements SimpleImmersionOwner,
        AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_selected_major)
    TextView tvSelectedMajor;
    @BindView(R.id.cl_expand)
    ConstraintLayout clExpand;
    @BindView(R.id.tv_collapse)
    TextView tvCollapse;
    /**
     * The toolbar id comes from a library's R class, not the app's own R.
     */
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.app_barLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    @BindView(R.id.tv_text1)
    TextView tvText1;

    private QuestionTopListAdapter mAdapter;
    private QuestionPagerAdapter mPagerAdapter;
    /**
     * Bottom page titles, kept in tab order. The list is handed to QuestionPagerAdapter, and
     * notifyDataSetChanged follows every change made here.
     */
    private List<String> mBottomListData;

    /**
     * True from the moment a pull-to-refresh starts until finishRefresh. While it is set and tabs
     * already exist, setBottomListData keeps the current tabs instead of rebuilding them.
     */
    private boolean mPullToRefreshFlag;
    /**
     * The tab views are created once, on first use, and the same instances are re-added each time
     * the tabs are rebuilt.
     */
    private TextView tvChapter;
    private TextView tvLibrary;
    private TextView tvExam;
    /**
     * Absolute offset at the last posted scroll event; -1 means nothing has been posted yet.
     */
    private int absVerticalOffset_old = -1;

    //toolbar滑动监听
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (appBarLayout1, verticalOffset) -> {
        // Posts direction 1 once the offset has grown by more than 20 px since the last post, and
        // 2 once it has shrunk by more than 20 px. Example: old -1, abs 30 gives 31 > 20, so
        // direction 1 is posted and old becomes 30; a later abs 5 gives 30 - 5 = 25, so direction
        // 2 is posted. The first check skips the resting callback (old -1, offset 0).
        int absVerticalOffset = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout1.getTotalScrollRange();
        if ((absVerticalOffset_old != -1 || verticalOffset != 0) && absVerticalOffset_old != absVerticalOffset) {
            MainScrollViewEvent event = new MainScrollViewEvent();
            event.scrollDirection = 1;
            if (absVerticalOffset - absVerticalOffset_old > 20) {
                absVerticalOffset_old = absVerticalOffset;
                event.scrollDirection = 1;
                EventBus.getDefault().post(event);
            } else if (absVerticalOffset_old - absVerticalOffset > 20) {
                event.scrollDirection = 2;
                absVerticalOffset_old = absVerticalOffset;
                EventBus.getDefault().post(event);
            }
        }
    };
    /**
     * Receives the lifecycle and visibility calls forwarded below, so initImmersionBar runs at the
     * points the proxy chooses.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    protected QuestionFragmentPresenter bindPresenter() {
        return new QuestionFragmentPresenter();
    }

    @Override
    protected void initView() {
        // The register call must be matched by the unregister call in onDestroy. The listener
        // added for this fragment is removed there too.
        initRecyclerView();
        initTabLayoutAndViewPager();
        appBarLayout.addOnOffsetChangedListener(this);
        EventBus.getDefault().register(this);
        TextHelper.resizeText(tvCollapse, tvSelectedMajor);
    }

    @Override
    protected void initData() {
        mPresenter.getBottomList();
        mPresenter.getSkillExam();
        mPresenter.getExamRemember();
        mPresenter.getHighPointChapterList();
        // The exercises-specific major name wins; SPHelper.getMajorName is only the fallback when
        // that name is empty.
        String name = SPHelper.getString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME", "");
        if (TextUtils.isEmpty(name)) {
            name = SPHelper.getMajorName();
        }
        tvSelectedMajor.setText(name);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on every resume and removed in onStop, so direction events are posted only while
        // the screen is started.
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        TextHelper.setTextBold(tvText1);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (appBarLayout != null) {
            if (onOffsetChangedListener != null) {
                appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
            }
        }
        // Requests are cancelled only when the host activity is finishing; a plain stop leaves
        // them running.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @OnClick(R.id.tv_selected_major)
    public void onViewClicked() {
        SelectMajorDataActivity.toThis(getAttachActivity(), 2);
    }

    private void initRecyclerView() {
        // Only pull-down refresh is used. The flag is set before the fetches so that
        // setBottomListData keeps the existing tabs and finishRefresh knows to close the header.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPullToRefreshFlag = true;
                mPresenter.getBottomList();
                mPresenter.getSkillExam();
                mPresenter.getExamRemember();
                mPresenter.getHighPointChapterList();
            }
        });

        // Five columns by default, and three when the stored text scale is exactly 1.28f, so the
        // larger text still fits.
        GridLayoutManager layoutManager = new GridLayoutManager(getAttachActivity(), 5);
        if (SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT", 1.0f) == 1.28f) {
            layoutManager.setSpanCount(3);
        }
        rvList.setLayoutManager(layoutManager);
        mAdapter = new QuestionTopListAdapter(R.layout.item_question_top_list);
        // Adds a spacer strip below the grid.
        mAdapter.addFooterView(getTopListFooterView());
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A user id of 0 or less counts as not logged in. Such taps open login and skip
                // both tracking and navigation.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    startActivity(LoginActivity.class);
                    return;
                }
                ExercisesTopIconEntity entity = (ExercisesTopIconEntity) adapter.getData().get(position);
                // Reports the tapped entry name and the selected major id through the presenter.
                mPresenter.umengEventExaminationLibraryType(entity.name, SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0));
                // Dispatch goes by the entry's display name; names not listed do nothing.
                switch (entity.name) {
                    case "做题记录":
                        startActivity(QuestionRecordNewActivity.class);
                        break;
                    case "我的收藏"://我的收藏
                        startActivity(QuestionCollectedActivity.class);
                        break;
                    case "我的错题"://我的错题
                        startActivity(WrongQuestionSetActivity.class);
                        break;
                    case "课后练习"://课后练习
                        startActivity(HomeworkActivity.class);
                        break;
                    case "每日一测"://每日一测
                        // No screen opens here; this entry only asks the presenter for the daily
                        // exam data.
                        mPresenter.getDailyExamData();
                        break;
                    case "机考模拟"://机考模拟
                        startActivity(MachineMockExamActivity.class);
                        break;
                    case "疑难易错"://疑难易错
                        toast("功能开发中, 敬请期待...");
                        break;
                    case "高频考点"://高频考点
                        startActivity(HighExamActivity.class);
                        break;
                    case "技能题库"://技能题库
                        getAttachActivity().addUserAction("技能题库", "技能题库",
                                "点击", "", -1);
                        startActivity(SkillExamActivity.class);
                        break;
                    case "考点速记"://考点速记
                        getAttachActivity().addUserAction("考点速记", "考点速记",
                                "点击", "", -1);
                        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
                        // The page address carries the exercises major id, falling back to
                        // pref_select_major_id when that id is 0.
                        String url = "https://h5.study.example/pages-sub-question/point/index?majorId=" + (majorId == 0 ? SPHelper.getInt("pref_select_major_id", 0) : majorId);
                        HtmlActivity.toThis(getAttachActivity(), url, "考点速记");
                        break;
                }
            }
        });
    }

    /**
     * Builds a full-width strip, dp_px_10 tall and in the page background colour, used as the grid
     * footer.
     */
    private View getTopListFooterView() {
        View view = new View(getAttachActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_px_10));
        view.setBackgroundColor(getResources().getColor(R.color.bg_page));
        view.setLayoutParams(params);
        return view;
    }

    /**
     * The list must exist before the adapter is built from it. An offscreen limit of 3 keeps the
     * other pages alive, since at most three tabs are ever added.
     */
    private void initTabLayoutAndViewPager() {
        mBottomListData = new ArrayList<>();
        mPagerAdapter = new QuestionPagerAdapter(this, mBottomListData);
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(mPagerAdapter);

        // The selected tab scales smoothly between 1 and 1.13 times its size.
        tabLayout.configTabLayoutConfig(config -> {
            config.setTabEnableGradientScale(true);
            config.setTabMinScale(1);
            config.setTabMaxScale(1.13f);
            // The config lambda is a Kotlin lambda that must return Unit, so Java returns null
            // here.
            return null;
        });
        // Links the pager and the tab layout so that swiping and tapping stay in sync.
        ViewPager2Delegate.Companion.install(vpContent, tabLayout);
    }

    public void setTopAdapterData() {
        mAdapter.setList(mPresenter.getTopListData());
    }

    /**
     * Tabs are rebuilt when there are none yet or when the call was not caused by a
     * pull-to-refresh. Tabs are added in a fixed order (chapter, library, exam) and only for
     * non-empty lists, so tab i matches mBottomListData entry i. Example: an empty chapterList
     * with the other two lists non-empty gives two tabs, library and exam, with the first tab
     * selected.
     */
    public void setBottomListData(QuestionResponseEntity.DataBean dataBean) {
        //发送数据给fragment
        if (mBottomListData == null || mBottomListData.size() == 0 || !mPullToRefreshFlag) {
            mBottomListData.clear();
            tabLayout.removeAllViews();
            if (dataBean.chapterList != null && dataBean.chapterList.size() > 0) {
                addChapterTab();
            }
            if (dataBean.libraryList != null && dataBean.libraryList.size() > 0) {
                addLibraryTab();
            }
            if (dataBean.examinationList != null && dataBean.examinationList.size() > 0) {
                addExamTab();
            }
            mPagerAdapter.notifyDataSetChanged();
            tabLayout.setCurrentItem(0, true, false);
        }
        // Undoes the hiding done by setBottomListEmpty.
        if (tabLayout.getVisibility() == View.GONE) {
            tabLayout.setVisibility(View.VISIBLE);
        }
        // The data reaches the pages only through QuestionRefreshBottomListDataEvent. The event is
        // posted 500 ms later on the pager's queue, so pages just rebuilt by notifyDataSetChanged
        // have time to be attached first.
        vpContent.postDelayed(() -> {
            EventBus.getDefault().post(new QuestionRefreshBottomListDataEvent(dataBean));
        }, 500);
    }

    /**
     * Each add method appends the title and its cached tab view together, which keeps the titles
     * and tabs aligned.
     */
    private void addChapterTab() {
        mBottomListData.add("章节练习");
        if (tvChapter == null) {
            tvChapter = getTabTextView("章节练习");
        }
        tabLayout.addView(tvChapter);
    }

    private void addLibraryTab() {
        mBottomListData.add("精品题库");
        if (tvLibrary == null) {
            tvLibrary = getTabTextView("精品题库");
        }
        tabLayout.addView(tvLibrary);
    }

    private void addExamTab() {
        mBottomListData.add("试卷模拟");
        if (tvExam == null) {
            tvExam = getTabTextView("试卷模拟");
        }
        tabLayout.addView(tvExam);
    }

    /**
     * getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
     * scaling it a second time.
     */
    private TextView getTabTextView(String text) {
        TextView textView = new TextView(getAttachActivity());
        textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0,
                getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0);
        textView.setLayoutParams(new DslTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_px_15));
        textView.setTextColor(getResources().getColor(R.color.text_color));
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        return textView;
    }

    private String getTabText(int position) {
        // Returns an empty string when no tab exists at that position. Otherwise it assumes the
        // tab is a TextView.
        if (tabLayout.getChildAt(position) == null) return "";
        TextView textView = (TextView) tabLayout.getChildAt(position);
        return textView.getText().toString();
    }

    /**
     * Example: with totalScrollRange 200 the half is 100. At offset -40 the expanded header shows
     * at alpha 1 - 40/100 = 0.6, and the grid at 1 - 40/200 = 0.8. At offset -150, allOffsetHeight
     * is 50, so the collapsed title shows at alpha 1 - 50/100 = 0.5 and the grid at 0.25. When
     * fully collapsed the title is at alpha 1 and the grid at 0.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int absVerticalOffset = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int absScrollRange = totalScrollRange / 2;
        int allOffsetHeight = totalScrollRange - absVerticalOffset;
        if (absVerticalOffset <= absScrollRange) {
            clExpand.setVisibility(View.VISIBLE);
            tvCollapse.setVisibility(View.GONE);
            float alphaExpand = 1 - (absVerticalOffset / (absScrollRange * 1.0f));
            clExpand.setAlpha(alphaExpand);
        } else {
            clExpand.setVisibility(View.GONE);
            tvCollapse.setVisibility(View.VISIBLE);
            float alphaCollapse = 1 - ((allOffsetHeight) / (absScrollRange * 1.0f));
            tvCollapse.setAlpha(alphaCollapse);
        }
        float rvAlpha = 1 - (absVerticalOffset / (totalScrollRange * 1.0f));
        rvList.setAlpha(rvAlpha);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent event) {
        if (event == null || event.majorId <= 0) {
            return;
        }
        if (SPHelper.getQuestionMajorId() == event.majorId) {
            mPresenter.umengEventExaminationLibraryMajor(event.majorId);
            tvSelectedMajor.setText(event.courseName);
        }
        mPresenter.getBottomList();
        mPresenter.getSkillExam();
        mPresenter.getExamRemember();
        mPresenter.getHighPointChapterList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(QuestionRefreshAllDataEvent event) {
        if (event == null) {
            return;
        }
        mPresenter.getBottomList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }
        // Logout events carry isLogin false and cause no reload.
        if (event.isLogin) {
            mPresenter.getBottomList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListEvent(StudyRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Reacts only to refresh events for position 3.
        if (event.position != 3) {
            return;
        }
        mPresenter.getBottomList();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Sets a white status bar with dark icons, and fitsSystemWindows keeps the content below
        // it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * This override and the following lifecycle overrides forward to mSimpleImmersionProxy, which
     * needs every one of them to time initImmersionBar correctly.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The offset listener registered in initView is removed before the superclass teardown,
        // and EventBus is released afterward.
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * Closes the header only when a pull started it. Clearing the flag lets later
     * setBottomListData calls rebuild the tabs again.
     */
    public void finishRefresh() {
        if (mPullToRefreshFlag) {
            mPullToRefreshFlag = false;
            smartRefresh.finishRefresh();
        }
    }

    /**
     * Hides the tabs and empties the pages. Because the list is now empty, the next
     * setBottomListData call always rebuilds the tabs.
     */
    public void setBottomListEmpty() {
        if (tabLayout.getVisibility() == View.VISIBLE) {
            tabLayout.setVisibility(View.GONE);
        }
        mBottomListData.clear();
        mPagerAdapter.notifyDataSetChanged();
    }
}
