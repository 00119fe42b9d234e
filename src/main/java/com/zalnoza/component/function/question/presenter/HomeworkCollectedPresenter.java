/*
 * Requests the collected homework questions for one id and type through QuestionCollectedModel and
 * hands the parsed entity to the fragment's getData.
 */
package com.zalnoza.component.function.question.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;
import com.zalnoza.component.function.question.fragment.HomeworkCollectedFragment;
import com.zalnoza.component.function.question.model.QuestionCollectedModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class HomeworkCollectedPresenter extends BasePresenter<HomeworkCollectedFragment> {
    private QuestionCollectedModel collectedModel=new QuestionCollectedModel();
    private Disposable disposable;

    public void getCollectedData(int type,int id){
        // An id of 0 sends no request and leaves disposable as it was.
        if (id==0){
            return;
        }
        // The model takes id before type, the reverse of this method's parameter order.
        disposable=collectedModel.getQuestionsCollectedHomework(id,type, new EntityConsumer<QuestionsCourseCollectedResponseEntity>() {
            @Override
            public void success(QuestionsCourseCollectedResponseEntity entity) {
                // The response can arrive after the view has detached, so a null mView drops the
                // result.
                if (mView==null){
                    return;
                }
                mView.getData(entity);

            }
        });
    }

}
