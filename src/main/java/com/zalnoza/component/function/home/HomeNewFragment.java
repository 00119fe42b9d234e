/*
 * Builds the home tab of the main activity as one scrolling page. The page is made of sections: a
 * banner, a menu, a gift image, live, seckill, group-booking, hot and face-to-face course lists,
 * news pages and a lecturer banner. Each section sits in a ViewStub that its configX method
 * inflates once. The matching setX method fills it, and it is hidden when the list is null or
 * empty. initView inflates and configures the sections before initData asks HomeNewPresenter for
 * data. The chosen major lives in SPHelper keys, which the major tabs write and read. EventBus
 * MajorChooseEvent messages make the page re-select a tab and reload. A per-second countdown runs
 * between onResume and onPause.
 */
package com.zalnoza.component.function.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.DslTabLayoutConfig;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.hjq.toast.ToastUtils;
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
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.BannerRespEntity;
import com.zalnoza.app.study.event.MainSwitchEvent;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.event.MajorChooseRefreshStudyEvent;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.function.mine.activity.SettingMessageActivity;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.FaceToFaceListItemEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.entity.response.LecturerDataResponseEntity;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.home.activity.SearchActivity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.home.adapter.HomeCourseFaceListAdapter;
import com.zalnoza.component.function.home.adapter.HomeCourseGroupBookingListAdapter;
import com.zalnoza.component.function.home.adapter.HomeCourseHotListAdapter;
import com.zalnoza.component.function.home.adapter.HomeCourseSeckillListAdapter;
import com.zalnoza.component.function.home.adapter.HomeNewLiveListAdapter;
import com.zalnoza.component.function.home.audition.AuditionActivity;
import com.zalnoza.component.function.home.fragment.HomeNewsFragment;
import com.zalnoza.component.function.home.presenter.HomeNewPresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.CharactersToImageHelper;
import com.zalnoza.component.helper.CourseLiveHelper;
import com.zalnoza.component.helper.PermissionHelper;
import com.zalnoza.component.helper.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页新版本的页面
 */
public class HomeNewFragment extends MyLazyFragment<MainActivity, HomeNewPresenter> implements SimpleImmersionOwner, View.OnClickListener {

    /**
     * Header row under the status bar. initView gives it a top margin equal to the status bar
     * height.
     */
    @BindView(R.id.v_top_header)
    View topHeader;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Holds one tab per entry of majorDataList, in the same order. A tab's index is used directly
     * as an index into that list.
     */
    @BindView(R.id.tl_major)
    protected DslTabLayout tabLayoutMajor;
    @BindView(R.id.v_immersion_bar_custom)
    View customStatusBarView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_major)
    ImageView ivMajor;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;

    /**
     * Category indexes passed to CategoryCourseActivity.toThis. COURSE_PLAN comes from the hot
     * "more" link. COURSE_CLASS comes from the hot-course menu and the group-booking "more" link.
     * COURSE_SPECIAL comes from tv_course. COURSE_OFFLINE comes from the face-to-face menu and its
     * "more" link.
     */
    protected static final int COURSE_PLAN = 0;
    protected static final int COURSE_CLASS = 1;
    protected static final int COURSE_SPECIAL = 2;
    protected static final int COURSE_OFFLINE = 3;

    /**
     * initViewStub looks these up once. Each is inflated at most once, by the configX method whose
     * container field is still null at that point.
     */
    protected ViewStub viewStubBanner, viewStubMenuFirst, viewStubNewUserGift,
            viewStubLiveList,
            viewStubSeckillList,
            viewStubGroupBookingList,
            viewStubHotList,
            viewStubFaceList,
            viewStubNews,
            viewStubBannerLecturer;

    /**
     * Null until configBanner inflates its stub. The hide and set methods test this field or
     * banner and return early while the section does not exist.
     */
    protected View mBannerContainer;
    protected BGABanner banner;

    protected View menuFirstView;
    protected RTextView tvFreeCourse, tvCourseHot, tvFaceToFace, tvQuestion, tvJoinUs;
    protected ImageView ivHotFlag;

    protected View newUserGiftView;
    protected ImageView ivNewUserGift;

    protected View mLiveContainer;
    protected TextView tvMoreLive;
    /**
     * Index of the live item whose reminder request is in flight, or -1 when there is none. It is
     * set when the request is sent. notifyCourseLiveItemChanged consumes it, and setCourseLiveData
     * clears it.
     */
    protected int currentCourseLiveAdapterPosition = -1;
    protected BaseQuickAdapter mCourseLiveAdapter;


    /**
     * Non-null only while the countdown runs. stopSyncStatus cancels it and sets it back to null.
     */
    private Timer syncTimer;
    private TimerTask syncTimerTask;


    protected View mSeckillContainer;
    /**
     * Hour, minute and second labels of the seckill countdown, each holding two digits.
     */
    protected TextView tvTimeDownHour, tvTimeDownMinute, tvTimeDownSecond;
    protected BaseQuickAdapter mCourseSeckillAdapter;


    protected View mGroupBookingContainer;
    protected TextView tvMoreGroupBooking;
    protected BaseQuickAdapter mCourseGroupBookingAdapter;


    protected View mHotContainer;
    protected TextView tvMoreHot;
    protected BaseQuickAdapter mCourseHotAdapter;


    protected View mCourseFaceContainer;
    protected TextView tvMoreCourseFace;
    protected BaseQuickAdapter mCourseFaceAdapter;


    protected View newsView;
    private ViewPager2 newsPagerView;
    private DslTabLayout newsTabsLayout;
    /**
     * One HomeNewsFragment per news category that has at least one item. Index i matches
     * news.get(i) and the i-th tab in newsTabsLayout.
     */
    protected List<Fragment> fragments;


    protected View mBannerLecturerContainer;
    protected BGABanner bannerLecturer;


    /**
     * Passes the fragment lifecycle callbacks below on to ImmersionBar, so the status bar is set
     * up when this fragment becomes visible.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    /**
     * The last non-empty banner list handed to setBannerData. An empty list does not clear it.
     */
    private List<BannerRespEntity.DataEntity> bannerDataList;

    private List<LecturerDataResponseEntity.LecturerBean> bannerLecturerDataList;

    /**
     * Supplies the presenter that the base class keeps in mPresenter. The network requests in this
     * class go through that presenter.
     */
    @Override
    protected HomeNewPresenter bindPresenter() {
        return new HomeNewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }


    /**
     * The steps depend on their order. EventBus registration and the stub lookup must come before
     * configMainView, because each configX method inflates a stub found by initViewStub.
     */
    @Override
    protected void initView() {

        EventBus.getDefault().register(this);
        // Shows the stored major name straight away, before any network reply arrives.
        tvMajorName.setText(SPHelper.getMajorName());

        initViewStub();
        initSmartRefreshLayout();
        // Lets the main activity tie its floating view's animation to this page's scrolling.
        setupMainActivityFloatViewAnim(nestedScrollView);

        // The immersion bar lets content run under the status bar. Pushing the header down by the
        // status bar height keeps it visible below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topHeader.getLayoutParams();
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
            topHeader.setLayoutParams(layoutParams);
        }


        configMainView();

    }

    /**
     * Sends the network requests for each section. Seckill and group booking are filled from lists
     * built in code. Those setters write to the views of their sections directly, so initView, and
     * with it configMainView, must already have run.
     */
    @Override
    protected void initData() {

        mPresenter.requestMajor();
        mPresenter.getBannerData();
        mPresenter.getHomeListData();

        mPresenter.getHomeNewsList();

        // The same arguments (1, 20) are used again on pull-to-refresh and on a major change.
        mPresenter.getLecturerList(1, 20);

        setCourseSeckillData();
        setCourseGroupBookingData();
        requestLocalPermissions();

        // A stored user id above the default 0 means someone is signed in. Only then is the
        // activity asked to check whether the profile needs completing.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0) {
            getAttachActivity().userInfoNeedToBeComplete();
        }

    }

    /**
     * Only looks up the stubs; nothing is inflated here. It must run before any configX method.
     */
    private void initViewStub() {

        viewStubBanner = findViewById(R.id.view_stub_banner);
        viewStubMenuFirst = findViewById(R.id.view_stub_menu_first);
        viewStubNewUserGift = findViewById(R.id.view_stub_new_image);
        viewStubLiveList = findViewById(R.id.view_stub_live_list);

        viewStubSeckillList = findViewById(R.id.view_stub_seckill_list);
        viewStubGroupBookingList = findViewById(R.id.view_stub_group_booking_list);
        viewStubHotList = findViewById(R.id.view_stub_hot_list);
        viewStubFaceList = findViewById(R.id.view_stub_course_face_list);
        viewStubNews = findViewById(R.id.view_stub_news);
        viewStubBannerLecturer = findViewById(R.id.view_stub_banner_lecturer);

    }

    /**
     * View.postDelayed runs the runnable on the main thread. The countdown task uses this to leave
     * the Timer thread before it touches the labels.
     */
    public void postDelay(Runnable runnable, long delay) {
        nestedScrollView.postDelayed(runnable, delay);
    }

    /**
     * Asks for phone-state and storage permissions through PermissionHelper. All three callbacks
     * are empty, so the page does the same whatever the user answers.
     */
    public void requestLocalPermissions() {

        PermissionHelper.checkMyPermission(getAttachActivity(), new HasStoragePermissionListener() {
            @Override
            public void hasPermission(boolean has) {

            }

            @Override
            public void noPermission() {

            }

            @Override
            public void cancel() {

            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * Configures every section from top to bottom. setMoreLiveVisibility must follow
     * configCourseLive, because tvMoreLive is only assigned when the live stub is inflated.
     */
    @SuppressLint("CheckResult")
    public void configMainView() {

        // Plays the customer-service icon as an animated GIF from a drawable resource.
        Glide.with(getContext()).asGif().load(R.drawable.ic_customer_service_white).into(ivCustomerService);

        configTabMajor();
        configBanner();

        configMenuFirst();

        configNewUserGift();

        configCourseLive();
        setMoreLiveVisibility(true);

        configCourseSeckill();

        configCourseGroupBooking();

        configCourseHot();

        configCourseFace();

        configNewsList();

        configBannerLecturer();

    }

    /**
     * ButterKnife click handler for the header views. The major icon, the major name and the
     * more-arrow all open the major picker, tagged FROM_WHERE_HOME.
     */
    @OnClick({R.id.iv_major, R.id.tv_major_name, R.id.iv_major_more, R.id.tv_search, R.id.iv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search://搜索
                startActivity(SearchActivity.class);
                break;
            case R.id.iv_customer_service://客服
                ToastUtils.show("敬请期待~");
                break;
            case R.id.iv_major: //1zsb的切换
            case R.id.iv_major_more:
            case R.id.tv_major_name:
                SelectMajorDataActivity.toThis(getAttachActivity(), SelectedMajorConst.FROM_WHERE_HOME);
                break;
        }
    }

    /**
     * Shared listener for the menu buttons and the gift image, registered in configMenuFirst and
     * configNewUserGift. Menu taps first send an analytics event that carries the tapped button's
     * text as its label.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_free_course:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                AuditionActivity.toThis(getAttachActivity());
                break;
            case R.id.tv_course_hot:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_CLASS, false);
                break;
            case R.id.tv_face_to_face:

                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_OFFLINE, false);
                break;

            // Needs a signed-in user; UserUtils.toLogin returning true ends the tap. Taps within
            // 500 ms of each other are dropped. The home selection is copied to the exercise keys
            // before getSkillExamData runs.
            case R.id.tv_question:// TC题库
                if (UserUtils.toLogin(getAttachActivity())) return;
                // 防止连续点击
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                syncMajorData();

                mPresenter.getSkillExamData();

                break;
            case R.id.tv_join_us:
                ToastUtils.show("敬请期待~");
                break;
            case R.id.iv_new_user_gift:

                ToastUtils.show("敬请期待~");

                break;

            case R.id.tv_course: //专套课
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_SPECIAL, false);
                break;

            default:
                break;
        }
    }

    /**
     * Only pull-to-refresh is enabled. A refresh repeats the banner, home-list, news and lecturer
     * requests from initData. It does not repeat requestMajor, the sections built in code or the
     * permission request.
     */
    private void initSmartRefreshLayout() {

        // 加载更多
        smartRefresh.setEnableLoadMore(false);
        // 刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                mPresenter.getBannerData();
                mPresenter.getHomeListData();
                mPresenter.getHomeNewsList();

                mPresenter.getLecturerList(1, 20);

            }
        });


    }

    /**
     * Stops the refresh spinner. It returns quietly when the bound layout is null.
     */
    public void finishRefresh() {
        if (smartRefresh==null){
            return;
        }
        smartRefresh.finishRefresh();
    }

    /**
     * Configures the major tabs. The selected tab scales between 1.0 and 1.13. Selecting a tab
     * stores the parent id of that entry, and the id and name of the first major in its first
     * group. Example: a tab whose entry has id 7, with first major id 31 named "A", stores 7, 31
     * and "A".
     */
    public void configTabMajor() {

        tabLayoutMajor.configTabLayoutConfig(new Function1<DslTabLayoutConfig, Unit>() {
            @Override
            public Unit invoke(DslTabLayoutConfig config) {
                config.setTabEnableGradientScale(true);
                config.setTabMinScale(1.0f);
                config.setTabMaxScale(1.13f);
                return null;
            }
        });


        tabLayoutMajor.setTabLayoutConfig(tabLayoutMajor.getTabLayoutConfig(), new Function1<DslTabLayoutConfig, Unit>() {
            @Override
            public Unit invoke(DslTabLayoutConfig config) {

                config.setOnSelectItemView(new Function4<View, Integer, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean invoke(View view, Integer index, Boolean selected, Boolean fromClick) {

                        // The callback also fires for tabs that are being deselected. Only the
                        // newly selected tab writes the preferences.
                        if (selected) {

                            int majorId = majorDataList.get(index).getMajorId();

                            int courseId = majorDataList.get(index).getGroupList().get(0).getMajorList().get(0).getMajorId();

                            String courseName = majorDataList.get(index).getGroupList().get(0).getMajorList().get(0).getMajorName();

                            SPHelper.putInt("pref_selectmajor_parentid", majorId);
                            SPHelper.putInt("pref_select_major_id", courseId);
                            SPHelper.putString("pref_selectmajor_coursename", courseName);

                            // The event is tagged FROM_WHERE_HOME. Since this fragment is
                            // registered, its own getMajorName receives it. That handler skips
                            // only the EXERCISES and JZT origins, then re-selects the tab and
                            // reloads the page data.
                            MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
                            majorChooseEvent.courseName = courseName;
                            majorChooseEvent.majorId = courseId;
                            majorChooseEvent.fromWhere = SelectedMajorConst.FROM_WHERE_HOME;
                            EventBus.getDefault().post(majorChooseEvent);

                            EventBus.getDefault().post(new MajorChooseRefreshStudyEvent());

                            // Copies the new selection to the exercise keys. The event it posts is
                            // tagged FROM_WHERE_EXERCISES, which getMajorName ignores.
                            syncMajorData();

                        }

                        return false;
                    }
                });

                config.setOnSelectViewChange(new Function4<View, List<? extends View>, Boolean, Boolean, Unit>() {
                    @Override
                    public Unit invoke(View view, List<? extends View> list, Boolean aBoolean, Boolean aBoolean2) {
                        return null;
                    }
                });

                config.setOnSelectIndexChange(new Function4<Integer, List<Integer>, Boolean, Boolean, Unit>() {
                    @Override
                    public Unit invoke(Integer integer, List<Integer> list, Boolean aBoolean, Boolean aBoolean2) {
                        return null;
                    }
                });
                return null;
            }
        });

    }

    /**
     * Major entries in tab order, replaced as a whole by updateMajorData. The tab listeners and
     * updateTabMajorPosition look entries up by tab index.
     */
    List<MajorItemEntity> majorDataList = new ArrayList<>();

    /**
     * Rebuilds every tab from the given list. The entry named "专升本" gets an image tab; every other
     * entry gets a text tab. The tab whose id equals the stored parent id is then selected.
     */
    public void updateMajorData(List<MajorItemEntity> majorItemEntityList) {

        majorDataList.clear();
        majorDataList.addAll(majorItemEntityList);

        tabLayoutMajor.removeAllViews();

        int majorId = SPHelper.getInt("pref_selectmajor_parentid", 0);
        int courseId = SPHelper.getInt("pref_select_major_id", 0);
        String courseName = SPHelper.getString("pref_selectmajor_coursename", "");

        // Stays 0 when no entry matches the stored parent id. That happens, for example, on first
        // launch, when the stored default is 0.
        int currentPostion = 0;

        for (int i = 0; i < majorDataList.size(); i++) {
            MajorItemEntity majorItem = majorDataList.get(i);
            // The "专升本" tab is an image, and it is matched against the stored parent id like the
            // text tabs. If no tab matches, the first tab (index 0) is selected.
            if (majorItem.getMajorName().equals("专升本")) {
                View view = getTabImageView(R.drawable.ic_major_1zsb_black);
                tabLayoutMajor.addView(view);
                if (majorId == majorItem.getMajorId()) {
                    currentPostion = i;
                }
            } else {
                View view = getTabTextView(majorItem.getMajorName());
                tabLayoutMajor.addView(view);
                if (majorId == majorItem.getMajorId()) {
                    currentPostion = i;
                }
            }
        }

        // This is selection from code. Whether it also fires setOnSelectItemView depends on
        // DslTabLayout, not on this class.
        tabLayoutMajor.setCurrentItem(currentPostion, true, false);

    }

    /**
     * Moves the selection to match the stored parent id without rebuilding the tabs. Example: with
     * stored id 5 and entries with ids 3, 5 and 9, index 1 is selected.
     */
    public void updateTabMajorPosition() {

        int majorId = SPHelper.getInt("pref_selectmajor_parentid", 0);
        int courseId = SPHelper.getInt("pref_select_major_id", 0);
        String courseName = SPHelper.getString("pref_selectmajor_coursename", "");

        int currentPostion = 0;

        // Like updateMajorData, this loop matches every entry, including image tabs. If the ids
        // repeat, the last match wins.
        for (int i = 0; i < majorDataList.size(); i++) {
            if (majorId == majorDataList.get(i).getMajorId()) {
                currentPostion = i;
            }
        }
        tabLayoutMajor.setCurrentItem(currentPostion, true, false);

    }

    /**
     * Builds a text tab with dp_px_15 padding on both sides and wrap-content size. The text size
     * is read in pixels from the sp_px_15 dimension. Turning font padding off keeps the text
     * centred on the tab's actual glyph height.
     */
    private TextView getTabTextView(String majorName) {
        TextView tabTextView = new TextView(getAttachActivity());
        tabTextView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0, getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0);
        tabTextView.setLayoutParams(new DslTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabTextView.setText(majorName);
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_px_15));
        tabTextView.setTextColor(getResources().getColor(R.color.text_color));
        tabTextView.setGravity(Gravity.CENTER);
        tabTextView.setIncludeFontPadding(false);
        return tabTextView;
    }

    /**
     * Builds an image tab with the same side padding and layout params as the text tabs, so both
     * kinds line up in one row.
     */
    private ImageView getTabImageView(int resourceId) {
        ImageView tabImageView = new ImageView(getAttachActivity());
        Drawable drawable = getResources().getDrawable(resourceId);
        tabImageView.setImageDrawable(drawable);
        tabImageView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0, getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0);
        tabImageView.setLayoutParams(new DslTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tabImageView;
    }

    /**
     * Inflates the banner on the first call; later calls reuse it. Both the click delegate and the
     * page-change listener are set again on every call. Taps with a null model are ignored.
     */
    public void configBanner() {

        if (mBannerContainer == null) {
            mBannerContainer = viewStubBanner.inflate();
            banner = mBannerContainer.findViewById(R.id.bannerTop);
        }

        mBannerContainer.setVisibility(View.VISIBLE);

        banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerRespEntity.DataEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerRespEntity.DataEntity model, int position) {
                if (model == null) {
                    return;
                }
                bannerClick(model);
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Returns at once if configBanner has not inflated the banner yet. A null or empty list hides
     * the section. Otherwise a new adapter loads each image with 6-dp_px rounded corners, and
     * setData binds the list to the item layout.
     */
    public void setBannerData(List<BannerRespEntity.DataEntity> bannerDataList) {

        if (banner == null) {
            return;
        }

        if (bannerDataList == null || bannerDataList.size() == 0) {

            hiddenBanner();

        } else {

            this.bannerDataList = bannerDataList;

            banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerRespEntity.DataEntity>() {
                @Override
                public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerRespEntity.DataEntity model, int position) {
                    if (model == null) {
                        return;
                    }
                    ImageView ivBannerImage = itemView.findViewById(R.id.iv_banner);
                    GlideHelper.loadRoundRectImage(getContext(), ivBannerImage, model.getImg(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));

                }
            });

            banner.setData(R.layout.layout_home_new_banner_item, bannerDataList, null);

        }

    }

    /**
     * Logs a user action first, then branches on the banner type. ONLY_SHOW does nothing. URL
     * opens an http link in HtmlActivity; a "share-make" link needs a signed-in user and opens
     * login otherwise. PLAN opens the plan page when the data parses as an int. Any other type
     * falls through to open a course when the data is numeric.
     */
    private void bannerClick(BannerRespEntity.DataEntity model) {

        getAttachActivity().addUserAction("首页-banner", model.getTitle(), "点击", "", -1);

        if (model.getType() == SourceTypeConst.ONLY_SHOW) {
            return;
        } else if (model.getType() == SourceTypeConst.URL) {

            if (!TextUtils.isEmpty(model.getData())) {
                if (model.getData().startsWith("http")) {
                    if (model.getData().contains("share-make")) {
                        if (!UserUtils.isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                    }
                    HtmlActivity.toThis(getAttachActivity(), model.getData(), model.getTitle());
                }

            }
            return;
        } else if (model.getType() == SourceTypeConst.PLAN) {//课程计划
            if (!TextUtils.isEmpty(model.getData()) && RegexHelper.canParseInt(model.getData())) {
                CoursePlanDetailActivity.toThis(getAttachActivity(), (Integer.parseInt(model.getData())));
            }
            return;
        } else if (model.getType() == SourceTypeConst.QUESTION_HOME) {
            // QUESTION_HOME has no return. After posting the switch event it reaches the numeric
            // check below, so an int in the data also opens VideoCourseInfoActivity.
            EventBus.getDefault().post(new MainSwitchEvent(3));

        }

        if (!TextUtils.isEmpty(model.getData())) {
            if (RegexHelper.canParseInt(model.getData())) {
                VideoCourseInfoActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()), model.getType());
            }

        }

    }

    /**
     * Hides the container and stops autoplay. It does nothing before the banner is inflated.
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
     * Inflates the menu once and finds its buttons. The GIF load and all five click listeners are
     * applied again on each call; they go to this fragment's onClick.
     */
    public void configMenuFirst() {

        if (menuFirstView == null) {
            menuFirstView = viewStubMenuFirst.inflate();

            tvFreeCourse = menuFirstView.findViewById(R.id.tv_free_course);
            ivHotFlag = menuFirstView.findViewById(R.id.iv_hot_flag);
            tvCourseHot = menuFirstView.findViewById(R.id.tv_course_hot);
            tvFaceToFace = menuFirstView.findViewById(R.id.tv_face_to_face);
            tvQuestion = menuFirstView.findViewById(R.id.tv_question);
            tvJoinUs = menuFirstView.findViewById(R.id.tv_join_us);
        }

        menuFirstView.setVisibility(View.VISIBLE);

        Glide.with(getAttachActivity()).asGif().load(R.drawable.ic_hot_gif_new).into(ivHotFlag);

        tvFreeCourse.setOnClickListener(this);
        tvCourseHot.setOnClickListener(this);
        tvFaceToFace.setOnClickListener(this);
        tvQuestion.setOnClickListener(this);
        tvJoinUs.setOnClickListener(this);

    }

    public void hiddenMenuFirst() {

        if (menuFirstView == null) {
            return;
        }
        menuFirstView.setVisibility(View.GONE);

    }

    /**
     * Copies the home selection keys into the exercise keys. It then posts a MajorChooseEvent
     * tagged FROM_WHERE_EXERCISES, whose values are read back from the home keys, so they match
     * what was just copied.
     */
    public void syncMajorData() {

        int majorId = SPHelper.getInt("pref_selectmajor_parentid", 0);
        int courseId = SPHelper.getInt("pref_select_major_id", 0);
        String courseName = SPHelper.getString("pref_selectmajor_coursename", "");

        SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_PARENT_ID", majorId);
        SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", courseId);
        SPHelper.putString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME", courseName);

        MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
        majorChooseEvent.courseName = SPHelper.getString("pref_selectmajor_coursename", "");
        majorChooseEvent.majorId = SPHelper.getInt("pref_select_major_id", 0);
        majorChooseEvent.fromWhere = SelectedMajorConst.FROM_WHERE_EXERCISES;
        EventBus.getDefault().post(majorChooseEvent);

    }

    /**
     * Inflates the gift image once, shows it and plays it as a GIF. Its taps go to onClick.
     */
    public void configNewUserGift() {

        if (newUserGiftView == null) {
            newUserGiftView = viewStubNewUserGift.inflate();
            ivNewUserGift = newUserGiftView.findViewById(R.id.iv_new_user_gift);
        }
        newUserGiftView.setVisibility(View.VISIBLE);

        Glide.with(getContext()).asGif().load(R.drawable.img_new_user_gift).into(ivNewUserGift);

        ivNewUserGift.setOnClickListener(this);

    }

    public void hiddenNewUserGift() {

        if (newUserGiftView == null) {
            return;
        }

        newUserGiftView.setVisibility(View.GONE);

    }


    /**
     * After the first call this only re-shows a hidden container. The first call inflates the
     * list, wires the "more" link and sets up a vertical list with click handling.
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
        tvMoreLive = mLiveContainer.findViewById(R.id.rtv_more);

        tvMoreLive.setOnClickListener(view -> {

            mPresenter.umengEventMore("HomePage_Home_MoreClick", "直播");

            startActivity(CourseLiveActivity.class);

        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(mCourseLiveAdapter = new HomeNewLiveListAdapter());

        // A tap on a row asks PolyvLoginUtil for that item's live resource, using its courseId and
        // resourceId.
        mCourseLiveAdapter.setOnItemClickListener((adapter, view, position) -> {//item的点击

            HomeResponseEntity.DataBean.LiveResourceListBean itemBean = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
            new PolyvLoginUtil(getContext(), 2).requestLiveResource(2, itemBean.courseId, itemBean.resourceId);

        });

        //item列表项的子控件点击事件
        mCourseLiveAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Only taps on tv_desc are handled, and only for a signed-in user. Taps within 200 ms
            // of each other are dropped. When the msg_learn_secretary preference is false (it
            // defaults to true), the notification prompt is shown instead of setting a reminder.
            if (UserUtils.toLogin(getAttachActivity())) return;

            if (view.getId() == R.id.tv_desc) {
                // 防止连续点击
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }

                HomeResponseEntity.DataBean.LiveResourceListBean itemBean = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);

                if (!SPHelper.getBoolean("msg_learn_secretary", true)) {
                    showMessageDialog();
                    return;
                }

                // CourseLiveHelper reports whether the course has been bought. A bought course
                // gets a reminder toggle; an unbought one gets the buy prompt.
                CourseLiveHelper.whichPageToJumpTo(itemBean.resourceId, 2, itemBean.courseId, isBuy -> {
                    if (isBuy) {
                        // Saved so that notifyCourseLiveItemChanged can find the row again. The
                        // local flag is not changed here.
                        currentCourseLiveAdapterPosition = position;

                        // Asks for the opposite of the current flag. Example: remindFlag false
                        // sends true, and the row flips to true only when
                        // notifyCourseLiveItemChanged runs.
                        mPresenter.courseLiveRemind(itemBean.resourceId, !(itemBean.remindFlag));
                        mPresenter.umengEventDetail("HomePage_Home_LiveRemindClick", String.valueOf(itemBean.resourceId));

                        Map<String, Object> extMap = new HashMap<>();
                        extMap.put("courseId", itemBean.courseId);
                        extMap.put("resourceId", itemBean.resourceId);
                        UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity("首页-直播提醒", "提醒:" + itemBean.resourceTitle, extMap);
                        mPresenter.postUserAction(userActionRequestEntity);

                    } else {
                        showBuyDialog(itemBean.courseId);
                    }
                });

            }
        });

    }

    /**
     * Returns while the live section is not inflated. mLiveContainer is set in the same call as
     * the adapter, so it is non-null past the check. The list is cleared and any pending reminder
     * index is dropped, since old positions no longer apply. An empty or null list then hides the
     * section.
     */
    public void setCourseLiveData(List<HomeResponseEntity.DataBean.LiveResourceListBean> dataList) {

        if (mCourseLiveAdapter == null) {
            return;
        }

        mLiveContainer.setVisibility(View.VISIBLE);

        mCourseLiveAdapter.getData().clear();
        mCourseLiveAdapter.notifyDataSetChanged();
        currentCourseLiveAdapterPosition = -1;

        if (dataList != null && dataList.size() > 0) {
            mCourseLiveAdapter.setList(dataList);
        } else {
            hiddenCourseLive();
        }



    }

    public void hiddenCourseLive() {


        if (mLiveContainer == null) {
            return;
        }
        mLiveContainer.setVisibility(View.GONE);

    }

    /**
     * Prompts the user to turn on notifications, with a button that opens SettingMessageActivity.
     * The dialog is built first but not shown if the activity is finishing.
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
     * Offers to open the course page with type LIVE. The course id is captured for the confirm
     * button. As with the other dialog, nothing is shown if the activity is finishing.
     */
    private void showBuyDialog(final int courseId) {
        BaseDialog dialog = new MessageDialog.Builder(getAttachActivity())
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
        dialog.show();
    }

    /**
     * Runs only when a reminder request is pending and the list is not empty. It flips the saved
     * row's remindFlag and refreshes that row with the "remind" payload, then clears the index.
     * The toast appears only when the flag turns on.
     */
    public void notifyCourseLiveItemChanged() {

        if (currentCourseLiveAdapterPosition != -1 && mCourseLiveAdapter != null && mCourseLiveAdapter.getData().size() > 0) {

            HomeResponseEntity.DataBean.LiveResourceListBean itemBean = (HomeResponseEntity.DataBean.LiveResourceListBean) mCourseLiveAdapter.getData().get(currentCourseLiveAdapterPosition);
            itemBean.remindFlag = !itemBean.remindFlag;

            mCourseLiveAdapter.notifyItemChanged(currentCourseLiveAdapterPosition, "remind");
            currentCourseLiveAdapterPosition = -1;

            if (itemBean.remindFlag) {
                // 提醒成功
                toast("提醒成功");
            }
        }

    }

    /**
     * Shows or hides the live "more" link. It does nothing until configCourseLive has created the
     * link.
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
     * Same once-only inflation as the live section, but laid out as a two-column grid. It also
     * keeps the three countdown labels. A tap on an item shows a toast.
     */
    public void configCourseSeckill() {

        if (mSeckillContainer != null) {
            if (mSeckillContainer.getVisibility() == View.GONE) {
                mSeckillContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mSeckillContainer = viewStubSeckillList.inflate();
        RecyclerView rvList = mSeckillContainer.findViewById(R.id.rv_list);

        tvTimeDownHour = mSeckillContainer.findViewById(R.id.tv_time_down_hour);
        tvTimeDownMinute = mSeckillContainer.findViewById(R.id.tv_time_down_minute);
        tvTimeDownSecond = mSeckillContainer.findViewById(R.id.tv_time_down_second);

        rvList.setLayoutManager(new GridLayoutManager(getAttachActivity(), 2));
        rvList.setAdapter(mCourseSeckillAdapter = new HomeCourseSeckillListAdapter());

        mCourseSeckillAdapter.setOnItemClickListener((adapter, view, position) -> {//item的点击

            ToastUtils.show("敬请期待~");

        });

    }

    /**
     * Fills the seckill grid with two entries built here. Each entry maps the keys title, major,
     * price and resId to strings. The labels start at 01:23:45 and are overwritten by the
     * countdown once it ticks.
     */
    public void setCourseSeckillData() {

        List<Map<String, String>> courseList = new ArrayList<>();

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("title", "名师VIP基础精讲班");
        dataMap.put("major", "英语+生理卫生");
        dataMap.put("price", "11.90");
        dataMap.put("resId", "img_seckill_course1");
        courseList.add(dataMap);

        dataMap = new HashMap<>();
        dataMap.put("title", "名师VIP基础精讲班2022新课程体验尝试");
        dataMap.put("major", "英语+生理卫生");
        dataMap.put("price", "168.9");
        dataMap.put("resId", "img_seckill_course2");
        courseList.add(dataMap);

        tvTimeDownHour.setText("01");
        tvTimeDownMinute.setText("23");
        tvTimeDownSecond.setText("45");


        if (mCourseSeckillAdapter == null) {
            return;
        }

        mCourseSeckillAdapter.getData().clear();
        mCourseSeckillAdapter.notifyDataSetChanged();

        if (courseList != null && courseList.size() > 0) {
            mCourseSeckillAdapter.setList(courseList);
        } else {
            hiddenCourseSeckill();
        }



    }

    public void hiddenCourseSeckill() {

        if (mSeckillContainer == null) {
            return;
        }
        mSeckillContainer.setVisibility(View.GONE);

    }


    /**
     * Inflates the group-booking list once. Its "more" link opens COURSE_CLASS, passing the extra
     * boolean argument true. A tap on an item shows a toast.
     */
    public void configCourseGroupBooking() {

        if (mGroupBookingContainer != null) {
            if (mGroupBookingContainer.getVisibility() == View.GONE) {
                mGroupBookingContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mGroupBookingContainer = viewStubGroupBookingList.inflate();
        RecyclerView rvList = mGroupBookingContainer.findViewById(R.id.rv_list);
        tvMoreGroupBooking = mGroupBookingContainer.findViewById(R.id.rtv_more);
        tvMoreGroupBooking.setOnClickListener(view -> {
            CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_CLASS, false, true);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(mCourseGroupBookingAdapter = new HomeCourseGroupBookingListAdapter());

        mCourseGroupBookingAdapter.setOnItemClickListener((adapter, view, position) -> {//item的点击

            ToastUtils.show("敬请期待~");

        });

    }

    /**
     * Builds two group-booking entries with the same keys as seckill plus "num". The group-booking
     * adapter reads these entries.
     */
    public void setCourseGroupBookingData() {

        List<Map<String, String>> courseList = new ArrayList<>();

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("title", "2023年全年一课通");
        dataMap.put("major", "英语+生理病理学");
        dataMap.put("price", "11.90");
        dataMap.put("num", "2");
        dataMap.put("resId", "img_course_group_booking1");
        courseList.add(dataMap);

        dataMap = new HashMap<>();
        dataMap.put("title", "2023年全年一课通");
        dataMap.put("major", "英语+生理卫生");
        dataMap.put("price", "168.9");
        dataMap.put("num", "3");
        dataMap.put("resId", "img_course_group_booking2");
        courseList.add(dataMap);

        if (mCourseGroupBookingAdapter == null) {
            return;
        }

        mCourseGroupBookingAdapter.getData().clear();
        mCourseGroupBookingAdapter.notifyDataSetChanged();

        if (courseList != null && courseList.size() > 0) {
            mCourseGroupBookingAdapter.setList(courseList);
        } else {
            hiddenCourseGroupBooking();
        }


    }

    public void hiddenCourseGroupBooking() {

        if (mGroupBookingContainer == null) {
            return;
        }
        mGroupBookingContainer.setVisibility(View.GONE);

    }


    /**
     * Inflates a two-column grid once. A tap on an item casts it to PlanListBean and opens its
     * coursePlanId in CoursePlanDetailActivity.
     */
    public void configCourseHot() {

        if (mHotContainer != null) {
            if (mHotContainer.getVisibility() == View.GONE) {
                mHotContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mHotContainer = viewStubHotList.inflate();
        RecyclerView rvList = mHotContainer.findViewById(R.id.rv_list);
        tvMoreHot = mHotContainer.findViewById(R.id.rtv_more);
        tvMoreHot.setOnClickListener(view -> {
            CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_PLAN, false, true);
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAttachActivity(), 2);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(mCourseHotAdapter = new HomeCourseHotListAdapter());

        mCourseHotAdapter.setOnItemClickListener((adapter, view, position) -> {//item的点击

            HomeResponseEntity.DataBean.PlanListBean itemBean = (HomeResponseEntity.DataBean.PlanListBean) adapter.getData().get(position);

            CoursePlanDetailActivity.toThis(getAttachActivity(), itemBean.coursePlanId, true);

        });

    }

    /**
     * Same shape as setCourseLiveData: return if not inflated, show, clear, then fill or hide.
     */
    public void setCourseHotData(List<HomeResponseEntity.DataBean.PlanListBean> hotCourseList) {

        if (mCourseHotAdapter == null) {
            return;
        }

        mHotContainer.setVisibility(View.VISIBLE);

        mCourseHotAdapter.getData().clear();
        mCourseHotAdapter.notifyDataSetChanged();

        if (hotCourseList != null && hotCourseList.size() > 0) {
            mCourseHotAdapter.setList(hotCourseList);
        } else {
            hiddenCourseHot();
        }


    }

    public void hiddenCourseHot() {


        if (mHotContainer == null) {
            return;
        }
        mHotContainer.setVisibility(View.GONE);

    }


    /**
     * Inflates a two-column grid of face-to-face courses once. Its "more" link opens
     * COURSE_OFFLINE.
     */
    public void configCourseFace() {

        if (mCourseFaceContainer != null) {
            if (mCourseFaceContainer.getVisibility() == View.GONE) {
                mCourseFaceContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mCourseFaceContainer = viewStubFaceList.inflate();
        RecyclerView rvList = mCourseFaceContainer.findViewById(R.id.rv_list);
        tvMoreCourseFace = mCourseFaceContainer.findViewById(R.id.rtv_more);
        tvMoreCourseFace.setOnClickListener(view -> {
            CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_OFFLINE, false, true);
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAttachActivity(), 2);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(mCourseFaceAdapter = new HomeCourseFaceListAdapter());

        mCourseFaceAdapter.setOnItemClickListener((adapter, view, position) -> {//item的点击

            // The home item and the detail page use different classes. The item is converted by a
            // JSON round trip, which copies the fields whose JSON names match.
            String goalStr = GsonHelper.toJson((HomeResponseEntity.DataBean.OfflineListBean)adapter.getData().get(position));
            FaceToFaceDetailActivity.toThis(getActivity(), GsonHelper.toBean(goalStr, FaceToFaceListItemEntity.ListBean.class));

        });

    }

    /**
     * Same shape as the other list setters. A null or empty offlineList hides the section after
     * clearing it.
     */
    public void setCourseFaceData(List<HomeResponseEntity.DataBean.OfflineListBean> offlineList) {

        if (mCourseFaceAdapter == null) {
            return;
        }

        mCourseFaceContainer.setVisibility(View.VISIBLE);

        mCourseFaceAdapter.getData().clear();
        mCourseFaceAdapter.notifyDataSetChanged();

        if (offlineList != null && offlineList.size() > 0) {
            mCourseFaceAdapter.setList(offlineList);
        } else {
            hiddenCourseFace();
        }



    }

    public void hiddenCourseFace() {

        if (mCourseFaceContainer == null) {
            return;
        }
        mCourseFaceContainer.setVisibility(View.GONE);

    }


    /**
     * Creates a new, empty fragments list on each call. The first call inflates the news view,
     * keeps up to 4 off-screen pages alive, and registers a callback. That callback sizes the
     * pager to the page being shown.
     */
    public void configNewsList() {

        fragments = new ArrayList<>();

        if (newsView == null) {
            newsView = viewStubNews.inflate();
            newsPagerView = newsView.findViewById(R.id.vp2_news_page);
            newsTabsLayout = newsView.findViewById(R.id.tab_layout_news);
            newsPagerView.setOffscreenPageLimit(4);
            newsPagerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // Null when the page's fragment has not created its view yet. The height is
                    // then left as it was.
                    View view = fragments.get(position).getView();

                    if (view == null) return;

                    ViewGroup.LayoutParams layoutParams = newsPagerView.getLayoutParams();

                    // 按当前页列表子项的高度调整 ViewPager2 的高度
                    RecyclerView rvNews = view.findViewById(R.id.list);
                    TextView tvMore = view.findViewById(R.id.tv_more);
                    // Counts the rows the layout manager has laid out. The height is the dp_px_36
                    // dimension plus the sum of those rows' heights. Example: three rows of 120 px
                    // give dp_px_36 + 360. With no rows the height is 0.
                    int childSize = rvNews.getLayoutManager().getChildCount();
                    int viewHeight = 0;
                    if (childSize > 0) {
                        viewHeight = viewHeight + getResources().getDimensionPixelOffset(R.dimen.dp_px_36);
                    }
                    for (int i = 0; i < childSize; i++) {
                        viewHeight = viewHeight + rvNews.getLayoutManager().getChildAt(i).getHeight();
                    }

                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = viewHeight;

                    newsPagerView.setLayoutParams(layoutParams);
                    newsPagerView.requestLayout();
                }
            });
        }
        newsView.setVisibility(View.VISIBLE);


    }

    /**
     * News categories that have items. Kept in the same order as fragments and the tabs.
     */
    ArrayList<HomeNewsResponseEntity> news = new ArrayList<>();

    /**
     * Rebuilds the pages and tabs from scratch. Categories whose news list is null or empty are
     * skipped. Example: for categories A, B and C where B is empty, pages and tabs 0 and 1 show A
     * and C. A tab is an image when CharactersToImageHelper returns an id above 0, and text
     * otherwise.
     */
    public void setNewsListData(ArrayList<HomeNewsResponseEntity> newsList) {

        newsView.setVisibility(View.VISIBLE);

        news.clear();
        fragments.clear();
        newsTabsLayout.removeAllViews();

        if (newsList != null) {
            for (int i = 0; i < newsList.size(); i++) {
                HomeNewsResponseEntity newsEntity = newsList.get(i);
                if (newsEntity.getNewsList() != null && newsEntity.getNewsList().size() > 0) {
                    HomeNewsFragment homeNewsFragment = HomeNewsFragment.getNewInstance(newsEntity);
                    fragments.add(homeNewsFragment);
                    news.add(newsEntity);
                    int resourceId = CharactersToImageHelper.getImageResourceId(newsEntity.getNewsTypeName());
                    if (resourceId > 0) {
                        View view = getTabImageView(resourceId);
                        newsTabsLayout.addView(view);
                    } else {
                        View view = getTabTextView(newsEntity.getNewsTypeName());
                        newsTabsLayout.addView(view);
                    }

                }

            }
        }

        // When nothing is left, the section is hidden and the pager adapter is left as it was.
        if (fragments.size() == 0 && newsView != null) {
            hiddenNewsList();
            return;
        }

        // Must be read before setAdapter. The first call, when no adapter exists yet, is the one
        // that links the tabs.
        boolean pagerDelegateInstalled = newsPagerView.getAdapter() != null;
        // A new adapter on every call. Its item count is news.size(), which equals
        // fragments.size() because both lists are filled together.
        newsPagerView.setAdapter(new FragmentStateAdapter(getAttachActivity()) {
            @Override
            public int getItemCount() {
                return news.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.size() > position ? fragments.get(position) : null;
            }
        });
        // Links page swipes and tab clicks both ways. The tabs must already be in the same order
        // as the pages. It is installed once, with the first adapter.
        if (!pagerDelegateInstalled) {
            ViewPager2Delegate.Companion.install(newsPagerView, newsTabsLayout);
        }

    }

    public void hiddenNewsList() {

        if (newsView == null) {
            return;
        }

        newsView.setVisibility(View.GONE);

    }


    /**
     * Inflates the lecturer banner once. Unlike the main banner, the item adapter and the click
     * delegate are set only on that first call. Each item shows the stage name, the intro and a
     * photo with 7-dp_px rounded corners.
     */
    public void configBannerLecturer() {

        if (mBannerLecturerContainer != null) {
            if (mBannerLecturerContainer.getVisibility() == View.GONE) {
                mBannerLecturerContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mBannerLecturerContainer = viewStubBannerLecturer.inflate();
        bannerLecturer = mBannerLecturerContainer.findViewById(R.id.banner_lecturer);

        bannerLecturer.setAdapter(new BGABanner.Adapter<FrameLayout, LecturerDataResponseEntity.LecturerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, LecturerDataResponseEntity.LecturerBean model, int position) {
                if (model == null) {
                    return;
                }
                ImageView ivBannerLecturerImage = itemView.findViewById(R.id.iv_banner_image);
                TextView tvLecturerName = itemView.findViewById(R.id.tv_lecturer_name);
                TextView tvLecturerDesc = itemView.findViewById(R.id.tv_lecturer_desc);
                tvLecturerName.setText(model.getStageName());
                tvLecturerDesc.setText(model.getIntro());


                GlideHelper.loadRoundRectImage(getAttachActivity(), ivBannerLecturerImage, model.getPhotoKey(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_7));

            }
        });

        bannerLecturer.setDelegate(new BGABanner.Delegate<FrameLayout, LecturerDataResponseEntity.LecturerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, FrameLayout itemView, LecturerDataResponseEntity.LecturerBean model, int position) {
                if (model == null) {
                    return;
                }
                bannerLecturerClick(model);
            }
        });

    }

    /**
     * The empty check runs before the null check. A null or empty list hides the section, which
     * does nothing if it is not inflated. A non-empty list is ignored until configBannerLecturer
     * has run.
     */
    public void setBannerLecturerData(List<LecturerDataResponseEntity.LecturerBean> lecturerDataList) {

        if (lecturerDataList == null || lecturerDataList.size() == 0) {

            hiddenBannerLecturer();

        } else {


            if (bannerLecturer == null) {
                return;
            }

            mBannerLecturerContainer.setVisibility(View.VISIBLE);

            this.bannerLecturerDataList = lecturerDataList;

            bannerLecturer.setData(R.layout.layout_home_banner_lecturer_item, lecturerDataList, null);

        }

    }

    private void bannerLecturerClick(LecturerDataResponseEntity.LecturerBean model) {

    }

    /**
     * Hides the section, then stops autoplay. It returns early while the container or the banner
     * is missing.
     */
    public void hiddenBannerLecturer() {

        if (mBannerLecturerContainer == null) {
            return;
        }

        mBannerLecturerContainer.setVisibility(View.GONE);

        if (bannerLecturer == null) {
            return;
        }

        bannerLecturer.stopAutoPlay();

    }

    /**
     * Runs a task every 1000 ms, starting at once, on the Timer's own background thread. Each run
     * works out how long is left until 23:59:59 today in local time. It then posts the label
     * update to the main thread 10 ms later.
     */
    public void startSyncStatus() {

        // Cancels any running timer first, so only one countdown writes to the labels at a time,
        // however often onResume runs.
        stopSyncStatus();

        syncTimer = new Timer();
        syncTimerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // 计算距当天 23:59:59 的剩余时间
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Builds today's date followed by " 23:59:59" and parses it with the full
                    // pattern. Example: at 22:30:15 that leaves 5,384,000 ms.
                    Date date = format.parse(sdf.format(new Date()) + " 23:59:59");
                    remainTime = date.getTime() - new Date().getTime();

                    postDelay(() -> {
                        long hour = 0;
                        long minute = 0;
                        long second = 0;
                        // Negative during the last second after 23:59:59. The labels then show
                        // 00:00:00.
                        if (remainTime >= 0) {
                            // Hours come from whole milliseconds divided down, minutes and seconds
                            // from modulo 60. Example: 5,384,000 ms gives 1 hour, 29 minutes and
                            // 44 seconds, shown as 01, 29 and 44.
                            hour = remainTime / 1000 / 60 / 60;
                            minute = remainTime / 1000 / 60 % 60;
                            second = remainTime / 1000 % 60;
                        }
                        tvTimeDownHour.setText(hour >= 10 ? String.valueOf(hour) : "0" + hour);
                        tvTimeDownMinute.setText(minute >= 10 ? String.valueOf(minute) : "0" + minute);
                        tvTimeDownSecond.setText(second >= 10 ? String.valueOf(second) : "0" + second);

                    }, 10);

                } catch (Exception e) {
                    // If the date cannot be parsed, the labels are reset to zeros on the main
                    // thread.
                    e.printStackTrace();
                    postDelay(() -> {
                        tvTimeDownHour.setText("00");
                        tvTimeDownMinute.setText("00");
                        tvTimeDownSecond.setText("00");
                    }, 10);

                }
            }
        };

        syncTimer.schedule(syncTimerTask, 0, 1000);

    }

    /**
     * Written by the Timer thread and read by the posted runnable. The runnable reads it when it
     * runs, not when it was posted.
     */
    private long remainTime;

    /**
     * Cancelling stops any later runs. syncTimerTask is left in place and is replaced by the next
     * startSyncStatus.
     */
    public void stopSyncStatus() {

        if (syncTimer == null) {
            return;
        }
        syncTimer.cancel();
        syncTimer = null;

    }

    /**
     * Delivered on the main thread. Events from the exercises origin and the JZT origin are
     * ignored. Any other origin re-selects the tab from the stored parent id, shows the event's
     * course name, and repeats the four refresh requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent majorChooseEvent) {

        if (majorChooseEvent == null) {
            return;
        }

        if (majorChooseEvent.fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES) {
            //同步上次的数据
            return;
        }

        if (majorChooseEvent.fromWhere == SelectedMajorConst.FROM_WHERE_JZT) {
            return;
        }

        updateTabMajorPosition();

        tvMajorName.setText(majorChooseEvent.courseName);

        mPresenter.getBannerData();
        mPresenter.getHomeListData();
        mPresenter.getHomeNewsList();
        mPresenter.getLecturerList(1, 20);

    }

    /**
     * Tells the immersion components to call initImmersionBar for this fragment.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Uses the v_immersion_bar view as the title bar, so ImmersionBar fits it to the status
        // bar.
        ImmersionBar.with(this).titleBar(R.id.v_immersion_bar).init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passed on after the superclass call, so the proxy sees the fragment's state after the
        // base class has set up.
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    /**
     * Autoplay and the countdown start in onResume and stop in onPause.
     */
    @Override
    public void onResume() {
        // Resumes both banners if they exist, and restarts the countdown so the labels catch up at
        // once.
        super.onResume();
        if (banner != null) {
            banner.startAutoPlay();
        }
        if (bannerLecturer != null) {
            bannerLecturer.startAutoPlay();
        }
        startSyncStatus();
    }

    @Override
    public void onPause() {
        // Stops both autoplays and the countdown timer, so neither runs while the page is in the
        // background.
        super.onPause();

        if (banner != null) {
            banner.stopAutoPlay();
        }
        if (bannerLecturer != null) {
            bannerLecturer.stopAutoPlay();
        }
        stopSyncStatus();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending requests are dropped only when the activity is finishing. A plain stop keeps
        // them.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the visibility hint on to the immersion proxy, which decides when to apply the
        // status bar style.
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 显示时恢复轮播，隐藏时停止轮播
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
        // Both banners' autoplay changes here only when the main banner exists. Hiding stops both;
        // showing starts both again.
        if (banner != null) {
            if (hidden) {
                if (banner != null) {
                    banner.stopAutoPlay();
                }
                if (bannerLecturer != null) {
                    bannerLecturer.stopAutoPlay();
                }
            } else {
                if (banner != null) {
                    banner.startAutoPlay();
                }
                if (bannerLecturer != null) {
                    bannerLecturer.startAutoPlay();
                }
            }
        }
    }

    /**
     * 配置变化时调用
     *
     * @param newConfig 新的配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on so the immersion bar can be set up again for it.
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

}
