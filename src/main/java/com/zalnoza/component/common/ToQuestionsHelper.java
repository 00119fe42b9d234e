/*
 * Opens PracticeQuestionsListActivity in four ways, each writing a different set of extras under
 * PracticeQuestionsConst keys plus a FromType. The course path passes ids and a belong type
 * derived from the course attribute type. The wrong-question and favourite paths pass a question
 * id under DATA_ID and can return through a callback. The answer-review path passes the whole
 * exercise list as JSON.
 */
package com.zalnoza.component.common;

import android.content.Context;
import android.content.Intent;

import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.component.function.question.activity.PracticeQuestionsListActivity;

import java.util.List;

public class ToQuestionsHelper {
    public static void toThis(Context ctx, int courseAttributeType, int courseId, int resourceId, PracticeQuestionsConst.FromType fromType) {
        Intent intent = new Intent(ctx, PracticeQuestionsListActivity.class);
        intent.putExtra(PracticeQuestionsConst.COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        intent.putExtra(PracticeQuestionsConst.COURSE_ID, courseId);
        intent.putExtra(PracticeQuestionsConst.RESOURCE_ID, resourceId);
        // The belong type comes from BelongTypeConst.getBelongType rather than from the caller, so
        // it always follows courseAttributeType.
        intent.putExtra(PracticeQuestionsConst.BELONG_TYPE, BelongTypeConst.getBelongType(courseAttributeType));
        intent.putExtra(PracticeQuestionsConst.FROM_TYPE, fromType);
        ctx.startActivity(intent);
    }

    /**
     * 做错的题目的开始界面
     *
     * @param ctx
     * @param questionId
     */
    public static void toThisActivityForErr(Context ctx, int questionId, int belongType, BaseActivity.ActivityCallback activityCallback) {
        Intent intent = new Intent(ctx, PracticeQuestionsListActivity.class);
        // The question id is stored under DATA_ID, and this path adds no course or resource id.
        intent.putExtra(PracticeQuestionsConst.DATA_ID, questionId);
        intent.putExtra(PracticeQuestionsConst.BELONG_TYPE, belongType);
        intent.putExtra(PracticeQuestionsConst.FROM_TYPE, PracticeQuestionsConst.FromType.TYPE_ERR);
        // The callback route needs both a BaseActivity context and a non-null callback. Otherwise
        // the screen starts plainly and any callback is dropped.
        if (ctx instanceof BaseActivity && activityCallback != null) {
            ((BaseActivity) ctx).startActivityForResult(intent, activityCallback);
        } else {
            ctx.startActivity(intent);
        }
    }

    /**
     * 收藏夹的问题
     *
     * @param ctx
     * @param belongType
     * @param questionId
     */
    public static void toThisForCollected(MyActivity ctx, int belongType, int questionId, int courseAttributeType, BaseActivity.ActivityCallback activityCallback) {
        Intent intent = new Intent(ctx, PracticeQuestionsListActivity.class);
        intent.putExtra(PracticeQuestionsConst.DATA_ID, questionId);
        intent.putExtra(PracticeQuestionsConst.BELONG_TYPE, belongType);
        intent.putExtra(PracticeQuestionsConst.COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        intent.putExtra(PracticeQuestionsConst.FROM_TYPE, PracticeQuestionsConst.FromType.TYPE_COLLECT);
        // Unlike the wrong-question path, there is no fallback here: ctx must be a MyActivity, and
        // the callback is passed through even if it is null.
        ctx.startActivityForResult(intent, activityCallback);
    }

    public static void toThisForShowAnswer(MyActivity ctx, List<ExercisesResponseEntity> exercisesList, PracticeQuestionsConst.FromType fromType) {
        Intent intent = new Intent(ctx, PracticeQuestionsListActivity.class);
        // The list travels as one JSON string from GsonHelper, with only fromType alongside and no
        // ids or belong type.
        intent.putExtra(PracticeQuestionsConst.SOURCE_LIST, GsonHelper.toJson(exercisesList));
        intent.putExtra(PracticeQuestionsConst.FROM_TYPE, fromType);

        ctx.startActivity(intent);
    }
}
