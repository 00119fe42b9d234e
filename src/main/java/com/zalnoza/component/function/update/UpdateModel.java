/*
 * Posts the installed version name as JSON to the version query endpoint with a five-second
 * timeout, delivering the result to the consumer on the main thread.
 */
package com.zalnoza.component.function.update;

import com.google.gson.Gson;
import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.component.function.app.ZalnoZaApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

public class UpdateModel extends BaseModel {
    public void checkVersion(EntityConsumer<ResultVersionEntity> consumer) {
        String version = ApiHelper.getVersionName(ZalnoZaApplication.getInstance());
        String json = new Gson().toJson(new RequestNewVersionEntity(version));
        // The error handler is empty, so on failure or timeout the consumer is not called and
        // nothing is shown.
        RxHttp.postJson("/app/version/record/query").addAll(json).asString().timeout(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwable -> {
        });
    }

    public void download(ResultVersionEntity entity) {

    }
}
