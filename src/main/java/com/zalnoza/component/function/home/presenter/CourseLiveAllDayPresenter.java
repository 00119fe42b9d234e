/*
 * Serves the all-day live fragment in two ways: it sends a remind on/off request for one live
 * item, and it flattens category data into a sectioned list for the adapter. After a reply with
 * code 1, courseLiveRemind asks the view to refresh the item. Code 14004 leads to login, and any
 * other code toasts the message. configListData makes no request and only rebuilds the list from
 * the data it is given.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.entity.third.CourseLiveSectionEntity;
import com.zalnoza.component.function.home.fragment.CourseLiveAllDayFragment;
import com.zalnoza.component.function.home.model.CourseLiveModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CourseLiveAllDayPresenter extends BasePresenter<CourseLiveAllDayFragment> {
    private final CourseLiveModel model = new CourseLiveModel();
    /**
     * Holds the latest remind request; cancelNetwork cancels only this one.
     */
    private Disposable mRemindDisposable;

    public void courseLiveRemind(int id, boolean isRemind) {
        mRemindDisposable = model.courseLiveRemind(id, isRemind, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(s, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if(entity.code == 1){
                    // No data from the reply reaches the view; it refreshes the item from its own
                    // state.
                    mView.notifyCourseLiveItemChanged();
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
        });
    }

    /**
     * Emits one header row (true plus the category name), followed by one item row (false plus the
     * resource) per entry in resourceList. For example, category A with two resources and category
     * B with one give five rows: A, item, item, B, item.
     */
    public void configListData(List<CourseLiveResponseEntity.DataBean> list) {
        List<CourseLiveSectionEntity> dataList = new ArrayList<>();
        for (CourseLiveResponseEntity.DataBean dataBean : list) {
            // Each category must have a non-null categoryName and resourceList, because equals and
            // the inner loop dereference them.
            if (dataBean.categoryName.equals("全部")) {
                continue;
            }
            dataList.add(new CourseLiveSectionEntity(true, dataBean.categoryName));
            for (CourseLiveResponseEntity.DataBean.ResourceListBean resourceListBean : dataBean.resourceList) {
                dataList.add(new CourseLiveSectionEntity(false, resourceListBean));
            }
        }
        // If the input is empty or every category is skipped, the adapter keeps its current list.
        if(dataList.size() == 0){
            return;
        }
        mView.setAdapterList(dataList);
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mRemindDisposable);
    }

}
