/*
 * Shows a month calendar with the course list for the chosen day beneath it. initView sets the
 * month label, installs the select, expand and month-change listeners on calendarView, and
 * registers this fragment with EventBus. initData then asks the presenter for the current month's
 * marked dates. When no positive user id is stored, it only schedules a one-time jump to today
 * instead. Selecting a day loads either that day's marked list or the recommended list, and the
 * public setters pass results into calendarContentView. Changing months, or receiving a
 * MajorChooseEvent, requests marks again for the month range that DateUtil computes.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.entity.response.StudyCalendarResponseEntity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.study.presenter.StudyCalendarPresenter;
import com.zalnoza.component.widget.CalendarContentView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCalendarFragment extends MyLazyFragment<MainActivity, StudyCalendarPresenter> {

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_back_to_today)
    TextView tvBackToToday;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.calendar_layout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendar_content_view)
    CalendarContentView calendarContentView;

    /**
     * Set in initView and cleared by the first selectedTodayWithFirstCreate call, so the delayed
     * jump to today is scheduled at most once per view creation.
     */
    private boolean isCreatePage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_calendar;
    }

    @Override
    protected StudyCalendarPresenter bindPresenter() {
        return new StudyCalendarPresenter();
    }

    @Override
    protected void initView() {
        isCreatePage = true;
        tvMonth.setText(calendarView.getCurYear() + "." + calendarView.getCurMonth());
        initCalendarView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        /**起止时间*/
        String startTime = DateUtil.getFirstDayOfMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        String endTime = DateUtil.getLastDayOfMonth(calendarView.getCurYear(), calendarView.getCurMonth());

        // A stored user id of 0 or less, with 0 also the default when nothing is stored, skips the
        // month request; the calendar only scrolls to today.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
            selectedTodayWithFirstCreate();
        } else {
            mPresenter.getCalendarData(startTime, endTime);
        }

        // Child clicks pass a course id, a resource id and a remind flag: the remind request uses
        // the resource id and flag, and the event call uses both ids.
        calendarContentView.setOnItemChildClickListener((courseId, resourceId, remind) -> {
            mPresenter.courseLiveRemind(resourceId,remind);
            mPresenter.umengEventRecommendedResources(courseId, resourceId);
        });
    }

    public static StudyCalendarFragment getInstance() {
        return new StudyCalendarFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending network work is cancelled only when the host activity is finishing, so a plain
        // stop leaves it alone.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; EventBus keeps a reference to a registered
        // subscriber until it is unregistered.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_back_to_today, R.id.iv_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_to_today:
                calendarView.scrollToCurrent();
                mPresenter.umengEventToToday();
                break;

            case R.id.iv_arrow:
                // The arrow flips calendarLayout between its expanded and shrunk states, based on
                // its current state.
                if (calendarLayout.isExpand()) {
                    calendarLayout.shrink();
                } else {
                    calendarLayout.expand();
                }
                break;
        }
    }

    private void initCalendarView() {
        /**日期选择监听*/
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                tvMonth.setText(calendar.getYear() + "." + calendar.getMonth());

                // Builds a yyyy-MM-dd string by zero-padding a month or day below 10; month 3 and
                // day 7 become 03 and 07, while 12 stays 12.
                String date = new StringBuilder().append(calendar.getYear()).append("-")
                        .append(calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()).append("-")
                        .append(calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay()).toString();

                mPresenter.umengEventToDate();
                /**有标记显示获取有标记数据，没有标记显示推荐数据*/
                if (calendar.hasScheme()) {
                    // The date string built above is the only input for the marked-list request.
                    mPresenter.getSchemeListData(date);
                } else {
                    mPresenter.getRecommendListData();
                }
            }
        });

        /**布局展开收缩监听*/
        calendarView.setOnViewChangeListener(isExpand -> {
            // Guards against a callback arriving after unbind has set the bound views to null.
            if (calendarContentView == null) return;
            calendarContentView.rotationArrow(isExpand);
        });

        /**月份改变时调用*/
        calendarView.setOnMonthChangeListener((year, month) -> {
            // Fires only when the displayed month changes, and requests marks again for that month
            // rather than the selected day.
            tvMonth.setText(year + "." + month);
            //起止时间
            String startTime = DateUtil.getFirstDayOfMonth(year, month);
            String endTime = DateUtil.getLastDayOfMonth(year, month);
            //网络请求
            mPresenter.getCalendarData(startTime, endTime);
        });
    }

    /**
     * Replaces the calendar's marked days with the given map, which decides which days report
     * hasScheme on selection.
     */
    public void setSchemeDate(Map<String, Calendar> map) {
        calendarView.setSchemeDate(map);
    }

    /**
     * 初次进入选中当前时间
     */
    public void selectedTodayWithFirstCreate() {
        // The flag is cleared before the null check, so even a call with no view never allows
        // another scroll. The lambda checks calendarView again because unbind may set it to null
        // during the 500 ms delay.
        if (isCreatePage) {
            isCreatePage = false;
            if (calendarView == null) return;
            calendarView.postDelayed(() -> {
                if (calendarView == null) return;
                calendarView.scrollToCurrent();
            },500);

        }
    }

    public void setSchemeListData(List<StudyCalendarResponseEntity.DataBean.LiveListBean> data) {
        // Null or empty data leaves the content view unchanged; otherwise the content view is
        // switched to the marked-list adapter (true) before the data is set.
        if (data != null && data.size() != 0) {
            calendarContentView.switchRecyclerViewAdapter(true);
            calendarContentView.setSchemeData(data);
        }
    }

    public void setRecommendListData(List<HomeResponseEntity.DataBean.LiveResourceListBean> data) {
        // Null or empty data first puts the marked list into its empty state. The recommended
        // adapter is then shown and given the data in every case, including null.
        if (data == null || data.size() == 0) {
            calendarContentView.setSchemeEmptyList();
        }
        calendarContentView.switchRecyclerViewAdapter(false);
        calendarContentView.setRecommendData(data);
    }

    public void setMoreLiveVisibility(boolean isHaveMore) {
        calendarContentView.setRecommendCheckMoreVisible(isHaveMore);
    }

    public void setRecommendHeaderViewMajorName() {
        // Reads the selected major name from shared preferences under the key
        // pref_selectmajor_coursename.
        calendarContentView.setRecommendHeaderViewMajorName(SPHelper.getString("pref_selectmajor_coursename",""));
    }

    //预约UI状态转换
    public void notifyCourseLiveItemChanged() {
        calendarContentView.notifyCourseLiveItemChanged();
    }

    /**
     * Uses the same dash format as onCalendarSelect, but only the month is zero-padded here, so
     * day 5 is appended as 5.
     */
    public String getCurrentDay() {
        return new StringBuilder().append(calendarView.getCurYear()).append("-")
                .append(calendarView.getCurMonth() < 10 ? "0" + calendarView.getCurMonth() : calendarView.getCurMonth())
                .append("-").append(calendarView.getCurDay()).toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent selectEvent) {
        if (selectEvent == null) return;

        // Events with fromWhere 2 are ignored. Any other event requests marks for today's month,
        // taken from getCurYear and getCurMonth rather than the month on screen, and scrolls to
        // today after 800 ms.
        if (selectEvent.fromWhere == 2) return;
        String startTime = DateUtil.getFirstDayOfMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        String endTime = DateUtil.getLastDayOfMonth(calendarView.getCurYear(), calendarView.getCurMonth());

        mPresenter.getCalendarData(startTime, endTime);
        calendarView.postDelayed(() -> {
            if (calendarView == null) return;
            calendarView.scrollToCurrent();
        }, 800);
    }
}
