/*
 * Fetches the user's collected-question libraries, reshapes each library and its units into a tree
 * the fragment can show expanded or collapsed, and passes the list to the fragment. getData starts
 * one request through the model and keeps its Disposable in mDisposable, which cancelNetwork
 * passes to RxHttpConfig.cancel. A second getData overwrites that handle, so only the latest
 * request can be cancelled this way. A reply code of 1 means success, 14004 sends the view to
 * login, and any other code shows the server message as a toast.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.QuestionCollectedLibraryResponseEntity;
import com.zalnoza.component.function.question.fragment.QuestionCollectedLibraryFragment;
import com.zalnoza.component.function.question.model.QuestionCollectedModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class QuestionCollectedLibraryPresenter extends BasePresenter<QuestionCollectedLibraryFragment> {

    private final QuestionCollectedModel model = new QuestionCollectedModel();
    private Disposable mDisposable;

    public void getData() {
        mDisposable = model.getQuestionsCollectedLibrary(new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                QuestionCollectedLibraryResponseEntity entity = GsonHelper.toBean(data, QuestionCollectedLibraryResponseEntity.class);
                if (entity == null) return;
                if (entity.code == 1) {
                    if (entity.data != null && entity.data.size() > 0) {
                        for (int i = 0; i < entity.data.size(); i++) {
                            QuestionCollectedLibraryResponseEntity.DataBean dataBean = entity.data.get(i);

                            // Only the first library keeps the expanded state it arrived with;
                            // every later library is collapsed.
                            if (i > 0) {
                                dataBean.setExpanded(false);
                            }

                            // Marks only the last library, e.g. with three libraries only index 2
                            // gets isEnd set.
                            if (i + 1 == entity.data.size()) {
                                dataBean.isEnd = true;
                            }

                            // A null unit list becomes an empty one, so the inner loop and the
                            // childNodeList copy below never see null.
                            if (dataBean.unitList == null) dataBean.unitList = new ArrayList<>();
                            for (int j = 0; j < dataBean.unitList.size(); j++) {
                                QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean item = dataBean.unitList.get(j);

                                // Each unit records its own index and its sibling count; with four
                                // units the third gets currentPosition 2 and totalCount 4.
                                item.currentPosition = j;
                                item.questionNum = item.collectNum;
                                item.totalCount = dataBean.unitList.size();
                            }

                            // The unit list is copied into a new list as the node's children, so
                            // later changes to childNodeList do not alter unitList itself.
                            dataBean.wrongNum = dataBean.collectNum;
                            dataBean.childNodeList = new ArrayList<>(dataBean.unitList);
                        }
                    }

                    // Reached for every code 1 reply, even when data is null or empty, so the
                    // fragment gets those cases too.
                    mView.setData(entity.data);
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            // Network errors are ignored; the view is not told.
            @Override
            public void onError(Throwable t) {

            }
        });
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
