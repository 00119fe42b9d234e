/*
 * Shows the course categories as tabs over a horizontally swiped pager whose pages come from
 * CategoryCoursePagerAdapter, and lets those pages read the launch options back. toThis puts the
 * start tab and the free-entry flag into the Intent. initView links the tabs to the pager and sets
 * the adapter, and initData reads the extras and jumps to the requested page once the pager has
 * pages. Each switch to a different page sends a user-action report naming the category, and the
 * back and search icons finish the screen or open SearchActivity.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.function.home.adapter.CategoryCoursePagerAdapter;

public class CategoryCourseActivity extends MyActivity {

    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;

    /**
     * Index of the page last reported; starting at -1 makes the first selected page, index 0
     * included, count as a change and get reported.
     */
    private int lastPosition = -1;
    /**
     * 是否是免费入口
     */
    private boolean freeFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_course;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        if (getIntent() == null){
            return;
        }
        // Missing extras fall back to the first tab and a non-free entry.
        int typePosition = getIntent().getIntExtra("position", 0);
        freeFlag = getIntent().getBooleanExtra("freeFlag", false);

        // The jump happens only when the pager already has an adapter with at least one page;
        // otherwise the pager stays on its current page.
        if (vpContent != null && vpContent.getAdapter() != null && vpContent.getAdapter().getItemCount() != 0){
            vpContent.setCurrentItem(typePosition);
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
                intent.putExtra("from_home", false);
                startActivity(intent);
                break;
        }
    }

    private void initViewPager() {
        // Ties tab taps and page swipes together so the selected tab and the shown page stay in
        // step.
        ViewPager2Delegate.Companion.install(vpContent, tabLayout);
        CategoryCoursePagerAdapter adapter = new CategoryCoursePagerAdapter(this);
        vpContent.setAdapter(adapter);
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the page that was already reported sends nothing, so only real
                // switches are logged.
                if (lastPosition != position){
                    lastPosition = position;
                    //记录用户行为
                    UserActionRequestEntity actionRequestEntity = new UserActionRequestEntity("课程列表", getTypeName(position), null);
                    RxHttpConfig.postActionReport(actionRequestEntity);
                }
            }
        });

    }

    public static void toThis(MyActivity activity, int typePosition, boolean freeFlag) {
        Intent intent = new Intent(activity, CategoryCourseActivity.class);
        intent.putExtra("position", typePosition);
        intent.putExtra("freeFlag", freeFlag);
        activity.startActivity(intent);
    }

    /**
     * Same as the three-argument form, plus a fromMore extra that isFromMore reads back.
     */
    public static void toThis(MyActivity activity, int typePosition, boolean freeFlag, boolean fromMore) {
        Intent intent = new Intent(activity, CategoryCourseActivity.class);
        intent.putExtra("position", typePosition);
        intent.putExtra("freeFlag", freeFlag);
        intent.putExtra("fromMore", fromMore);
        activity.startActivity(intent);
    }

    public boolean isFreeFlag() {
        return freeFlag;
    }

    /**
     * Returns the current pager index, not an id from the server.
     */
    public int getTypeId() {
        return vpContent.getCurrentItem();
    }

    /**
     * Read from the Intent on every call; false when the extra is absent.
     */
    public boolean isFromMore() {
        return getIntent().getBooleanExtra("fromMore", false);
    }

    /**
     * Maps a pager index to the label used in action reports: 1, 2 and 3 each get their own label,
     * while 0 and any other index, say 7, keep the first label.
     */
    public String getTypeName(int position){
        String typeName = "旗舰班列表";
        switch (position){
            case 1:
                typeName = "精品班列表";
                break;
            case 2:
                typeName = "专项课列表";
                break;
            case 3:
                typeName = "面授班列表";
                break;
        }
        return typeName;
    }
}
