/*
 * Loads the wrong-question library list and prepares it for a collapsible two-level view before
 * handing it to the fragment. The reply is parsed with Gson and dropped silently if it is empty or
 * unparseable. On code 1, every group after the first is closed. Each child is given its index
 * within its group and the group's size, and the children are copied into childNodeList.
 * cancelNetwork cancels only the request stored by the latest getData call.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.fragment.WrongQuestionLibraryFragment;
import com.zalnoza.component.function.question.model.WrongQuestionLibraryModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class WrongQuestionLibraryPresenter extends BasePresenter<WrongQuestionLibraryFragment> {

    private final WrongQuestionLibraryModel model = new WrongQuestionLibraryModel();

    private Disposable mDisposable;

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                WrongQuestionListResponseEntity responseEntity = GsonHelper.toBean(result, WrongQuestionListResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                // A null or empty data list shows the empty adapter and skips the preparation loop
                // entirely.
                if (responseEntity.code == 1) {
                    if (responseEntity.data == null || responseEntity.data.size() == 0) {
                        mView.setEmptyAdapter();
                        return;
                    }

                    for (int i = 0; i < responseEntity.data.size(); i++) {
                        WrongQuestionListResponseEntity.DataBean bean = responseEntity.data.get(i);
                        // The first group is left as received. Every other group starts collapsed.
                        if (i > 0) {
                            bean.setExpanded(false);
                        }
                        // With four children, the loop writes currentPosition 0 to 3 and
                        // totalCount 4 on each of them.
                        for (int j = 0; j < bean.childList.size(); j++) {
                            WrongQuestionListResponseEntity.DataBean.ChildListBean childListBean = bean.childList.get(j);
                            childListBean.currentPosition = j;
                            childListBean.totalCount = bean.childList.size();
                        }
                        // childNodeList gets its own list object holding the same children, filled
                        // only after the indexing above.
                        bean.childNodeList = new ArrayList<>(bean.childList);
                    }

                    mView.setData(responseEntity.data);
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    /**
     * Passes the stored subscription to RxHttpConfig.cancel. The field is still null if getData
     * has never been called.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
