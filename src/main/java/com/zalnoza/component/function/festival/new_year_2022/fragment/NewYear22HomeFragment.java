/*
 * Festival-themed home screen built on HomeFragment. It overrides the base hooks to inflate the
 * news, course-system and course-class sections from view stubs on first use, attach the festival
 * adapters and recolor the school count. Each config method inflates once and on later calls only
 * makes its section visible again. Each matching data setter drops its data while the adapter is
 * still null, so config must run before data arrives. News types become tabs and ViewPager2 pages
 * kept aligned by index, and the pager is resized to the height of the selected page's laid-out
 * list rows.
 */
package com.zalnoza.component.function.festival.new_year_2022.fragment;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.databinding.LayoutHomeNewsNewYear22Binding;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.festival.new_year_2022.adapter.HomeCourseClassListNewYear22Adapter;
import com.zalnoza.component.function.festival.new_year_2022.adapter.HomeCourseSystemListNewYear22Adapter;
import com.zalnoza.component.function.home.HomeFragment;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.presenter.HomePresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewYear22HomeFragment extends HomeFragment {
    /**
     * Spacer at the top, sized to the status bar height in initView.
     */
    @BindView(R.id.v_top_immersion_bar)
    View statusBarView;

    @Override
    protected void initView() {
        super.initView();

        // Below KitKat the spacer keeps the height from its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) statusBarView.getLayoutParams();
            params.height = ImmersionBar.getStatusBarHeight(this);
            statusBarView.setLayoutParams(params);
        }
    }

    /**
     * Binding for the inflated news layout. It is created once together with newsView and reused
     * on every rebuild.
     */
    LayoutHomeNewsNewYear22Binding bind;

    @Override
    public void configNewsList(ArrayList<HomeNewsResponseEntity> list) {
        // A null or empty list hides a news section that is already inflated and leaves an
        // uninflated one alone.
        if (list == null || list.size() == 0) {
            if (newsView != null) {
                newsView.setVisibility(View.GONE);
            }
            return;
        }

        // Recorded before inflating so the tab-to-pager link at the end is installed only once.
        boolean firstNewsInflate = newsView == null;
        if (newsView == null) {
            newsView = viewStubNews.inflate();

            bind = LayoutHomeNewsNewYear22Binding.bind(newsView);

            fragments = new ArrayList<>();

            // Keeps up to four pages on each side of the current one alive, so a selected neighbor
            // usually already has a view that can be measured.
            bind.page.setOffscreenPageLimit(4);
            bind.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    Fragment fragment = fragments.get(position);
                    View view = fragment.getView();
                    // A page whose view is not created yet leaves the pager height unchanged.
                    if (view == null) {
                        return;
                    }
                    // size the pager to the total height of the selected page's list items
                    ViewGroup.LayoutParams params = bind.page.getLayoutParams();
                    RecyclerView recyclerView = view.findViewById(R.id.list);
                    // getChildCount counts only attached item views, so the sum covers rows
                    // currently laid out, not every item in the adapter; an empty list gives
                    // height 0.
                    int count = recyclerView.getLayoutManager().getChildCount();
                    int totalHeight = 0;
                    for (int i = 0; i < count; i++) {
                        View child = recyclerView.getLayoutManager().getChildAt(i);
                        totalHeight += child.getHeight();
                    }
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = totalHeight;
                    bind.page.setLayoutParams(params);
                    bind.page.requestLayout();
                }
            });
        } else {
            // On a rebuild the old pages and every tab view are dropped before new ones are added,
            // so indexes start again at 0.
            fragments.clear();
            while (bind.tabLayout.getChildCount() != 0) {
                bind.tabLayout.removeViewAt(0);
            }
        }

        newsView.setVisibility(View.VISIBLE);

        ArrayList<HomeNewsResponseEntity> news = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HomeNewsResponseEntity entity = list.get(i);
            // Types with no news get no tab or page. This keeps fragments, news and tabs aligned
            // by index.
            if (entity.getNewsList() == null || entity.getNewsList().size() <= 0) {
                continue;
            }
            // Inflated with attachToRoot false and added to the tab layout by hand below, after
            // its fragment is stored.
            TextView tvTab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_news_tab, bind.tabLayout, false);

            NewYear22HomeNewsFragment homeNewsFragment = NewYear22HomeNewsFragment.getNewInstance(entity);
            fragments.add(homeNewsFragment);
            news.add(entity);

            tvTab.setText(entity.getNewsTypeName());
            bind.tabLayout.addView(tvTab);
        }
        // A new adapter is set on each rebuild. Its count comes from news, which always has the
        // same size as fragments.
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
        // The flag limits the tab-to-pager link to the first inflate; later rebuilds reuse the
        // same pager and tab layout.
        if (firstNewsInflate) ViewPager2Delegate.Companion.install(bind.page, bind.tabLayout);
    }

    HomeCourseSystemListNewYear22Adapter mCourseSystemAdapter;
    @Override
    public void configCourseSystem() {
        // Once inflated, the section is only shown again; the adapter and listeners from the first
        // call stay in use.
        if (mCourseSystemContainer != null) {
            if (mCourseSystemContainer.getVisibility() == View.GONE) {
                mCourseSystemContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mCourseSystemContainer = viewStubCourseSystemList.inflate();
        RecyclerView rvList = mCourseSystemContainer.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCourseSystemAdapter = new HomeCourseSystemListNewYear22Adapter(R.layout.item_home_course_system_list);
        rvList.setAdapter(mCourseSystemAdapter);
        mCourseSystemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read from the adapter's own data at the clicked position.
                HomeResponseEntity.DataBean.PlanListBean item = (HomeResponseEntity.DataBean.PlanListBean) adapter.getData().get(position);

                String coursePlanId = String.valueOf(item.coursePlanId);
                //友盟统计、接口统计
                mPresenter.umengEventDetail("HomePage_Home_CardClick", coursePlanId);
                HashMap<String, String> map = new HashMap<>();
                map.put("coursePlanId", String.valueOf(item.coursePlanId));
                UserActionRequestEntity requestEntity = new UserActionRequestEntity("首页-旗舰班", "旗舰班详情", map);
                mPresenter.postUserAction(requestEntity);

                CoursePlanDetailActivity.toThis(getAttachActivity(), item.coursePlanId, true);
            }
        });
        mCourseSystemContainer.findViewById(R.id.iv_more).setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick", "课程体系");
            CategoryCourseActivity.toThis((MyActivity) getAttachActivity(),COURSE_PLAN,false,true);
        });
    }

    @Override
    public void setCourseSystemData(List<HomeResponseEntity.DataBean.PlanListBean> planList) {
        // Data that arrives before configCourseSystem has created the adapter is dropped, not
        // kept.
        if (mCourseSystemAdapter == null) {
            return;
        }
        mCourseSystemAdapter.setList(planList);
    }

    HomeCourseClassListNewYear22Adapter mCourseClassAdapter;
    @Override
    public void configCourseClass() {
        // Same rule as the course-system section: inflate once, then only show again.
        if (mCourseClassContainer != null) {
            if (mCourseClassContainer.getVisibility() == View.GONE) {
                mCourseClassContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        mCourseClassContainer = viewStubCourseClassList.inflate();
        RecyclerView rvList = mCourseClassContainer.findViewById(R.id.rv_list);
        // Vertical list, unlike the horizontal course-system row.
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mCourseClassAdapter = new HomeCourseClassListNewYear22Adapter();
        rvList.setAdapter(mCourseClassAdapter);
        mCourseClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.ClassListBean item = (HomeResponseEntity.DataBean.ClassListBean) adapter.getData().get(position);

                //友盟统计
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(item.courseClassId));

                VideoCourseInfoActivity.toThis(getAttachActivity(), item.courseClassId, CourseAttributeTypeConst.CLAZZ, true);
            }
        });
        mCourseClassContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "课程班");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(),COURSE_CLASS,false, true);
            }
        });
    }

    @Override
    public void setCourseClassData(List<HomeResponseEntity.DataBean.ClassListBean> classList) {
        // As with the course-system list, data is dropped until configCourseClass has created the
        // adapter.
        if (mCourseClassAdapter == null) {
            return;
        }
        mCourseClassAdapter.setList(classList);
    }

    @Override
    public void setSchoolCount(int schoolCount) {
        String schoolCountStr = "示例教育站在全国有" + schoolCount + "个分校";
        // The prefix is nine characters long, so the span starts at 9 and ends after the digits
        // plus one. For 36 it ends at 12, covering "36个".
        tvSchoolCount.setText(SpanStringHelper.setTextColor(schoolCountStr,9,9+1+(schoolCount+"").length(), getResources().getColor(R.color.red_new_year22)));
        // The "check all" button gets the festival red for both text and border, matching the
        // count.
        tvCheckAll.setTextColor(getResources().getColor(R.color.red_new_year22));
        tvCheckAll.setBorderColorNormal(getResources().getColor(R.color.red_new_year22));
    }

    @Override
    public void initImmersionBar() {
        // The immersion bar treats the view v_immersion_bar as its title bar.
        ImmersionBar.with(this).titleBar(R.id.v_immersion_bar).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_newyear22;
    }
}
