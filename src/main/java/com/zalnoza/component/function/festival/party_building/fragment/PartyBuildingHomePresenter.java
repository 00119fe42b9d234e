/*
 * Presenter for a home fragment that loads banner, news, free-audition, course-section and
 * reminder data through a HomeModel and passes the results to the attached view. Raw JSON
 * responses are parsed with GsonHelper. Code 1 counts as success, code 14004 sends the user to
 * login, and any other code shows the server message as a toast. getHomeListData also starts the
 * audition load. Its success path runs configData, which renders each section through postDelay
 * and then fires the search-setting and distribution-setting requests, whose results are stored in
 * SPHelper preferences. Each request's Disposable is kept in a field so cancelNetwork can stop all
 * of them together.
 */
package com.zalnoza.component.function.festival.party_building.fragment;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.response.BannerRespEntity;
import com.zalnoza.app.study.entity.response.BooleanRespEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.SettingSearchRespEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxHttpSimpleDialogListener;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.home.model.HomeModel;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PartyBuildingHomePresenter extends BasePresenter<PartyBuildingHomeFragment> {

    /**
     * One model instance serves every request in this presenter.
     */
    private final HomeModel model = new HomeModel();

    /**
     * Each Disposable holds the latest request of its kind, so calling a loader again overwrites
     * the earlier handle and cancelNetwork cancels only the newest one.
     */
    private Disposable mBannerDisposable;
    private Disposable mHomeListDisposable;

    private Disposable settingSearchRequest, distributionSettingRequest;
    private Disposable mHomeNewsListDisposable;
    private Disposable mAuditionDisposable;
    private Disposable mRemindDisposable;

    public void getBannerData() {
        if (mView == null) return;
        // Passes 1 as the first argument to the model's banner request. An empty or unparsable
        // body is ignored, and errors are swallowed silently.
        mBannerDisposable = model.getBannerData(1, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                BannerRespEntity entity = GsonHelper.toBean(result, BannerRespEntity.class);
                if (entity == null) return;
                if (entity.getCode() == 1) {
                    // A successful response with no banner items hides the banner instead of
                    // configuring an empty one.
                    if (entity.getData() == null || entity.getData().size() == 0) {
                        mView.hiddenBanner();
                        return;
                    }
                    mView.configBanner();
                    mView.setBannerData(entity.getData());
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public void getHomeNewsList() {
        // The request is keyed by the stored "pref_selectmajor_parentid" value, which defaults to
        // 0 when nothing is stored. The parsed list goes straight to the view with no empty check.
        mHomeNewsListDisposable = model.getHomeNewsListData(new EntityConsumer<ArrayList<HomeNewsResponseEntity>>() {
            @Override
            public void success(ArrayList<HomeNewsResponseEntity> entity) {
                mView.configNewsList(entity);
            }
        },SPHelper.getInt("pref_selectmajor_parentid", 0));
    }

    /**
     * Builds a user-action record with a fixed title and a "title:cateName" description. The news
     * id travels in extData under "newId", and the record is sent through the base presenter.
     */
    public void addUserAction(String cateName, String title, int newId) {
        UserActionRequestEntity actionRequestEntity = new UserActionRequestEntity();
        actionRequestEntity.setTitle("首页-资讯");
        actionRequestEntity.setDesc(title + ":" + cateName);
        HashMap<String, Object> extData = new HashMap<>();
        extData.put("newId", newId);

        actionRequestEntity.setExtData(extData);
        super.postUserAction(actionRequestEntity);
    }

    /**
     * 获取免费试听
     */
    public void getAuditionList() {
        // Logs the parsed entity as JSON and then configures and fills the free-course section
        // with it.
        mAuditionDisposable = model.getHomeAuditionListData(new EntityConsumer<AuditionEntity>() {
            @Override
            public void success(AuditionEntity entity) {
                Logger.e("返回：："+ GsonHelper.toJson(entity));
                mView.configFreeCourse();
                mView.setFreeCourseData(entity);
            }
        });
    }

    public void getHomeListData() {
        if (mView == null) return;
        // The audition list is requested alongside the home list, independently of whether the
        // home list succeeds.
        getAuditionList();
        mHomeListDisposable = model.getHomeListData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                HomeResponseEntity entity = GsonHelper.toBean(result, HomeResponseEntity.class);
                if (entity == null) return;
                if (entity.code == 1) {
                    configData(entity.data);
                    mView.setSchoolCount(entity.data.schoolNum);
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    /**
     * The delay is shared by every section posted in configData and grows by 100 each time a
     * section actually renders. A value set through setDelayTime therefore becomes the base for
     * later calls.
     */
    private int delayTime;

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    private void configData(HomeResponseEntity.DataBean data) {
        if (mView == null) return;
        // All five postDelay calls read delayTime when they are scheduled, before any runnable has
        // run, so they share the same delay. The increments only push back sections posted by a
        // later configData call. For example, with delayTime 0 all five post at 0. If three of
        // them render, the next call posts at 300.
        mView.postDelay(() -> {
            if (data.liveResourceList == null || data.liveResourceList.size() == 0) {
                mView.hiddenLiveContainer();
                return;
            }
            if (mView == null) return;
            mView.configCourseLive();
            // Three or fewer live items show no "more" control. With more than three, the control
            // is shown and the last item is removed. Five items become four, and four become
            // three.
            if (data.liveResourceList.size() <= 3) {
                mView.setMoreLiveVisibility(false);
            } else {
                mView.setMoreLiveVisibility(true);
                data.liveResourceList.remove(data.liveResourceList.size() - 1);
            }
            mView.setCourseLiveData(data.liveResourceList);
            delayTime += 100;
        }, delayTime);

        mView.postDelay(() -> {
            if (data.planList == null || data.planList.size() == 0) {
                mView.hiddenCourseSystemContainer();
                return;
            }
            mView.configCourseSystem();
            mView.setCourseSystemData(data.planList);
            delayTime += 100;
        }, delayTime);

        mView.postDelay(() -> {
            if (data.classList == null || data.classList.size() == 0) {
                mView.hiddenCourseClassContainer();
                return;
            }
            mView.configCourseClass();
            mView.setCourseClassData(data.classList);
            delayTime += 100;
        }, delayTime);

        mView.postDelay(() -> {
            // Tab types are collected in a fixed order: 2 for the live list first, then 1 for the
            // video list. The section is hidden only when both lists are empty.
            List<Integer> type = new ArrayList<>();
            if (data.liveList != null && data.liveList.size() > 0) {
                type.add(2);
            }
            if (data.videoList != null && data.videoList.size() > 0) {
                type.add(1);
            }
            if (type.size() == 0) {
                mView.hiddenSpecialCourseContainer();
                return;
            }
            mView.configSpecialCourse();
            mView.setSpecialCourseData(type, data.liveList, data.videoList);
            delayTime += 100;
        }, delayTime);

        mView.postDelay(() -> {
            if (data.offlineList == null || data.offlineList.size() == 0) {
                mView.hiddenFaceToFaceClassContainer();
                return;
            }
            mView.configFaceToFaceCourse();
            mView.setFaceToFaceClassData(data.offlineList);
            delayTime += 100;
        }, delayTime);

        // These two setting requests run on every successful home load, right after the sections
        // are scheduled.
        settingSearchRequest();
        distributionEntranceSettingRequest();
    }

    public void courseLiveRemind(int id, boolean isRemind) {
        if (mView == null) return;
        mRemindDisposable = model.courseLiveRemind(id, isRemind, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (entity == null) return;
                if (entity.code == 1) {
                    mView.notifyCourseLiveItemChanged();
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public void settingSearchRequest() {
        // The request is skipped when no user id is stored, since the lookup defaults to 0.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) return;
        settingSearchRequest = model.settingSearchRequest(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                SettingSearchRespEntity entity = GsonHelper.toBean(result, SettingSearchRespEntity.class);
                if (entity == null) return;
                if (entity.getCode() == 1) {
                    List<SettingSearchRespEntity.DataEntity> data = entity.getData();
                    if (data == null || data.size() == 0) return;
                    // Only entries of type 1 are used, and each one overwrites
                    // "msg_learn_secretary". If several are present, the last one wins.
                    for (int i = 0; i < data.size(); i++) {
                        SettingSearchRespEntity.DataEntity dataEntity = data.get(i);
                        if (dataEntity.getType() == 1) {
                            SPHelper.putBoolean("msg_learn_secretary", dataEntity.isSwitchFlag());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public void distributionEntranceSettingRequest() {
        // This request sends no user-id check, unlike the search-setting request.
        distributionSettingRequest = model.distributionSettingRequest(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                BooleanRespEntity entity = GsonHelper.toBean(result, BooleanRespEntity.class);
                if (entity == null) return;
                // The flag is stored without checking the response code. The view is then told to
                // re-read its visibility, if a view is still attached.
                SPHelper.putBoolean("distribution_entrance_show", entity.data);
                if (mView != null) {
                    mView.setDistributionVisibility();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * All the analytics helpers build an event against the view's host activity. This one lets the
     * caller choose whether to attach the user id and major id, while the menu, more and detail
     * variants always attach the user id and never the major id.
     */
    public void umengEvent(String eventKey, boolean needUserId, boolean needMajorId) {
        if (mView == null) return;
        UmengEventHelper.Builder(mView.getAttachActivity(), eventKey)
                .sendEvent(needUserId, needMajorId);
    }

    public void umengEventMenu(String eventKey, String courseTypeName) {
        if (mView == null) return;
        UmengEventHelper.Builder(mView.getAttachActivity(), eventKey)
                .flowPutData("courseTypeName",courseTypeName)
                .sendEvent(true, false);
    }

    public void umengEventMore(String eventKey, String courseTypeName) {
        if (mView == null) return;
        UmengEventHelper.Builder(mView.getAttachActivity(), eventKey)
                .flowPutData("courseTypeName", courseTypeName)
                .sendEvent(true, false);
    }

    public void umengEventDetail(String eventKey, String courseId) {
        if (mView == null) return;
        UmengEventHelper.Builder(mView.getAttachActivity(), eventKey)
                .flowPutData("courseid", courseId)
                .sendEvent(true, false);
    }

    /**
     * Cancels all seven stored request handles. The owning view is expected to call this when it
     * stops, so late callbacks do not reach it.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mBannerDisposable);
        RxHttpConfig.cancel(mHomeListDisposable);
        RxHttpConfig.cancel(mRemindDisposable);
        RxHttpConfig.cancel(settingSearchRequest);
        RxHttpConfig.cancel(distributionSettingRequest);
        RxHttpConfig.cancel(mHomeNewsListDisposable);
        RxHttpConfig.cancel(mAuditionDisposable);
    }
}
