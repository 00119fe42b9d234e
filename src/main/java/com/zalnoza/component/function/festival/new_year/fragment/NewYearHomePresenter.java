/*
 * Presents the new-year home screen: it loads banner, home list, news and audition data through a
 * HomeModel and pushes the results into the attached fragment. Each network request keeps its
 * Disposable in a field so that cancelNetwork can stop all of them together. getHomeListData also
 * starts the audition request, and on success configData schedules each course section through the
 * view with a delay based on delayTime. configData also starts the search-setting and distribution
 * requests, which write flags to SPHelper. Most parsed responses treat code 1 as success and 14004
 * as a redirect to login, and toast the message otherwise.
 */
package com.zalnoza.component.function.festival.new_year.fragment;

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

public class NewYearHomePresenter extends BasePresenter<NewYearHomeFragment> {

    private final HomeModel model;
    /**
     * Each handle is overwritten on the next call of its method, so cancelNetwork reaches only the
     * latest request of each kind.
     */
    private Disposable mBannerDisposable;
    private Disposable mHomeListDisposable;
    private Disposable mRemindDisposable;
    private Disposable settingSearchRequest;
    private Disposable distributionSettingRequest;
    private Disposable mHomeNewsListDisposable;
    private Disposable mAuditionListDisposable;

    public NewYearHomePresenter() {
        model = new HomeModel();
    }


    /**
     * 获取广告图数据
     */
    public void getBannerData() {
        if (mView == null) return;
        mBannerDisposable = model.getBannerData(1, new RxHttpListener() {

            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                BannerRespEntity responseEntity = GsonHelper.toBean(data, BannerRespEntity.class);
                if (responseEntity == null) return;

                if (responseEntity.getCode() == 1) {

                    // A successful response with a null or empty list hides the banner and returns
                    // before configBanner, so no empty banner is set up.
                    if (responseEntity.getData() == null || responseEntity.getData().size() == 0) {
                        mView.hiddenBanner();
                        return;
                    }
                    mView.configBanner();
                    mView.setBannerData(responseEntity.getData());
                } else if (responseEntity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            // Failures are ignored, so the banner keeps whatever state it had.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void getHomeNewsList() {
        // The stored "pref_selectmajor_parentid" value is sent with the request, or 0 when none is
        // stored.
        mHomeNewsListDisposable = model.getHomeNewsListData(new EntityConsumer<ArrayList<HomeNewsResponseEntity>>() {
            @Override
            public void success(ArrayList<HomeNewsResponseEntity> data) {
                mView.configNewsList(data);

            }
        }, SPHelper.getInt("pref_selectmajor_parentid", 0));
    }

    /**
     * 上报用户行为
     */
    public void addUserAction(String action, String typeName, int newId) {
        UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity();
        userActionRequestEntity.setTitle("首页-资讯");
        // The description is "action:typeName", e.g. action "3" and typeName "42" give "3:42".
        userActionRequestEntity.setDesc(action + ":" + typeName);
        // The extra data holds a single "newId" entry, which goes to the server together with the
        // fixed title and the description.
        HashMap hashMap = new HashMap<>();
        hashMap.put("newId", newId);
        userActionRequestEntity.setExtData(hashMap);
        // Sending is delegated to the shared postUserAction in BasePresenter.
        super.postUserAction(userActionRequestEntity);
    }

    public void getAuditionList() {
        mAuditionListDisposable = model.getHomeAuditionListData(new EntityConsumer<AuditionEntity>() {
            @Override
            public void success(AuditionEntity data) {
                // Logs the whole response, serialised back to JSON, at error level.
                Logger.e("返回：：" + GsonHelper.toJson(data));
                mView.configFreeCourse();
                mView.setFreeCourseData(data);
            }
        });

    }

    /**
     * 获取首页data
     */
    public void getHomeListData() {
        if (mView == null) return;


        // The audition request starts before the home list request and runs on its own, so its
        // result reaches the view whatever the home list response turns out to be.
        getAuditionList();

        // The second listener's onEnd calls finishRefresh, so the pull-to-refresh indicator is
        // released through it rather than through onSuccess.
        mHomeListDisposable = model.getHomeListData(new RxHttpListener() {

            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                HomeResponseEntity responseEntity = GsonHelper.toBean(data, HomeResponseEntity.class);
                if (responseEntity == null) return;

                if (responseEntity.code == 1) {
                    configData(responseEntity.data);
                    // configData only schedules the section work, so the school count is set at
                    // once while the sections appear later.
                    mView.setSchoolCount(responseEntity.data.schoolNum);
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    /**
     * Base delay passed to every postDelay call in configData. All five calls read it in the same
     * pass, and it grows only inside the runnables when they run. Example: after setDelayTime(0),
     * all five sections are posted with 0. If all five then render, it reaches 500, and a later
     * configData without setDelayTime posts every section with 500.
     */
    private int delayTime;

    private void configData(HomeResponseEntity.DataBean data) {
        if (mView == null) return;

        //直播课
        mView.postDelay(() -> {
            // The view is checked again because it may have been detached while the runnable
            // waited.
            if (mView == null) return;

            if (data.liveResourceList == null || data.liveResourceList.size() == 0) {
                mView.hiddenLiveContainer();
                return;
            }

            mView.configCourseLive();
            // With more than three items the "more" control is shown and only the last item is
            // removed, which also changes data. Example: 4 items give 3 shown, and 5 items give 4
            // shown.
            if (data.liveResourceList.size() <= 3) {
                mView.setMoreLiveVisibility(false);
            } else {
                mView.setMoreLiveVisibility(true);
                data.liveResourceList.remove(data.liveResourceList.size() - 1);
            }

            mView.setCourseLiveData(data.liveResourceList);
            // Empty sections return early and so do not add to the delay; only rendered sections
            // add 100.
            delayTime = delayTime + 100;

        }, delayTime);

        //系统班推荐
        mView.postDelay(() -> {
            if (mView == null) return;
            if (data.planList == null || data.planList.size() == 0) {
                mView.hiddenCourseSystemContainer();
                return;
            }
            mView.configCourseSystem();
            mView.setCourseSystemData(data.planList);
            delayTime = delayTime + 100;

        }, delayTime);

        //课程榜单推荐
        mView.postDelay(() -> {
            if (mView == null) return;
            if (data.classList == null || data.classList.size() == 0) {
                mView.hiddenCourseClassContainer();
                return;
            }
            mView.configCourseClass();
            mView.setCourseClassData(data.classList);
            delayTime = delayTime + 100;
        }, delayTime);

        //热门题型专项课
        mView.postDelay(() -> {
            if (mView == null) return;

            // Collects markers for the sections that have content: 2 for a non-empty liveList,
            // then 1 for a non-empty videoList. Example: both filled give [2, 1], and only videos
            // give [1].
            List<Integer> list = new ArrayList<>();
            if (data.liveList != null && data.liveList.size() > 0) {
                list.add(2);
            }
            if (data.videoList != null && data.videoList.size() > 0) {
                list.add(1);
            }
            if (list.size() == 0) {
                mView.hiddenSpecialCourseContainer();
                return;
            }
            mView.configSpecialCourse();
            mView.setSpecialCourseData(list, data.liveList, data.videoList);
            delayTime = delayTime + 100;
        }, delayTime);

        //热卖面授班
        mView.postDelay(() -> {
            if (mView == null) return;

            if (data.offlineList == null || data.offlineList.size() == 0) {
                mView.hiddenFaceToFaceClassContainer();
                return;
            }
            mView.configFaceToFaceCourse();
            mView.setFaceToFaceClassData(data.offlineList);
            delayTime = delayTime + 100;
        }, delayTime);

        // 首页搜索配置
        settingSearchRequest();

        //分销入口配置获取
        distributionEntranceSettingRequest();
    }

    /**
     * 直播课预约提醒
     */
    public void courseLiveRemind(int resourceId, boolean isRemind) {
        if (mView == null) return;
        mRemindDisposable = model.courseLiveRemind(resourceId, isRemind, new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                CommonResponseEntity responseEntity = GsonHelper.toBean(data, CommonResponseEntity.class);
                if (responseEntity == null) return;

                if (responseEntity.code == 1) {
                    // Only the changed item is refreshed; the new reminder state is whatever
                    // isRemind sent to the model.
                    mView.notifyCourseLiveItemChanged();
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
     * 首页搜索配置获取
     */
    public void settingSearchRequest() {
        // Returns without a request when the stored USER_ID is 0 or absent.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            return;
        }

        settingSearchRequest = model.settingSearchRequest(new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                SettingSearchRespEntity responseEntity = GsonHelper.toBean(data, SettingSearchRespEntity.class);
                if (responseEntity == null) return;

                if (responseEntity.getCode() == 1) {
                    List<SettingSearchRespEntity.DataEntity> dataEntities = responseEntity.getData();
                    if (dataEntities != null && dataEntities.size() != 0) {
                        for (int i = 0; i < dataEntities.size(); i++) {
                            SettingSearchRespEntity.DataEntity entity = dataEntities.get(i);
                            // Only entries of type 1 set the stored flag; if several are present,
                            // the last one wins.
                            if (entity.getType() == 1) {
                                SPHelper.putBoolean("msg_learn_secretary", entity.isSwitchFlag());
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 分销入口是否显示
     */
    public void distributionEntranceSettingRequest() {
        // Unlike settingSearchRequest, this runs with no USER_ID check; the callback checks mView
        // before touching the view instead.
        distributionSettingRequest = model.distributionSettingRequest(new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                BooleanRespEntity responseEntity = GsonHelper.toBean(data, BooleanRespEntity.class);
                if (responseEntity == null) return;

                // The flag is stored from data without looking at the response code, and the view
                // is then asked to re-read its visibility.
                SPHelper.putBoolean("distribution_entrance_show", responseEntity.data);
                if (mView != null) mView.setDistributionVisibility();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void umengEvent(String id, boolean needUserId, boolean needMajorId) {
        if (mView == null) return;
        // needUserId and needMajorId go straight to sendEvent, which decides what extra fields to
        // attach.
        UmengEventHelper.Builder(mView.getAttachActivity(), id).sendEvent(needUserId, needMajorId);
    }

    /**
     * 顶部菜单
     */
    public void umengEventMenu(String id, String title) {
        if (mView == null) return;
        UmengEventHelper.Builder(mView.getAttachActivity(), id)
                .flowPutData("courseTypeName", title)
                .sendEvent(true, false);
    }

    /**
     * Sends the same event shape as umengEventMenu: the title under "courseTypeName", with the
     * user id and without the major id.
     */
    public void umengEventMore(String id, String title) {
        if (mView == null) return;
        UmengEventHelper.Builder(mView.getAttachActivity(), id)
                .flowPutData("courseTypeName", title)
                .sendEvent(true, false);
    }

    public void umengEventDetail(String id, String courseId) {
        if (mView == null) return;
        // The course id goes under the key "courseid", and the event is sent with the user id
        // only.
        UmengEventHelper.Builder(mView.getAttachActivity(), id)
                .flowPutData("courseid", courseId)
                .sendEvent(true, false);
    }

    /**
     * Cancels all seven stored requests; umeng events and user actions have no handle here and are
     * not affected.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mBannerDisposable);
        RxHttpConfig.cancel(mHomeListDisposable);
        RxHttpConfig.cancel(mRemindDisposable);
        RxHttpConfig.cancel(settingSearchRequest);
        RxHttpConfig.cancel(distributionSettingRequest);
        RxHttpConfig.cancel(mHomeNewsListDisposable);
        RxHttpConfig.cancel(mAuditionListDisposable);
    }

    /**
     * Sets the base delay used by the next configData call, which overrides the amount built up by
     * earlier renders.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
