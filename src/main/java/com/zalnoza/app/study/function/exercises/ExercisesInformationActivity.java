/*
 * Runs the exercises home screen: a banner carousel of rounded images, three pager pages switched
 * by a tab strip, pull-to-refresh, and shortcut buttons to other exercise screens. initView only
 * wires the widgets, while initData asks the presenter for banner data and the major list.
 * Pull-to-refresh does not call the presenter. It posts an EventBus event carrying the current
 * page as a 1-based number. The public methods finishRefresh, refreshBanner and setVisibleOrGone
 * let outside code end the spinner, fill the banner and toggle one shortcut. Banner taps go
 * through bannerClick, which picks a destination screen from the item's type.
 */
package com.zalnoza.app.study.function.exercises;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseFragmentAdapter;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.entity.response.BannerRespEntity;
import com.zalnoza.app.study.event.ExercisesInformationRefreshEvent;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.exercises.activity.ErrorProneActivity;
import com.zalnoza.app.study.function.exercises.activity.HighExamActivity;
import com.zalnoza.app.study.function.exercises.activity.MachineMockExamActivity;
import com.zalnoza.app.study.function.exercises.fragment.ExercisesInformationChapterFragment;
import com.zalnoza.app.study.function.exercises.fragment.ExercisesInformationExamFragment;
import com.zalnoza.app.study.function.exercises.fragment.ExercisesInformationLibraryFragment;
import com.zalnoza.app.study.function.exercises.presenter.ExercisesInformationPresenter;
import com.zalnoza.app.study.function.home.activity.CourseSystemActivity;
import com.zalnoza.app.study.function.home.activity.HighFaceInfoActivity;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.component.function.main.HtmlActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExercisesInformationActivity extends MyActivity<ExercisesInformationPresenter> {


    /**
     * The bound fields are filled, and later set back to null, by
     * ExercisesInformationActivity_ViewBinding, so they can be null after unbinding.
     */
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    /**
     * This view is also a click target, and setVisibleOrGone shows or hides it.
     */
    @BindView(R.id.tv_center3)
    RTextView tv_center3;

    @Override
    protected ExercisesInformationPresenter bindPresenter() {
        return new ExercisesInformationPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initBanner();
        initViewPager();
        initSmartRefresh();
    }

    @Override
    protected void initData() {
        // Both requests are started together, and neither waits for the other.
        mPresenter.getBannerData();
        mPresenter.getMajorList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play is only started or stopped when the banner already holds items, so before any
        // data arrives both calls are skipped.
        if (banner.getItemCount() > 0) {
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (banner.getItemCount() > 0) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is really closing; a stop caused by moving
        // to the background leaves them running.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercises_information;
    }


    @OnClick({R.id.iv_back, R.id.tv_my_exercises, R.id.tv_center1, R.id.tv_center3, R.id.tv_center4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_my_exercises:
                // Hands result code 15003 back to the screen that started this one, then closes.
                setResult(15003);
                finish();
                break;
            case R.id.tv_center1:
                //易错难点
                startActivity(ErrorProneActivity.class);
                break;
            case R.id.tv_center3:
                //机考模拟
                startActivity(MachineMockExamActivity.class);
                break;
            case R.id.tv_center4:
                //高考真题
                startActivity(HighExamActivity.class);
                break;
        }
    }

    private void initBanner() {
        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerRespEntity.DataEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerRespEntity.DataEntity model, int position) {
                // Tying Glide to this activity makes loads follow its lifecycle. CenterCrop runs
                // before RoundedCorners(30), so the corners are cut on the already cropped image.
                Glide.with(ExercisesInformationActivity.this)
                        .load(model.getImg())
                        .transform(new CenterCrop(),
                                new RoundedCorners(30))
                        .into(itemView);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<ImageView, BannerRespEntity.DataEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerRespEntity.DataEntity model, int position) {
                bannerClick(model);
            }
        });
    }

    private void initViewPager() {
        // The order of the addFragment calls fixes the page indexes: 0 is chapter, 1 is library
        // and 2 is exam. The refresh event's page number depends on this order.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this);
        adapter.addFragment(ExercisesInformationChapterFragment.getInstance());
        adapter.addFragment(ExercisesInformationLibraryFragment.getInstance());
        adapter.addFragment(ExercisesInformationExamFragment.getInstance());
        vpContent.setAdapter(adapter);
        // Links tabs and pager both ways, so a tab tap turns the page and a swipe moves the tab
        // indicator.
        ViewPager1Delegate.Companion.install(vpContent, tabLayout);
    }


    /**
     * Adds nothing to BaseFragmentAdapter; it only fixes the page type to MyLazyFragment.
     */
    private class MyViewPagerAdapter extends BaseFragmentAdapter<MyLazyFragment> {

        public MyViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
    }

    private void initSmartRefresh() {
        // Only pull-down refresh is used, and load-more at the bottom is turned off.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Adds 1 to the zero-based page index, so on the library page (index 1) the event
                // carries 2. The banner is not reloaded here.
                EventBus.getDefault().post(
                        new ExercisesInformationRefreshEvent(vpContent.getCurrentItem() + 1));
            }
        });
    }


    /**
     * 关闭刷新
     */
    public void finishRefresh() {
        // After a pull-to-refresh, the refresh spinner keeps running until this is called.
        smartRefresh.finishRefresh();
    }

    /**
     * 刷新轮播图
     */
    public void refreshBanner(List<BannerRespEntity.DataEntity> data) {
        // banner is null once the bindings are cleared, so data arriving after that point is
        // dropped.
        if (banner == null) {
            return;
        }
        if (data == null || data.size() == 0) {
            // An empty or null list hides the banner completely.
            banner.setVisibility(View.GONE);
        } else {
            // The second argument is null, so no tip texts are shown under the images.
            banner.setData(data, null);
        }
    }

    /**
     * 轮播图点击事件
     */
    private void bannerClick(BannerRespEntity.DataEntity model) {
        if (model == null) {
            return;
        }
        // For types 1 to 5, data holds a numeric id, and for type 7 it holds a web address. Any
        // other type, including 6, matches no case and nothing happens.
        String data = model.getData();
        int type = model.getType();
        switch (type) {
            case 1:
                //跳转到课程信息页
                if (!TextUtils.isEmpty(data) && RegexHelper.canParseInt(data)) {
                    // The third argument repeats the banner type, as it does in cases 2 and 3.
                    VideoInfoActivity.toThis(this, Integer.parseInt(data), 1, null);
                }
                break;
            case 2:
                //跳转到直播课程详细页
                if (!TextUtils.isEmpty(data) && RegexHelper.canParseInt(data)) {
                    LiveInfoActivity.toThis(getActivity(), Integer.parseInt(data), 2, null);
                }
                break;
            case 3:
                //跳转到系统班详细页
                if (!TextUtils.isEmpty(data) && RegexHelper.canParseInt(data)) {
                    CourseClassInfoActivity.toThis(this, Integer.parseInt(data), 3, null);
                }
                break;
            case 4:
                //跳转到高频考点详细页
                if (!TextUtils.isEmpty(data) && RegexHelper.canParseInt(data)) {
                    HighFaceInfoActivity.toThis(this, Integer.parseInt(data));
                }
                break;
            case 5:
                //跳转到系列课程详细页
                if (!TextUtils.isEmpty(data) && RegexHelper.canParseInt(data)) {
                    CourseSystemActivity.toThis(this, Integer.parseInt(data));
                }
                break;
            case 7:
                //链接点击
                if (!TextUtils.isEmpty(data)) {
                    // Only strings beginning with "http", which also covers "https", open in
                    // HtmlActivity, with the banner title as the page title.
                    if (data.startsWith("http")) {
                        HtmlActivity.toThis(this, data, model.getTitle());
                    }
                }
                break;
        }
    }

    /**
     * GONE, unlike INVISIBLE, also frees the layout space that the machine mock exam shortcut
     * took.
     */
    public void setVisibleOrGone(boolean isVisible) {
        if (isVisible) {
            tv_center3.setVisibility(View.VISIBLE);
        } else {
            tv_center3.setVisibility(View.GONE);
        }
    }
}
