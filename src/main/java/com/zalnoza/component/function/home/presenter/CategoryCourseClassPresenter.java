/*
 * Fetches one list of course classes, caches it in mList, and shows either the whole list or a
 * subset chosen by a tab type. A successful getData reply stores the data and calls setData with
 * the same type. Later setData calls re-filter the cached list without another request. A reply
 * code of 14004 sends the view to login, and any other code except 1 toasts the server message.
 * The dialog listener's onEnd finishes the view's refresh.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxHttpSimpleDialogListener;
import com.zalnoza.component.entity.response.CategoryCourseClassResponseEntity;
import com.zalnoza.component.function.home.fragment.CategoryCourseClassFragment;
import com.zalnoza.component.function.home.model.CategoryCourseClassModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CategoryCourseClassPresenter extends BasePresenter<CategoryCourseClassFragment> {
    private final CategoryCourseClassModel model = new CategoryCourseClassModel();
    /**
     * Holds the data from the last reply with code 1. It is null until the first such reply, and
     * each later one replaces it, even with null or an empty list.
     */
    private List<CategoryCourseClassResponseEntity.DataBean> mList;
    /**
     * Holds the latest getData request. A new call overwrites it, so cancelNetwork reaches only
     * the most recent one.
     */
    private Disposable mDisposable;

    public void getData(int type) {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // An empty or unmappable body leaves mList and the list view as they were.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                CategoryCourseClassResponseEntity entity = GsonHelper.toBean(s, CategoryCourseClassResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if(entity.code == 1){
                    // An empty reply still overwrites mList, so a later setData call shows the
                    // empty view instead of stale items.
                    if (entity.data == null || entity.data.size() == 0) {
                        mList = entity.data;
                        mView.setEmptyView();
                        return;
                    }
                    mList = entity.data;
                    setData(type);
                }else if(entity.code == 14004){
                    //登录过期
                    mView.goToLogin();
                }else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    /**
     * Builds the list for a tab type from mList. Type 1 passes the cached list object itself,
     * types 2 to 5 copy matching items into a new list, and any other type yields an empty list.
     * For example, items with classCourseType 1, 2 and 3 give two items for type 2 (the 1 and the
     * 3) and two for type 3 (the 1 and the 2).
     */
    public void setData(int type) {
        if (mList == null || mList.size() == 0) {
            mView.setEmptyView();
            return;
        }

        List<CategoryCourseClassResponseEntity.DataBean> list = new ArrayList<>();
        switch (type) {
            case 1:
                list = mList;
                break;
            case 2://直播
                for (CategoryCourseClassResponseEntity.DataBean dataBean : mList) {
                    if(dataBean.classCourseType == 1
                            || dataBean.classCourseType == 3){
                        list.add(dataBean);
                    }
                }
                break;
            case 3://点播
                for (CategoryCourseClassResponseEntity.DataBean dataBean : mList) {
                    if(dataBean.classCourseType == 1
                            || dataBean.classCourseType == 2){
                        list.add(dataBean);
                    }
                }
                break;
            case 4://试听
                for (CategoryCourseClassResponseEntity.DataBean dataBean : mList) {
                    if(dataBean.auditionFlag){
                        list.add(dataBean);
                    }
                }
                break;
            case 5://捆绑
                for (CategoryCourseClassResponseEntity.DataBean dataBean : mList) {
                    if(dataBean.saleType == SaleTypeConst.COURSE_FRANCO
                            || dataBean.saleType == SaleTypeConst.COURSE_RECEIVE){
                        list.add(dataBean);
                    }
                }
                break;
        }

        // When nothing matches, the empty view is set and setListData still receives the empty
        // list.
        if(list.size() == 0){
            mView.setEmptyView();
        }
        mView.setListData(list);
    }

    /**
     * Before any getData call, this passes null.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }

}
