/*
 * Fetches one major group's courses for MajorGoupCourseListFragment, with a loading dialog
 * covering the request.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CategoryCourseClassResponseEntity;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.function.home.fragment.MajorGoupCourseListFragment;
import com.zalnoza.component.function.home.model.SearchResultModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Loads the course list for one major group through the search endpoint, using an empty keyword.
 */
public class MajorGroupCourseListPresenter extends BasePresenter<MajorGoupCourseListFragment> {
    private SearchResultModel model;

    private List<CategoryCourseClassResponseEntity.DataBean> mList;

    private Disposable mDisposable;

    public MajorGroupCourseListPresenter() {
        model = new SearchResultModel();
    }

    public void getData(int majorGroupId){
        // getData expects an attached view. The dialog is shown before the request and dismissed
        // on both success and error, before any reply check, so an empty or unparseable reply
        // still clears it.
        mView.showLoadingDialog();

        // The second search argument is passed as null, so only the empty keyword and the group id
        // shape the query.
        mDisposable = model.searchResult("",null,majorGroupId,new RxHttpListener(){
            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingDialog();
                if(TextUtils.isEmpty(response)){
                    return;
                }
                ResponseEntity<CourseCollectionResponseEntity> entity = GsonHelper.toBean(response,
                        new TypeToken<ResponseEntity<CourseCollectionResponseEntity>>(){}.getType());
                if(entity == null){
                    return;
                }
                if(entity.getCode() == 1){
                   mView.setCourseData(entity.getData());
                }else if(entity.getCode() == 14004){
                    mView.goToLogin();
                }else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
            }
        });
    }

    /**
     * Only the latest request is cancelled, since each getData call overwrites mDisposable.
     */
    public void cancleRequest(){
        if(mDisposable != null){
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
