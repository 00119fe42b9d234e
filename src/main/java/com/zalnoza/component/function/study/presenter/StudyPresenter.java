/*
 * Backs the study tab page. It requests one day's calendar data to get that day's live course
 * count and passes the count to the tab layout, and it sends two analytics events. The calendar
 * request is kept so that cancelNetwork can stop it.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.StudyCalendarResponseEntity;
import com.zalnoza.component.function.study.StudyFragment;
import com.zalnoza.component.function.study.model.StudyCalendarModel;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

/*
 *
 * 学习Fragment的Presenter
 *
 */
public class StudyPresenter extends BasePresenter<StudyFragment> {

    private final StudyCalendarModel model = new StudyCalendarModel();
    private Disposable mDisposable;

    public void getCalendarData(String startDate, String endDate) {
        // Only single-day ranges are requested. Any other range returns at once with no request,
        // and a null startDate throws.
        if (!startDate.equals(endDate)) return;
        // Uses the same model as the calendar screen, passing false as the third argument where
        // that screen passes true.
        mDisposable = model.getCalendarData(startDate, endDate, false, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result))
                    return;
                StudyCalendarResponseEntity entity = GsonHelper.toBean(result, StudyCalendarResponseEntity.class);
                if (entity == null)
                    return;
                if (entity.code == 1) {
                    // Only the first entry's liveCourseCount is used; an empty or missing data
                    // list is skipped.
                    if (entity.data != null && !entity.data.isEmpty())
                        mView.configTabLayout(entity.data.get(0).liveCourseCount);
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

    /*
     * 友盟统计 -- [我的课程]
     */
    public void umengEventMyCourse() {
        UmengEventHelper.Builder(mView.getContext(), "Learn_Learn_MyCourse")
                .sendEvent(true, false);
    }

    /*
     * 友盟统计 -- [我的日历]
     */
    public void umengEventMyCalendar() {
        UmengEventHelper.Builder(mView.getContext(), "Learn_Learn_LiveCalendar")
                .sendEvent(true, false);
    }

    //取消网路请求
    public void cancelNetwork() {
        // Only the calendar request is tracked, so it is the only one cancelled here.
        RxHttpConfig.cancel(mDisposable);
    }
}
