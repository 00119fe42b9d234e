/*
 * Supplies the question-practice home page: the major list, the page's content, the daily test,
 * memory points, skill exam data and high-frequency point chapters. Most calls add
 * SPHelper.getQuestionMajorId() to the path, so they all follow whichever major is currently
 * selected. Each returns the Disposable from RxHttpConfig.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.response.HighExamPointResponseEntity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.SkillExamResponseEntity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 刷题
 *
 */
public class QuestionFragmentModel extends BaseModel {


    /**
     * Unlike the other calls, the major list takes no major id.
     */
    public Disposable getMajorList(final RxHttpListener listener) {
        return RxHttpConfig.get("/app/exam/simulation/getMajorList", listener);
    }

    public Disposable getDataList(RxHttpListener listener, RxHttpDialogListener dialogListener) {
        return RxHttpConfig.get("/app/question/center/query/" + SPHelper.getQuestionMajorId(), listener, dialogListener);
    }

    public Disposable getDailyExamData(RxHttpListener listener) {
        // Uses the stored question major; the overload below lets a caller pass a different major
        // for the same path.
        return getDailyExamData(SPHelper.getQuestionMajorId(), listener);
    }

    public Disposable getDailyExamData(int majorId, RxHttpListener listener) {
        return RxHttpConfig.get("/app/daily/test/fetch/question/" + majorId, listener);
    }

    public Disposable getExamRememberData(final RxHttpListener listener) {
        return RxHttpConfig.get("/app/point/select/" + SPHelper.getQuestionMajorId(), listener);
    }

    //技能考试数据
    public Disposable getExamData(EntityConsumer<List<SkillExamResponseEntity>> consumer) {
        // Results arrive as a list of SkillExamResponseEntity through the typed consumer.
        return RxHttpConfig.get(consumer, "/app/question/skill/query/" + SPHelper.getQuestionMajorId());
    }

    public Disposable getHighPointChapterList(EntityConsumer<List<HighExamPointResponseEntity>> consumer) {
        return RxHttpConfig.get(consumer, "/app/question/point/queryChapter/" + SPHelper.getQuestionMajorId());
    }


}
