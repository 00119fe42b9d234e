/*
 * Shows a class's course groups as tabs over a pager, with one list fragment per group, opening on
 * a chosen group and course. toThis packs the class entity, group position and course position
 * into the intent. initData unpacks them, builds a tab, title and fragment for each group, then
 * links tab selection to the pager. Groups with attribute type 2 hand their live list to the
 * fragment as JSON; every other group hands over its video list.
 */
package com.zalnoza.app.study.function.clazz.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseFragmentAdapter;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.response.CourseClassInfoRespEntity;
import com.zalnoza.app.study.function.clazz.fragment.ClazzListFragment;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.widget.NoScrollViewPager;
import com.zalnoza.app.study.widget.tablayout.TabLayout;

import java.util.List;

/**
 * 班级列表界面
 */
public class ClazzListActivity extends MyActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    /**
     * Extra keys shared by toThis and initData; both sides must use the same strings.
     */
    private static String CLASSINFOENTITY = "classInfoEntity";
    private static String GROUPPOSITION = "groupPosition";
    private static String CLASSPOSITION = "classPosition";

    CourseClassInfoRespEntity.DataEntity classInfoEntity;
    /**
     * One title per group, in group order; also given to the adapter.
     */
    String[] mTitleSet = null;

    int groupPosition = 0;
    int classPosition = 0;

    BaseFragmentAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_clazz_list;
    }

    @Override
    protected void initView() {
        // Created here and filled in initData, which relies on it already existing.
        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
    }

    @Override
    protected void initData() {
        classInfoEntity = (CourseClassInfoRespEntity.DataEntity) getIntent().getSerializableExtra(CLASSINFOENTITY);
        // Both positions default to 0 when the extras are absent.
        groupPosition = getIntent().getIntExtra(GROUPPOSITION, 0);
        classPosition = getIntent().getIntExtra(CLASSPOSITION, 0);

        // With no class entity or no groups, the screen stays empty: no tabs are added and no
        // adapter is set.
        if (classInfoEntity == null) {
            return;
        }

        List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity> groupAppVOList = classInfoEntity.getGroupAppVOList();
        if (groupAppVOList == null || groupAppVOList.size() == 0) {
            return;
        }
        mTitleSet = new String[groupAppVOList.size()];
        for (int i = 0; i < groupAppVOList.size(); i++) {
            CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity entity = groupAppVOList.get(i);
            ClazzListFragment fragment = null;
            // Every group except the chosen one gets -1. For example, with groupPosition 1 and
            // classPosition 3, fragments 0 and 2 get -1 and fragment 1 gets 3.
            int tempClassPosition = -1;
            if (groupPosition == i) {
                tempClassPosition = classPosition;
            }
            // The title is the group name followed by its item count, so a group named A with 4
            // lives shows A(4). The matching list must be non-null or size() throws. addTab's
            // second argument selects the tab at groupPosition as it is added.
            if (entity.getCourseAttributeType() == 2) {
                mTitleSet[i] = entity.getGroupName() + "(" + entity.getLiveList().size() + ")";
                fragment = ClazzListFragment.getInstance(i, tempClassPosition, 2, GsonHelper.toJson(entity.getLiveList()));
                tabLayout.addTab(tabLayout.newTab().setText(entity.getGroupName() + "(" + entity.getLiveList().size() + ")"), i == groupPosition);
            } else {
                mTitleSet[i] = entity.getGroupName() + "(" + entity.getVideoList().size() + ")";
                tabLayout.addTab(tabLayout.newTab().setText(entity.getGroupName() + "(" + entity.getVideoList().size() + ")"), i == groupPosition);
                fragment = ClazzListFragment.getInstance(i, tempClassPosition, 1, GsonHelper.toJson(entity.getVideoList()));
            }
            pagerAdapter.addFragment(fragment);
        }
        pagerAdapter.setTitleSet(mTitleSet);
        // Keeps one page on each side of the current page alive.
        vpContent.setOffscreenPageLimit(1);
        vpContent.setAdapter(pagerAdapter);
        // Opens on the chosen group so the pager matches the tab selected during the loop.
        vpContent.setCurrentItem(groupPosition);
        // The listener is registered after the initial tab selection, so that selection does not
        // trigger it. Only later tab taps move the pager, and nothing here feeds pager changes
        // back to the tabs.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpContent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * @param groupPosition   标记当前列表界面处于分组的哪一个视频课程界面
     * @param coursePosition   标记当前列表界面处于的哪一个视频课程状态
     */
    public static void toThis(Activity activity, CourseClassInfoRespEntity.DataEntity classInfoEntity, int groupPosition, int coursePosition) {
        // A null entity returns without starting anything.
        if( classInfoEntity == null ) {
            return;
        }
        Intent intent = new Intent(activity, ClazzListActivity.class);
        // initData reads this back with getSerializableExtra, so the entity must travel as a
        // Serializable.
        intent.putExtra(CLASSINFOENTITY, classInfoEntity);
        intent.putExtra(GROUPPOSITION, groupPosition);
        intent.putExtra(CLASSPOSITION, coursePosition);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_btn_close})
    public void onViewClicked(View view) {
        // Only the close button is routed here, and it finishes the screen.
        switch (view.getId()) {
            case R.id.iv_btn_close:
                finish();
                break;
        }
    }
}
