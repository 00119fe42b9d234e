/*
 * Builds the request entities for an exam session and posts them through RxHttpConfig: loading the
 * questions, submitting the final time and score, and submitting a batch of answer records. Every
 * method returns the Disposable from RxHttpConfig, and results reach the caller through the
 * RxHttpListener. belongType and dataId are sent with every request to identify the question set.
 * The two submit calls also pass an RxHttpDialogListener to the post overload that accepts one.
 */
package com.zalnoza.app.study.function.exam.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.ExamRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitExamResultRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ExamModel extends BaseModel {

    public Disposable getExamData(int belongType, int dataId, RxHttpListener rxHttpListener) {
        ExamRequestEntity requestEntity = new ExamRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        // Same endpoint and entity as getExamData in PracticeActivityModel and
        // PracticeResultModel.
        return RxHttpConfig.post(requestEntity, "/app/question/study/query/question", rxHttpListener);
    }

    public Disposable submitExamResult(int belongType, int dataId, int examUseTime, int userScore, RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        SubmitExamResultRequestEntity requestEntity = new SubmitExamResultRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        // examUseTime and userScore are sent exactly as given, with no range check here.
        requestEntity.examUseTime = examUseTime;
        requestEntity.userScore = userScore;
        return RxHttpConfig.post(requestEntity, "/app/question/add/result", rxHttpListener, rxHttpDialogListener);
    }

    public Disposable submitExamRecord(int belongType, int dataId, List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOList, RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        // Fixed at 0 for this batch submit, whereas PracticeFragmentModel sends the caller's
        // position.
        requestEntity.userExamPosition = 0;
        // The caller's list is assigned to the entity as is, with no copy made.
        requestEntity.recordSubAddDTOList = recordSubAddDTOList;
        return RxHttpConfig.post(requestEntity, "/app/question/record/add", rxHttpListener, rxHttpDialogListener);
    }

}
