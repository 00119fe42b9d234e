/*
 * Loads one page of courses for a category id and hands that page's data to the view. A reply with
 * code 1 and non-null data goes to setListData, and code 14004 goes to login. Any other code
 * toasts the server message. A failed request makes the view switch to its error adapter. onEnd
 * finishes the refresh in every case that reaches it.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxHttpSimpleDialogListener;
import com.zalnoza.component.entity.response.CategoryCourseFragmentResponseEntity;
import com.zalnoza.component.function.home.fragment.CategoryCourseFragment;
import com.zalnoza.component.function.home.model.CategoryCourseFragmentModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class CategoryCourseFragmentPresenter extends BasePresenter<CategoryCourseFragment> {
    private final CategoryCourseFragmentModel model = new CategoryCourseFragmentModel();
    /**
     * Holds only the latest getData request. Paging calls overwrite it, so cancelNetwork cancels
     * just the last page requested.
     */
    private Disposable mDisposable;

    public void getData(Integer id, int page) {
        mDisposable = model.getData(id, page, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // An empty body, an unmappable body, or code 1 with null data leaves the list
                // untouched. No empty view is set on this path.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                CategoryCourseFragmentResponseEntity entity = GsonHelper.toBean(s, CategoryCourseFragmentResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if(entity.code == 1){
                    if (entity.data == null) {
                        return;
                    }
                    mView.setListData(entity.data);
                }else if(entity.code == 14004){
                    //登录过期
                    mView.goToLogin();
                }else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only transport failures reach here. Server codes other than 1 are handled in
                // onSuccess.
                mView.setErrorAdapter();
            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }


    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }

}
