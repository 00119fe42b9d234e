/*
 * Loads and fills the festival home screen, and sends analytics and user-action reports for it.
 * Most network callbacks parse the JSON string with GsonHelper and branch on its code: 1 fills the
 * view, 14004 sends the user to login, and any other code shows the server message as a toast.
 * getHomeListData starts the audition request and the home request together. A code-1 home
 * response goes to configData, which queues each course section on the view through postDelay
 * using the shared delayTime, then starts the settings and distribution requests. Each request's
 * Disposable is kept in a field so cancelNetwork can cancel it.
 */
package com.zalnoza.component.function.festival.dragon_boat.fragment;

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

public class DragonBoatHomePresenter extends BasePresenter<DragonBoatHomeFragment>{
    private final HomeModel model = new HomeModel();

    //横幅
    private Disposable mBannerDisposable;

    //首页资讯列表
    private Disposable mHomeNewsListDisposable;

    //试听
    private Disposable mAuditionDisposable;

    //首页数据
    private Disposable mHomeListDisposable;

    //直播提醒
    private Disposable mRemindDisposable;

    //设置项查询
    private Disposable settingSearchRequest;

    //分销入口开关
    private Disposable distributionSettingRequest;

    /**
     * Base delay in milliseconds for the section runnables queued by configData. Each postDelay
     * argument is read when it is queued, so all five sections of one configData call use the same
     * value. Each section that shows content adds 100 when it runs, so the total carries over to
     * the next call. Example: starting at 0 with all five sections filled, all run at 0 and the
     * field ends at 500, so a second refresh queues everything at 500 unless setDelayTime resets
     * it.
     */
    private int delayTime;

    /**
     * 获取横幅数据
     */
    public void getBannerData(){
        // Returns before any request is made when no view is attached.
        if(mView == null){
            return;
        }
        mBannerDisposable = model.getBannerData(1, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                BannerRespEntity entity = GsonHelper.toBean(result, BannerRespEntity.class);
                if (entity == null) {
                    return;
                }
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
            public void onError(Throwable e) {

            }
        });
    }


    //资讯列表数据
    public void getHomeNewsList(){
        // The news list is requested for the major parent id stored in preferences, or 0 when none
        // is stored.
        mHomeNewsListDisposable = model.getHomeNewsListData(new EntityConsumer<ArrayList<HomeNewsResponseEntity>>() {
            @Override
            public void success(ArrayList<HomeNewsResponseEntity> res) {
                mView.configNewsList(res);
            }
        },SPHelper.getInt("pref_selectmajor_parentid",0));
    }

    //首页资讯用户行为上报
    public void addUserAction(String newsType, String act, int newsId) {
        // Builds a description such as "act:newsType" and always attaches newsId under "newId".
        // The fragment's version of this method leaves that field out when the id is -1.
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle("首页-资讯");
        entity.setDesc(act + ":" + newsType);
        HashMap<String, Object> temp = new HashMap<>();
        temp.put("newId", newsId);
        entity.setExtData(temp);
        super.postUserAction(entity);
    }

    //获取试听
    public void getAuditionList(){
        // The response is logged as JSON, then the free-course section is configured before its
        // data is set.
        mAuditionDisposable = model.getHomeAuditionListData(new EntityConsumer<AuditionEntity>() {
            @Override
            public void success(AuditionEntity res) {
                Logger.e("返回：："+ GsonHelper.toJson(res));
                mView.configFreeCourse();
                mView.setFreeCourseData(res);
            }
        });
    }

    /**
     * 获取首页数据
     */
    public void getHomeListData(){
        if(mView == null){
            return;
        }

        //直播试听
        getAuditionList();

        // This home request runs alongside the audition request started just above. Neither waits
        // for the other.
        mHomeListDisposable = model.getHomeListData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                HomeResponseEntity entity = GsonHelper.toBean(result, HomeResponseEntity.class);

                if (entity == null) {
                    return;
                }
                // configData is called before setSchoolCount, and both read entity.data.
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
        },new RxHttpSimpleDialogListener(){
            // The dialog listener's onEnd stops the view's refresh through finishRefresh.
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    /**
     * 配置数据
     * @param dataBean 首页数据
     */
    private void configData(HomeResponseEntity.DataBean dataBean){
        // Queues five section runnables, then starts the settings and distribution requests at
        // once. Those two requests do not wait for the sections to render.
        if(mView == null){
            return;
        }

        // Live section. An empty or missing list hides its container and returns without adding to
        // delayTime.
        mView.postDelay(()->{
            if (dataBean.liveResourceList == null || dataBean.liveResourceList.size() == 0) {
                mView.hiddenLiveContainer();
                return;
            }

            if(mView == null){
                return;
            }
            mView.configCourseLive();
            // Up to three items are shown as they are, with no "more" link. Above three, the
            // "more" link is shown and the last item is removed from the response list itself.
            // Example: 5 items leaves 4 on screen.
            if (dataBean.liveResourceList.size() <= 3) {
                mView.setMoreLiveVisibility(false);
            } else {
                mView.setMoreLiveVisibility(true);
                dataBean.liveResourceList.remove(dataBean.liveResourceList.size() - 1);
            }
            mView.setCourseLiveData(dataBean.liveResourceList);

            delayTime += 100;
        },delayTime);

        mView.postDelay(()->{

            //综合系统班
            if (dataBean.planList == null || dataBean.planList.size() == 0) {
                mView.hiddenCourseSystemContainer();
                return;
            }

            mView.configCourseSystem();
            mView.setCourseSystemData(dataBean.planList);

            delayTime += 100;
        },delayTime);

        mView.postDelay(()->{
            //小班
            if (dataBean.classList == null || dataBean.classList.size() == 0) {
                mView.hiddenCourseClassContainer();
                return;
            }

            mView.configCourseClass();
            mView.setCourseClassData(dataBean.classList);

            delayTime += 100;
        },delayTime);

        mView.postDelay(()->{

            //精品课程
            List<Integer> pageCodeList = new ArrayList<>();
            // Page codes keep a fixed order: 2 for the live list, then 1 for the video list. Both
            // lists filled gives [2, 1], only videos gives [1], and neither hides the section.
            if (dataBean.liveList != null && dataBean.liveList.size() > 0) {
                pageCodeList.add(2);
            }
            if (dataBean.videoList != null && dataBean.videoList.size() > 0) {
                pageCodeList.add(1);
            }
            if (pageCodeList.size() == 0) {
                mView.hiddenSpecialCourseContainer();
                return;
            }

            mView.configSpecialCourse();
            mView.setSpecialCourseData(pageCodeList, dataBean.liveList, dataBean.videoList);

            delayTime += 100;
        },delayTime);

        mView.postDelay(()->{
            // Face-to-face section. This is the last section queued, so it uses the same delay as
            // the four before it.
            if (dataBean.offlineList == null || dataBean.offlineList.size() == 0) {
                mView.hiddenFaceToFaceClassContainer();
                return;
            }

            mView.configFaceToFaceCourse();
            mView.setFaceToFaceClassData(dataBean.offlineList);

            delayTime += 100;
        },delayTime);

        //设置项查询
        settingSearchRequest();

        //分销入口
        distributionEntranceSettingRequest();
    }

    //直播课程提醒
    public void courseLiveRemind(int liveId,boolean isRemind){
        if(mView == null){
            return;
        }
        // On code 1 the view only refreshes the changed live item, with no reload of the list.
        mRemindDisposable = model.courseLiveRemind(liveId,isRemind, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);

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
        });
    }


    //查询设置项
    public void settingSearchRequest() {
        // Runs only when a nonzero user id is stored, so the request is skipped when that id is
        // missing or 0.
        if(SPHelper.getInt(UserInfoEnum.USER_ID.name(),0) == 0){
            return;
        }
        settingSearchRequest = model.settingSearchRequest(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                SettingSearchRespEntity entity = GsonHelper.toBean(result, SettingSearchRespEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.getCode() == 1) {
                    List<SettingSearchRespEntity.DataEntity> data = entity.getData();
                    if (data == null || data.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < data.size(); i++) {
                        SettingSearchRespEntity.DataEntity item = data.get(i);
                        // Only settings of type 1 are kept, and their switch flag is saved under
                        // "msg_learn_secretary". If several type-1 items come back, the last one
                        // wins.
                        if (item.getType() == 1) {
                            SPHelper.putBoolean("msg_learn_secretary", item.isSwitchFlag());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //查询分销入口开关
    public void distributionEntranceSettingRequest() {
        distributionSettingRequest = model.distributionSettingRequest(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                BooleanRespEntity entity = GsonHelper.toBean(result, BooleanRespEntity.class);
                if (entity == null) {
                    return;
                }
                // The flag is stored without checking the response code. It is written before
                // setDistributionVisibility so the view reads the new value.
                SPHelper.putBoolean("distribution_entrance_show", entity.data);

                if (mView != null) {
                    mView.setDistributionVisibility();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Sends an analytics event through the attached activity. The two flags choose whether the
     * user id and the major id are added.
     */
    public void umengEvent(String eventId, boolean needUserId, boolean needMajorId){
        if(mView == null){
            return;
        }
        UmengEventHelper.Builder(mView.getAttachActivity(),eventId)
                .sendEvent(needUserId,needMajorId);
    }

    //菜单
    public void umengEventMenu(String eventId, String data){
        if(mView == null){
            return;
        }
        // Sends the menu name under "courseTypeName", with the user id and without the major id.
        UmengEventHelper.Builder(mView.getAttachActivity(),eventId)
                .flowPutData("courseTypeName",data)
                .sendEvent(true,false);
    }

    //查看更多
    public void umengEventMore(String eventId,String data){
        if(mView == null){
            return;
        }
        // Same payload shape as the menu event, with the section name under "courseTypeName".
        UmengEventHelper.Builder(mView.getAttachActivity(),eventId)
                .flowPutData("courseTypeName",data)
                .sendEvent(true,false);
    }

    //课程详情
    public void umengEventDetail(String eventId,String courseId){
        if(mView == null){
            return;
        }
        // Sends the course id under "courseid", with the user id and without the major id.
        UmengEventHelper.Builder(mView.getAttachActivity(),eventId)
                .flowPutData("courseid",courseId)
                .sendEvent(true,false);
    }

    /**
     * 回收网络请求
     */
    public void cancelNetwork() {
        //取消请求
        RxHttpConfig.cancel(mBannerDisposable);
        // Cancels the seven stored disposables. A second call to the same request overwrites its
        // field, so only the latest request of each kind is cancelled here.
        RxHttpConfig.cancel(mHomeListDisposable);
        RxHttpConfig.cancel(mRemindDisposable);
        RxHttpConfig.cancel(settingSearchRequest);
        RxHttpConfig.cancel(distributionSettingRequest);
        RxHttpConfig.cancel(mHomeNewsListDisposable);
        RxHttpConfig.cancel(mAuditionDisposable);
    }

    /**
     * Lets the caller reset the base delay that configData keeps adding to.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
