/*
 * Requests one page of face-to-face courses for the selected major, filtered by offline type.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.CategoryFaceToFaceRequestEntity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 面授课
 */
public class CategoryFaceToFaceModel extends BaseModel {

    /**
     * offlineType   面授类型（0或缺省全部 1高端面授 2双师面授）
     * pageNum  页面数
     */
    public Disposable getData(Integer type, int pageNum, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        CategoryFaceToFaceRequestEntity entity = new CategoryFaceToFaceRequestEntity();
        entity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        // Passed as given, so a null type is sent as null, which the existing note treats like 0.
        entity.offlineType = type;
        entity.pageNum = pageNum;
        // Page size is fixed at 10 items per page.
        entity.pageSize = 10;
        entity.sortItemList = null;

        return RxHttpConfig.post(entity, "/app/course/offline/new/query", listener, dialogListener);
    }
}
