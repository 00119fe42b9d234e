/*
 * Provides two independent requests for the exercises screen. One is a banner-picture POST built
 * from the stored major id plus fixed platform and location values. The other is a GET for the
 * major list with no parameters. Each returns a Disposable for cancellation.
 */
package com.zalnoza.app.study.function.exercises.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.BannerReqEntity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExercisesInformationModel extends BaseModel {

    public Disposable getBannerData(RxHttpListener listener) {
        BannerReqEntity entity = new BannerReqEntity();
        // Unlike the other exercise models, a missing major id here defaults to 0 instead of -1.
        entity.setMajorId(SPHelper.getInt("pref_select_major_id", 0));
        entity.setPlatformType(1);
        entity.setLocationId(3);
        return RxHttpConfig.post(entity, "/common/pic", listener);
    }

    public Disposable getMajorList(RxHttpListener listener) {
        return RxHttpConfig.get("/app/exam/simulation/getMajorList", listener);
    }

}
