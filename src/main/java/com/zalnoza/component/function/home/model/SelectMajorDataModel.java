/*
 * Loads major lists and a major's banner pictures. The legacy list uses a fixed type, the newer
 * query filters by optional parent ids, and the banner request uses a fixed location.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.BannerReqEntity;
import com.zalnoza.app.study.entity.request.MajorReqEntity;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class SelectMajorDataModel extends BaseModel {


    public Disposable requestMajor(RxHttpListener httpListener) {
        MajorReqEntity reqEntity = new MajorReqEntity();
        // Major type is always 2 for this list request.
        reqEntity.setMajorType(2);
        return RxHttpConfig.post(reqEntity, "/app/resource/major/list", httpListener);
    }

    public Disposable requestMajorNew(int parentGroupId, int parentMajorId, RxHttpListener httpListener) {
        HashMap<String, Object> map = new HashMap<>();
        // Ids of 0 or below are sent as empty strings, others as decimal text: parentGroupId 0 and
        // parentMajorId 15 give {"parentGroupId":"", "parentMajorId":"15"}.
        map.put("parentGroupId", parentGroupId > 0 ? String.valueOf(parentGroupId) : "");
        map.put("parentMajorId", parentMajorId > 0 ? String.valueOf(parentMajorId) : "");
        return RxHttpConfig.post(map, "/app/home/v3/major/query", httpListener);
    }

    /**
     * 获取Banner数据
     */
    public Disposable getBannerData(int majorId, RxHttpListener httpListener) {
        BannerReqEntity reqEntity = new BannerReqEntity();
        // Unlike HomeModel.getBannerData, the major id comes from the caller and the location id
        // is fixed at 8.
        reqEntity.setMajorId(majorId);
        reqEntity.setPlatformType(1);
        reqEntity.setLocationId(8);
        return RxHttpConfig.post(reqEntity, "/common/pic", httpListener);
    }
}
