/*
 * Fetches the skill exam list for the current major over HTTP and hands the parsed list to the
 * caller's consumer. The returned Disposable lets the caller cancel the request.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.response.SkillExamResponseEntity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SkillExamModel {

    /**
     * 获取数据
     */
    public Disposable getExamData(EntityConsumer<List<SkillExamResponseEntity>> success) {
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        // A stored exercises major id of 0 falls back to the general selected major id, e.g. 0 and
        // 12 gives the path .../query/12.
        return RxHttpConfig.get(success, "/app/question/skill/query/" + (majorId == 0 ? SPHelper.getInt("pref_select_major_id",0) : majorId));
    }
}
