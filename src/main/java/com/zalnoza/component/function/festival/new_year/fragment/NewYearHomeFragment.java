/*
 * Builds and runs the themed home screen: a fixed header with major name, search, category tabs
 * and a floating share entrance, plus banner, news, live, free-course, course-system,
 * course-class, special-course and face-to-face sections that sit in ViewStubs until first needed.
 * initView and initData start the three presenter loads, and pull-to-refresh or a major change
 * repeats them. The presenter then answers through the config, set and hidden methods of each
 * section. Each container field stays null until its config method inflates the stub, and each set
 * method drops data while its adapter is null, so a section's config call must come before its set
 * call. A live reminder stores the tapped row, asks the presenter to toggle it, and
 * notifyCourseLiveItemChanged later flips that row locally.
 */
package com.zalnoza.component.function.festival.new_year.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.zalnoza.app.study.databinding.LayoutHomeNewsNewYearBinding;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.BannerRespEntity;
import com.zalnoza.app.study.event.MainScrollViewEvent;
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
import com.zalnoza.component.function.festival.new_year.adapter.NewYearHomeCourseClassListAdapter;
import com.zalnoza.component.function.festival.new_year.adapter.NewYearHomeCourseSystemListAdapter;
import com.zalnoza.component.function.festival.new_year.adapter.NewYearHomeNewLiveListAdapter;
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
import com.zalnoza.component.helper.VisibilityAnimationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class NewYearHomeFragment extends MyLazyFragment<MainActivity, NewYearHomePresenter> implements SimpleImmersionOwner {

    /**
     * Category indexes passed to CategoryCourseActivity.toThis; the header tabs and each section's
     * more link pick the one for their own section.
     */
    private static final int COURSE_PLAN = 0;
    private static final int COURSE_CLASS = 1;
    private static final int COURSE_SPECIAL = 2;
    private static final int COURSE_OFFLINE = 3;

    /**
     * Spacer whose height initView sets to the status bar height, so content below it does not sit
     * under the status bar.
     */
    @BindView(R.id.v_top_immersion_bar)
    View statusBarView;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.tv_school_count)
    TextView tvSchoolCount;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_check_all)
    RTextView tvCheckAll;
    @BindView(R.id.tv_course)
    RTextView tvCourse;
    @BindView(R.id.tv_course_class)
    RTextView tvCourseClass;
    @BindView(R.id.tv_course_system)
    RTextView tvCourseSystem;
    @BindView(R.id.tv_face_to_face)
    RTextView tvFaceToFace;
    @BindView(R.id.tv_free_course)
    RTextView tvFreeCourse;
    /**
     * Floating share entrance; its view tag marks whether it is currently moved away (see
     * hiddenDistribution and showDistribution).
     */
    @BindView(R.id.iv_distribution)
    ImageView ivDistribution;
    @BindView(R.id.iv_free_course_hot)
    ImageView ivFreeCourseHot;
    @BindView(R.id.iv_major_flag)
    ImageView ivMajorFlag;

    //直播相关
    private ViewStub viewStubLiveList;
    /**
     * Null until configCourseLive inflates the live stub; the config, set and hidden methods for
     * live use it both as an "already inflated" flag and as the view to show or hide.
     */
    private View mLiveContainer;
    private TextView tvMoreLive;
    /**
     * Created with the live container and read by setCourseLiveData and
     * notifyCourseLiveItemChanged, which both do nothing while it is null.
     */
    private NewYearHomeNewLiveListAdapter mCourseLiveAdapter;

    //课程体系相关
    private ViewStub viewStubCourseSystemList;
    private View mCourseSystemContainer;
    private NewYearHomeCourseSystemListAdapter mCourseSystemAdapter;

    //免费课程相关
    private ViewStub viewStubFreeCourseList;
    private View mFreeCourseContainer;
    private HomeFreeCourseListAdapter mFreeCourseAdapter;

    //课程班相关
    private ViewStub viewStubCourseClassList;
    private View mCourseClassContainer;
    private NewYearHomeCourseClassListAdapter mCourseClassAdapter;
    //面授班相关
    private ViewStub viewStubFaceToFaceList;
    private View mFaceToFaceContainer;
    private HomeFaceToFaceListAdapter mFaceToFaceAdapter;
    //专项课相关
    private View mSpecialCourseContainer;
    private ViewStub viewStubSpecialCourseList;
    private HomeSpecialCourseListAdapter mSpecialCourseAdapter;

    //Banner相关
    private View mBannerContainer;
    private ViewStub viewStubBanner;
    private BGABanner banner;

    //公告部分
    private ViewStub viewStubNews;
    private View newsView;

    /**
     * Row index of a live reminder request in flight, or -1 when none is pending; set in the
     * reminder click path and cleared by notifyCourseLiveItemChanged and setCourseLiveData.
     */
    private int currentCourseLiveAdapterPosition = -1;

    /**
     * Posted by scroll events with a delay and removed again on the next scroll, so the share
     * entrance comes back only after scrolling stops.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showDistribution();
        }
    };
    /**
     * Receives this fragment's visibility and lifecycle calls so the immersion bar follows them;
     * the overrides near the end of the class forward each call to it.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected NewYearHomePresenter bindPresenter() {
        return new NewYearHomePresenter();
    }

    @Override
    protected void initView() {
        // Needed for the scroll and major-change subscribers below; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Must run before any config method, because those inflate the stub fields it fills.
        initViewStub();
        tvMajorName.setText(SPHelper.getMajorName());
        initSmartRefreshLayout();
        setupMainActivityFloatViewAnim(nestedScrollView);
        // Makes the spacer exactly as tall as the status bar from KitKat on, the level where the
        // code expects content to draw under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusBarView.getLayoutParams();
            layoutParams.height = ImmersionBar.getStatusBarHeight(this);
            statusBarView.setLayoutParams(layoutParams);
        }
        // Themed colour for the branch-school link, applied to both its text and its border.
        tvCheckAll.setTextColor(getResources().getColor(R.color.new_year_color));
        tvCheckAll.setBorderColorNormal(getResources().getColor(R.color.new_year_color));
        ivMajorFlag.setImageResource(R.drawable.ic_triangle_white);
        // Loads the hot flag as an animated GIF instead of a still image.
        Glide.with(getAttachActivity()).asGif().load(R.drawable.ic_hot_flag).into(ivFreeCourseHot);
    }

    @Override
    protected void initData() {
        // The three loads are independent; each answer comes back through the matching config, set
        // or hidden method and may arrive in any order.
        mPresenter.getBannerData();
        mPresenter.getHomeListData();
        mPresenter.getHomeNewsList();
        // A stored user id above 0 means a logged-in user; the share entrance and the live child
        // clicks use the same test.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0) {
            getAttachActivity().userInfoNeedToBeComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // banner stays null until configBanner runs. Autoplay follows onResume/onPause and hidden
        // changes only once it exists.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity itself is closing, so an ordinary stop,
        // such as going to the background, keeps them running.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    /**
     * The stubs are looked up once here and kept; a ViewStub can be inflated only once, which is
     * why every config method checks its container field before calling inflate.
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
     * Posts through the scroll view, so the runnable runs on the main thread after the delay, but
     * only while that view is attached.
     */
    public void postDelay(Runnable r, long delayMillis) {
        nestedScrollView.postDelayed(r, delayMillis);
    }

    /**
     * One handler for all header clicks, dispatched by view id.
     */
    @OnClick({R.id.iv_distribution, R.id.tv_search, R.id.tv_course_system, R.id.tv_course_class, R.id.tv_course, R.id.tv_face_to_face, R.id.tv_free_course, R.id.tv_check_all, R.id.tv_major_name, R.id.iv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_distribution:
                // Logged-in users get the share page, with the URL-encoded saved major name and
                // the saved major id (0 when unset) added as query parameters; everyone else goes
                // to toLogin.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0) {
                    String param = "?majorName=" + Uri.encode(SPHelper.getString("pref_selectmajor_coursename", "")) + "&majorId=" + SPHelper.getInt("pref_select_major_id", 0);
                    HtmlActivity.toThis(getActivity(), "https://h5.site.example/pages/activity/share-make/index" + param, "分享赚现金");
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.iv_customer_service:
                // Reports the click through the presenter and then opens the customer-service chat
                // page in HtmlActivity.
                mPresenter.umengEvent("HomePage_Home_CustomerService", true, false);
                HtmlActivity.toThis(getAttachActivity(),
                        "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.site.example&urlTitle=%E7%A4%BA%E4%BE%8B-%E5%AE%89%E5%8D%93",
                        "联系客服");
                break;
            case R.id.tv_course_system:
                // Each category tab reports its own label text with the click and then opens the
                // category screen at its index, using the three-argument form; the section more
                // links use a four-argument form.
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_PLAN, false);
                break;
            case R.id.tv_course_class:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_CLASS, false);
                break;
            case R.id.tv_course:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_SPECIAL, false);
                break;
            case R.id.tv_face_to_face:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_OFFLINE, false);
                break;
            case R.id.tv_free_course:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                // The free-course tab opens the audition list instead of a category screen.
                AuditionActivity.toThis(getActivity());
                break;
            case R.id.tv_check_all:
                mPresenter.umengEvent("HomePage_Home_BranchSchoolClick", false, false);
                HtmlActivity.toThis(getActivity(), "https://h5.site.example/pages-sub-other/school-list/index", "全国分校");
                break;
            case R.id.tv_major_name:
                // The new major picked there comes back as a MajorChooseEvent, handled in
                // getMajorName.
                SelectMajorDataActivity.toThis(getAttachActivity(), SelectedMajorConst.FROM_WHERE_HOME);
                break;
            default:
                break;
        }
    }

    /**
     * Only pull-down refresh is enabled; the page has no load-more.
     */
    private void initSmartRefreshLayout() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Sets the presenter's delay to zero and then runs the same three loads as
                // initData; getMajorName does the same.
                mPresenter.setDelayTime(0);
                mPresenter.getBannerData();
                mPresenter.getHomeListData();
                mPresenter.getHomeNewsList();
            }
        });
    }

    /**
     * The presenter may call this after the views are gone, so a null layout is ignored.
     */
    public void finishRefresh() {
        if (smartRefresh == null) {
            return;
        }
        smartRefresh.finishRefresh();
    }

    /**
     * Binding and page list for the news block, created on first inflate and kept for later calls;
     * fragments[i] always belongs to the i-th visible tab.
     */
    LayoutHomeNewsNewYearBinding bind;
    List<Fragment> fragments;

    /**
     * With a null or empty list it only hides the news block if present. On the first non-empty
     * list it inflates the stub and adds a page callback; on later lists it clears the old tabs
     * and pages. Each call then rebuilds the tabs and sets a new page adapter.
     */
    public void configNewsList(ArrayList<HomeNewsResponseEntity> news) {
        if (news == null || news.size() == 0) {
            if (newsView != null) {
                newsView.setVisibility(View.GONE);
            }
        } else {
            // Taken before inflating, so the tab-to-page linkage below is installed once and not
            // stacked again on each refresh.
            boolean firstNewsInflate = newsView == null;
            if (newsView == null) {
                newsView = viewStubNews.inflate();
                bind = LayoutHomeNewsNewYearBinding.bind(newsView);
                fragments = new ArrayList<>();
                // Keeps up to four pages on each side alive, so their views usually exist when
                // onPageSelected measures them.
                bind.page.setOffscreenPageLimit(4);
                bind.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Sizes the pager to the selected page's content: the heights of the list
                        // rows that are laid out are summed and used as the pager height. Three
                        // rows of 120 px give a pager height of 360 px.
                        View view = fragments.get(position).getView();
                        // A page whose view is not created yet is skipped, and the pager keeps its
                        // current height.
                        if (view == null) return;
                        ViewGroup.LayoutParams params = bind.page.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        RecyclerView recyclerView = view.findViewById(R.id.list);
                        int count = recyclerView.getLayoutManager().getChildCount();
                        int height = 0;
                        for (int i = 0; i < count; i++) {
                            View item = recyclerView.getLayoutManager().getChildAt(i);
                            height += item.getHeight();
                        }
                        params.height = height;
                        bind.page.setLayoutParams(params);
                        bind.page.requestLayout();
                    }
                });
            } else {
                // Removes old tabs one at a time from index 0 until none are left, so the loop
                // below starts from an empty tab bar.
                fragments.clear();
                while (bind.tabLayout.getChildCount() != 0) {
                    bind.tabLayout.removeViewAt(0);
                }
            }
            newsView.setVisibility(View.VISIBLE);
            ArrayList<HomeNewsResponseEntity> realNews = new ArrayList<>();
            for (int i = 0; i < news.size(); i++) {
                HomeNewsResponseEntity homeNewsResponseEntity = news.get(i);
                // Categories with a null or empty news list get no tab and no page. With three
                // categories where the second is empty, positions 0 and 1 map to the first and
                // third.
                if (homeNewsResponseEntity.getNewsList() == null || homeNewsResponseEntity.getNewsList().size() <= 0) {
                    continue;
                }
                // Inflated with the tab bar as parent only for layout parameters (attach is
                // false); it is added explicitly below.
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_news_tab, bind.tabLayout, false);
                NewYearHomeNewsFragment fragment = NewYearHomeNewsFragment.getNewInstance(homeNewsResponseEntity);
                fragments.add(fragment);
                realNews.add(homeNewsResponseEntity);
                view.setText(homeNewsResponseEntity.getNewsTypeName());
                bind.tabLayout.addView(view);
            }
            // A new adapter is set on every call. createFragment returns the prebuilt instance at
            // that position, and the count comes from realNews, which grows in step with
            // fragments.
            bind.page.setAdapter(new FragmentStateAdapter(getActivity()) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getItemCount() {
                    return realNews.size();
                }
            });
            if (firstNewsInflate) ViewPager2Delegate.Companion.install(bind.page, bind.tabLayout);

        }
    }


    /**
     * Calling it again only makes a hidden banner visible again, so the presenter can call it on
     * every load.
     */
    public void configBanner() {
        if (mBannerContainer != null) {
            if (mBannerContainer.getVisibility() == View.GONE) {
                mBannerContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Setting banner here turns on the autoplay handling in onResume, onPause and
        // onHiddenChanged, which all skip while it is null.
        mBannerContainer = viewStubBanner.inflate();
        ImageView iv_bg = mBannerContainer.findViewById(R.id.iv_banner_bg);
        Glide.with(getAttachActivity()).asGif().load(R.drawable.ic_home_banner_corver).into(iv_bg);
        banner = mBannerContainer.findViewById(R.id.banner);
        banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerRespEntity.DataEntity>() {

            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerRespEntity.DataEntity model, int position) {
                if (model == null) {
                    return;
                }
                ImageView bannerItem = itemView.findViewById(R.id.iv_banner_item);
                RequestOptions requestOptions = RequestOptions.bitmapTransform(
                        new MultiTransformation<Bitmap>(
                                new CenterCrop(),
                                new RoundedCorners(
                                        getResources().getDimensionPixelSize(R.dimen.dp_px_4)
                                ))
                );
                Glide.with(getAttachActivity())
                        .load(model.getImg())
                        .apply(requestOptions)
                        .into(bannerItem);
            }
        });

        // Slide clicks with a model go to bannerClick; null models are ignored.
        banner.setDelegate((BGABanner.Delegate<FrameLayout, BannerRespEntity.DataEntity>) (banner, itemView, model, position) -> {
            if (model == null) {
                return;
            }
            bannerClick(model);
        });
    }

    /**
     * Chooses the target by type. ONLY_SHOW does nothing. URL needs data that starts with "http".
     * PLAN needs integer data, so type PLAN with data "42" opens plan 42, and data "abc" does
     * nothing. Any other type treats the data as a course id and passes the type along.
     */
    private void bannerClick(BannerRespEntity.DataEntity model) {
        if (model.getType() == SourceTypeConst.ONLY_SHOW) {
            return;
        }
        if (model.getType() == SourceTypeConst.URL) {
            if (!TextUtils.isEmpty(model.getData()) && model.getData().startsWith("http")) {
                HtmlActivity.toThis(getAttachActivity(), model.getData(), model.getTitle());
            }
            return;
        }
        if (model.getType() == SourceTypeConst.PLAN) {
            if (!TextUtils.isEmpty(model.getData()) && RegexHelper.canParseInt(model.getData()))
                CoursePlanDetailActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()));
            return;
        }
        // Fallthrough for the remaining types: non-numeric or empty data is silently ignored
        // instead of failing in parseInt.
        if (TextUtils.isEmpty(model.getData()) || !RegexHelper.canParseInt(model.getData())) {
            return;
        } else {
            VideoCourseInfoActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()), model.getType());
        }
    }

    /**
     * Data is dropped if configBanner has not run yet.
     */
    public void setBannerData(List<BannerRespEntity.DataEntity> list) {
        if (banner == null) {
            return;
        }
        // Integer.MAX_VALUE milliseconds is about 24.8 days between automatic slide changes.
        banner.setAutoPlayInterval(Integer.MAX_VALUE);
        banner.setData(R.layout.layout_banner_item, list, null);
    }

    /**
     * Hides the banner and stops its autoplay; a banner that was never inflated is left alone.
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
     * Calling it again only reshows a hidden live section; the first call inflates the stub and
     * wires the horizontal list, the more link and the item and child click handlers.
     */
    public void configCourseLive() {
        if (mLiveContainer != null) {
            if (mLiveContainer.getVisibility() == View.GONE) {
                mLiveContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mLiveContainer = viewStubLiveList.inflate();
        RecyclerView recyclerView = mLiveContainer.findViewById(R.id.rv_list);
        tvMoreLive = mLiveContainer.findViewById(R.id.tv_more);
        tvMoreLive.setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick", "直播");
            startActivity(CourseLiveActivity.class);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mCourseLiveAdapter = new NewYearHomeNewLiveListAdapter());
        // powerType 1 opens the live stream straight away and logs a user action. powerType 2
        // first checks access asynchronously. Other values only report the click.
        mCourseLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HomeResponseEntity.DataBean.LiveResourceListBean itemData = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(itemData.resourceId));
                if (itemData.powerType == 1) {
                    new PolyvLoginUtil(getContext(), 2).requestLiveResource(2, itemData.courseId, itemData.resourceId);
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("courseId", itemData.courseId);
                    param.put("resourceId", itemData.resourceId);
                    UserActionRequestEntity userAction = new UserActionRequestEntity("首页-直播", "直播:" + itemData.resourceTitle, param);
                    mPresenter.postUserAction(userAction);
                } else if (itemData.powerType == 2) {
                    // Access check for powerType 2: with access it follows the same path as
                    // powerType 1; without it, it opens the course info page as a LIVE course with
                    // the extra true flag.
                    CourseLiveHelper.whichPageToJumpTo(itemData.resourceId, 2, itemData.courseId, hasRight -> {
                        if (hasRight) {
                            new PolyvLoginUtil(getContext(), 2).requestLiveResource(2, itemData.courseId, itemData.resourceId);

                            HashMap<String, Object> param = new HashMap<>();
                            param.put("courseId", itemData.courseId);
                            param.put("resourceId", itemData.resourceId);
                            UserActionRequestEntity userAction = new UserActionRequestEntity("首页-直播", "直播:" + itemData.resourceTitle, param);
                            mPresenter.postUserAction(userAction);

                        } else {
                            VideoCourseInfoActivity.toThis(getAttachActivity(), itemData.courseId, CourseAttributeTypeConst.LIVE, true);
                        }
                    });
                }
            }
        });
        // Child taps in a live row. Logged-out users are sent to login whatever child they tapped;
        // only the wake-up button does more.
        mCourseLiveAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (view.getId() == R.id.tv_wake_up) {
                    // Taps within 200 ms of the previous one are dropped, so one reminder is not
                    // toggled twice.
                    if (DoubleClickHelper.isOnDoubleClick(200)) {
                        return;
                    }
                    HomeResponseEntity.DataBean.LiveResourceListBean itemData = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
                    // When the saved notification switch is off (it defaults to on), the user is
                    // sent toward message settings instead of setting a reminder.
                    if (!SPHelper.getBoolean("msg_learn_secretary", true)) {
                        NewYearHomeFragment.this.showMessageDialog();
                    } else {
                        CourseLiveHelper.whichPageToJumpTo(itemData.resourceId, 2, itemData.courseId, hasRight -> {
                            if (hasRight) {
                                // The row index is stored before the request so
                                // notifyCourseLiveItemChanged can find the row; the request asks
                                // for the opposite of the current remindFlag.
                                currentCourseLiveAdapterPosition = position;
                                mPresenter.courseLiveRemind(itemData.resourceId, !itemData.remindFlag);
                                mPresenter.umengEventDetail("HomePage_Home_LiveRemindClick", String.valueOf(itemData.resourceId));

                                HashMap<String, Object> param = new HashMap<>();
                                param.put("courseId", itemData.courseId);
                                param.put("resourceId", itemData.resourceId);
                                UserActionRequestEntity userAction = new UserActionRequestEntity("首页-直播提醒", "提醒:" + itemData.resourceTitle, param);
                                mPresenter.postUserAction(userAction);

                            } else {
                                // Without access the reminder is not sent; the user is offered a
                                // purchase instead.
                                showBuyDialog(itemData.courseId);
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * The dialog is built first but shown only while the host activity is not finishing. Confirm
     * opens message settings; cancel does nothing.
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
        if (getAttachActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Same pattern as showMessageDialog. Confirm opens the course page for courseId as a LIVE
     * course, using the three-argument form without the extra flag.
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
        if (getAttachActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Applies a finished reminder toggle locally. The stored row's flag is flipped, only that row
     * is rebound with the "remind" payload, and the pending index is reset. The toast appears only
     * when a reminder was turned on: a row with remindFlag false becomes true and shows the toast.
     */
    public void notifyCourseLiveItemChanged() {
        if (currentCourseLiveAdapterPosition == -1 || mCourseLiveAdapter == null || mCourseLiveAdapter.getData().size() <= 0) {
            return;
        }
        HomeResponseEntity.DataBean.LiveResourceListBean itemData = mCourseLiveAdapter.getData().get(currentCourseLiveAdapterPosition);
        itemData.remindFlag = !itemData.remindFlag;
        mCourseLiveAdapter.notifyItemChanged(currentCourseLiveAdapterPosition, "remind");
        currentCourseLiveAdapterPosition = -1;
        if (itemData.remindFlag) {
            toast("提醒成功");
        }
    }

    public void setCourseLiveData(List<HomeResponseEntity.DataBean.LiveResourceListBean> list) {
        if (mCourseLiveAdapter == null) {
            return;
        }
        // New data invalidates any pending row index, so it is cleared before the list is
        // replaced.
        currentCourseLiveAdapterPosition = -1;
        mCourseLiveAdapter.setList(list);
    }

    /**
     * Ignored until the live section has been inflated.
     */
    public void setMoreLiveVisibility(boolean flag) {
        if (tvMoreLive == null) {
            return;
        }
        if (flag) {
            tvMoreLive.setVisibility(View.VISIBLE);
        } else {
            tvMoreLive.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides the section; its adapter and data stay, and configCourseLive reshows it.
     */
    public void hiddenLiveContainer() {
        if (mLiveContainer == null) {
            return;
        }
        mLiveContainer.setVisibility(View.GONE);
    }

    /**
     * Same inflate-once pattern as the other sections, laid out as a two-column grid whose more
     * link opens the audition list.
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
        recyclerView.setLayoutManager(new GridLayoutManager(getAttachActivity(), 2));
        recyclerView.setAdapter(mFreeCourseAdapter = new HomeFreeCourseListAdapter());
        View view = mFreeCourseContainer.findViewById(R.id.tv_more);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "免费课程");
                AuditionActivity.toThis(getActivity());
            }
        });
    }

    /**
     * The container is hidden when data is null or its list is empty; the null check comes first,
     * so getList is not called on null data.
     */
    public void setFreeCourseData(AuditionEntity data) {
        if (mFreeCourseAdapter == null) {
            return;
        }
        mFreeCourseContainer.setVisibility((data == null || data.getList().size() == 0) ? View.GONE : View.VISIBLE);
        mFreeCourseAdapter.setList(data == null ? null : data.getList());
    }

    public void hiddenFreeCourseContainer() {
        if (mFreeCourseContainer == null) {
            return;
        }
        mFreeCourseContainer.setVisibility(View.GONE);
    }

    /**
     * Horizontal list of course plans; tapping a card opens the plan detail page with the extra
     * true flag, and the more icon opens the category screen at COURSE_PLAN.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(mCourseSystemAdapter = new NewYearHomeCourseSystemListAdapter(R.layout.item_home_course_system_list));
        mCourseSystemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeResponseEntity.DataBean.PlanListBean planListBean = (HomeResponseEntity.DataBean.PlanListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(planListBean.coursePlanId));
                CoursePlanDetailActivity.toThis(getAttachActivity(), planListBean.coursePlanId, true);
            }
        });
        View ivMore = mCourseSystemContainer.findViewById(R.id.iv_more);
        ivMore.setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick", "课程体系");
            CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_PLAN, false, true);
        });
    }

    /**
     * Ignored until configCourseSystem has created the adapter.
     */
    public void setCourseSystemData(List<HomeResponseEntity.DataBean.PlanListBean> list) {
        if (mCourseSystemAdapter == null) {
            return;
        }
        mCourseSystemAdapter.setList(list);
    }

    /**
     * Only hides the section; configCourseSystem reshows it later.
     */
    public void hiddenCourseSystemContainer() {
        if (mCourseSystemContainer == null) {
            return;
        }
        mCourseSystemContainer.setVisibility(View.GONE);
    }

    /**
     * Vertical list of course classes; a tap opens the course info page as a CLAZZ course, and the
     * more link opens the category screen at COURSE_CLASS.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerView.setAdapter(mCourseClassAdapter = new NewYearHomeCourseClassListAdapter());
        mCourseClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeResponseEntity.DataBean.ClassListBean classListBean = (HomeResponseEntity.DataBean.ClassListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(classListBean.courseClassId));
                VideoCourseInfoActivity.toThis(getAttachActivity(), classListBean.courseClassId, CourseAttributeTypeConst.CLAZZ, true);
            }
        });
        View tvMore = mCourseClassContainer.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "课程班");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_CLASS, false, true);
            }
        });
    }

    /**
     * Ignored until configCourseClass has created the adapter.
     */
    public void setCourseClassData(List<HomeResponseEntity.DataBean.ClassListBean> list) {
        if (mCourseClassAdapter == null) {
            return;
        }
        mCourseClassAdapter.setList(list);
    }

    public void hiddenCourseClassContainer() {
        if (mCourseClassContainer == null) {
            return;
        }
        mCourseClassContainer.setVisibility(View.GONE);
    }

    /**
     * Horizontal list with no item click handler set here; only the more link leads on, to the
     * category screen at COURSE_SPECIAL.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(mSpecialCourseAdapter = new HomeSpecialCourseListAdapter(R.layout.item_home_special_course_list));
        View tvMore = mSpecialCourseContainer.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "专项课");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_SPECIAL, false, true);
            }
        });
    }

    /**
     * The child live and video lists are handed over before setList, so they are in place when
     * setList rebinds the rows built from types.
     */
    public void setSpecialCourseData(List<Integer> types, List<HomeResponseEntity.DataBean.LiveListBean> liveList, List<HomeResponseEntity.DataBean.VideoListBean> videoList) {
        if (mSpecialCourseAdapter == null) {
            return;
        }
        mSpecialCourseAdapter.setChildListData(liveList, videoList);
        mSpecialCourseAdapter.setList(types);
    }

    public void hiddenSpecialCourseContainer() {
        if (mSpecialCourseContainer == null) {
            return;
        }
        mSpecialCourseContainer.setVisibility(View.GONE);
    }

    /**
     * Vertical list of face-to-face classes; the more link opens the category screen at
     * COURSE_OFFLINE.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerView.setAdapter(mFaceToFaceAdapter = new HomeFaceToFaceListAdapter(R.layout.item_home_face_to_face_list));
        mFaceToFaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeResponseEntity.DataBean.OfflineListBean itemData = (HomeResponseEntity.DataBean.OfflineListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(itemData.courseOfflineId));
                // The row bean is converted to the type the detail page takes by a JSON round
                // trip, so only fields whose JSON names match are carried over.
                String jsonString = GsonHelper.toJson(itemData);
                FaceToFaceDetailActivity.toThis(getActivity(), GsonHelper.toBean(jsonString, FaceToFaceListItemEntity.ListBean.class));
            }
        });
        View tvMore = mFaceToFaceContainer.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "面授班");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_OFFLINE, false, true);
            }
        });
    }

    /**
     * Ignored until configFaceToFaceCourse has created the adapter.
     */
    public void setFaceToFaceClassData(List<HomeResponseEntity.DataBean.OfflineListBean> list) {
        if (mFaceToFaceAdapter == null) {
            return;
        }
        mFaceToFaceAdapter.setList(list);
    }

    /**
     * Only hides the section; configFaceToFaceCourse reshows it later.
     */
    public void hiddenFaceToFaceClassContainer() {
        if (mFaceToFaceContainer == null) {
            return;
        }
        mFaceToFaceContainer.setVisibility(View.GONE);
    }

    /**
     * 获取主页面滚动的距离
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainScrollViewEvent event) {
        // Runs only when the share entrance is enabled. Each scroll step over 5 hides the entrance
        // and restarts a 400 ms timer, so steps every 100 ms keep it hidden until 400 ms after the
        // last one.
        if (SPHelper.getBoolean("distribution_entrance_show", false)) {
            if (event.scrollYDistance > 5) {
                hiddenDistribution();
                ivDistribution.removeCallbacks(runnable);
                ivDistribution.postDelayed(runnable, 400);
            }
        }
    }

    /**
     * Clearing the tag lets the next hiddenDistribution call run its animation again.
     */
    public void showDistribution() {
        if (ivDistribution == null) {
            return;
        }
        ivDistribution.setTag(null);
        VisibilityAnimationHelper.moveBack(ivDistribution, null);
    }

    /**
     * The tag marks the entrance as already moved away, so a run of scroll events starts the hide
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
     * Follows the saved entrance switch, which defaults to off; when on, the entrance is loaded as
     * an animated GIF and shown.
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
     * Colours the count and the one character after it, starting at index 9, just past the
     * nine-character prefix. With count 35 the range is 9 to 12.
     */
    public void setSchoolCount(int count) {
        String content = "示例教育站在全国有" + count + "个分校";
        tvSchoolCount.setText(SpanStringHelper.setTextColor(content,
                9,
                9 + String.valueOf(count).length() + 1,
                getResources().getColor(R.color.new_year_color)));
    }

    /**
     * Major changes made from the exercises screen are ignored here. Any other change updates the
     * label, sets the presenter's delay to zero and reloads all three data sets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent event) {
        if (event == null) {
            return;
        }
        if (event.fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES) {
            return;
        }
        mPresenter.setDelayTime(0);
        tvMajorName.setText(event.courseName);
        mPresenter.getBannerData();
        mPresenter.getHomeListData();
        mPresenter.getHomeNewsList();
    }

    /**
     * Treats the v_immersion_bar view as the title bar for the immersion bar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.v_immersion_bar)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Forwarded so the immersion bar updates when the fragment's visibility changes.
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

    /**
     * Drops the EventBus registration made in initView and ends the immersion proxy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    /**
     * Autoplay stops while the fragment is hidden and resumes when it is shown again, but only
     * after the banner exists.
     */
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

    /**
     * Layout that must contain every view id and ViewStub looked up in this class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_newyear;
    }
}
