/*
 * Builds a festival-themed home tab whose sections (banner, news tabs, live list, free courses,
 * course system, course classes, special courses and face-to-face classes) start as ViewStubs and
 * are inflated on demand. initView registers for EventBus, looks up the stubs, sets up
 * pull-to-refresh and the status-bar spacer. initData, a pull-down refresh and a major-change
 * event each ask the presenter for banner, home list and news data. The public config, set and
 * hidden methods drive each section: a config method inflates its stub once and afterwards only
 * re-shows it, so set methods do nothing until the matching config has run. A live-remind tap
 * stores the tapped position and model in fields that notifyCourseLiveItemChanged checks before
 * flipping the remind flag. Banner autoplay follows resume, pause and hidden state, and
 * immersion-bar lifecycle calls are forwarded to a SimpleImmersionProxy.
 */
package com.zalnoza.component.function.festival.dragon_boat.fragment;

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
import com.zalnoza.app.study.databinding.LayoutHomeNewsDragonBoatBinding;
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
import com.zalnoza.component.function.festival.FestivalDialog;
import com.zalnoza.component.function.festival.dragon_boat.adapter.HomeNewLiveListDragonBoatAdapter;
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
 * Hosted by MainActivity with a DragonBoatHomePresenter; it implements SimpleImmersionOwner so
 * that the proxy created in the constructor can call back initImmersionBar and
 * immersionBarEnabled.
 */
public class DragonBoatHomeFragment extends MyLazyFragment<MainActivity, DragonBoatHomePresenter> implements SimpleImmersionOwner {
    /**
     * Category indexes passed to CategoryCourseActivity. onViewClicked maps tv_course to
     * COURSE_SPECIAL, tv_course_class to COURSE_CLASS, tv_course_system to COURSE_PLAN and
     * tv_face_to_face to COURSE_OFFLINE, and each section's more button passes its own index.
     */
    private static final int COURSE_CLASS = 1;
    private static final int COURSE_OFFLINE = 3;
    private static final int COURSE_PLAN = 0;
    private static final int COURSE_SPECIAL = 2;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_course)
    RTextView tvCourse;
    @BindView(R.id.tv_course_class)
    RTextView tvCourseClass;
    @BindView(R.id.tv_course_system)
    RTextView tvCourseSystem;
    @BindView(R.id.tv_free_course)
    RTextView tvFreeCourse;
    @BindView(R.id.tv_face_to_face)
    RTextView tvFaceToFace;
    @BindView(R.id.tv_check_all)
    RTextView tvCheckAll;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.tv_school_count)
    TextView tvSchoolCount;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_distribution)
    ImageView ivDistribution;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.v_top_immersion_bar)
    View statusBarView;
    /**
     * Each stub is inflated at most once, because every config method first checks its container
     * field. A ViewStub is removed from its parent when inflated, so a second inflate on the same
     * stub would fail.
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
     * The containers and adapters below stay null until their config method inflates the stub.
     * That is why every set and hidden method starts with a null check and returns quietly when
     * the section has not been created.
     */
    private View mBannerContainer;
    private View newsView;
    private HomeNewLiveListDragonBoatAdapter mCourseLiveAdapter;
    private View mLiveContainer;
    private TextView tvMoreLive;
    private HomeFreeCourseListAdapter mFreeCourseAdapter;
    private View mFreeCourseContainer;
    private HomeCourseSystemListAdapter mCourseSystemAdapter;
    private View mCourseSystemContainer;
    private HomeCourseClassListAdapter mCourseClassAdapter;
    private View mCourseClassContainer;
    private HomeSpecialCourseListAdapter mSpecialCourseAdapter;
    private View mSpecialCourseContainer;
    private HomeFaceToFaceListAdapter mFaceToFaceAdapter;
    private View mFaceToFaceContainer;
    private BGABanner banner;
    private SimpleImmersionProxy mSimpleImmersionProxy;

    /**
     * A value of -1 means no live-remind request is pending. It is set together with
     * currentCourseLiveModel just before courseLiveRemind is sent, and notifyCourseLiveItemChanged
     * compares both fields to find the row to update.
     */
    private int currentCourseLiveAdapterPosition = -1;
    private HomeResponseEntity.DataBean.LiveResourceListBean currentCourseLiveModel;
    /**
     * Kept in one field so that removeCallbacks can cancel a pending show with the same instance
     * when another scroll event arrives.
     */
    private Runnable runnable = () -> showDistribution();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_dragonboat;
    }

    @Override
    protected DragonBoatHomePresenter bindPresenter() {
        return new DragonBoatHomePresenter();
    }

    /**
     * The proxy is created here rather than in a lifecycle method, because setUserVisibleHint can
     * be called before the view exists and forwards to this proxy.
     */
    public DragonBoatHomeFragment() {
        mSimpleImmersionProxy = new SimpleImmersionProxy(this);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. The two subscriber methods, onMessageEvent and
        // getMajorName, receive events only while the fragment is registered.
        EventBus.getDefault().register(this);
        // Must run before any config method, since those methods inflate the stub fields looked up
        // here.
        initViewStub();
        tvMajorName.setText(SPHelper.getMajorName());
        initSmartRefreshLayout();
        // 创建MainActivity中使用到的过渡方案
        setupMainActivityFloatViewAnim(nestedScrollView);
        // Gives the placeholder view exactly the status bar's height so that the content below it
        // is not covered by the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusBarView.getLayoutParams();
            layoutParams.height = ImmersionBar.getStatusBarHeight(this);
            statusBarView.setLayoutParams(layoutParams);
        }

        // The festival dialog is shown only when NewYearUtils.showFireworks returns true, each
        // time the view is initialised.
        if (NewYearUtils.showFireworks()) {
            new FestivalDialog(getContext()).show();
        }

    }

    @Override
    protected void initData() {
        mPresenter.getBannerData();
        mPresenter.getHomeListData();
        mPresenter.getHomeNewsList();
        // A stored user id above 0 is treated as logged in; the default of 0 covers a missing
        // value. Only logged-in users get the profile-completion prompt from the host activity.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0)
            getAttachActivity().userInfoNeedToBeComplete();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is null until configBanner runs, so this guard is needed on every lifecycle
        // path that touches it.
        if (null != banner) banner.stopAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Network work is cancelled only when the host activity is finishing. A plain stop, for
        // example when the app goes to the background, lets the requests finish.
        if (getAttachActivity().isFinishing()) mPresenter.cancelNetwork();
    }

    /**
     * 初始化ViewStub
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
     * 延时处理
     */
    public void postDelay(Runnable runnable, long delayMillis) {
        // Uses the scroll view's handler, so the runnable runs on the main thread. The view must
        // already be bound, otherwise nestedScrollView is null.
        nestedScrollView.postDelayed(runnable, delayMillis);
    }

    @OnClick({
            R.id.iv_distribution,
            R.id.iv_customer_service,
            R.id.tv_search,
            R.id.tv_major_name,
            R.id.tv_course,
            R.id.tv_course_class,
            R.id.tv_course_system,
            R.id.tv_free_course,
            R.id.tv_face_to_face,
            R.id.tv_check_all
    })
    public void onViewClicked(View view) {
        // Each case either opens a screen directly or logs an analytics event first. Only the
        // distribution entry checks login here; the other cases open their screens for any user.
        switch (view.getId()) {
            case R.id.tv_major_name:
                SelectMajorDataActivity.toThis(getAttachActivity(), SelectedMajorConst.FROM_WHERE_HOME);
                break;
            case R.id.iv_distribution:
                // Guests are sent to login and nothing else happens for this tap.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }
                // The major name is passed through Uri.encode so that spaces and non-ASCII
                // characters survive in the query string. Missing ids fall back to 0.
                String param = "?majorName=" + Uri.encode(SPHelper.getString("pref_selectmajor_coursename", "")) +
                        "&majorId=" + SPHelper.getInt("pref_select_major_id", 0) +
                        "&parentMajorId=" + SPHelper.getInt("pref_selectmajor_parentid", 0);

                HtmlActivity.toThis(getActivity(), "https://h5.app.example/pages/activity/share-make/index" + param, "分享赚现金");
                break;
            case R.id.iv_customer_service:
                // The event is logged before the web chat page is opened in HtmlActivity.
                mPresenter.umengEvent("HomePage_Home_CustomerService", true, false);
                HtmlActivity.toThis(getAttachActivity(), "https://webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=https://www.site.example&urlTitle=%E7%A4%BA%E4%BE%8B%E7%BD%91-%E5%AE%89%E5%8D%93", "联系客服");
                break;
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.tv_course:
            case R.id.tv_course_class:
            case R.id.tv_course_system:
            case R.id.tv_face_to_face:
                // The tapped view's visible label is used as the analytics action, so renaming the
                // label in the layout also changes the reported value.
                String action = ((TextView) view).getText().toString();
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", action);
                // The nested ternary picks the category from the view id. For example,
                // tv_course_system gives COURSE_PLAN (0), and tv_face_to_face falls through every
                // test to COURSE_OFFLINE (3).
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), (view.getId() == R.id.tv_course) ? COURSE_SPECIAL : (view.getId() == R.id.tv_course_class) ? COURSE_CLASS : (view.getId() == R.id.tv_course_system) ? COURSE_PLAN : COURSE_OFFLINE, false);
                break;
            case R.id.tv_check_all:
                mPresenter.umengEvent("HomePage_Home_BranchSchoolClick", false, false);
                HtmlActivity.toThis(getAttachActivity(), "https://h5.app.example/pages-sub-other/school-list/index", "全国分校");
                break;
            case R.id.tv_free_course:
                // Reuses the action variable declared in an earlier case, which is allowed because
                // every case shares the switch block's scope.
                action = ((TextView) view).getText().toString();
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", action);
                AuditionActivity.toThis(getAttachActivity());
                break;
        }
    }

    /**
     * 初始化SmartRefreshLayout
     */
    private void initSmartRefreshLayout() {
        // Only pull-down refresh is used. A refresh re-runs the three requests from initData, but
        // not the user-info prompt.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The delay is reset to 0 before the requests, the same order that getMajorName
                // uses.
                mPresenter.setDelayTime(0);
                mPresenter.getBannerData();
                mPresenter.getHomeListData();
                mPresenter.getHomeNewsList();
            }
        });
    }

    /**
     * 结束刷新
     */
    public void finishRefresh() {
        // The view may no longer be bound when this is called, so a null layout is ignored.
        if (smartRefresh == null) return;
        smartRefresh.finishRefresh();
    }

    /**
     * Both fields are created the first time the news stub is inflated and reused on later calls.
     * fragments must stay index-aligned with the tabs and pages.
     */
    List<Fragment> fragments;
    LayoutHomeNewsDragonBoatBinding bind;

    public void configNewsList(ArrayList<HomeNewsResponseEntity> newsList) {
        // A null or empty list hides news that is already shown but keeps the inflated view, so a
        // later non-empty list can reuse it.
        if (newsList == null || newsList.size() == 0) {
            if (newsView != null) {
                newsView.setVisibility(View.GONE);
            }
            return;
        }
        // Recorded before newsView is assigned, so that the tab delegate is installed only on the
        // first successful call.
        boolean firstNewsInflate = newsView == null;
        if (newsView == null) {
            newsView = viewStubNews.inflate();
            bind = LayoutHomeNewsDragonBoatBinding.bind(newsView);
            fragments = new ArrayList<>();
            // Keeps up to four pages on each side alive, so that a neighbouring page's view
            // usually exists when it is selected.
            bind.page.setOffscreenPageLimit(4);
            bind.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The page fragment may not have a view yet. In that case the pager keeps its
                    // previous height.
                    View view = fragments.get(position).getView();
                    if (view == null) return;
                    ViewGroup.LayoutParams layoutParams = bind.page.getLayoutParams();
                    RecyclerView list = view.findViewById(R.id.list);
                    // The height is the sum of the heights of the children the layout manager
                    // currently holds, not of every item in the list. For example, three children
                    // of 120 px give a pager height of 360 px. The page view must contain a
                    // RecyclerView with id list that has a layout manager.
                    int childCount = list.getLayoutManager().getChildCount();
                    int height = 0;
                    for (int i = 0; i < childCount; i++) {
                        height += list.getLayoutManager().getChildAt(i).getHeight();
                    }
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = height;
                    // An explicit height is set because the pager sits inside a NestedScrollView
                    // and is sized to the selected page's content.
                    bind.page.setLayoutParams(layoutParams);
                    bind.page.requestLayout();
                }
            });

        } else {
            // On a later call the old pages and tab views are cleared; the tabs are removed one by
            // one from index 0 until none are left. A new adapter is set below.
            fragments.clear();
            while (bind.tabLayout.getChildCount() != 0) bind.tabLayout.removeViewAt(0);
        }

        newsView.setVisibility(View.VISIBLE);
        ArrayList<HomeNewsResponseEntity> news = new ArrayList<>();
        for (int i = 0; i < newsList.size(); i++) {
            HomeNewsResponseEntity entity = newsList.get(i);
            // News types with no items get no tab and no page, which keeps fragments, news and the
            // tabs aligned. For example, types A (3 items), B (0) and C (2) give two tabs, A and
            // C.
            if (entity.getNewsList() == null || entity.getNewsList().size() <= 0) continue;
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_news_tab, bind.tabLayout, false);
            HomeNewsDragonBoatFragment newInstance = HomeNewsDragonBoatFragment.getNewInstance(entity);
            fragments.add(newInstance);
            news.add(entity);
            view.setText(entity.getNewsTypeName());
            bind.tabLayout.addView(view);
        }

        // A new adapter is built on every call and uses the attach activity as its host.
        // getItemCount uses news.size(), which always equals fragments.size() because both lists
        // grow in the same loop.
        bind.page.setAdapter(new FragmentStateAdapter(getAttachActivity()) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return news.size();
            }
        });

        // Installed only on the first inflate. Later calls replace the tab views and the adapter
        // under the delegate that is already linked.
        if (firstNewsInflate) ViewPager2Delegate.Companion.install(bind.page, bind.tabLayout);
    }

    /**
     * 创建banner;
     */
    public void configBanner() {
        // An already created banner is only made visible again; new images arrive through
        // setBannerData.
        if (mBannerContainer != null) {
            if (mBannerContainer.getVisibility() == View.GONE) {
                mBannerContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mBannerContainer = viewStubBanner.inflate();
        banner = mBannerContainer.findViewById(R.id.banner);
        // Each page crops its image to fill the view, then rounds the corners by the dp_px_4
        // dimension. Cropping first makes the corners apply to the final visible shape. Null
        // models are skipped.
        banner.setAdapter((BGABanner.Adapter<FrameLayout, BannerRespEntity.DataEntity>) (banner, itemView, model, position) -> {
            if (model == null) {
                return;
            }

            ImageView contentView = itemView.findViewById(R.id.iv_banner_item);
            // 使用圆角进行显示
            RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_px_4))));
            Glide.with(getAttachActivity())
                    .load(model.getImg())
                    .apply(options)
                    .into(contentView);
        });
        // Taps on null models are ignored; the others go to bannerClick, which decides the target
        // by the model's type.
        banner.setDelegate((BGABanner.Delegate<FrameLayout, BannerRespEntity.DataEntity>) (bannerInner, itemView, model, position) -> {
            if (model == null) {
                return;
            }
            bannerClick(model);

        });

    }

    /**
     * banner点击跳转
     *
     * @param model 数据实体
     */
    private void bannerClick(BannerRespEntity.DataEntity model) {
        // 处理点击banner跳转的统一入口
        if (model.getType() == SourceTypeConst.ONLY_SHOW) {
            // 不做处理
        } else if (model.getType() == SourceTypeConst.URL) {  // 网页链接
            // A URL banner opens only when its data is non-empty and starts with "http", which
            // also matches "https". Anything else does nothing.
            if (!TextUtils.isEmpty(model.getData()) && model.getData().startsWith("http")) {
                // Links containing "share-make" need a logged-in user; guests are sent to login
                // instead.
                if (model.getData().contains("share-make") && !UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                HtmlActivity.toThis(getAttachActivity(), model.getData(), model.getTitle());
            }
        } else if (model.getType() == SourceTypeConst.PLAN) {  // 规划
            // A plan banner needs data that parses as an integer, used as the plan id. Empty or
            // non-numeric data does nothing.
            if (TextUtils.isEmpty(model.getData())) return;
            if (RegexHelper.canParseInt(model.getData())) {
                CoursePlanDetailActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()));
            }
        } else {  // 视频
            // Every type other than ONLY_SHOW, URL and PLAN reaches this branch. QUESTION_HOME
            // first posts MainSwitchEvent(3), and still opens the course page if its data is an
            // integer.
            if (model.getType() == SourceTypeConst.QUESTION_HOME) {
                EventBus.getDefault().post(new MainSwitchEvent(3));
            }
            if (TextUtils.isEmpty(model.getData())) return;
            if (RegexHelper.canParseInt(model.getData())) {
                // The banner type is passed along, so the course page receives the same type value
                // that chose this branch.
                VideoCourseInfoActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()), model.getType());
            }
        }
    }

    /**
     * 设置数据
     */
    public void setBannerData(List<BannerRespEntity.DataEntity> bannerList) {
        // Does nothing until configBanner has created the banner. The list is bound through
        // layout_banner_item.
        if (banner == null) return;
        banner.setData(R.layout.layout_banner_item, bannerList, null);
    }

    /**
     * 隐藏banner
     */
    public void hiddenBanner() {
        // A banner that was never inflated needs no hiding.
        if (mBannerContainer == null) return;
        mBannerContainer.setVisibility(View.GONE);
        if (banner == null) return;
        // Autoplay is stopped while the banner is hidden; onResume or onHiddenChanged can start it
        // again.
        banner.stopAutoPlay();
    }

    /**
     * 创建直播list
     */
    public void configCourseLive() {
        if (mLiveContainer != null) {
            if (mLiveContainer.getVisibility() == View.GONE) {
                mLiveContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Only the first call reaches this point. Later calls return early above and just make the
        // container visible again.
        mLiveContainer = viewStubLiveList.inflate();
        RecyclerView recyclerView = mLiveContainer.findViewById(R.id.rv_list);
        tvMoreLive = mLiveContainer.findViewById(R.id.tv_more);
        tvMoreLive.setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick", "直播");
            startActivity(CourseLiveActivity.class);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        // The live cards scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mCourseLiveAdapter = new HomeNewLiveListDragonBoatAdapter());
        mCourseLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item cast assumes the adapter holds LiveResourceListBean rows, the type that
            // setCourseLiveData supplies.
            HomeResponseEntity.DataBean.LiveResourceListBean model = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
            mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(model.resourceId));
            // powerType 1 opens the live stream directly and records a user action. powerType 2
            // first asks CourseLiveHelper whether the course is bought. Any other value does
            // nothing.
            if (model.powerType == 1) {
                PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(getContext(), 2);
                polyvLoginUtil.requestLiveResource(2, model.courseId, model.resourceId);
                HashMap<String, Object> map = new HashMap<>();
                map.put("courseId", model.courseId);
                map.put("resourceId", model.resourceId);
                UserActionRequestEntity entity = new UserActionRequestEntity("首页-直播", "直播:" + model.resourceTitle, map);
                mPresenter.postUserAction(entity);
            } else if (model.powerType == 2) {
                // If the course is bought, the same stream request and user action as for
                // powerType 1 follow. Otherwise the live course detail page is opened.
                CourseLiveHelper.whichPageToJumpTo(model.resourceId, 2, model.courseId, isBuy -> {
                    if (isBuy) {
                        PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(getContext(), 2);
                        polyvLoginUtil.requestLiveResource(2, model.courseId, model.resourceId);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("courseId", model.courseId);
                        map.put("resourceId", model.resourceId);
                        UserActionRequestEntity entity = new UserActionRequestEntity("首页-直播", "直播:" + model.resourceTitle, map);
                        mPresenter.postUserAction(entity);
                    } else {
                        VideoCourseInfoActivity.toThis(getAttachActivity(), model.courseId, CourseAttributeTypeConst.LIVE, true);
                    }
                });
            }
        });
        mCourseLiveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stops here when UserUtils.toLogin returns true, so the wake-up button only acts for
            // a logged-in user.
            if (UserUtils.toLogin(getAttachActivity())) return;
            if (view.getId() == R.id.tv_wake_up) {
                // Taps closer together than 200 ms are dropped so that one remind request is not
                // sent twice.
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }

                HomeResponseEntity.DataBean.LiveResourceListBean model = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
                // When the stored message setting is off, the default being on, the user is asked
                // to enable notifications and no remind request is sent.
                if (!SPHelper.getBoolean("msg_learn_secretary", true)) {
                    showMessageDialog();
                    return;
                }
                CourseLiveHelper.whichPageToJumpTo(model.resourceId, 2, model.courseId, isBuy -> {
                    if (isBuy) {
                        // The position and model are stored before the request, so
                        // notifyCourseLiveItemChanged can later check that the same object is
                        // still in that row.
                        currentCourseLiveAdapterPosition = position;
                        currentCourseLiveModel = model;
                        // Sends the opposite of the current flag. The flag on the model is flipped
                        // only later, in notifyCourseLiveItemChanged.
                        mPresenter.courseLiveRemind(model.resourceId, !model.remindFlag);
                        mPresenter.umengEventDetail("HomePage_Home_LiveRemindClick", String.valueOf(model.resourceId));
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("courseId", model.courseId);
                        map.put("resourceId", model.resourceId);
                        UserActionRequestEntity entity = new UserActionRequestEntity("首页-直播提醒", "提醒:" + model.resourceTitle, map);
                        mPresenter.postUserAction(entity);
                    } else {
                        showBuyDialog(model.courseId);
                    }
                });


            }
        });
    }

    /**
     * Offers to open the message settings screen; cancelling does nothing.
     */
    private void showMessageDialog() {
        BaseDialog dialog = new MessageDialog.Builder(getAttachActivity())
                .setTitle("温馨提示")
                .setMessage("为保证您正常收到提醒，请前往设置开启消息通知")
                // 确定按钮文本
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
                })
                .create();

        // The dialog is built first, but shown only if the host activity is not finishing.
        if (getAttachActivity().isFinishing())
            return;
        dialog.show();
    }

    /**
     * Shown for an unbought course; confirming opens its live course detail page with courseId.
     */
    private void showBuyDialog(int courseId) {
        BaseDialog dialog = new MessageDialog.Builder(getAttachActivity())
                .setTitle("提示")
                .setMessage("此课程购买后可预约并观看，是否前往购买？")
                // 确定按钮文本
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
                })
                .create();
        if (getAttachActivity().isFinishing())
            return;
        dialog.show();

    }

    /**
     * Completes a remind toggle started from the wake-up button. It flips the stored model's flag
     * and redraws only that row.
     */
    public void notifyCourseLiveItemChanged() {
        // No remind request has been started.
        if (currentCourseLiveAdapterPosition == -1) return;
        // The list may have been replaced with a shorter one since the tap, so an index past its
        // end is ignored.
        if (mCourseLiveAdapter == null || mCourseLiveAdapter.getData().size() <= currentCourseLiveAdapterPosition) return;
        HomeResponseEntity.DataBean.LiveResourceListBean model = mCourseLiveAdapter.getData().get(currentCourseLiveAdapterPosition);
        // Compared by identity: if a refresh put a new object in that row, the old model no longer
        // matches and nothing changes.
        if (model != currentCourseLiveModel) return;
        model.remindFlag = !model.remindFlag;
        // The "remind" payload lets the adapter redraw only part of the row instead of rebinding
        // the whole item.
        mCourseLiveAdapter.notifyItemChanged(currentCourseLiveAdapterPosition, "remind");
        // A toast is shown only when reminding was turned on, not when it was turned off.
        if (model.remindFlag) {
            toast("提醒成功");
        }
    }

    /**
     * Does nothing until configCourseLive has created the adapter.
     */
    public void setCourseLiveData(List<HomeResponseEntity.DataBean.LiveResourceListBean> courseLiveList) {
        if (mCourseLiveAdapter == null) return;
        mCourseLiveAdapter.setList(courseLiveList);
    }

    public void setMoreLiveVisibility(boolean hasMore) {
        // tvMoreLive exists only after the live stub has been inflated.
        if (tvMoreLive == null) return;
        if (hasMore) {
            tvMoreLive.setVisibility(View.VISIBLE);
        } else {
            tvMoreLive.setVisibility(View.GONE);
        }
    }

    public void hiddenLiveContainer() {
        // Hides the live section but keeps it inflated for reuse.
        if (mLiveContainer == null) return;
        mLiveContainer.setVisibility(View.GONE);
    }

    /**
     * 创建免费课list
     */
    public void configFreeCourse() {
        if (mFreeCourseContainer != null) {
            if (mFreeCourseContainer.getVisibility() == View.GONE) {
                mFreeCourseContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mFreeCourseContainer = viewStubFreeCourseList.inflate();
        RecyclerView recyclerView = mFreeCourseContainer.findViewById(R.id.rv_list);
        // Free courses are shown in a two-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getAttachActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mFreeCourseAdapter = new HomeFreeCourseListAdapter());
        mFreeCourseContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "免费课程");
                AuditionActivity.toThis(getAttachActivity());
            }
        });
    }

    public void setFreeCourseData(AuditionEntity freeCourseList) {
        // The adapter and container are created together in configFreeCourse, so a non-null
        // adapter means the container exists too.
        if (mFreeCourseAdapter == null) return;
        // Hides the whole section when there is no result or the list is empty. For example, a
        // result with 0 items hides it, and one with 4 items shows it.
        mFreeCourseContainer.setVisibility(freeCourseList == null || freeCourseList.getList().size() == 0 ? View.GONE : View.VISIBLE);
        // A null result passes null to setList.
        mFreeCourseAdapter.setList(freeCourseList == null ? null : freeCourseList.getList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner autoplay starts in onResume and stops in onPause. onHiddenChanged does the same
        // when the tab is shown or hidden.
        if (banner != null) banner.startAutoPlay();
    }

    public void hiddenFreeCourseContainer() {
        // Hides the section without removing the adapter, so later data can show it again.
        if (mFreeCourseContainer == null) return;
        mFreeCourseContainer.setVisibility(View.GONE);
    }

    /**
     * 创建课程体系list
     */
    public void configCourseSystem() {
        if (mCourseSystemContainer != null) {
            if (mCourseSystemContainer.getVisibility() == View.GONE) {
                mCourseSystemContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mCourseSystemContainer = viewStubCourseSystemList.inflate();
        RecyclerView recyclerView = mCourseSystemContainer.findViewById(R.id.rv_list);
        // Horizontal list of course-system cards.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mCourseSystemAdapter = new HomeCourseSystemListAdapter(R.layout.item_home_course_system_list));
        mCourseSystemAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.PlanListBean model = (HomeResponseEntity.DataBean.PlanListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(model.coursePlanId));
                // Opens the plan detail page for the tapped card's coursePlanId.
                CoursePlanDetailActivity.toThis(getAttachActivity(), model.coursePlanId, true);
            }
        });

        mCourseSystemContainer.findViewById(R.id.iv_more).setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick", "课程体系");
            // Uses the four-argument toThis with a final true, unlike the header tabs in
            // onViewClicked, which use the three-argument form.
            CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_PLAN, false, true);
        });
    }

    public void setCourseSystemData(List<HomeResponseEntity.DataBean.PlanListBean> courseSystemList) {
        // Does nothing until configCourseSystem has run.
        if (mCourseSystemAdapter == null) return;
        mCourseSystemAdapter.setList(courseSystemList);
    }

    public void hiddenCourseSystemContainer() {
        // Hides the section but keeps its adapter for later data.
        if (mCourseSystemContainer == null) return;
        mCourseSystemContainer.setVisibility(View.GONE);
    }

    /**
     * 创建课程班list
     */
    public void configCourseClass() {
        if (mCourseClassContainer != null) {
            if (mCourseClassContainer.getVisibility() == View.GONE) {
                mCourseClassContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mCourseClassContainer = viewStubCourseClassList.inflate();
        RecyclerView recyclerView = mCourseClassContainer.findViewById(R.id.rv_list);
        // Vertical list of course classes.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mCourseClassAdapter = new HomeCourseClassListAdapter());
        mCourseClassAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.ClassListBean model = (HomeResponseEntity.DataBean.ClassListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(model.courseClassId));
                // Opens the class course page with the CLAZZ attribute and a final true argument.
                VideoCourseInfoActivity.toThis(getAttachActivity(), model.courseClassId, CourseAttributeTypeConst.CLAZZ, true);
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

    public void setCourseClassData(List<HomeResponseEntity.DataBean.ClassListBean> courseClassList) {
        // Does nothing until configCourseClass has run.
        if (mCourseClassAdapter == null) return;
        mCourseClassAdapter.setList(courseClassList);
    }

    public void hiddenCourseClassContainer() {
        // Hides the section but keeps its adapter for later data.
        if (mCourseClassContainer == null) return;
        mCourseClassContainer.setVisibility(View.GONE);
    }

    /**
     * 创建专项课list
     */
    public void configSpecialCourse() {
        if (mSpecialCourseContainer != null) {
            if (mSpecialCourseContainer.getVisibility() == View.GONE) {
                mSpecialCourseContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mSpecialCourseContainer = viewStubSpecialCourseList.inflate();
        RecyclerView recyclerView = mSpecialCourseContainer.findViewById(R.id.rv_list);
        // Horizontal list; unlike the other lists, no item click listener is set here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mSpecialCourseAdapter = new HomeSpecialCourseListAdapter(R.layout.item_home_special_course_list));

        mSpecialCourseContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "专项课");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_SPECIAL, false, true);
            }
        });
    }

    public void setSpecialCourseData(List<Integer> specialCourseList, List<HomeResponseEntity.DataBean.LiveListBean> liveList, List<HomeResponseEntity.DataBean.VideoListBean> videoList) {
        if (mSpecialCourseAdapter == null) return;
        // The child lists are handed over before setList, so they are already in the adapter when
        // setList updates the rows.
        mSpecialCourseAdapter.setChildListData(liveList, videoList);
        mSpecialCourseAdapter.setList(specialCourseList);
    }

    public void hiddenSpecialCourseContainer() {
        // Hides the section but keeps its adapter for later data.
        if (mSpecialCourseContainer == null) return;
        mSpecialCourseContainer.setVisibility(View.GONE);
    }

    /**
     * 创建面授班list
     */
    public void configFaceToFaceCourse() {
        if (mFaceToFaceContainer != null) {
            if (mFaceToFaceContainer.getVisibility() == View.GONE) {
                mFaceToFaceContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mFaceToFaceContainer = viewStubFaceToFaceList.inflate();
        RecyclerView recyclerView = mFaceToFaceContainer.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Vertical list of face-to-face classes.
        recyclerView.setAdapter(mFaceToFaceAdapter = new HomeFaceToFaceListAdapter(R.layout.item_home_face_to_face_list));
        mFaceToFaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.OfflineListBean model = (HomeResponseEntity.DataBean.OfflineListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(model.courseOfflineId));

                // Converts the home model to FaceToFaceListItemEntity.ListBean by a JSON round
                // trip. Only fields whose JSON names match between the two classes carry over.
                String json = GsonHelper.toJson(model);
                FaceToFaceDetailActivity.toThis(getActivity(), GsonHelper.toBean(json, FaceToFaceListItemEntity.ListBean.class));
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

    public void setFaceToFaceClassData(List<HomeResponseEntity.DataBean.OfflineListBean> faceToFaceClassList) {
        // Does nothing until configFaceToFaceCourse has run.
        if (mFaceToFaceAdapter == null) return;
        mFaceToFaceAdapter.setList(faceToFaceClassList);
    }

    public void hiddenFaceToFaceClassContainer() {
        // Hides the section but keeps its adapter for later data.
        if (mFaceToFaceContainer == null) return;
        mFaceToFaceContainer.setVisibility(View.GONE);
    }

    /**
     * nestedScrollView scrollEvent
     *
     * @param event nestedScrollView滚动距离
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainScrollViewEvent event) {
        // Only acts when the distribution entry is enabled in stored settings.
        if (SPHelper.getBoolean("distribution_entrance_show", false)) {
            // scroll and show distribution
            if (event.scrollYDistance > 5) {
                hiddenDistribution();
                ivDistribution.removeCallbacks(runnable);
                ivDistribution.postDelayed(runnable, 400);
            }
        }
    }

    /**
     * 显示分销入口
     */
    public void showDistribution() {
        if (ivDistribution == null) return;
        // The tag is a state flag: null means shown and true means hidden. Clearing it lets the
        // next hiddenDistribution animate again.
        ivDistribution.setTag(null);
        VisibilityAnimationHelper.moveBack(ivDistribution, null);
    }

    /**
     * 隐藏分销入口
     */
    public void hiddenDistribution() {
        if (ivDistribution == null) return;
        // Animates away only on the first hide after a show, so repeated scroll events do not
        // restart the move animation.
        if (ivDistribution.getTag() == null) {
            ivDistribution.setTag(true);
            VisibilityAnimationHelper.moveTo(ivDistribution, null);
        }
    }

    /**
     * 设置分销入口显示
     */
    public void setDistributionVisibility() {
        if (ivDistribution == null) return;
        boolean show = SPHelper.getBoolean("distribution_entrance_show", false);
        if (show) {
            // The entry icon is loaded as an animated GIF, and only when the entry is enabled.
            Glide.with(getAttachActivity())
                    .asGif()
                    .load(R.drawable.ic_main_distribution)
                    .into(ivDistribution);
            ivDistribution.setVisibility(View.VISIBLE);
        } else {
            ivDistribution.setVisibility(View.GONE);
        }
    }

    public void setSchoolCount(int count) {
        // The prefix before the count is 9 characters long, so the coloured span starts at index 9
        // and ends after the digits plus one more character. For example, count 35 colours indexes
        // 9 to 12, which covers "35" and the character after it.
        String richTextStr = "示例云课堂在全国有" + count + "个分校";
        tvSchoolCount.setText(SpanStringHelper.setTextColor(richTextStr,
                9,
                9 + String.valueOf(count).length() + 1,
                getResources().getColor(R.color.main_color)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent majorChooseEvent) {
        // Events whose fromWhere is FROM_WHERE_EXERCISES or FROM_WHERE_JZT are ignored; any other
        // origin updates the label and reloads all three data sets.
        if (majorChooseEvent != null && majorChooseEvent.fromWhere != SelectedMajorConst.FROM_WHERE_EXERCISES && majorChooseEvent.fromWhere != SelectedMajorConst.FROM_WHERE_JZT) {
            mPresenter.setDelayTime(0);
            tvMajorName.setText(majorChooseEvent.courseName);
            mPresenter.getBannerData();
            mPresenter.getHomeListData();
            mPresenter.getHomeNewsList();
        }
    }

    @Override
    public void initImmersionBar() {
        // Treats v_immersion_bar as the title bar and uses dark status-bar icons.
        ImmersionBar.with(this)
                .titleBar(R.id.v_immersion_bar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded so the proxy can decide when to apply the immersion bar.
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forwarded so the proxy can apply the immersion bar for this fragment.
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration from initView; the proxy is released after it.
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The proxy is told first, then banner autoplay follows visibility: stopped when the tab
        // is hidden and started when it is shown.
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
        // Forwarded so the proxy can react to configuration changes such as rotation.
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }
}
