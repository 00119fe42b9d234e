package com.zalnoza.app.study.function.exam.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.request.RankingRandomRequestEntity;
import com.zalnoza.app.study.entity.request.RankingRequestEntity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Fetches the top-10 ranking for an exam. The endpoint and the request shape are chosen by whether
 * belongType is BelongTypeConst.RANDOM.
 */
public class ExamResultModel extends BaseModel {

    public Disposable getRankingData(int belongType, int dataId, RxHttpListener rxHttpListener) {
        // Random exams are ranked per selected major, not per dataId. If pref_select_major_id was
        // never stored, majorId is sent as -1.
        boolean isRandom = belongType == BelongTypeConst.RANDOM;
        String url;
        // Typed as Object so that either branch's entity can go to the single post call below.
        Object requestEntity;
        if (isRandom) {
            requestEntity = new RankingRandomRequestEntity();
            ((RankingRandomRequestEntity) requestEntity).majorId = SPHelper.getInt("pref_select_major_id", -1);
            ((RankingRandomRequestEntity) requestEntity).showNum = 10;
            url = "/app/examination/random/query/rank";
        } else {
            requestEntity = new RankingRequestEntity();
            ((RankingRequestEntity) requestEntity).belongType = belongType;
            ((RankingRequestEntity) requestEntity).dataId = dataId;
            ((RankingRequestEntity) requestEntity).showNum = 10;
            url = "/app/examination/query/rank";
        }
        // Both branches ask for 10 entries, and the URL is picked to match the entity.
        return RxHttpConfig.post(requestEntity, url, rxHttpListener);
    }
}
