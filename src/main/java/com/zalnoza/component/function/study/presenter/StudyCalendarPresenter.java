/*
 * Backs the live-course calendar screen. It loads calendar data for a date range, marks the days
 * that have live courses with dots, and answers later per-day lookups from the kept list without
 * making another request. It also loads a recommended live list, toggles a live reminder for one
 * resource and sends analytics events. Each of the three request kinds keeps its own Disposable so
 * that cancelNetwork can stop all of them. Only the calendar request cancels its predecessor
 * before it starts.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.entity.response.StudyCalendarResponseEntity;
import com.zalnoza.component.function.study.fragment.StudyCalendarFragment;
import com.zalnoza.component.function.study.model.StudyCalendarModel;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 普通直播课程日历Fragment的Presenter
 */
public class StudyCalendarPresenter extends BasePresenter<StudyCalendarFragment> {

    private final StudyCalendarModel model = new StudyCalendarModel();
    private Disposable mDisposable;//日历拉取数据
    private Disposable mRecommendDisposable;//推荐数据
    private Disposable mRemindDisposable;//设置直播提醒

    /**
     * This list is null until the first successful calendar load. Each load clears and refills it,
     * so getSchemeListData only sees the latest range.
     */
    private List<StudyCalendarResponseEntity.DataBean> mLiveData;//设置Calendar小红点数据 -- 同时保存日历拉去的数据列表(只保存需要显示小红点的日期集合)

    //拉取日历数据
    public void getCalendarData(String startDate, String endDate) {
        // Cancelling the previous calendar request first keeps an older range's response from
        // overwriting the dots of a newer range.
        RxHttpConfig.cancel(mDisposable);
        mDisposable = model.getCalendarData(startDate, endDate, true, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result))
                    return;
                StudyCalendarResponseEntity entity = GsonHelper.toBean(result, StudyCalendarResponseEntity.class);
                if (entity == null)
                    return;
                // Code 1 is success. Code 14004 is left silent here, while the recommend and
                // remind calls send the user to login for it. Any other code shows the server
                // message.
                if (entity.code == 1) {
                    setSchemeDate(entity.data);
                } else if (entity.code == 14004) {
                    //不做处理
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    //设置Calendar小红点
    private void setSchemeDate(List<StudyCalendarResponseEntity.DataBean> list) {
        if (mLiveData == null) mLiveData = new ArrayList<>();
        else mLiveData.clear();
        Map<String, Calendar> map = new HashMap<>();
        for (StudyCalendarResponseEntity.DataBean bean : list) {
            if (bean.haveLiveCourseFlag) {
                String date = bean.liveDate;//2020-10-25
                // For liveDate "2020-10-25" the split gives year 2020, month 10 and day 25. The
                // date needs three dash-separated numeric parts, or parsing throws.
                String[] split = date.split("-");
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);
                map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                mLiveData.add(bean);
            }
        }
        //刷新小红点
        mView.selectedTodayWithFirstCreate();

        // When no day is marked, the view's setSchemeDate is not called, so any dots it already
        // shows are not replaced here.
        if (map.size() == 0) return;
        mView.setSchemeDate(map);
    }

    //设置日程列表数据
    public void getSchemeListData(String date) {
        // Returns without touching the view when no calendar data has been kept yet, or when none
        // of the loaded days had live courses.
        if (mLiveData == null || mLiveData.size() == 0) return;
        for (StudyCalendarResponseEntity.DataBean bean : mLiveData) {
            // Matching is an exact string comparison, so date must have the same form as liveDate,
            // such as "2020-10-25". covertDate produces that form from "20201025".
            if (bean.liveDate.equals(date)) {
                mView.setSchemeListData(bean.liveList);
                return;
            }
        }
        mView.setSchemeListData(null);
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * 日期转换
     *
     * @param date 20201030
     * @return 2020-10-30
     */
    public String covertDate(String date) {
        StringBuilder builder = new StringBuilder(date);
        // Inserting at index 6 before index 4 keeps the second position valid: "20201030" becomes
        // "202010-30" and then "2020-10-30". Input shorter than six characters throws
        // StringIndexOutOfBoundsException.
        return builder.insert(6, "-").insert(4, "-").toString();
    }

    /**
     * 取消请求网络
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
        RxHttpConfig.cancel(mRecommendDisposable);
        RxHttpConfig.cancel(mRemindDisposable);
    }

    //拉取推荐数据
    public void getRecommendListData() {
        mRecommendDisposable = model.getRecommendListData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result))
                    return;
                HomeResponseEntity entity = GsonHelper.toBean(result, HomeResponseEntity.class);
                if (entity == null)
                    return;
                if (entity.code == 1) {
                    if (entity.data == null) return;
                    // A null or empty list clears the recommend list in the view. A null data
                    // object returns without any call on the view.
                    if (entity.data.liveResourceList == null || entity.data.liveResourceList.size() == 0) {
                        mView.setRecommendListData(null);
                        return;
                    }
                    // With up to three items, all are shown and the more button is hidden. With
                    // more than three, the button is shown and the last item is dropped, so four
                    // items show three and six items show five.
                    if (entity.data.liveResourceList.size() <= 3) {
                        mView.setMoreLiveVisibility(false);
                    } else {
                        mView.setMoreLiveVisibility(true);
                        entity.data.liveResourceList.remove(entity.data.liveResourceList.size() - 1);
                    }
                    mView.setRecommendHeaderViewMajorName();
                    mView.setRecommendListData(entity.data.liveResourceList);
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //adapter -- 设置直播提醒
    public void courseLiveRemind(int resourceId, boolean remindFlag) {
        // remindFlag is passed to the model as given. The view only hears about success, through
        // notifyCourseLiveItemChanged, and the request is kept so cancelNetwork can stop it.
        mRemindDisposable = model.courseLiveRemind(resourceId, remindFlag, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result))
                    return;
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (entity == null)
                    return;
                if (entity.code == 1) {
                    mView.notifyCourseLiveItemChanged();
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /*
     * 友盟统计 -- 今日
     */
    public void umengEventToToday() {
        UmengEventHelper.Builder(mView.getContext(), "Learn_LiveCalendar_ToToday")
                .sendEvent(true, false);
    }

    /*
     * 友盟统计 -- 定位日历栏
     */
    public void umengEventToDate() {
        UmengEventHelper.Builder(mView.getContext(), "Learn_LiveCalendar_Date")
                .sendEvent(true, false);
    }

    /*
     * 友盟统计 -- 推荐资源
     */
    public void umengEventRecommendedResources(int courseId, int resourceId) {
        // Both ids are sent as strings, under the keys courseid and resourceId.
        UmengEventHelper.Builder(mView.getContext(), "Learn_LiveCalendar_ClickRecommendedResource")
                .flowPutData("courseid", String.valueOf(courseId))
                .flowPutData("resourceId", String.valueOf(resourceId))
                .sendEvent(true, false);
    }
    
}
