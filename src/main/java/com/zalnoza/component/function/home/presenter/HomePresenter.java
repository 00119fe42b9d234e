/*
 * Drives the home screen of HomeFragment: it starts network requests through HomeModel and
 * RxHttpConfig, parses each JSON reply with GsonHelper, and pushes the result into the attached
 * view. Most replies follow one pattern: an empty body or a failed parse is ignored, code 1 fills
 * the view, code 14004 sends the user to login, and any other code toasts the server message.
 * getHomeListData is the main path. Its success feeds configData, which schedules each home
 * section on the view through postDelay and then fires the setting and distribution-entrance
 * requests. Each request's Disposable is kept in a field so that cancelNetwork can cancel them
 * together.
 */
package com.zalnoza.component.function.home.presenter;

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
import com.zalnoza.component.function.home.HomeFragment;
import com.zalnoza.component.function.home.model.HomeModel;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeFragment> {
    /**
     * One model instance serves every request this presenter makes.
     */
    private final HomeModel model = new HomeModel();

    /**
     * Handles of the requests in flight. Each one is overwritten by the next call of its method,
     * and cancelNetwork cancels all seven.
     */
    private Disposable mBannerDisposable, mHomeListDisposable, mRemindDisposable,
            settingSearchRequest, distributionSettingRequest;
    private Disposable mHomeNewsListDisposable, mAuditionDisposable;

    public HomePresenter() {
    }

    /**
     * 获取轮播数据
     */
    public void getBannerData() {
        if (mView == null) {
            return;
        }
        // Banner type 1 is fixed here, while SelectMajorDataPresenter asks for banners with a type
        // supplied by the caller.
        mBannerDisposable = model.getBannerData(1, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                BannerRespEntity entity = GsonHelper.toBean(response, BannerRespEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.getCode() == 1) {
                    // A successful reply with no banners hides the banner instead of configuring
                    // an empty one.
                    if (entity.getData() == null || entity.getData().size() == 0) {
                        mView.hiddenBanner();
                    } else {
                        mView.configBanner();
                        mView.setBannerData(entity.getData());
                    }
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    public void getHomeNewsList() {

        // The news list is filtered by the stored parent major id, which is 0 when that preference
        // was never saved. The consumer receives an already parsed list, so no reply code is
        // checked here.
        mHomeNewsListDisposable = model.getHomeNewsListData(new EntityConsumer<ArrayList<HomeNewsResponseEntity>>(){
            @Override
            public void success(ArrayList<HomeNewsResponseEntity> entity) {
                mView.configNewsList(entity);
            }
        }, SPHelper.getInt("pref_selectmajor_parentid", 0));
    }

    /**
     * Records a user action for a news item. The title is fixed, and the description joins type
     * and title with a colon, so type "hot" and title "Exam" give "hot:Exam". The news id travels
     * in the extra data map under newId, and sending is left to BasePresenter.postUserAction.
     */
    public void addUserAction(String title,String currentType,int newId){
        UserActionRequestEntity requestEntity = new UserActionRequestEntity();
        requestEntity.setTitle("首页-资讯");
        requestEntity.setDesc(currentType + ":" + title );
        Map<String, Object> map = new HashMap<>();
        map.put("newId",newId);
        requestEntity.setExtData(map);
        super.postUserAction(requestEntity);
    }

    public void getAuditionList() {

        // The audition entity is logged as JSON and then handed to the view's free-course section,
        // which is configured before its data is set.
        mAuditionDisposable = model.getHomeAuditionListData(new EntityConsumer<AuditionEntity>(){
            @Override
            public void success(AuditionEntity entity) {
                Logger.e("返回：："+ GsonHelper.toJson(entity));
                mView.configFreeCourse();
                mView.setFreeCourseData(entity);
            }
        });
    }



    /**
     * 获取首页列表数据
     */
    public void getHomeListData() {
        if (mView == null) {
            return;
        }
        // The audition list is requested first and runs alongside the home list. Its reply is not
        // tied to the refresh indicator.
        getAuditionList();
        mHomeListDisposable = model.getHomeListData(new RxHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        HomeResponseEntity entity = GsonHelper.toBean(response, HomeResponseEntity.class);
                        if (entity == null) {
                            return;
                        }
                        // On success the sections are laid out first, then the school count is set
                        // from the same data object.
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
                    public void onError(Throwable e) {

                    }
                }, new RxHttpSimpleDialogListener() {
                    // finishRefresh runs from the dialog listener's onEnd rather than from
                    // onSuccess, so the early returns in onSuccess for an empty or unparseable
                    // reply do not skip it.
                    @Override
                    public void onEnd() {
                        mView.finishRefresh();
                    }
                }
        );
    }

    /**
     * Base delay passed to postDelay for the home sections. It is read when each postDelay call is
     * made, so the increments done inside the runnables only change the delay seen by a later
     * configData call, unless setDelayTime resets it first.
     */
    private int delayTime;

    /**
     * 添加项目数据
     */
    private void configData(HomeResponseEntity.DataBean data) {
        // All five sections are posted in this fixed order. Each one either fills its container or
        // hides it when its list is null or empty.
        if (mView == null) {
            return;
        }
        //直播推荐
        mView.postDelay(() -> {
            if (data.liveResourceList == null || data.liveResourceList.size() == 0) {
                mView.hiddenLiveContainer();
            } else {
                // The runnable runs later than it was posted, so the view is checked again before
                // it is configured.
                if (mView == null) {
                    return;
                }
                mView.configCourseLive();
                // Up to three live items are shown without a "more" link. Above three, the link is
                // shown and the last item is dropped, so five items leave four in the list passed
                // to setCourseLiveData.
                if (data.liveResourceList.size() <= 3) {
                    mView.setMoreLiveVisibility(false);
                } else {
                    mView.setMoreLiveVisibility(true);
                    data.liveResourceList.remove(data.liveResourceList.size() - 1);
                }
                mView.setCourseLiveData(data.liveResourceList);
                delayTime += 100;
            }

        }, delayTime);

        //系列课程
        mView.postDelay(() -> {
            if (data.planList == null || data.planList.size() == 0) {
                mView.hiddenCourseSystemContainer();
            } else {
                mView.configCourseSystem();
                mView.setCourseSystemData(data.planList);
                delayTime += 100;
            }
        }, delayTime);

        //主打班型
        mView.postDelay(() -> {
            if (data.classList == null || data.classList.size() == 0) {
                mView.hiddenCourseClassContainer();
            } else {
                mView.configCourseClass();
                mView.setCourseClassData(data.classList);
                delayTime += 100;
            }
        }, delayTime);

        //精品直播课 和 公开精品课
        mView.postDelay(() -> {
            // Module ids mark which tabs exist, with live added before video. With both lists
            // filled the result is [2, 1], and with only videos it is [1]. Both raw lists are
            // passed to the view even if one of them is null.
            List<Integer> modules = new ArrayList<>();
            if (data.liveList != null && data.liveList.size() > 0) modules.add(2);
            if (data.videoList != null && data.videoList.size() > 0) modules.add(1);
            if (modules.size() == 0) {
                mView.hiddenSpecialCourseContainer();
            } else {
                mView.configSpecialCourse();
                mView.setSpecialCourseData(modules, data.liveList, data.videoList);
                delayTime += 100;
            }
        }, delayTime);

        //面授班型
        mView.postDelay(() -> {
            if (data.offlineList == null || data.offlineList.size() == 0) {
                mView.hiddenFaceToFaceClassContainer();
            } else {
                mView.configFaceToFaceCourse();
                mView.setFaceToFaceClassData(data.offlineList);
                delayTime += 100;
            }
        }, delayTime);

        // These two requests are fired from configData, so they run again after every successful
        // home list reply.
        settingSearchRequest();
        distributionEntranceSettingRequest();
    }

    /**
     * 直播课程提醒
     */
    public void courseLiveRemind(int id, boolean remind) {
        if (mView == null) {
            return;
        }
        // The course id and remind flag are sent together. On code 1 the view is only told to
        // refresh the changed live item, and nothing else in the reply body beyond code and
        // message is used.
        mRemindDisposable = model.courseLiveRemind(id, remind, new RxHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                        if (entity == null) {
                            return;
                        }
                        if (entity.code == 1) {
                            mView.notifyCourseLiveItemChanged();
                        } else if (entity.code == 14004) {
                            mView.goToLogin();
                        } else {
                            ToastUtils.show(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }
        );
    }

    /**
     * 获取设置开关
     */
    public void settingSearchRequest() {
        // Skipped when the stored user id is 0 or absent.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) return;
        settingSearchRequest = model.settingSearchRequest(new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                SettingSearchRespEntity entity = GsonHelper.toBean(response, SettingSearchRespEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.getCode() == 1) {
                    List<SettingSearchRespEntity.DataEntity> data = entity.getData();
                    if (data == null || data.size() == 0) {
                        return;
                    }
                    // Only entries of type 1 are used. Their switch flag is stored under
                    // msg_learn_secretary, and if several type 1 entries arrive, the last one
                    // wins.
                    for (int i = 0; i < data.size(); i++) {
                        SettingSearchRespEntity.DataEntity da = data.get(i);
                        if (da.getType() == 1) {
                            SPHelper.putBoolean("msg_learn_secretary", da.isSwitchFlag());
                        }
                    }

                }

            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    public void distributionEntranceSettingRequest() {
        // Unlike settingSearchRequest, this request is made without a user id check.
        distributionSettingRequest = model.distributionSettingRequest(new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                BooleanRespEntity entity = GsonHelper.toBean(response, BooleanRespEntity.class);
                if (entity == null) {
                    return;
                }
                // The flag is stored whatever the reply code is. Only after that is the view asked
                // to update the entrance, and only if it is still attached.
                SPHelper.putBoolean("distribution_entrance_show", entity.data);
                if (mView != null) mView.setDistributionVisibility();

            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * needUserId and needMajorId are passed straight to sendEvent. The builder needs the attached
     * activity, so nothing is sent once the view is detached.
     */
    public void umengEvent(String eventId, boolean needUserId, boolean needMajorId) {
        if(mView == null) return;
        UmengEventHelper.Builder(mView.getAttachActivity(),eventId).sendEvent(needUserId,needMajorId);
    }

    /**
     * The menu, more and detail events all send with the user id but without the major id. They
     * differ only in the extra key: courseTypeName for menu and more, courseid for detail.
     */
    public void umengEventMenu(String eventId, String courseTypeName) {
        if(mView == null) return;
        UmengEventHelper.Builder(mView.getAttachActivity(),eventId)
                .flowPutData("courseTypeName",courseTypeName)
                .sendEvent(true,false);
    }

    public void umengEventMore(String eventId, String courseTypeName) {
        if(mView == null) return;
        UmengEventHelper.Builder(mView.getAttachActivity(),eventId)
                .flowPutData("courseTypeName",courseTypeName)
                .sendEvent(true,false);
    }

    public void umengEventDetail(String eventId, String courseId) {
        if(mView == null) return;
        UmengEventHelper.Builder(mView.getAttachActivity(),eventId)
                .flowPutData("courseid",courseId)
                .sendEvent(true,false);
    }



    /**
     * Cancels every request this presenter started, including the news and audition ones.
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

    /**
     * Sets the base delay used by the next configData call.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
