/*
 * Loads the wrong-question chapter list through the model and hands it to the fragment, doing
 * nothing when the reply is empty or cannot be parsed. On a reply with code 1, every group but the
 * first is collapsed. Each child is also stamped with its index and its group's size before the
 * list reaches the view. The Disposable returned by getData is stored so that cancelNetwork can
 * stop that request. A later getData call overwrites it, so only the newest request can be
 * cancelled.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.fragment.WrongQuestionChapterFragment;
import com.zalnoza.component.function.question.model.WrongQuestionChapterModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class WrongQuestionChapterPresenter extends BasePresenter<WrongQuestionChapterFragment> {

    private final WrongQuestionChapterModel model = new WrongQuestionChapterModel();

    /**
     * Subscription of the most recent getData call. It is null until getData runs and is what
     * cancelNetwork hands to RxHttpConfig.cancel.
     */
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
                // Code 1 is the only branch that reaches the view with data. Code 14004 sends the
                // user to login, and any other code shows the reply's msg as a toast.
                if (responseEntity.code == 1) {
                    if (responseEntity.data == null || responseEntity.data.size() == 0) {
                        mView.setEmptyAdapter();
                        return;
                    }
                    for (int i = 0; i < responseEntity.data.size(); i++) {
                        WrongQuestionListResponseEntity.DataBean bean = responseEntity.data.get(i);
                        // Only index 0 keeps the expanded state it came with. With three groups,
                        // groups 1 and 2 are forced closed.
                        if (i > 0) {
                            bean.setExpanded(false);
                        }
                        // Each child receives its position and the group's size. For a group of
                        // three children the pairs are 0/3, 1/3 and 2/3, so a row can tell whether
                        // it is first or last.
                        for (int j = 0; j < bean.childList.size(); j++) {
                            WrongQuestionListResponseEntity.DataBean.ChildListBean childListBean = bean.childList.get(j);
                            childListBean.currentPosition = j;
                            childListBean.totalCount = bean.childList.size();
                        }
                        // The ArrayList copy constructor makes childNodeList a separate list
                        // holding the same child objects, so reordering one list does not reorder
                        // the other.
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

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
