/*
 * Drives the course practice activity. getExamData loads the questions for the course attribute
 * type, course id and resource id given at construction, converts them, and pushes them to the
 * view with the resume position. getPageNextSetting loads a switch flag into the view.
 * submitExamResult posts the result, opens the result screen and finishes the activity. favorite
 * and favoriteCancel toggle a question's collect flag, and setCollectFlag copies that state to
 * other entries of the same question. cancel stops the data, setting and submit requests.
 */
package com.zalnoza.component.function.question.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.CoursePracticeResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesSettingResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.BaseResultData;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxLoadingDialogListener;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.model.CoursePracticeModel;
import com.zalnoza.component.helper.ExercisesResponseEntityHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class CoursePracticePresenter extends BasePresenter<CoursePracticeActivity> {
    CoursePracticeModel model;
    int mCourseAttributeType;
    int mCourseId;
    int mResourceId;
    //取消请求标记
    private Disposable mGetDataDisposable;
    private Disposable mFavoriteDisposable;
    private Disposable mFavoriteCancelDisposable;
    private Disposable mConfigDataDisposable;
    private Disposable mSubmitDisposable;

    /**
     * Stores the three identifiers used by the load and submit requests, and creates the model
     * they go through.
     */
    public CoursePracticePresenter(int courseAttributeType, int courseId, int resourceId) {
        mCourseAttributeType = courseAttributeType;
        mCourseId = courseId;
        mResourceId = resourceId;

        model = new CoursePracticeModel();
    }

    /**
     * Given the assignments below, these fields hold the submit, page-setting and exam-data
     * requests respectively. The favorite requests are not cancelled here.
     */
    public void cancel() {
        RxHttpConfig.cancel(mSubmitDisposable);
        RxHttpConfig.cancel(mGetDataDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
    }

    public void getExamData() {
        EntityConsumer<CoursePracticeResponseEntity.DataBean> success = new EntityConsumer<CoursePracticeResponseEntity.DataBean>() {
            @Override
            public void success(CoursePracticeResponseEntity.DataBean result) {
                convertData(result);
                // The server position is one-based and the view's is zero-based, so
                // userExamPosition 3 sets mCurrentPosition 2. This runs after convertData has
                // started handing the list to the view.
                mView.mCurrentPosition = result.userExamPosition - 1;
            }
        };

        mConfigDataDisposable = model.getExamData(mCourseAttributeType, mCourseId, mResourceId, success);
    }

    public void getPageNextSetting() {
        EntityConsumer<ExercisesSettingResponseEntity.DataBean> success = new EntityConsumer<ExercisesSettingResponseEntity.DataBean>() {
            @Override
            public void success(ExercisesSettingResponseEntity.DataBean result) {
                // Stored on the view, which reads it later.
                mView.settingSwitchFlag = result.switchFlag;
            }
        };


        mSubmitDisposable = model.getPageNextSetting(success);
    }

    public void submitExamResult() {
        EntityConsumer<BaseResultData.Null> success = new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null result) {
                ((BaseActivity) mView).overridePendingTransition(R.anim.activity_bottom_in,
                        R.anim.activity_bottom_out);

                // With a CALL_BACK extra on the starting intent, the result screen is opened with
                // an empty activity callback; otherwise it is opened without one.
                if (mView.getIntent().hasExtra("CALL_BACK")) {
                    ExercisesResultActivity.toThis((Context) mView, mCourseAttributeType, mCourseId, mResourceId, new BaseActivity.ActivityCallback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                        }
                    });
                } else {
                    ExercisesResultActivity.toThis((Context) mView, mCourseAttributeType, mCourseId, mResourceId);
                }

                // Points the view at its last question before the activity finishes.
                mView.mCurrentPosition = mView.mList.size() - 1;
                ((BaseActivity) mView).finish();
            }
        };


        mGetDataDisposable = model.submitExamResult(mCourseAttributeType, mResourceId, success);
    }

    /**
     * 转换数据
     */
    private void convertData(CoursePracticeResponseEntity.DataBean result) {
        // The helper calls back with the converted list. That list is passed to the view together
        // with the original response, so the view gets both the entries and the response fields.
        ExercisesResponseEntityHelper.configData(result.questionVOList, new ExercisesResponseEntityHelper.ConfigDataListener() {
            @Override
            public void configData(ExercisesResponseEntityHelper.ResultBean bean) {
                mView.configData(bean.dataList, result);
            }
        });
    }

    /**
     * Posts a collect request tied to an RxLoadingDialogListener built from the view. On code 1 it
     * marks the entity collected, updates the view and shows a toast. On 14004 it sends the user
     * to login; any other code shows the server message. An empty body or unparseable response is
     * ignored.
     */
    public void favorite(HashMap<String, Object> map, ExercisesResponseEntity beanEntity) {
        mFavoriteDisposable = model.favorite(map, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }

                if (responseEntity.code == 1) {
                    beanEntity.collectFlag = true;
                    mView.setFavorite(true, beanEntity);
                    ToastUtils.show("已收藏");
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxLoadingDialogListener(mView));
    }

    /**
     * Mirror of favorite: on code 1 it clears the entity's collect flag and updates the view.
     * Codes 14004 and others are handled the same way.
     */
    public void favoriteCancel(HashMap<String, Object> map, ExercisesResponseEntity beanEntity) {
        mFavoriteCancelDisposable = model.favoriteCancel(map, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }

                if (responseEntity.code == 1) {
                    beanEntity.collectFlag = false;
                    mView.setFavorite(false, beanEntity);
                    ToastUtils.show("取消收藏");
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxLoadingDialogListener(mView));
    }

    /**
     * Copies beanEntity's collect flag to every entry with the same currentQuestionPosition. For
     * example, entries at positions 2, 2 and 3 with beanEntity at 2 update the first two. dataList
     * must not be null.
     */
    public void setCollectFlag(ExercisesResponseEntity beanEntity, List<ExercisesResponseEntity> dataList) {
        for (ExercisesResponseEntity bean : dataList) {
            //同一题的收藏状态保持一致
            if (bean.currentQuestionPosition == beanEntity.currentQuestionPosition) {
                bean.collectFlag = beanEntity.collectFlag;
            }
        }
    }
}
