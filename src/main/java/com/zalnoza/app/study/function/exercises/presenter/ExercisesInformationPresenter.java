/*
 * Drives the exercises activity's banner and major-list requests through
 * ExercisesInformationModel, keeping each in its own Disposable so cancelNetwork can cancel both.
 * A banner reply refreshes the banner on code 1, sends the user to login on 14004, and shows msg
 * otherwise. A major-list reply with code 1 goes to presentData, which shows or hides a section
 * depending on whether the stored major id appears among any major's children. Network errors in
 * either call are ignored.
 */
package com.zalnoza.app.study.function.exercises.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.BannerRespEntity;
import com.zalnoza.app.study.entity.response.MajorListRespEntity;
import com.zalnoza.app.study.function.exercises.ExercisesInformationActivity;
import com.zalnoza.app.study.function.exercises.model.ExercisesInformationModel;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ExercisesInformationPresenter extends BasePresenter<ExercisesInformationActivity> {

    private final ExercisesInformationModel model;

    /**
     * One handle per request type. Repeating a call overwrites its handle, so cancelNetwork
     * cancels only the latest request of each kind.
     */
    private Disposable mDisposable, getMajorList;

    public ExercisesInformationPresenter() {
        this.model = new ExercisesInformationModel();
    }

    public void getBannerData() {
        mDisposable = model.getBannerData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                BannerRespEntity entity = GsonHelper.toBean(result, BannerRespEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else if (entity.getCode() == 1) {
                    mView.refreshBanner(entity.getData());
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void getMajorList() {
        getMajorList = model.getMajorList(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                MajorListRespEntity entity = GsonHelper.toBean(result, MajorListRespEntity.class);
                if (entity == null) {
                    return;
                }
                // Codes other than 1 and 14004 are dropped silently here, with no toast, unlike
                // the banner reply.
                if (entity.getCode() == 1) {
                    presentData(entity);
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                }
            }

            // A failed request leaves the section's visibility as it was.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * A null or empty major list hides the section. Otherwise a nested search over each major's
     * children looks for the stored id, or 0 if none is stored. For example, with stored id 5 and
     * majors whose children are [3] and [7, 5], 3 and 7 miss, 5 matches, setVisibleOrGone(true)
     * runs, and the search stops.
     */
    private void presentData(MajorListRespEntity responseObject) {
        List<MajorListRespEntity.DataEntity> majorListBeanData = responseObject.getData();
        if (majorListBeanData == null || majorListBeanData.size() == 0) {
            mView.setVisibleOrGone(false);
        } else {
            boolean vipExists = false;
            int majorId = SPHelper.getInt("pref_select_major_id", 0);
            forLabel:
            for (int i = 0; i < majorListBeanData.size(); i++) {
                MajorListRespEntity.DataEntity majorListBean = majorListBeanData.get(i);
                List<MajorListRespEntity.DataEntity.ChildrenEntity> childList = majorListBean.getChildren();
                // Majors with a null or empty children list are skipped, not treated as a miss
                // that ends the search.
                if (childList != null && childList.size() != 0) {
                    for (int j = 0; j < childList.size(); j++) {
                        if (majorId == childList.get(j).getMajorId()) {
                            mView.setVisibleOrGone(true);
                            vipExists = true;
                        }
                        // The labeled break leaves both loops at the first match, so the remaining
                        // children and majors are not scanned.
                        if (vipExists) break forLabel;
                    }
                }
            }
            // Settles visibility for both outcomes. True repeats the call already made at the
            // match, and false hides the section when no child matched.
            mView.setVisibleOrGone(vipExists);
        }
    }

    /**
     * Cancels whichever banner and major-list requests were stored last.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
        RxHttpConfig.cancel(getMajorList);
    }

}
