/*
 * Loads the list of areas for face-to-face classes of a chosen class type and passes it to the
 * item fragment through configAreaData. getAreaList builds the request parameters and posts them.
 * It keeps the handle in mDisposable, which cancelNetwork cancels.
 */
package com.zalnoza.component.function.home.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.response.CategoryFaceToFaceAreaResponseEntity;
import com.zalnoza.component.function.home.fragment.CategoryFaceToFaceItemFragment;
import com.zalnoza.component.function.home.fragment.NewCategoryFaceToFaceFragment;
import com.zalnoza.component.function.home.model.CategoryFaceToFaceModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryFaceToFacePresenter extends BasePresenter<CategoryFaceToFaceItemFragment> {
    private final CategoryFaceToFaceModel model = new CategoryFaceToFaceModel();
    private Disposable mDisposable;

    public void getData(Integer id, int page) {

    }

    /**
     * The ALL type sends no offlineType, and every other type sends type.getValue(). Every request
     * asks for page 1 with a page size of 20.
     */
    public void getAreaList(NewCategoryFaceToFaceFragment.ClassType type){
        HashMap<String, Object> params = new HashMap<>();
        if(type != NewCategoryFaceToFaceFragment.ClassType.ALL) {
            params.put("offlineType", type.getValue());
        }
        params.put("pageNum",1);
        params.put("pageSize",20);
        // The return value of this post is stored in mDisposable, so cancelNetwork reaches
        // this request.
        mDisposable = RxHttpConfig.post("/app/course/offline/query/area", new EntityConsumer<ArrayList<CategoryFaceToFaceAreaResponseEntity>>() {
            @Override
            public void success(ArrayList<CategoryFaceToFaceAreaResponseEntity> data) {
                mView.configAreaData(data);
            }
        }, params);
    }



    /**
     * Before any getAreaList call, mDisposable is null when it is passed here.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }

}
