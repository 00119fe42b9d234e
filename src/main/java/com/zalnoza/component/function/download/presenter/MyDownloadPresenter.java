/*
 * Reads the current user's downloaded courses from the local download database and answers
 * selection questions about the course list the view holds.
 */
package com.zalnoza.component.function.download.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.download.MyDownloadActivity;

import java.util.List;

public class MyDownloadPresenter extends BasePresenter<MyDownloadActivity> {

    /**
     * Returns null when no view is attached. The user id falls back to 0 when it is not stored.
     */
    public List<CourseBean> getData() {
        if (mView == null) {
            return null;
        }
        return DownloadDBHelper.getInstance(mView).queryCourseListByUid(SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
    }

    /**
     * Stops at the first selected course. An empty list gives false.
     */
    public boolean isSelectedItemInList(List<CourseBean> list) {
        for (CourseBean courseBean : list) {
            if (courseBean.selectedFlag) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts every course whose selectedFlag is set.
     */
    public int getSelectedCountInList(List<CourseBean> list) {
        int currentCount = 0;
        for (CourseBean courseBean : list) {
            if (courseBean.selectedFlag) {
                currentCount++;
            }
        }
        return currentCount;
    }
}
