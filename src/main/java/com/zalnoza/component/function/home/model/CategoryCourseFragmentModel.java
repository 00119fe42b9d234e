/*
 * Requests one page of the selected major's courses, filtered by a search type, with results
 * reported through the given listeners.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.CategoryCourseFragmentRequestEntity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 课程分类详情页
 */

public class CategoryCourseFragmentModel extends BaseModel {

    /**
     * @param pageNum  页面数
     */
    public Disposable getData(Integer type, int pageNum, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        CategoryCourseFragmentRequestEntity entity = new CategoryCourseFragmentRequestEntity();
        entity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        // Attribute type and sort list are set to null explicitly, so the request applies no
        // attribute filter or custom sort.
        entity.courseAttributeType = null;
        // type is an Integer, so a null search type is passed through to the request unchanged.
        entity.courseSearchType = type;
        entity.pageNum = pageNum;
        // Fixed page size: with pageNum 3 the server is asked for the third group of 10 courses.
        entity.pageSize = 10;
        entity.sortItemList = null;

        return RxHttpConfig.post(entity, "/app/course/common/query", listener, dialogListener);
    }
}
