/*
 * Shows the user's learning statistics above a list of owned courses, with a RadioGroup of tabs
 * that each jump to a root course. Without a positive stored user id it shows the login layout
 * instead. A login event, pull to refresh and StudyRefreshEvent with position 1 each ask the
 * presenter for the statistics and the course list. Public methods such as refreshLearnUI,
 * createRadioButton and finishRefresh update the view. Scrolling the list checks a tab, and
 * checking a tab scrolls the list; isScrollToTab keeps the first from setting off the second.
 * AppBarLayout offset changes are posted as MainScrollViewEvent while the fragment is resumed.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.event.MainScrollViewEvent;
import com.zalnoza.app.study.event.StudyRefreshEvent;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.entity.response.LearnStatisticsResponseEntity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.study.adapter.StudyMineCourseAdapter;
import com.zalnoza.component.function.study.adapter.node.course.PlanExpendNode;
import com.zalnoza.component.function.study.adapter.node.course.RootNotExpendNode;
import com.zalnoza.component.function.study.presenter.StudyMineCoursePresenter;
import com.zalnoza.component.helper.TextHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyMineCourseFragment extends MyLazyFragment<MainActivity, StudyMineCoursePresenter> {
    /**
     * Tab titles; TAB_COURSE_CLASS is compared with RootNotExpendNode names to decide whether
     * scrolling selects tab 1 or tab 2.
     */
    public final static String TAB_PLAN = "旗舰班";
    public final static String TAB_COURSE_CLASS = "精品班";
    public final static String TAB_COURSE = "专项课";
    public final static int TAB_PLAN_ID = 1;
    public final static int TAB_COURSE_CLASS_ID = 2;
    public final static int TAB_COURSE_ID = 3;

    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_study_hour)
    TextView tvStudyHour;
    @BindView(R.id.tv_study_day)
    TextView tvStudyDay;
    @BindView(R.id.tv_study_min)
    TextView tvStudyMin;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.radio_group_root_course)
    RadioGroup radioRootCourse;
    @BindView(R.id.tv_more_course)
    TextView tvMoreCourse;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.cl_root)
    CoordinatorLayout clRoot;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Created lazily by getMyCourseAdapter; both the scroll listener and the tab listener read its
     * node list directly.
     */
    StudyMineCourseAdapter myCourseAdapter;

    /**
     * isScrollToTab is true only while the scroll listener checks a tab, which tells the
     * checked-change listener to skip scrolling.
     */
    boolean isScrollToTab = false;
    boolean isScrollToItem = false;

    /**
     * -1 means no offset has been recorded yet. The value changes only when the offset moves more
     * than 20 px away from it.
     */
    private int absVerticalOffset_old = -1;//标记上一次的位置
    /**滑动监听*/
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (layout, verticalOffset) -> {
        int absVerticalOffset = Math.abs(verticalOffset);
        int totalScrollRange = layout.getTotalScrollRange();
        // Skips the first callback at offset 0, and any callback whose offset equals the last
        // recorded one.
        if ((-1 == absVerticalOffset_old && verticalOffset == 0) || (
                absVerticalOffset_old == absVerticalOffset)) {
            return;
        }
        MainScrollViewEvent event = new MainScrollViewEvent();
        event.scrollDirection = 1;
        // A move of 20 px or less posts nothing and keeps the old baseline, so small steps add up.
        // Starting from -1, offsets 10 then 25: 10 is 11 away and is ignored, while 25 is 26 away,
        // so it posts direction 1 and becomes the baseline.
        if (absVerticalOffset - absVerticalOffset_old > 20) {

            absVerticalOffset_old = absVerticalOffset;
            event.scrollDirection = 1;
            //手指上滑
            EventBus.getDefault().post(event);
        } else if (absVerticalOffset_old - absVerticalOffset > 20) {

            event.scrollDirection = 2;//手指下滑
            absVerticalOffset_old = absVerticalOffset;
            EventBus.getDefault().post(event);
        }

        // At or past the total scroll range the app bar counts as collapsed, and the tab bar turns
        // white; otherwise it uses bg_page.
        if (absVerticalOffset >= totalScrollRange) {//折叠
            radioRootCourse.setBackgroundColor(getResources().getColor(R.color.white));
        } else {//展开
            radioRootCourse.setBackgroundColor(getResources().getColor(R.color.bg_page));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_mine_course;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected StudyMineCoursePresenter bindPresenter() {
        return new StudyMineCoursePresenter();
    }

    @Override
    protected void initData() {
        TextHelper.setTextBold(tvStudyDay,tvStudyHour,tvStudyMin);
        // No positive stored user id shows the empty login layout, hides the content and skips
        // both requests.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
            clEmpty.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
        } else {
            mPresenter.queryLearnStatistics();
            mPresenter.queryCourseList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached on each resume and removed in onPause, so scroll events are
        // posted only while the fragment is resumed.
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(appBarLayout!=null&&onOffsetChangedListener!=null) {
            appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the activity is finishing, presenter subscriptions are disposed and the EventBus
        // subscription is dropped already at stop.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelDisposable();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        // Load-more is off. Pull to refresh reloads statistics and courses, or, when no user is
        // stored, just ends the refresh so the spinner does not stay.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    finishRefresh();
                } else {
                    mPresenter.queryLearnStatistics();
                    mPresenter.queryCourseList();
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        rvCourseList.setLayoutManager(linearLayoutManager);
        rvCourseList.setAdapter(getMyCourseAdapter());
        //滚动监听事件
        rvCourseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                linearLayoutManager.getChildCount();
                linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Without data there is no node to index, so tab syncing is skipped.
                if(myCourseAdapter.getData() == null  || myCourseAdapter.getData().size() == 0){
                   return;
                }
                // The first visible row picks the tab. A PlanExpendNode selects child 0. A
                // RootNotExpendNode selects child 1 if its name equals TAB_COURSE_CLASS, otherwise
                // child 2. isScrollToTab is set around setChecked, so the group's listener neither
                // scrolls the list nor logs a tab click.
                BaseNode myCourseNode = myCourseAdapter.getData().get(firstVisibleItemPosition);
                if (myCourseNode instanceof PlanExpendNode) {
                    RadioButton radioButton = (RadioButton) radioRootCourse.getChildAt(0);
                    if(radioButton == null) return;
                    if (radioButton.isSelected()) return;
                    isScrollToTab = true;
                    radioButton.setChecked(true);
                    isScrollToTab = false;
                } else if (myCourseNode instanceof RootNotExpendNode) {
                    RootNotExpendNode nodeChild = (RootNotExpendNode) myCourseNode;
                    String className = nodeChild.getRootCourseName();
                    int defaultPosition = className.equals(TAB_COURSE_CLASS)?1:2;
                    RadioButton radioButton = (RadioButton) radioRootCourse.getChildAt(defaultPosition);
                    if(radioButton == null) return;
                    if (radioButton.isSelected()) return;
                    isScrollToTab = true;
                    radioButton.setChecked(true);
                    isScrollToTab = false;
                }
            }
        });
        //监听事件
        radioRootCourse.setOnCheckedChangeListener((group, checkedId) -> {
            // Checks made by the scroll listener return here, so the list is not scrolled back to
            // the tab's root.
            if (isScrollToTab) return;
            int position = getSelectedRadioGroupPosition(checkedId);
            //统计
            if(radioRootCourse!=null && radioRootCourse.getChildCount() >0){
                String text = ((RadioButton)radioRootCourse.getChildAt(position)).getText().toString();
                mPresenter.umengEventCourseClassification(text);
            }
            List<BaseNode> adapterData = myCourseAdapter.getData();
            // rootNum counts root nodes seen so far, starting at -1 so the first root counted is
            // 0. A PlanExpendNode counts only at index 0, and each RootNotExpendNode adds one.
            // Data [Plan, child, RootA, child, RootB] with position 2 gives counts 0 at index 0, 1
            // at index 2 and 2 at index 4, so the list scrolls to index 4.
            int rootNum = -1;//根课程数
            for (int i = 0; i < adapterData.size(); i++) {
                BaseNode myCourseNode = myCourseAdapter.getData().get(i);
                if (myCourseNode instanceof PlanExpendNode && i == 0) {
                    rootNum++;
                }
                if (myCourseNode instanceof RootNotExpendNode) {
                    rootNum = rootNum + 1;
                }
                if(rootNum !=position)
                    continue;
                //滚动到目标
                isScrollToItem = true;
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvCourseList.getLayoutManager();
                if(layoutManager ==null)
                    return;
                //scroll to position
                layoutManager.scrollToPositionWithOffset(i, rootNum > 0 ?-30:0);
                break;
            }
        });
    }

    @OnClick({R.id.tv_more_course, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_course:
                // Switches the host activity's pager to page 0.
                getAttachActivity().setViewPagerCurrentItem(0);
                break;
            case R.id.tv_login:
                // Opens the login screen; the layout is swapped back when loginSuccessEvent
                // arrives.
                startActivity(LoginActivity.class);
                break;
        }
    }
    /**今日学习时长、连续学习天数、累计学习时长*/
    public void refreshLearnUI(LearnStatisticsResponseEntity.DataEntity entityData) {
        // Null data is ignored. Each value is shown through toString, so all three getters must
        // return non-null. Today's duration goes to tvStudyMin, the streak to tvStudyDay and the
        // total to tvStudyHour.
        if (entityData == null) return;
        tvStudyMin.setText(entityData.getTodayLearnDuration().toString());
        tvStudyDay.setText(entityData.getKeepLearnDay().toString());
        tvStudyHour.setText(entityData.getTotalLearnDuration().toString());
    }
    /**
     * 获取Adapter
     **/
    public StudyMineCourseAdapter getMyCourseAdapter() {
        // Created once, so the adapter set in initRecyclerView is the same instance every later
        // caller gets.
        if (myCourseAdapter == null) {
            myCourseAdapter = new StudyMineCourseAdapter();
        }
        return myCourseAdapter;
    }

    public RadioGroup getRadioRootCourse() {
        return radioRootCourse;
    }

    /*创建一个RadioButton*/
    public void createRadioButton(String title, int id, int position) {
        // Each button gets a right margin of dp_px_15 and carries its title as both text and tag;
        // only the one at position 0 starts checked.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dp_px_15), 0);

        // Inflated without a parent, so its layout params come only from the layoutParams passed
        // to addView.
        RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_study_radio_button, null);
        radioButton.setText(title);
        radioButton.setId(id);
        radioButton.setTag(title);
        if (position == 0) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        radioRootCourse.addView(radioButton,layoutParams);
    }
    /** 获取RadioGroup位置*/
    public int getSelectedRadioGroupPosition(int checkId) {
        int count = radioRootCourse.getChildCount();
        for(int i=0;i<count;i++){
            RadioButton btn = (RadioButton) radioRootCourse.getChildAt(i);
            // A button matches only if its id equals checkId and it is clickable; if none matches,
            // position 0 is returned.
            if(btn.getId() == checkId && btn.isClickable()) {
                return i;
            }
        }
        return 0;
    }

    public void finishRefresh() {
        if (smartRefresh == null) return;
        smartRefresh.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListEvent(StudyRefreshEvent event) {
        if (event == null) return;
        // Only events with position 1 refresh this page.
        if (event.position != 1) return;
        mPresenter.queryLearnStatistics();
        mPresenter.queryCourseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (event == null) return;
        // A login swaps the empty layout for the content and reloads both requests. A logout event
        // shows the empty layout again but leaves the loaded list in place.
        if (event.isLogin) {
            if (clEmpty.getVisibility() == View.VISIBLE) {
                clEmpty.setVisibility(View.GONE);
            }
            if (clRoot.getVisibility() == View.GONE) {
                clRoot.setVisibility(View.VISIBLE);
            }
            mPresenter.queryLearnStatistics();
            mPresenter.queryCourseList();
        } else {
            clEmpty.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
        }
    }
}
