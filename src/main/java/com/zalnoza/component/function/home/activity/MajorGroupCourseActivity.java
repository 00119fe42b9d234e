/*
 * Shows a horizontally paged set of major groups passed in through the launching intent, with one
 * tab and one course-list page per group. toThis packs the group list and a starting index into
 * the intent. initView reads the list back, closes the screen when it is missing or empty, and
 * otherwise builds the tabs and pager from it. initData then moves to the stored index. Tabs and
 * pager stay linked through the tab-layout delegate, and each newly selected page sends one action
 * report naming its group.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.HomeDisplayModuleMajorEntity;
import com.zalnoza.component.function.home.fragment.MajorGoupCourseListFragment;

import java.util.ArrayList;

public class MajorGroupCourseActivity extends MyActivity {
    /**
     * Intent keys written by toThis and read back in initView and initData.
     */
    private static final String EXTRA_MAJOR_GROUP = "majorGroup";
    private static final String EXTRA_MAJOR_POSITION = "majorPosition";

    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;


    /**
     * Tab i, page i and the report for position i all index this one list, so a position means the
     * same group everywhere.
     */
    private ArrayList<HomeDisplayModuleMajorEntity> module2List;
    /**
     * Starts at -1, which matches no page index, so the first page selected is always reported.
     */
    private int lastPosition=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_marjor_group_course;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        module2List = getIntent().getParcelableArrayListExtra(EXTRA_MAJOR_GROUP);
        // Returning before initViewPager leaves the pager without an adapter, so initData's
        // adapter check then skips setCurrentItem.
        if (null == module2List || module2List.size() == 0) {
            finish();
            return;
        }
        initViewPager();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {
        if (getIntent() == null) {
            return;
        }
        // Defaults to page 0 when no index was passed, and is applied only once the adapter
        // reports at least one page.
        int position = getIntent().getIntExtra(EXTRA_MAJOR_POSITION, 0);
        if (vpContent!=null&&vpContent.getAdapter()!=null&&vpContent.getAdapter().getItemCount()!=0) {
            vpContent.setCurrentItem(position);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // SearchActivity forwards these flags to its result screen; when they are absent
                // it falls back to from_home true and use_parent_major false.
                intent.putExtra("from_home", false);
                intent.putExtra("use_parent_major", true);
                startActivity(intent);
                break;
        }
    }

    private void initViewPager() {
        // Clearing first keeps tabs from stacking up if this runs again, and adding them in list
        // order keeps tab i aligned with page i.
        tabLayout.removeAllViews();
        for (int i = 0; i < module2List.size(); i++) {
            HomeDisplayModuleMajorEntity entity = module2List.get(i);
            // Inflating against the tab layout without attaching gives the tab that parent's
            // layout params; addView below attaches it.
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_news_tab, tabLayout, false);
            textView.setText(entity.getMajorGroupName());
            textView.setTextColor(getResources().getColor(R.color.black1));
            textView.setGravity(Gravity.CENTER);
            tabLayout.addView(textView);
        }
        vpContent.setAdapter(new FragmentStateAdapter(getActivity()) {
            @Override
            public Fragment createFragment(int position) {
                // Creates a new instance for this index so the adapter owns each page it adds.
                return MajorGoupCourseListFragment.getInstance(module2List.get(position));
            }

            @Override
            public int getItemCount() {
                return module2List.size();
            }
        });
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the index already recorded sends nothing; moving from page 2 to page 3
                // records 3 and sends one report with group 3's name.
                if (lastPosition!=position){
                    lastPosition=position;
                    RxHttpConfig.postActionReport(new UserActionRequestEntity("课程列表",module2List.get(position).getMajorGroupName(),null));
                }

            }
        });
        // Links tab taps to pager moves and pager swipes to the tab indicator; it runs after the
        // adapter is set, so the pager already has its pages.
        ViewPager2Delegate.Companion.install(vpContent, tabLayout);

    }

    /**
     * The caller supplies the full group list plus the index of the page to open first.
     */
    public static void toThis(MyActivity activity, ArrayList<HomeDisplayModuleMajorEntity> majorList, int position) {
        Intent intent = new Intent(activity, MajorGroupCourseActivity.class);
        intent.putExtra(EXTRA_MAJOR_GROUP, majorList);
        intent.putExtra(EXTRA_MAJOR_POSITION, position);
        activity.startActivity(intent);
    }


}
