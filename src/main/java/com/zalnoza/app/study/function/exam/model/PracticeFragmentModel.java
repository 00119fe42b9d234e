/*
 * Submits one answered question to the record endpoint, tagged with the user's position in the
 * set. It reuses the batch entity that ExamModel.submitExamRecord sends, wrapping the single
 * answer in a one-element list.
 */
package com.zalnoza.app.study.function.exam.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PracticeFragmentModel extends BaseModel {

    public Disposable submitExamRecord(int belongType, int dataId, int userExamPosition, boolean answerFlag, String userAnswer, int questionId, RxHttpListener rxHttpListener) {
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        requestEntity.userExamPosition = userExamPosition;
        // A new list is built on each call, so every request carries exactly one record.
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOList = new ArrayList<>();
        SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean recordSubAddDTOListBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
        recordSubAddDTOListBean.answerFlag = answerFlag;
        recordSubAddDTOListBean.userAnswer = userAnswer;
        recordSubAddDTOListBean.questionId = questionId;
        recordSubAddDTOList.add(recordSubAddDTOListBean);
        requestEntity.recordSubAddDTOList = recordSubAddDTOList;
        // Uses the post overload without a dialog listener, unlike the batch submit in ExamModel.
        return RxHttpConfig.post(requestEntity, "/app/question/record/add", rxHttpListener);
    }

}
