/*
 * Builds the home screen's network requests, each returning a Disposable the caller can cancel.
 * Most read the major id from preferences, defaulting to 0. Entity requests use post(entity, path,
 * listener), while map requests use post(path, consumer, map), whose argument order differs.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.BannerReqEntity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.HomeRequestEntity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

/**
 * 获取首页数据
 */

public class HomeModel extends BaseModel {

    /**
     * 获取Banner数据
     */
    public Disposable getBannerData(int adCategory, RxHttpListener listener) {
        BannerReqEntity reqEntity = new BannerReqEntity();
        reqEntity.setMajorId(SPHelper.getInt("pref_select_major_id", 0));
        // Platform type is fixed at 1, while the ad slot comes from the caller as the location id.
        reqEntity.setPlatformType(1);
        reqEntity.setLocationId(adCategory);
        return RxHttpConfig.post(reqEntity, "/common/pic", listener);
    }

    /**
     * 获取首页列表数据
     */
    public Disposable getHomeListData(RxHttpListener listener, RxHttpDialogListener dialogListener) {
        HomeRequestEntity entity = new HomeRequestEntity();
        entity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        // Fixed per-section limits: 2 live resources, 4 free courses, and 3 items for each of the
        // four remaining sections.
        entity.showLiveResourceNum = 2;
        entity.showFreeCourseNum = 4;
        entity.showCourseClassNum = 3;
        entity.showVideoCourseNum = 3;
        entity.showLiveCourseNum = 3;
        entity.showCourseOfflineNum = 3;
        return RxHttpConfig.post(entity, "/app/home/v3/major/home", listener, dialogListener);
    }

    public Disposable getHomeNewsSmartListData(EntityConsumer dataConsumer, int newsParentTypeId) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("boutiqueFlag", true);
        request.put("newsParentTypeId", newsParentTypeId);
        request.put("num", 5);
        // Posts to an absolute address rather than a path relative to the default host, asking for
        // 5 featured items of the given news type.
        return RxHttpConfig.post("https://api.study-portal.example/core/app/news/query", dataConsumer, request);
    }

    public Disposable getHomeNewsListData(EntityConsumer dataConsumer, int newsParentTypeId) {
        HashMap<String, Object> request = new HashMap<>();
        // A null boutiqueFlag, unlike true in the smart list, leaves the featured filter unset;
        // this request asks for 3 items.
        request.put("boutiqueFlag", null);
        request.put("newsParentTypeId", newsParentTypeId);
        request.put("num", 3);
        return RxHttpConfig.post("https://api.study-portal.example/core/app/news/type/query", dataConsumer, request);
    }

    public Disposable getHomeAuditionListData(EntityConsumer dataConsumer) {
        HashMap<String, Object> request = new HashMap<>();
        // Always the first page of 4 audition resources for the selected major.
        request.put("pageNum", 1);
        request.put("pageSize", 4);
        request.put("majorId", SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.post("/app/course/resource/audition/query", dataConsumer, request);
    }

    public Disposable courseLiveRemind(int resourceId, boolean isRemind, RxHttpListener listener) {
        return RxHttpConfig.get("/app/course/live/resource/remind/" + resourceId + "/" + isRemind, listener);
    }

    public Disposable settingSearchRequest(RxHttpListener listener) {
        // The setting id 2 is fixed in the path.
        return RxHttpConfig.get("/app/appSetting/query/" + 2, listener);
    }

    public Disposable distributionSettingRequest(RxHttpListener listener) {
        return RxHttpConfig.get("/app/systemConfig/distribution/entrance", listener);
    }


    public Disposable getLecturerList(HashMap<String, Object> map, EntityConsumer listener) {
        // The caller's map is sent as the request body as given; this method adds no fields.
        return RxHttpConfig.post("/app/lecturer/page/query", listener, map);
    }
}
