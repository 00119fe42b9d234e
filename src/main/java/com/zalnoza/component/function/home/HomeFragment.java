/*
 * Builds the home screen from optional sections: a banner, a live course list, free courses,
 * course systems, course classes, special courses, face-to-face classes and a tabbed news pager.
 * initView registers for EventBus events, looks up the ViewStubs and sets up pull-to-refresh, and
 * initData requests banner, list and news data. Each section has public configX, setX and hiddenX
 * methods: configX inflates its stub once and wires the adapter and clicks, setX pushes data into
 * that adapter, and hiddenX sets the container to GONE. Container and adapter fields stay null
 * until the matching configX runs, so setX and hiddenX do nothing before that. Banner auto-play
 * follows pause, resume and hidden changes, and the status bar styling is driven through a
 * SimpleImmersionProxy.
 */
package com.zalnoza.component.function.home;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.SelectedMajorConst;
import com.zalnoza.app.study.common.SourceTypeConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.databinding.LayoutHomeNewsBinding;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.BannerRespEntity;
import com.zalnoza.app.study.event.MainScrollViewEvent;
import com.zalnoza.app.study.event.MainSwitchEvent;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.function.mine.activity.SettingMessageActivity;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.entity.response.FaceToFaceListItemEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.festival.new_year_2022.adapter.HomeNewLiveListNewYear22Adapter;
import com.zalnoza.component.function.festival.utils.NewYearUtils;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.home.activity.SearchActivity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.home.adapter.HomeCourseClassListAdapter;
import com.zalnoza.component.function.home.adapter.HomeCourseSystemListAdapter;
import com.zalnoza.component.function.home.adapter.HomeFaceToFaceListAdapter;
import com.zalnoza.component.function.home.adapter.HomeFreeCourseListAdapter;
import com.zalnoza.component.function.home.adapter.HomeNewLiveListAdapter;
import com.zalnoza.component.function.home.adapter.HomeSpecialCourseListAdapter;
import com.zalnoza.component.function.home.audition.AuditionActivity;
import com.zalnoza.component.function.home.fragment.HomeNewsFragment;
import com.zalnoza.component.function.home.presenter.HomePresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.CourseLiveHelper;
import com.zalnoza.component.helper.UserUtils;
import com.zalnoza.component.helper.VisibilityAnimationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment hosted by MainActivity with a HomePresenter, and an immersion-bar owner so the proxy
 * near the end of the class can apply initImmersionBar at the right lifecycle points.
 */
public class HomeFragment extends MyLazyFragment<MainActivity, HomePresenter> implements SimpleImmersionOwner {

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.iv_distribution)
    ImageView ivDistribution;
    @BindView(R.id.tv_school_count)
    protected TextView tvSchoolCount;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.tv_course)
    RTextView tvCourse;
    @BindView(R.id.tv_free_course)
    RTextView tvFreeCourse;

    @BindView(R.id.tv_course_class)
    RTextView tvCourseClass;
    @BindView(R.id.tv_course_system)
    RTextView tvCourseSystem;
    @BindView(R.id.tv_face_to_face)
    RTextView tvFaceToFace;

    /**
     * Placeholders for the lazily built sections. A ViewStub can only be inflated once, so every
     * configX method checks its container field before calling inflate.
     */
    protected ViewStub viewStubBanner;
    protected ViewStub viewStubLiveList;
    protected ViewStub viewStubFreeCourseList;
    protected ViewStub viewStubCourseSystemList;
    protected ViewStub viewStubCourseClassList;
    protected ViewStub viewStubSpecialCourseList;
    protected ViewStub viewStubFaceToFaceList;
    protected ViewStub viewStubNews;




    protected BGABanner banner;
    protected TextView tvMoreLive;
    @BindView(R.id.tv_check_all)
    protected RTextView tvCheckAll;

    /**
     * Roots of the inflated sections. Null means the section has not been built yet; configX,
     * setFreeCourseData and hiddenX all rely on that.
     */
    protected View mBannerContainer;
    protected View mLiveContainer;
    protected View mFreeCourseContainer;
    protected View mCourseSystemContainer;
    protected View mCourseClassContainer;
    protected View mSpecialCourseContainer;
    protected View mFaceToFaceContainer;
    protected View newsView;

    /**
     * Category indexes passed to CategoryCourseActivity: the course-system tab uses COURSE_PLAN,
     * the class tab uses COURSE_CLASS, the course tab uses COURSE_SPECIAL and the face-to-face tab
     * uses COURSE_OFFLINE.
     */
    protected static final int COURSE_PLAN = 0;
    protected static final int COURSE_CLASS = 1;
    protected static final int COURSE_SPECIAL = 2;
    protected static final int COURSE_OFFLINE = 3;

    /**
     * Declared as the raw base type because configCourseLive picks one of two adapter classes at
     * inflation time.
     */
    protected BaseQuickAdapter mCourseLiveAdapter;
    protected HomeFreeCourseListAdapter mFreeCourseAdapter;
    protected HomeCourseSystemListAdapter mCourseSystemAdapter;
    protected HomeCourseClassListAdapter mCourseClassAdapter;
    protected HomeSpecialCourseListAdapter mSpecialCourseAdapter;
    protected HomeFaceToFaceListAdapter mFaceToFaceAdapter;
    protected List<Fragment> fragments;

    /**
     * Index of the live item whose reminder toggle is waiting for a result, or -1 when none is
     * pending. It is set in the remind click, consumed by notifyCourseLiveItemChanged and cleared
     * by setCourseLiveData.
     */
    protected int currentCourseLiveAdapterPosition = -1;
    /**
     * One shared instance so removeCallbacks in onMessageEvent can cancel the show that is already
     * queued before it queues a new one.
     */
    private Runnable runnable = () -> showDistribution();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter bindPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so scroll and major-change events reach
        // this fragment for its whole life.
        EventBus.getDefault().register(this);
        initViewStub();
        // The saved major name is shown until a MajorChooseEvent replaces it.
        tvMajorName.setText(SPHelper.getMajorName());
        initSmartRefreshLayout();
        setupMainActivityFloatViewAnim(nestedScrollView);
    }

    @Override
    protected void initData() {
        // The three requests are independent. Pull-to-refresh and a major change send the same
        // three again.
        mPresenter.getBannerData();
        mPresenter.getHomeListData();
        mPresenter.getHomeNewsList();

        // 根据用户ID判断是否登录
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0) {
            getAttachActivity().userInfoNeedToBeComplete();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner exists only after configBanner, so auto-play is stopped only when it was
        // built.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Network work is cancelled only when the activity is finishing. A stop caused by going to
        // the background keeps requests running so the page can still fill.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    /**
     * The stubs are looked up once. After inflation the reference stays, but calling inflate on it
     * again would throw, which is why the container fields act as guards.
     */
    private void initViewStub() {
        viewStubBanner = findViewById(R.id.view_stub_banner);
        viewStubNews = findViewById(R.id.view_stub_news);
        viewStubLiveList = findViewById(R.id.view_stub_live_list);
        viewStubFreeCourseList = findViewById(R.id.view_stub_free_course_list);
        viewStubCourseSystemList = findViewById(R.id.view_stub_course_system_list);
        viewStubCourseClassList = findViewById(R.id.view_stub_course_class_list);
        viewStubSpecialCourseList = findViewById(R.id.view_stub_special_course_list);
        viewStubFaceToFaceList = findViewById(R.id.view_stub_face_to_face_list);
    }

    /**
     * Runs the task on the main thread after the given delay, using the scroll view's handler.
     * Nothing here keeps the task, so it cannot be cancelled through this class.
     */
    public void postDelay(Runnable runnable, long ms) {
        nestedScrollView.postDelayed(runnable, ms);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }


    /**
     * One handler for all bound clicks. The category tabs send their visible label to analytics
     * and then open the category page with their own index constant.
     */
    @OnClick({R.id.iv_customer_service, R.id.tv_course, R.id.iv_distribution, R.id.tv_check_all, R.id.tv_free_course
    , R.id.tv_major_name,
    R.id.tv_course_system, R.id.tv_course_class, R.id.tv_face_to_face, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer_service:
                mPresenter.umengEvent("HomePage_Home_CustomerService", true, false);
                getAttachActivity().addUserAction("联系客服", "联系客服", "点击", "", -1);
                HtmlActivity.toThis(getAttachActivity(), "https://webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=https://www.medical.example&urlTitle=Example-Android", "联系客服");
                break;
            case R.id.iv_distribution:
                // The share page needs a user, so a logged-out user is sent to login instead.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                } else {
                    // The major name is URI-encoded because it can contain spaces or non-ASCII
                    // text; for example "A B" becomes "A%20B". Both ids fall back to 0 when they
                    // are not stored.
                    String param = "?majorName=" + Uri.encode(SPHelper.getString("pref_selectmajor_coursename", "")) +
                            "&majorId=" + SPHelper.getInt("pref_select_major_id", 0) +
                            "&parentMajorId=" + SPHelper.getInt("pref_selectmajor_parentid", 0);
                    HtmlActivity.toThis(getActivity(), "https://h5.school.example/pages/activity/share-make/index" + param, "分享赚现金");
                }
                break;
            case R.id.tv_check_all:
                mPresenter.umengEvent("HomePage_Home_BranchSchoolClick", false, false);
                HtmlActivity.toThis(getAttachActivity(), "https://h5.school.example/pages-sub-other/school-list/index", "全国分校", false, false);
                break;
            case R.id.tv_course_class:
                // The clicked tab's current text is sent as the menu name, so a changed label
                // changes the analytics value too.
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis(getAttachActivity(), COURSE_CLASS, false);
                break;
            case R.id.tv_course_system:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis(getAttachActivity(), COURSE_PLAN, false);
                break;
            case R.id.tv_course:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis(getAttachActivity(), COURSE_SPECIAL, false);
                break;
            case R.id.tv_face_to_face:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis(getAttachActivity(), COURSE_OFFLINE, false);
                break;
            case R.id.tv_free_course:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                AuditionActivity.toThis(getAttachActivity());
                break;
            case R.id.tv_major_name:
                SelectMajorDataActivity.toThis(getAttachActivity(), SelectedMajorConst.FROM_WHERE_HOME);
                break;
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    private void initSmartRefreshLayout() {
        // Only pull-down refresh is used. The page has no paging.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Sets the presenter delay to zero before refetching, as the major-change handler
                // does, then reloads all three data sets.
                mPresenter.setDelayTime(0);
                mPresenter.getBannerData();
                mPresenter.getHomeListData();
                mPresenter.getHomeNewsList();
            }
        });
    }

    /**
     * Ends the refresh spinner, and does nothing if the refresh view is not bound.
     */
    public void finishRefresh() {
        if (smartRefresh == null) {
            return;
        }
        smartRefresh.finishRefresh();
    }

    
    /**
     * A null or empty list hides an existing news section and keeps it for reuse. The first
     * non-empty list inflates the stub, creates the binding, the fragment list and the page
     * callback. Later lists clear the fragments and tabs and rebuild both.
     */
    public void configNewsList(ArrayList<HomeNewsResponseEntity> newsList) {
        if (newsList == null || newsList.size() == 0) {
            if (newsView != null)
                newsView.setVisibility(View.GONE);
            return;
        }

        // Remembered before newsView is assigned, because the tab delegate must be installed only
        // once.
        boolean firstNewsInflate = newsView == null;
        if (newsView == null) {
            newsView = viewStubNews.inflate();
            bind = LayoutHomeNewsBinding.bind(newsView);
            fragments = new ArrayList<>();
            // Keeps up to four pages on each side of the current one alive, so their fragment
            // views usually exist when a page is selected and its list can be measured.
            bind.page.setOffscreenPageLimit(4);
            bind.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The selected page's fragment may not have a view yet. In that case the pager
                    // keeps its previous height.
                    View view = fragments.get(position).getView();
                    if (view == null) return;

                    // 按当前页列表子项的总高度调整ViewPager2的高度
                    ViewGroup.LayoutParams layoutParams = bind.page.getLayoutParams();
                    RecyclerView list = view.findViewById(R.id.list);
                    // Only children attached to the layout manager are counted, and their heights
                    // are summed without margins or decorations. For example, rows of 120, 120 and
                    // 80 px set the pager to 320 px.
                    int count = list.getLayoutManager().getChildCount();
                    int totalHeight = 0;
                    for (int i = 0; i < count; i++) {
                        View childView = list.getLayoutManager().getChildAt(i);
                        totalHeight = totalHeight + childView.getHeight();
                    }
                    // A fixed height is used because the pager sits inside a NestedScrollView and
                    // would not otherwise wrap the current page's content.
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = totalHeight;

                    bind.page.setLayoutParams(layoutParams);
                    bind.page.requestLayout();
                }
            });
        } else {
            // Removes tab views one at a time from index 0 until the tab layout is empty, so the
            // loop below starts from a clean strip.
            fragments.clear();
            while (bind.tabLayout.getChildCount() != 0) {
                bind.tabLayout.removeViewAt(0);
            }
        }
        newsView.setVisibility(View.VISIBLE);

        // Kept parallel to fragments and to the tab views, so index i means the same category in
        // all three.
        ArrayList<HomeNewsResponseEntity> news = new ArrayList<>();
        for (int i = 0; i < newsList.size(); i++) {
            HomeNewsResponseEntity newsEntity = newsList.get(i);
            // Categories with no articles get neither a tab nor a page. For example, three
            // categories where the middle one is empty give two tabs and two pages, and the
            // indexes still line up.
            if (newsEntity.getNewsList() == null || newsEntity.getNewsList().size() <= 0) continue;

            TextView tvTab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_news_tab, bind.tabLayout, false);
            HomeNewsFragment fragment = HomeNewsFragment.getNewInstance(newsEntity);
            fragments.add(fragment);
            news.add(newsEntity);
            tvTab.setText(newsEntity.getNewsTypeName());
            bind.tabLayout.addView(tvTab);
        }
        // A new adapter is set on each call and hosted by the activity. createFragment returns the
        // prebuilt instance at that position, and the item count comes from news, which has the
        // same size as fragments.
        bind.page.setAdapter(new FragmentStateAdapter(getAttachActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return news.size();
            }
        });
        // The delegate links pager and tab layout once. Later calls only swap the tab views and
        // the adapter underneath it.
        if (firstNewsInflate) ViewPager2Delegate.Companion.install(bind.page, bind.tabLayout);
    }

    /**
     * Binding for the inflated news layout. It is null until configNewsList first receives data.
     */
    LayoutHomeNewsBinding bind;

    /**
     * A second call only makes a hidden banner visible again. The first call inflates the stub,
     * binds image loading and routes taps to bannerClick.
     */
    public void configBanner() {
        if (mBannerContainer != null) {
            if (mBannerContainer.getVisibility() == View.GONE) {
                mBannerContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mBannerContainer = viewStubBanner.inflate();
        banner = mBannerContainer.findViewById(R.id.banner);
        // Null models are skipped, so a null list entry leaves its page blank instead of loading
        // an image.
        banner.setAdapter((BGABanner.Adapter<FrameLayout, BannerRespEntity.DataEntity>) (banner, itemView, model, position) -> {
            if (model == null) {
                return;
            }
            ImageView iv = itemView.findViewById(R.id.iv_banner_item);
            // The crop runs before the rounding, so the rounded corners are cut from the already
            // cropped bitmap that fills the item.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_px_4))));
            Glide.with(getAttachActivity()).load(model.getImg()).apply(requestOptions).into(iv);
        });
        banner.setDelegate((BGABanner.Delegate<FrameLayout, BannerRespEntity.DataEntity>) (banner, itemView, model, position) -> {
            if (model == null) {
                return;
            }
            bannerClick(model);
        });
    }

    /**
     * Records the tap, then dispatches on the banner type. ONLY_SHOW does nothing. URL needs data
     * that starts with "http", and share-make pages need a login. PLAN needs integer data; for
     * example "123" opens plan 123, while "abc" does nothing. Every other type opens the video
     * course when the data is numeric.
     */
    private void bannerClick(BannerRespEntity.DataEntity model) {
        getAttachActivity().addUserAction("首页-banner", model.getTitle(), "点击", "", -1);
        if (model.getType() == SourceTypeConst.ONLY_SHOW) {
            // 此类型不跳转
        } else if (model.getType() == SourceTypeConst.URL) { //h5
            if (!TextUtils.isEmpty(model.getData()) && model.getData().startsWith("http")) {
                if (model.getData().contains("share-make") && !UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    HtmlActivity.toThis(getAttachActivity(), model.getData(), model.getTitle());
                }
            }
        } else if (model.getType() == SourceTypeConst.PLAN) {
            if (!TextUtils.isEmpty(model.getData()) && RegexHelper.canParseInt(model.getData())) {
                CoursePlanDetailActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()));
            }
        } else {
            // The question-home type also posts a tab switch with index 3 before the numeric-data
            // check, so the switch happens even when no course page opens.
            if (model.getType() == SourceTypeConst.QUESTION_HOME) {
                EventBus.getDefault().post(new MainSwitchEvent(3));
            }

            if (!TextUtils.isEmpty(model.getData()) && RegexHelper.canParseInt(model.getData())) {
                VideoCourseInfoActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()), model.getType());
            }
        }
    }

    /**
     * Does nothing until configBanner has built the banner. Each item uses layout_banner_item.
     */
    public void setBannerData(List<BannerRespEntity.DataEntity> datas) {
        if (banner == null) {
            return;
        }
        banner.setData(R.layout.layout_banner_item, datas, null);
    }

    /**
     * Auto-play is stopped as well as the container hidden, so an invisible banner does not keep
     * paging.
     */
    public void hiddenBanner() {
        if (mBannerContainer == null) {
            return;
        }
        mBannerContainer.setVisibility(View.GONE);
        if (banner == null) {
            return;
        }
        banner.stopAutoPlay();
    }

    /**
     * A second call only re-shows the section. The first call builds a horizontal list, picks the
     * adapter, and wires the "more" button, item taps and the reminder button.
     */
    public void configCourseLive() {
        if (mLiveContainer != null) {
            if (mLiveContainer.getVisibility() == View.GONE) {
                mLiveContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mLiveContainer = viewStubLiveList.inflate();
        RecyclerView rvList = mLiveContainer.findViewById(R.id.rv_list);
        tvMoreLive = mLiveContainer.findViewById(R.id.tv_more);
        tvMoreLive.setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick", "直播");
            startActivity(CourseLiveActivity.class);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        // The adapter type is chosen only here, at first inflation. Later changes to the festival
        // check do not swap it until the view is rebuilt.
        if (NewYearUtils.showNewYearFragment()){
            mCourseLiveAdapter = new HomeNewLiveListNewYear22Adapter();
        } else {
            mCourseLiveAdapter = new HomeNewLiveListAdapter();
        }
        rvList.setAdapter(mCourseLiveAdapter);

        mCourseLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Item taps log analytics, request the live resource for the course and resource ids,
            // and post a user action with both ids as extras.
            HomeResponseEntity.DataBean.LiveResourceListBean entity = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
            mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(entity.resourceId));
            new PolyvLoginUtil(getContext(), 2).requestLiveResource(2, entity.courseId, entity.resourceId);
            HashMap extra = new HashMap<>();
            extra.put("courseId", entity.courseId);
            extra.put("resourceId", entity.resourceId);
            UserActionRequestEntity actionRequestEntity =
                    new UserActionRequestEntity("首页-直播", "直播:" + entity.resourceTitle, extra);
            mPresenter.postUserAction(actionRequestEntity);
        });
        mCourseLiveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A true result from toLogin stops the handler, so child clicks below always run with
            // a logged-in user.
            if (UserUtils.toLogin(getAttachActivity())) {
                return;
            }
            if (view.getId() == R.id.tv_wake_up) {
                // Taps within 200 ms of the previous one are ignored, so a double tap cannot send
                // two reminder requests.
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                HomeResponseEntity.DataBean.LiveResourceListBean itemData = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
                // The setting defaults to enabled. When it is off, the user is sent toward message
                // settings and no reminder request is made.
                if (!SPHelper.getBoolean("msg_learn_secretary", true)) {
                    showMessageDialog();
                    return;
                }

                // The callback says whether the course is bought. If it is, the position is stored
                // and the opposite of the current flag is requested. The flag itself is flipped
                // later in notifyCourseLiveItemChanged, not here. Otherwise a buy dialog opens.
                CourseLiveHelper.whichPageToJumpTo(itemData.resourceId, 2, itemData.courseId, isBuy -> {
                    if (isBuy) {
                        currentCourseLiveAdapterPosition = position;
                        mPresenter.courseLiveRemind(itemData.resourceId, !itemData.remindFlag);
                        mPresenter.umengEventDetail("HomePage_Home_LiveRemindClick", String.valueOf(itemData.resourceId));

                        HashMap extra = new HashMap<>();
                        extra.put("courseId", itemData.courseId);
                        extra.put("resourceId", itemData.resourceId);
                        UserActionRequestEntity actionRequestEntity =
                                new UserActionRequestEntity("首页-直播提醒", "提醒:" + itemData.resourceTitle, extra);
                        mPresenter.postUserAction(actionRequestEntity);
                    } else {
                        showBuyDialog(itemData.courseId);
                    }
                });
            }
        });
    }

    /**
     * 提示前往设置开启消息通知
     */
    private void showMessageDialog() {
        // The dialog is built first, and show is skipped when the activity is already finishing.
        BaseDialog diaog = new MessageDialog.Builder(getAttachActivity())
                .setTitle("温馨提示")
                .setMessage("为保证您正常收到提醒，请前往设置开启消息通知")
                .setConfirm("去设置")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        startActivity(SettingMessageActivity.class);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).create();
        if (getAttachActivity().isFinishing()) {
            return;
        }
        diaog.show();
    }

    /**
     * Confirming opens the course detail page as a live-type course. Cancel only closes the
     * dialog.
     */
    private void showBuyDialog(int courseId) {
        BaseDialog diaog = new MessageDialog.Builder(getAttachActivity())
                .setTitle("提示")
                .setMessage("此课程购买后可预约并观看，是否前往购买？")
                .setConfirm("购买课程")
                .setCancel("取消预约")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        VideoCourseInfoActivity.toThis(getAttachActivity(), courseId, CourseAttributeTypeConst.LIVE);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).create();
        if (getAttachActivity().isFinishing()) {
            return;
        }
        diaog.show();
    }

    /**
     * Applies a finished reminder toggle. It flips the stored item's flag, rebinds just that row
     * with the "remind" payload, clears the pending index, and shows a toast only when the
     * reminder is now on. For example, a flag going false to true toasts, and true to false stays
     * silent.
     */
    public void notifyCourseLiveItemChanged() {
        if (currentCourseLiveAdapterPosition == -1 || mCourseLiveAdapter == null || mCourseLiveAdapter.getData().size() <= 0) {
            return;
        }
        HomeResponseEntity.DataBean.LiveResourceListBean itemData = (HomeResponseEntity.DataBean.LiveResourceListBean) mCourseLiveAdapter.getData().get(currentCourseLiveAdapterPosition);
        itemData.remindFlag = !itemData.remindFlag;
        mCourseLiveAdapter.notifyItemChanged(currentCourseLiveAdapterPosition, "remind");
        currentCourseLiveAdapterPosition = -1;
        if (itemData.remindFlag) {
            toast("提醒成功");
        }

    }

    public void setCourseLiveData(List<HomeResponseEntity.DataBean.LiveResourceListBean> datas) {
        if (mCourseLiveAdapter == null) {
            return;
        }
        // A new list can put a different item at the stored index, so any pending toggle is
        // dropped before replacing the data.
        currentCourseLiveAdapterPosition = -1;
        mCourseLiveAdapter.setList(datas);
    }

    /**
     * true  显示按钮
     * false 隐藏按钮
     *
     * @param isShow
     */
    public void setMoreLiveVisibility(boolean isShow) {
        if (tvMoreLive == null) {
            return;
        }
        if (isShow) {
            tvMoreLive.setVisibility(View.VISIBLE);
        } else {
            tvMoreLive.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the inflated section for reuse. configCourseLive makes it visible again.
     */
    public void hiddenLiveContainer() {
        if (mLiveContainer == null) {
            return;
        }
        mLiveContainer.setVisibility(View.GONE);
    }

    /**
     * Builds a two-column grid. Only the "more" button gets a listener here, and it opens the
     * audition page.
     */
    public void configFreeCourse() {
        if (mFreeCourseContainer != null) {
            if (mFreeCourseContainer.getVisibility() == View.GONE) {
                mFreeCourseContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mFreeCourseContainer = viewStubFreeCourseList.inflate();
        RecyclerView rvList = mFreeCourseContainer.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(getAttachActivity(), 2));
        mFreeCourseAdapter = new HomeFreeCourseListAdapter();
        rvList.setAdapter(mFreeCourseAdapter);
        View tvMore = mFreeCourseContainer.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "免费课程");
                AuditionActivity.toThis(getAttachActivity());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * The section is shown only when the entity has at least one item. A null entity hides it and
     * gives the adapter a null list.
     */
    public void setFreeCourseData(AuditionEntity auditionEntity) {
        if (mFreeCourseAdapter == null) {
            return;
        }
        mFreeCourseContainer.setVisibility(auditionEntity == null || auditionEntity.getList().size() == 0 ? View.GONE : View.VISIBLE);
        mFreeCourseAdapter.setList(auditionEntity == null ? null : auditionEntity.getList());
    }

    public void hiddenFreeCourseContainer() {
        if (mFreeCourseContainer == null) {
            return;
        }
        mFreeCourseContainer.setVisibility(View.GONE);
    }

    /**
     * Horizontal plan list. A tap logs analytics and a user action with the plan id, then opens
     * the plan detail. "More" opens the plan category with an extra true flag.
     */
    public void configCourseSystem() {
        if (mCourseSystemContainer != null) {
            if (mCourseSystemContainer.getVisibility() == View.GONE) {
                mCourseSystemContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mCourseSystemContainer = viewStubCourseSystemList.inflate();
        RecyclerView rvList = mCourseSystemContainer.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCourseSystemAdapter = new HomeCourseSystemListAdapter(R.layout.item_home_course_system_list);
        rvList.setAdapter(mCourseSystemAdapter);
        mCourseSystemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.PlanListBean model = (HomeResponseEntity.DataBean.PlanListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(model.coursePlanId));

                HashMap extra = new HashMap<>();
                // The id is stored as a string here, while the live item extras hold the raw field
                // values.
                extra.put("coursePlanId", String.valueOf(model.coursePlanId));
                UserActionRequestEntity actionRequestEntity = new UserActionRequestEntity("首页-旗舰班", "旗舰班详情", extra);
                mPresenter.postUserAction(actionRequestEntity);

                CoursePlanDetailActivity.toThis(getAttachActivity(), model.coursePlanId, true);
            }
        });
        mCourseSystemContainer.findViewById(R.id.iv_more).setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick", "课程体系");
            CategoryCourseActivity.toThis(getAttachActivity(), COURSE_PLAN, false, true);
        });
    }

    public void setCourseSystemData(List<HomeResponseEntity.DataBean.PlanListBean> datas) {
        if (mCourseSystemAdapter == null) {
            return;
        }
        mCourseSystemAdapter.setList(datas);
    }

    public void hiddenCourseSystemContainer() {
        if (mCourseSystemContainer == null) {
            return;
        }
        mCourseSystemContainer.setVisibility(View.GONE);
    }

    /**
     * Vertical class list. A tap opens the course info page as a class-type course, and "more"
     * opens the class category.
     */
    public void configCourseClass() {
        if (mCourseClassContainer != null) {
            if (mCourseClassContainer.getVisibility() == View.GONE) {
                mCourseClassContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mCourseClassContainer = viewStubCourseClassList.inflate();
        RecyclerView rvList = mCourseClassContainer.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mCourseClassAdapter = new HomeCourseClassListAdapter();
        rvList.setAdapter(mCourseClassAdapter);
        mCourseClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.ClassListBean model = (HomeResponseEntity.DataBean.ClassListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(model.courseClassId));
                VideoCourseInfoActivity.toThis(getAttachActivity(), model.courseClassId, CourseAttributeTypeConst.CLAZZ, true);
            }
        });
        mCourseClassContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "课程班");
                CategoryCourseActivity.toThis(getAttachActivity(), COURSE_CLASS, false, true);
            }
        });
    }

    public void setCourseClassData(List<HomeResponseEntity.DataBean.ClassListBean> datas) {
        if (mCourseClassAdapter == null) {
            return;
        }
        mCourseClassAdapter.setList(datas);
    }

    public void hiddenCourseClassContainer() {
        if (mCourseClassContainer == null) {
            return;
        }
        mCourseClassContainer.setVisibility(View.GONE);
    }


    /**
     * Horizontal special-course list. Only the "more" button gets a listener here.
     */
    public void configSpecialCourse() {
        if (mSpecialCourseContainer != null) {
            if (mSpecialCourseContainer.getVisibility() == View.GONE) {
                mSpecialCourseContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mSpecialCourseContainer = viewStubSpecialCourseList.inflate();
        RecyclerView rvList = mSpecialCourseContainer.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        mSpecialCourseAdapter = new HomeSpecialCourseListAdapter(R.layout.item_home_special_course_list);
        rvList.setAdapter(mSpecialCourseAdapter);

        mSpecialCourseContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "专项课");
                CategoryCourseActivity.toThis(getAttachActivity(), COURSE_SPECIAL, false, true);
            }
        });
    }

    /**
     * The live and video lists are handed to the adapter before setList refreshes its rows from
     * the integer list.
     */
    public void setSpecialCourseData(List<Integer> datas, List<HomeResponseEntity.DataBean.LiveListBean> liveListBeans,
                                     List<HomeResponseEntity.DataBean.VideoListBean> videoListBeans) {
        if (mSpecialCourseAdapter == null) {
            return;
        }
        mSpecialCourseAdapter.setChildListData(liveListBeans, videoListBeans);
        mSpecialCourseAdapter.setList(datas);
    }

    public void hiddenSpecialCourseContainer() {
        if (mSpecialCourseContainer == null) {
            return;
        }
        mSpecialCourseContainer.setVisibility(View.GONE);
    }


    /**
     * Vertical face-to-face list. A tap logs the course id and name, then opens the detail page.
     * "More" opens the offline category.
     */
    public void configFaceToFaceCourse() {
        if (mFaceToFaceContainer != null) {
            if (mFaceToFaceContainer.getVisibility() == View.GONE) {
                mFaceToFaceContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mFaceToFaceContainer = viewStubFaceToFaceList.inflate();
        RecyclerView rvList = mFaceToFaceContainer.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mFaceToFaceAdapter = new HomeFaceToFaceListAdapter(R.layout.item_home_face_to_face_list);
        rvList.setAdapter(mFaceToFaceAdapter);
        mFaceToFaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.OfflineListBean model = (HomeResponseEntity.DataBean.OfflineListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(model.courseOfflineId));

                HashMap extra = new HashMap<>();
                extra.put("courseOfflineId", String.valueOf(model.courseOfflineId));
                UserActionRequestEntity actionRequestEntity = new UserActionRequestEntity("首页-面授班", model.offlineName, extra);
                mPresenter.postUserAction(actionRequestEntity);

                // The row model is serialized to JSON and read back as the detail page's item
                // type, so fields carry over wherever the JSON names match.
                String value = GsonHelper.toJson(model);
                FaceToFaceDetailActivity.toThis(getActivity(), GsonHelper.toBean(value, FaceToFaceListItemEntity.ListBean.class));
            }
        });
        mFaceToFaceContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "面授班");
                CategoryCourseActivity.toThis(getAttachActivity(), COURSE_OFFLINE, false, true);
            }
        });
    }

    /**
     * Does nothing until configFaceToFaceCourse has built the adapter.
     */
    public void setFaceToFaceClassData(List<HomeResponseEntity.DataBean.OfflineListBean> datas) {
        if (mFaceToFaceAdapter == null) {
            return;
        }
        mFaceToFaceAdapter.setList(datas);
    }

    public void hiddenFaceToFaceClassContainer() {
        if (mFaceToFaceContainer == null) {
            return;
        }
        mFaceToFaceContainer.setVisibility(View.GONE);
    }



    /**
     * Does nothing while the distribution entrance is turned off. Each scroll event above 5 px
     * hides the icon and pushes its return back to 400 ms after that event. For example, events at
     * 0, 100 and 250 ms bring it back at about 650 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainScrollViewEvent event) {
        if (!SPHelper.getBoolean("distribution_entrance_show", false)) {
            return;
        }

        // 滚动时隐藏分销入口，停止后延时再显示
        if (event.scrollYDistance > 5) {
            hiddenDistribution();
            ivDistribution.removeCallbacks(runnable);
            ivDistribution.postDelayed(runnable, 400);
        }
    }

    /**
     * Clears the hidden marker so the next hiddenDistribution animates again.
     */
    public void showDistribution() {
        if (ivDistribution == null) {
            return;
        }
        ivDistribution.setTag(null);
        VisibilityAnimationHelper.moveBack(ivDistribution, null);
    }

    /**
     * The view tag marks the icon as moved away, so a stream of scroll events starts the hide
     * animation only once.
     */
    public void hiddenDistribution() {
        if (ivDistribution == null) {
            return;
        }
        if (ivDistribution.getTag() == null) {
            ivDistribution.setTag(true);
            VisibilityAnimationHelper.moveTo(ivDistribution, null);
        }
    }

    /**
     * When the entrance is enabled, the animated GIF is loaded on every call and then the icon is
     * shown.
     */
    public void setDistributionVisibility() {
        if (ivDistribution == null) {
            return;
        }
        if (SPHelper.getBoolean("distribution_entrance_show", false)) {
            Glide.with(getAttachActivity()).asGif().load(R.drawable.ic_main_distribution).into(ivDistribution);
            ivDistribution.setVisibility(View.VISIBLE);
        } else {
            ivDistribution.setVisibility(View.GONE);
        }
    }

    /**
     * The prefix before the count is nine characters long, so coloring starts at index 9. The end
     * adds the count's digit length plus one; for example, 120 gives the range 9 to 13.
     */
    public void setSchoolCount(int schoolCount) {
        String text = "示例课堂站在全国有" + schoolCount + "个分校";
        tvSchoolCount.setText(SpanStringHelper.setTextColor(text, 9, String.valueOf(schoolCount).length() + 9 + 1,
                getResources().getColor(R.color.main_color)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent event) {
        if (event != null) {
            if (event.fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES || event.fromWhere == SelectedMajorConst.FROM_WHERE_JZT)
                return;
            mPresenter.setDelayTime(0);
            tvMajorName.setText(event.courseName);
            mPresenter.getBannerData();
            mPresenter.getHomeListData();
            mPresenter.getHomeNewsList();
        }
    }

    /**
     * White status bar with dark icons, and content padded to fit below the system bars.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Receives the visibility and lifecycle callbacks forwarded below, so the library can apply
     * initImmersionBar when this fragment actually becomes visible.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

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
        super.onDestroy();
        // Matches the registration in initView, so the fragment gets no more events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
        if (banner != null) {
            if (hidden) {
                banner.stopAutoPlay();
            } else {
                banner.startAutoPlay();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }
}
