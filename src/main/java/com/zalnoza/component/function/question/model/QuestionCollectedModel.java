/*
 * Wraps the favorites feature: adding and removing favorites by map or by question id, and listing
 * favorited items grouped by chapter, library, examination or homework for the selected major.
 * Each list call resolves the major id through SPHelper itself. Map-based calls POST to the new
 * collect paths, while id-based calls GET with the id in the path.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

/**
 * 练习-收藏
 */

public class QuestionCollectedModel {


    /**
     * The map is posted unchanged as the body, so its keys must match what the add endpoint reads.
     */
    public Disposable addFavorite(HashMap<String, Object> mapParams, EntityConsumer consumer) {
        return RxHttpConfig.post("/app/question/new/collect/add", consumer, mapParams);
    }


    /**
     * The id-only form puts the question id in the path and sends no body.
     */
    public Disposable addFavorite(int id, EntityConsumer consumer) {
        return RxHttpConfig.get(consumer, "/app/question/collect/add/" + id);
    }

    public Disposable removeFavorite(HashMap<String, Object> mapParams, EntityConsumer consumer) {
        return RxHttpConfig.post("/app/question/new/collect/delete", consumer, mapParams);
    }


    public Disposable removeFavorite(int id, EntityConsumer consumer) {
        return RxHttpConfig.get(consumer, "/app/question/collect/delete/" + id);
    }

    public Disposable getQuestionsCollectedChapter(RxHttpListener listener) {
        // Major id resolves as exercises-selected major, else selected major, else 0; the library
        // and examination lists below resolve it the same way.
        int mMajorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.get("/app/question/new/collect/chapter/" + mMajorId, listener);
    }

    public Disposable getQuestionsCollectedLibrary(RxHttpListener listener) {
        int mMajorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.get("/app/question/new/collect/library/" + mMajorId, listener);
    }

    public Disposable getQuestionsCollectedExamination(RxHttpListener listener) {
        int mMajorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.get("/app/question/new/collect/examination/" + mMajorId, listener);
    }

    public Disposable getQuestionsCollectedHomework(int goodsId, int goodsType, EntityConsumer  consumer) {
        int mMajorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        // Homework favorites are posted in a body combining major, goods id and goods type, unlike
        // the path-only chapter, library and examination lists.
        HashMap params = new HashMap();
        params.put("majorId", mMajorId);
        params.put("goodsId", goodsId);
        params.put("goodsType", goodsType);
        return RxHttpConfig.post("/app/question/new/collect/homework", consumer, params);
    }

    public Disposable getQuestionsCollectedList(HashMap<String, Object> params, RxHttpListener listener) {
        // The caller's params map is posted as the body to fetch the favorited questions
        // themselves.
        return RxHttpConfig.post(params, "/app/question/new/collect/question", listener);
    }

}
