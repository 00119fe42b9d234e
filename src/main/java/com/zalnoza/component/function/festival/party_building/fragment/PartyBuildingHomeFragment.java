/*
 * Builds a themed home screen from several optional sections: banner, tabbed news, live lessons,
 * free courses, course plans, course classes, special courses and face-to-face classes. Each
 * section sits in a ViewStub that its config method inflates at most once and then only re-shows.
 * Until that happens, the section's set method returns without effect, and its hidden method hides
 * the section afterwards. initView registers with EventBus, looks up the stubs and wires
 * pull-to-refresh. initData, a refresh and a major change all ask the presenter for banner, list
 * and news data again. Scroll events slide the floating distribution icon out and bring it back
 * after scrolling pauses.
 */
package com.zalnoza.component.function.festival.party_building.fragment;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.SelectedMajorConst;
import com.zalnoza.app.study.common.SourceTypeConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.databinding.LayoutHomeNewsPartyBuildingBinding;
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
import com.zalnoza.component.function.festival.party_building.adapter.HomeCourseClassListPartyBuildingAdapter;
import com.zalnoza.component.function.festival.party_building.adapter.HomeCourseSystemListPartyBuildingAdapter;
import com.zalnoza.component.function.festival.party_building.adapter.HomeNewLiveListPartyBuildingAdapter;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.home.activity.SearchActivity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.home.adapter.HomeFaceToFaceListAdapter;
import com.zalnoza.component.function.home.adapter.HomeFreeCourseListAdapter;
import com.zalnoza.component.function.home.adapter.HomeSpecialCourseListAdapter;
import com.zalnoza.component.function.home.audition.AuditionActivity;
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
 * Implements SimpleImmersionOwner by forwarding each visibility and lifecycle callback to a
 * SimpleImmersionProxy, which then calls initImmersionBar and immersionBarEnabled when the
 * fragment becomes visible.
 */
public class PartyBuildingHomeFragment extends MyLazyFragment<MainActivity, PartyBuildingHomePresenter> implements SimpleImmersionOwner {

    /**
     * Pages of the news ViewPager2, rebuilt on each configNewsList call; the pager adapter and the
     * page-change callback both index into this list, so it must stay aligned with the tab views.
     */
    List<Fragment> fragments;
    /**
     * Binding of the inflated news stub; null until the first non-empty news list arrives, and
     * reused after that.
     */
    LayoutHomeNewsPartyBuildingBinding bind;
    /**
     * Category indexes passed to CategoryCourseActivity: the top tab buttons and the matching
     * section "more" buttons send the same index for the same kind of course.
     */
    private static final int COURSE_PLAN = 0;
    private static final int COURSE_CLASS = 1;
    private static final int COURSE_SPECIAL = 2;
    private static final int COURSE_OFFLINE = 3;
    /**
     * Placeholder whose height initView sets to the status bar height, so the content below starts
     * under the system bar rather than behind it.
     */
    @BindView(R.id.v_top_immersion_bar)
    View statusBarView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.tv_course_class)
    RTextView tvCourseClass;
    @BindView(R.id.tv_school_count)
    TextView tvSchoolCount;
    @BindView(R.id.tv_check_all)
    RTextView tvCheckAll;
    @BindView(R.id.iv_distribution)
    ImageView ivDistribution;
    @BindView(R.id.tv_free_course)
    RTextView tvFreeCourse;
    @BindView(R.id.tv_course_system)
    RTextView tvCourseSystem;
    @BindView(R.id.tv_course)
    RTextView tvCourse;
    @BindView(R.id.tv_face_to_face)
    RTextView tvFaceToFace;


    /**
     * Each container below stays null until its stub is inflated, and this null check is the only
     * record of inflation. A ViewStub removes itself from its parent on inflate, so a second
     * inflate call would fail.
     */
    private View mBannerContainer;
    private BGABanner banner;
    private View mLiveContainer;
    private View mFreeCourseContainer;
    private View mCourseSystemContainer;
    private View mCourseClassContainer;
    private View mSpecialCourseContainer;
    private View mFaceToFaceContainer;
    private TextView tvMoreLive;
    private HomeNewLiveListPartyBuildingAdapter mCourseLiveAdapter;
    /**
     * Row of the live list whose remind toggle request has been sent; -1 means none is pending.
     * notifyCourseLiveItemChanged reads it, and setCourseLiveData clears it.
     */
    private int currentCourseLiveAdapterPosition = -1;
    private HomeFreeCourseListAdapter mFreeCourseAdapter;
    private HomeCourseClassListPartyBuildingAdapter mCourseClassAdapter;
    private HomeCourseSystemListPartyBuildingAdapter mCourseSystemAdapter;
    private HomeSpecialCourseListAdapter mSpecialCourseAdapter;
    private HomeFaceToFaceListAdapter mFaceToFaceAdapter;

    /**
     * Looked up once in initViewStub; each one is used only by its own config method.
     */
    private ViewStub viewStubBanner;
    private ViewStub viewStubNews;
    private ViewStub viewStubLiveList;
    private ViewStub viewStubFreeCourseList;
    private ViewStub viewStubCourseSystemList;
    private ViewStub viewStubCourseClassList;
    private ViewStub viewStubSpecialCourseList;
    private ViewStub viewStubFaceToFaceList;
    /**
     * Root of the inflated news stub; its null state tells configNewsList whether this is the
     * first non-empty list.
     */
    private View newsView;
    /**
     * Posted by the scroll handler to slide the distribution icon back in once scrolling has
     * paused.
     */
    private Runnable runnable = () -> showDistribution();
    /**
     * Receives the fragment's lifecycle and visibility callbacks below, and drives the immersion
     * bar setup from them.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_partybuilding;
    }

    @Override
    protected PartyBuildingHomePresenter bindPresenter() {
        return new PartyBuildingHomePresenter();
    }

    @Override
    protected void initView() {
        // Registration is undone in onDestroy; both subscriber methods below need it.
        EventBus.getDefault().register(this);
        // Must run before any config method, because those inflate the stubs stored here.
        initViewStub();
        // Shows the saved major name right away; getMajorName replaces it when a new major is
        // chosen.
        tvMajorName.setText(SPHelper.getMajorName());
        initSmartRefreshLayout();
        // Hands the scroll view over so the host activity's floating view can react to scrolling.
        setupMainActivityFloatViewAnim(nestedScrollView);
        // Sizes the status bar placeholder to the real status bar height, on API 19 and later
        // only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusBarView.getLayoutParams();
            layoutParams.height = ImmersionBar.getStatusBarHeight(this);
            statusBarView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initData() {
        // Fires the three loads in turn; the pull-to-refresh handler and getMajorName repeat the
        // same trio.
        mPresenter.getBannerData();
        mPresenter.getHomeListData();
        mPresenter.getHomeNewsList();
        // A missing user id reads as 0, so only a positive id counts as logged in and triggers the
        // profile completion check on the activity.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId > 0) {
            getAttachActivity().userInfoNeedToBeComplete();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-play stops on pause and restarts on resume.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels requests only when the activity is finishing, so a stop caused by going to the
        // background keeps pending loads alive.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    /**
     * Fetches every section stub from the fragment layout; the casts rely on these ids being
     * ViewStub elements.
     */
    private void initViewStub() {
        viewStubBanner = (ViewStub) findViewById(R.id.view_stub_banner);
        viewStubNews = (ViewStub) findViewById(R.id.view_stub_news);
        viewStubLiveList = (ViewStub) findViewById(R.id.view_stub_live_list);
        viewStubFreeCourseList = (ViewStub) findViewById(R.id.view_stub_free_course_list);
        viewStubCourseSystemList = (ViewStub) findViewById(R.id.view_stub_course_system_list);
        viewStubCourseClassList = (ViewStub) findViewById(R.id.view_stub_course_class_list);
        viewStubSpecialCourseList = (ViewStub) findViewById(R.id.view_stub_special_course_list);
        viewStubFaceToFaceList = (ViewStub) findViewById(R.id.view_stub_face_to_face_list);
    }

    /**
     * Runs the task on the scroll view's message queue, so it runs on the main thread after the
     * delay, as long as the view is attached.
     */
    public void postDelay(Runnable runnable, long delayMillis) {
        nestedScrollView.postDelayed(runnable, delayMillis);
    }

    @OnClick({R.id.iv_distribution, R.id.tv_course_system, R.id.tv_check_all, R.id.tv_course_class,
            R.id.tv_course, R.id.tv_face_to_face, R.id.tv_search, R.id.iv_customer_service, R.id.tv_free_course, R.id.tv_major_name})
    public void onViewClicked(View view) {
        // One handler covers every top-bar and tab button; the ids listed in @OnClick must match
        // the cases here, or a click falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_major_name:
                SelectMajorDataActivity.toThis(getAttachActivity(), SelectedMajorConst.FROM_WHERE_HOME);
                break;
            case R.id.tv_check_all:
                mPresenter.umengEvent("HomePage_Home_BranchSchoolClick", false, false);
                HtmlActivity.toThis(getAttachActivity(), "https://h5.learning-portal.example/pages-sub-other/school-list/index", "全国分校");
                break;
            case R.id.iv_customer_service:
                mPresenter.umengEvent("HomePage_Home_CustomerService", true, false);
                HtmlActivity.toThis(getAttachActivity(), "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.medstudy.example&urlTitle=Android", "联系客服");
                break;
            case R.id.iv_distribution:
                // Not logged in (no positive user id) sends the user to login instead of the share
                // page.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                } else {
                    String majorName;
                    // Builds the query from the saved major id, parent major id and major name.
                    // Only the name is Uri.encode'd, so spaces and non-ASCII characters survive.
                    // For example, id 12, parent 3 and name "A B" give
                    // "?majorName=A%20B&majorId=12&parentMajorId=3".
                    int majorId = SPHelper.getInt("pref_select_major_id", 0);
                    int parentMajorId = SPHelper.getInt("pref_selectmajor_parentid", 0);
                    majorName = SPHelper.getString("pref_selectmajor_coursename", "");
                    String infoParameter = "?majorName=" + Uri.encode(majorName) + "&majorId=" + majorId + "&parentMajorId=" + parentMajorId;
                    String url = "https://h5.learning-portal.example/pages/activity/share-make/index" + infoParameter;
                    HtmlActivity.toThis(getActivity(), url, "分享赚现金");
                }
                break;
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.tv_course_class:
                // The tapped tab's visible text is reported with the event, so all four course
                // tabs share one event name.
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                // The three-argument overload is used here, while the section "more" buttons pass
                // a fourth argument of true.
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_CLASS, false);
                break;
            case R.id.tv_face_to_face:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_OFFLINE, false);
                break;
            case R.id.tv_free_course:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                AuditionActivity.toThis(getAttachActivity());
                break;
            case R.id.tv_course_system:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_PLAN, false);
                break;
            case R.id.tv_course:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_SPECIAL, false);
                break;
            default:
                break;
        }
    }

    private void initSmartRefreshLayout() {
        // Only pull-down refresh is used; the home page has no paging.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Zeroes the presenter's delay before reloading, as getMajorName also does, so the
                // reload is not held back.
                mPresenter.setDelayTime(0);
                mPresenter.getBannerData();
                mPresenter.getHomeListData();
                mPresenter.getHomeNewsList();
            }
        });
    }

    /**
     * Guards against a null bound view, so a refresh completion callback that arrives when the
     * view is not bound does nothing.
     */
    public void finishRefresh() {
        if (smartRefresh == null) {
            return;
        }
        smartRefresh.finishRefresh();
    }

    /*************************** 新闻 ************************************************/
    public void configNewsList(ArrayList<HomeNewsResponseEntity> newsList) {
        // A null or empty list hides the news section if it was ever inflated. If it never was,
        // nothing is created.
        if (newsList == null || newsList.size() == 0) {
            if (newsView != null) {
                newsView.setVisibility(View.GONE);
            }
            return;
        }

        // Recorded before newsView is assigned in the inflate line below, so that the tab delegate
        // at the end is installed only once.
        boolean firstNewsInflate = newsView == null;
        if (newsView == null) {
            bind = LayoutHomeNewsPartyBuildingBinding.bind(newsView = viewStubNews.inflate());
            fragments = new ArrayList<>();
            // Keeps up to four pages on each side alive, so their views usually exist when
            // onPageSelected measures them.
            bind.page.setOffscreenPageLimit(4);
            bind.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Resizes the pager to the current page's content. It sums the heights of the
                    // rows the page's RecyclerView has laid out, so a page with three 120px rows
                    // gets a 360px pager. If the page's view is not created yet, the size is left
                    // unchanged.
                    Fragment fragment = fragments.get(position);
                    View view = fragment.getView();
                    if (view == null) return;
                    ViewGroup.LayoutParams layoutParams = bind.page.getLayoutParams();
                    RecyclerView list = view.findViewById(R.id.list);
                    // Counts only the children the layout manager currently holds, so the height
                    // covers just the rows that have been laid out.
                    int childCount = list.getLayoutManager().getChildCount();
                    int height = 0;
                    for (int i = 0; i < childCount; i++) {
                        View childAt = list.getLayoutManager().getChildAt(i);
                        height += childAt.getHeight();
                    }
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = height;
                    bind.page.setLayoutParams(layoutParams);
                    bind.page.requestLayout();
                }
            });
        } else {
            // On later calls the binding is reused: old pages and tab views are dropped so they
            // can be rebuilt below in the same order.
            fragments.clear();
            while (bind.tabLayout.getChildCount() != 0) {
                bind.tabLayout.removeViewAt(0);
            }
        }
        newsView.setVisibility(View.VISIBLE);

        // Collects only the categories that have news, so tabs, fragments and this list share the
        // same indexes. With three categories where the second is empty, positions 0 and 1 map to
        // the first and third categories.
        ArrayList<HomeNewsResponseEntity> news = new ArrayList<>();

        for (int i = 0; i < newsList.size(); i++) {
            HomeNewsResponseEntity homeNewsResponseEntity = newsList.get(i);
            if (homeNewsResponseEntity.getNewsList() != null && homeNewsResponseEntity.getNewsList().size() > 0) {
                // Inflated with attachToRoot false and then added by hand, so each tab is appended
                // in category order.
                TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_news_tab, bind.tabLayout, false);
                PartyBuildingHomeNewsFragment newInstance = PartyBuildingHomeNewsFragment.getNewInstance(homeNewsResponseEntity);
                fragments.add(newInstance);
                news.add(homeNewsResponseEntity);
                tab.setText(homeNewsResponseEntity.getNewsTypeName());
                bind.tabLayout.addView(tab);
            }
        }
        // A fresh adapter is set on each call so the pager drops the old pages; the item count
        // uses news, which always has the same size as fragments.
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

        // Installs the tab-pager link only on the first inflate; later calls rebuild the tabs
        // inside the same tab layout that the delegate already watches.
        if (firstNewsInflate) ViewPager2Delegate.Companion.install(bind.page, bind.tabLayout);
    }

    /*************************** Banner **********************************************************/
    public void configBanner() {
        // Idempotent: once inflated, the banner is only made visible again, and new images come
        // through setBannerData.
        if (mBannerContainer != null) {
            if (mBannerContainer.getVisibility() == View.GONE) {
                mBannerContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mBannerContainer = viewStubBanner.inflate();
        banner = (BGABanner) mBannerContainer.findViewById(R.id.banner);
        // Each item is center-cropped and then given rounded corners of dp_px_4, in that order, so
        // the rounding applies to the cropped image.
        banner.setAdapter((BGABanner.Adapter<FrameLayout, BannerRespEntity.DataEntity>) (banner, layout, entity, position) -> {
            // Null entries are skipped, leaving the item's layout as inflated.
            if (entity == null) return;
            ImageView iv = layout.findViewById(R.id.iv_banner_item);
            RequestOptions options = RequestOptions.bitmapTransform(
                    new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_px_4))));
            Glide.with(getAttachActivity())
                    .load(entity.getImg())
                    .apply(options)
                    .into(iv);
        });
        // Clicks on null entries are ignored; all other clicks are routed by type in bannerClick.
        banner.setDelegate((BGABanner.Delegate<FrameLayout, BannerRespEntity.DataEntity>) (banner, layout, entity, position) -> {
            if (entity == null) return;
            bannerClick(entity);
        });
    }

    /**
     * The banner item's type chooses the target, and its data string carries either a URL or a
     * numeric id.
     */
    private void bannerClick(BannerRespEntity.DataEntity entity) {
        int type = entity.getType();
        // 6未知、5课表详情、7h5页面、其余课程详情
        if (type == SourceTypeConst.ONLY_SHOW) {

        } else if (type == SourceTypeConst.URL) {
            // Only data that starts with "http" (which also covers https) opens in the web page;
            // anything else is ignored. Share-page links send a user who is not logged in to login
            // first.
            if (!TextUtils.isEmpty(entity.getData())) {
                String data = entity.getData();
                if (data.startsWith("http")) {
                    if (entity.getData().contains("share-make")){
                        if (!UserUtils.isLogin()){
                            startActivity(LoginActivity.class);
                            return;
                        }
                    }
                    HtmlActivity.toThis(getAttachActivity(), entity.getData(), entity.getTitle());
                }
            }
        } else if (type == SourceTypeConst.PLAN) {
            // Opens the plan detail only when the data parses as an int; otherwise the tap does
            // nothing.
            if (!TextUtils.isEmpty(entity.getData())&&RegexHelper.canParseInt(entity.getData())) {
                CoursePlanDetailActivity.toThis(getAttachActivity(), Integer.parseInt(entity.getData()));
            }
        } else {
            // Question-home items also post a switch event with index 3, and then still open the
            // course detail when the data parses as an int.
            if (entity.getType() == SourceTypeConst.QUESTION_HOME) {
                EventBus.getDefault().post(new MainSwitchEvent(3));
            }
            if (!TextUtils.isEmpty(entity.getData())&&RegexHelper.canParseInt(entity.getData())) {
                VideoCourseInfoActivity.toThis(getAttachActivity(), Integer.parseInt(entity.getData()), entity.getType());
            }
        }
    }

    /**
     * Does nothing before configBanner has run, so the presenter must configure the banner before
     * filling it.
     */
    public void setBannerData(List<BannerRespEntity.DataEntity> data) {
        if (banner == null) {
            return;
        }
        banner.setData(R.layout.layout_banner_item, data, null);
    }

    /**
     * Also stops auto-play, so a hidden banner does not keep cycling.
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

    /*************************** 直播 ************************************************************/
    public void configCourseLive() {
        // Inflates the horizontal live list once and wires the "more" button, item taps and
        // remind-button taps.
        if (mLiveContainer != null) {
            if (mLiveContainer.getVisibility() == View.GONE) {
                mLiveContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mLiveContainer = viewStubLiveList.inflate();
        RecyclerView rvList = mLiveContainer.findViewById(R.id.rv_list);
        tvMoreLive = (TextView) mLiveContainer.findViewById(R.id.tv_more);
        tvMoreLive.setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick", "直播");
            startActivity(CourseLiveActivity.class);
        });

        // Horizontal layout, so live cards scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mCourseLiveAdapter = new HomeNewLiveListPartyBuildingAdapter());
        // powerType 1 opens the live stream directly and logs the action. powerType 2 first asks
        // CourseLiveHelper whether the course is bought: if yes, it takes the same path; if no, it
        // opens the course info page. Any other powerType does nothing.
        mCourseLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeResponseEntity.DataBean.LiveResourceListBean liveResourceListBean = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
            mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(liveResourceListBean.resourceId));
            if (liveResourceListBean.powerType == 1) {
                new PolyvLoginUtil(getContext(), 2)
                        .requestLiveResource(2, liveResourceListBean.courseId, liveResourceListBean.resourceId);
                // The action log carries the course and resource ids, with the resource title
                // embedded in its description.
                HashMap<String, Integer> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("courseId", liveResourceListBean.courseId);
                stringObjectHashMap.put("resourceId", liveResourceListBean.resourceId);
                UserActionRequestEntity requestEntity = new UserActionRequestEntity("首页-直播",
                        "直播:" + liveResourceListBean.resourceTitle, stringObjectHashMap);
                mPresenter.postUserAction(requestEntity);
            } else if (liveResourceListBean.powerType == 2) {
                CourseLiveHelper.whichPageToJumpTo(liveResourceListBean.resourceId, 2,
                        liveResourceListBean.courseId, isBuy -> {
                            if (isBuy) {
                                new PolyvLoginUtil(getContext(), 2)
                                        .requestLiveResource(2, liveResourceListBean.courseId, liveResourceListBean.resourceId);
                                HashMap<String, Integer> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.put("courseId", liveResourceListBean.courseId);
                                stringObjectHashMap.put("resourceId", liveResourceListBean.resourceId);
                                UserActionRequestEntity requestEntity = new UserActionRequestEntity("首页-直播",
                                        "直播:" + liveResourceListBean.resourceTitle, stringObjectHashMap);
                                mPresenter.postUserAction(requestEntity);
                            } else {
                                VideoCourseInfoActivity.toThis(getAttachActivity(), liveResourceListBean.courseId, CourseAttributeTypeConst.LIVE, true);
                            }
                        });
            }
        });
        // A true result from UserUtils.toLogin ends the handler, so the remind logic below runs
        // only when that check returns false.
        mCourseLiveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (UserUtils.toLogin(getAttachActivity())) {
                return;
            }
            if (view.getId() == R.id.tv_wake_up) {
                // A second tap within 200ms is ignored, so one toggle is not sent twice.
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }

                HomeResponseEntity.DataBean.LiveResourceListBean liveResourceListBean = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
                // When the message preference (true if never saved) is off, the user is pointed to
                // notification settings instead of setting a reminder.
                if (!SPHelper.getBoolean("msg_learn_secretary", true)) {
                    showMessageDialog();
                    return;
                }
                CourseLiveHelper.whichPageToJumpTo(liveResourceListBean.resourceId, 2,
                        liveResourceListBean.courseId, isBuy -> {
                            if (isBuy) {
                                // Saves the row before the request and sends the inverse of the
                                // current flag, so notifyCourseLiveItemChanged later flips that
                                // same row.
                                currentCourseLiveAdapterPosition = position;
                                mPresenter.courseLiveRemind(liveResourceListBean.resourceId, !liveResourceListBean.remindFlag);
                                mPresenter.umengEventDetail("HomePage_Home_LiveRemindClick", String.valueOf(liveResourceListBean.resourceId));
                                HashMap<String, Integer> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.put("courseId", liveResourceListBean.courseId);
                                stringObjectHashMap.put("resourceId", liveResourceListBean.resourceId);
                                UserActionRequestEntity requestEntity = new UserActionRequestEntity("首页-直播提醒",
                                        "提醒:" + liveResourceListBean.resourceTitle, stringObjectHashMap);
                                mPresenter.postUserAction(requestEntity);
                            } else {
                                // The course is not bought, so instead of a reminder the user is
                                // offered the purchase page.
                                showBuyDialog(liveResourceListBean.courseId);
                            }
                        });
            }
        });
    }

    /**
     * The dialog is built first but shown only if the activity is not finishing, which avoids
     * showing a window on a closing activity.
     */
    private void showMessageDialog() {
        BaseDialog dialog = new MessageDialog.Builder(getAttachActivity())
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
        dialog.show();
    }

    /**
     * Confirming opens the course info page for the given course; cancelling only closes the
     * dialog.
     */
    private void showBuyDialog(int courseId) {
        BaseDialog dialog = new MessageDialog.Builder(getAttachActivity())
                .setTitle("提示")
                .setMessage("此课程购买后可预约并观看，是否前往购买？")
                .setConfirm("购买课程")
                .setCancel("取消预约")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog confirmDialog) {
                        VideoCourseInfoActivity.toThis(getAttachActivity(), courseId, CourseAttributeTypeConst.LIVE);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).create();
        if (getAttachActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Applies the toggle to the stored row: it flips remindFlag locally, refreshes just that row
     * with the "remind" payload and clears the stored row, so a second call does nothing. The
     * success toast appears only when the reminder was turned on.
     */
    public void notifyCourseLiveItemChanged() {
        if (currentCourseLiveAdapterPosition == -1 || mCourseLiveAdapter == null ||
                mCourseLiveAdapter.getData().size() <= 0) {
            return;
        }
        HomeResponseEntity.DataBean.LiveResourceListBean liveResourceListBean =
                mCourseLiveAdapter.getData().get(currentCourseLiveAdapterPosition);
        liveResourceListBean.remindFlag = !liveResourceListBean.remindFlag;
        mCourseLiveAdapter.notifyItemChanged(currentCourseLiveAdapterPosition, "remind");
        currentCourseLiveAdapterPosition = -1;
        if (liveResourceListBean.remindFlag) {
            toast("提醒成功");
        }
    }

    public void setCourseLiveData(List<HomeResponseEntity.DataBean.LiveResourceListBean> liveList) {
        if (mCourseLiveAdapter == null) {
            return;
        }
        // Clears any pending row, because indexes in the old list may not match the new one.
        currentCourseLiveAdapterPosition = -1;
        mCourseLiveAdapter.setList(liveList);
    }

    /**
     * No effect until the live section has been inflated.
     */
    public void setMoreLiveVisibility(boolean isMore) {
        if (tvMoreLive == null) return;
        if (isMore) {
            tvMoreLive.setVisibility(View.VISIBLE);
        } else {
            tvMoreLive.setVisibility(View.GONE);
        }
    }

    public void hiddenLiveContainer() {
        if (mLiveContainer == null) {
            return;
        }
        mLiveContainer.setVisibility(View.GONE);
    }

    /*************************** 免费课程 ************************************************************/
    public void configFreeCourse() {
        // Two-column grid; its "more" button opens the same audition page as the top free-course
        // tab.
        if (mFreeCourseContainer != null) {
            if (mFreeCourseContainer.getVisibility() == View.GONE) {
                mFreeCourseContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mFreeCourseContainer = viewStubFreeCourseList.inflate();
        RecyclerView rvList = mFreeCourseContainer.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(getAttachActivity(), 2));
        rvList.setAdapter(mFreeCourseAdapter = new HomeFreeCourseListAdapter());
        mFreeCourseContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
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
     * No effect before configFreeCourse has run.
     */
    public void setFreeCourseData(AuditionEntity data) {
        if (mFreeCourseAdapter == null) {
            return;
        }
        // Hides the section when there is no data or the list is empty; a null data object clears
        // the adapter.
        mFreeCourseContainer.setVisibility(data == null || data.getList().size() == 0
                ? View.GONE : View.VISIBLE);
        mFreeCourseAdapter.setList(data == null ? null : data.getList());
    }

    public void hiddenFreeCourseContainer() {
        if (mFreeCourseContainer == null) {
            return;
        }
        mFreeCourseContainer.setVisibility(View.GONE);
    }

    /*************************** 课程体系 ************************************************************/
    public void configCourseSystem() {
        // Horizontal list of course plans; tapping a card opens that plan's detail.
        if (mCourseSystemContainer != null) {
            if (mCourseSystemContainer.getVisibility() == View.GONE) {
                mCourseSystemContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mCourseSystemContainer = viewStubCourseSystemList.inflate();
        RecyclerView rvList = mCourseSystemContainer.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false));
        rvList.setAdapter(mCourseSystemAdapter = new HomeCourseSystemListPartyBuildingAdapter(R.layout.item_home_course_system_list));
        mCourseSystemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.PlanListBean planListBean = (HomeResponseEntity.DataBean.PlanListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(planListBean.coursePlanId));
                CoursePlanDetailActivity.toThis(getAttachActivity(), planListBean.coursePlanId, true);
            }
        });
        mCourseSystemContainer.findViewById(R.id.iv_more).setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick", "课程体系");
            // Opens the plan category with the four-argument overload, like every other section
            // "more" button.
            CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_PLAN, false, true);
        });
    }

    /**
     * No effect before configCourseSystem has run.
     */
    public void setCourseSystemData(List<HomeResponseEntity.DataBean.PlanListBean> planList) {
        if (mCourseSystemAdapter == null) {
            return;
        }
        mCourseSystemAdapter.setList(planList);
    }

    public void hiddenCourseSystemContainer() {
        if (mCourseSystemContainer == null) {
            return;
        }
        mCourseSystemContainer.setVisibility(View.GONE);
    }

    /*************************** 课程班 ************************************************************/
    public void configCourseClass() {
        // Vertical list; tapping a card opens the class's course info page with the class
        // attribute type.
        if (mCourseClassContainer != null) {
            if (mCourseClassContainer.getVisibility() == View.GONE) {
                mCourseClassContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mCourseClassContainer = viewStubCourseClassList.inflate();
        RecyclerView rvList = mCourseClassContainer.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        rvList.setAdapter(mCourseClassAdapter = new HomeCourseClassListPartyBuildingAdapter());
        mCourseClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.ClassListBean classListBean = (HomeResponseEntity.DataBean.ClassListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(classListBean.courseClassId));
                VideoCourseInfoActivity.toThis(getAttachActivity(), classListBean.courseClassId, CourseAttributeTypeConst.CLAZZ, true);
            }
        });
        mCourseClassContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "课程班");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_CLASS, false, true);
            }
        });
    }

    /**
     * No effect before configCourseClass has run.
     */
    public void setCourseClassData(List<HomeResponseEntity.DataBean.ClassListBean> classList) {
        if (mCourseClassAdapter == null) {
            return;
        }
        mCourseClassAdapter.setList(classList);
    }

    public void hiddenCourseClassContainer() {
        if (mCourseClassContainer == null) {
            return;
        }
        mCourseClassContainer.setVisibility(View.GONE);
    }

    /*************************** 专项课 ************************************************************/
    public void configSpecialCourse() {
        // Horizontal list that has no item click handler set here.
        if (mSpecialCourseContainer != null) {
            if (mSpecialCourseContainer.getVisibility() == View.GONE) {
                mSpecialCourseContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mSpecialCourseContainer = viewStubSpecialCourseList.inflate();
        RecyclerView rvList = mSpecialCourseContainer.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false));
        rvList.setAdapter(mSpecialCourseAdapter = new HomeSpecialCourseListAdapter(R.layout.item_home_special_course_list));
        mSpecialCourseContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "专项课");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_SPECIAL, false, true);
            }
        });
    }

    /**
     * The child live and video lists are passed in before setList, so the rows that setList causes
     * to bind can already read them.
     */
    public void setSpecialCourseData(List<Integer> dataList, List<HomeResponseEntity.DataBean.LiveListBean> liveList,
                                     List<HomeResponseEntity.DataBean.VideoListBean> videoList) {
        if (mSpecialCourseAdapter == null) {
            return;
        }
        mSpecialCourseAdapter.setChildListData(liveList, videoList);
        mSpecialCourseAdapter.setList(dataList);
    }

    public void hiddenSpecialCourseContainer() {
        if (mSpecialCourseContainer == null) {
            return;
        }
        mSpecialCourseContainer.setVisibility(View.GONE);
    }

    /*************************** 面授课 ************************************************************/
    public void configFaceToFaceCourse() {
        // Vertical list of face-to-face classes with a detail page on tap.
        if (mFaceToFaceContainer != null) {
            if (mFaceToFaceContainer.getVisibility() == View.GONE) {
                mFaceToFaceContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mFaceToFaceContainer = viewStubFaceToFaceList.inflate();
        RecyclerView rvList = mFaceToFaceContainer.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        rvList.setAdapter(mFaceToFaceAdapter = new HomeFaceToFaceListAdapter(R.layout.item_home_face_to_face_list));
        mFaceToFaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.OfflineListBean offlineListBean = (HomeResponseEntity.DataBean.OfflineListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(offlineListBean.courseOfflineId));
                // Converts the home-list bean into the detail page's bean with a Gson round trip,
                // so fields with matching JSON names carry across and the rest are left at
                // defaults.
                String json = GsonHelper.toJson(offlineListBean);
                FaceToFaceListItemEntity.ListBean itemEntity = GsonHelper.toBean(json, FaceToFaceListItemEntity.ListBean.class);
                FaceToFaceDetailActivity.toThis(getActivity(), itemEntity);
            }
        });
        mFaceToFaceContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "面授班");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_OFFLINE, false, true);
            }
        });
    }

    /**
     * No effect before configFaceToFaceCourse has run.
     */
    public void setFaceToFaceClassData(List<HomeResponseEntity.DataBean.OfflineListBean> offlineList) {
        if (mFaceToFaceAdapter == null) {
            return;
        }
        mFaceToFaceAdapter.setList(offlineList);
    }

    public void hiddenFaceToFaceClassContainer() {
        if (mFaceToFaceContainer == null) {
            return;
        }
        mFaceToFaceContainer.setVisibility(View.GONE);
    }

    /*************************** 分销 **************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainScrollViewEvent event) {
        // Acts only when the distribution entrance is enabled. Each scroll of more than 5px hides
        // the icon and pushes the re-show back to 400ms after the latest event. Events at 0, 100
        // and 200ms bring the icon back at about 600ms.
        if (SPHelper.getBoolean("distribution_entrance_show", false)) {
            if (event.scrollYDistance > 5) {
                hiddenDistribution();
                ivDistribution.removeCallbacks(runnable);
                ivDistribution.postDelayed(runnable, 400);
            }
        }
    }

    /**
     * Clearing the tag marks the icon as shown, so the next hide animates again.
     */
    public void showDistribution() {
        if (ivDistribution == null) {
            return;
        }
        ivDistribution.setTag(null);
        VisibilityAnimationHelper.moveBack(ivDistribution, null);
    }

    public void hiddenDistribution() {
        if (ivDistribution == null) {
            return;
        }
        // The tag works as a "hidden" flag, so repeated scroll events start the slide-out
        // animation only once per cycle.
        if (ivDistribution.getTag() == null) {
            ivDistribution.setTag(true);
            VisibilityAnimationHelper.moveTo(ivDistribution, null);
        }
    }

    /**
     * Shows the animated GIF icon only when the saved entrance flag is true; otherwise hides it.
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

    /*************************** 分校总数 **********************************************************/
    public void setSchoolCount(int count) {
        // The highlight starts at offset 9, where the number begins after the nine-character
        // prefix, and ends at 9 plus the digit count plus 1; for a count of 36 that is 9 to 12.
        String content = "晨星教育社在全国有" + count + "个分校";
        tvSchoolCount.setText(SpanStringHelper.setTextColor(
                content, 9, 9 + String.valueOf(count).length() + 1,
                getResources().getColor(R.color.home_bottom_color)));
    }

    /*************************** EventBus ********************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent majorChooseEvent) {
        // Ignores major choices made from the exercise and JZT screens. Any other choice updates
        // the label and reloads all three data sets with no delay.
        if (majorChooseEvent != null &&
                majorChooseEvent.fromWhere != SelectedMajorConst.FROM_WHERE_EXERCISES && majorChooseEvent.fromWhere != SelectedMajorConst.FROM_WHERE_JZT) {
            mPresenter.setDelayTime(0);
            tvMajorName.setText(majorChooseEvent.courseName);
            mPresenter.getBannerData();
            mPresenter.getHomeListData();
            mPresenter.getHomeNewsList();
        }
    }

    /*************************** Fragment 监听 *****************************************************/
    @Override
    public void initImmersionBar() {
        // Pads the view with id v_immersion_bar for the status bar, in addition to the manual
        // placeholder sizing in initView.
        ImmersionBar.with(this).titleBar(R.id.v_immersion_bar).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Forwarding this and the following callbacks lets the proxy call initImmersionBar at the
     * right time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the fragment gets no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
        // Stops the banner while the fragment is hidden and restarts it when it is shown again, as
        // onPause and onResume also do.
        if (banner != null) {
            if (hidden) {
                banner.stopAutoPlay();
            } else {
                banner.startAutoPlay();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }


}
