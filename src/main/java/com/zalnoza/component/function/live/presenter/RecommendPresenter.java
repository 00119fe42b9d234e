/*
 * Presenter for the recommendation fragment that searches pushed courses for a course through
 * RecommendModel and hands the list to the fragment, or sends the user to login on code 14004.
 */
package com.zalnoza.component.function.live.presenter;

import android.text.TextUtils;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;
import com.zalnoza.component.function.live.fragment.LiveRecommendFragment;
import com.zalnoza.component.function.live.model.RecommendModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class RecommendPresenter extends BasePresenter<LiveRecommendFragment> {
    RecommendModel recommendModel = new RecommendModel();
    Disposable recommendDisposable;

    /**
     * Each call replaces the stored handle, so cancelRequest only stops the latest search.
     */
    public void searchRecommendCourse(int courseId) {

        recommendDisposable = recommendModel.searchPush(courseId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                SearchLivePushResponseEntity entity = GsonHelper.toBean(response, SearchLivePushResponseEntity.class);
                if (entity == null) {
                    return;
                }
                switch (entity.getCode()) {
                    case 1:
                        // The list is passed without a null check on mView.
                        mView.setLiveRecommendList(entity.getData());
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    // Other codes and network errors are ignored with no feedback.
                    default:
                        break;

                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /*
     * description:取消请求
     * */
    public void cancelRequest() {
        // Stops the current search request.
        RxHttpConfig.cancel(recommendDisposable);
    }
}
