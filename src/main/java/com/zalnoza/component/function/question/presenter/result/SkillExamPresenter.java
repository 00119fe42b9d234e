/*
 * Result-screen presenter for skill exams. configExamData tallies the answers through
 * ExercisesResponseEntityHelper and pushes the lists and counts to the view, while the look-all
 * and look-wrong listeners and the adapter hookup reuse BaseResultPresenter unchanged. After
 * confirmation, its reform listener only closes the screen; this presenter clears no server
 * record.
 */
package com.zalnoza.component.function.question.presenter.result;

import android.view.View;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.function.question.adapter.exercises_result.ExercisesResultAdapter;
import com.zalnoza.component.function.question.model.ExercisesResultModel;
import com.zalnoza.component.helper.ExercisesResponseEntityHelper;

import java.util.List;

 public class SkillExamPresenter extends BaseResultPresenter {

    public SkillExamPresenter(ExercisesResultModel model) {
        super(model);
    }

    @Override
    public void setAdapterOnclickListener(ExercisesResultAdapter adapter) {
        super.setAdapterOnclickListener(adapter);
    }

    @Override
    public View.OnClickListener lookAll() {
        return super.lookAll();
    }

    public void configExamData(List<ExercisesResponseEntity> list) {
        // The helper hands back a bean whose list, wrong list and three counts are copied into the
        // inherited fields before configData runs, so those fields match what the view was given.
        ExercisesResponseEntityHelper.configExamData(list, bean -> {
            this.list = bean.dataList;
            mWrongList = bean.mWrongList;
            rightCount = bean.rightCount;
            wrongCount = bean.wrongCount;
            doNotCount = bean.doNotCount;
            mView.configData(this.list,mWrongList,rightCount,wrongCount,doNotCount);
        });

    }

    @Override
    public View.OnClickListener lookErr() {
        return super.lookErr();
    }

    @Override
    public View.OnClickListener reform() {
        return view -> showRestartDialog();
    }

    public void showRestartDialog() {
        new ExercisesMessageDialog.Builder(mView)
                .setMessage("再次练习将不保留当前练习记录，是否重新练习？")
                .setRightButtonText("重新练习")
                .setOnClickListener(confirmed -> {
                    if (confirmed){
                        // Unlike the practice presenter, confirming here just finishes the screen,
                        // with no restart request.
                        mView.finish();
                    }
                }).create().show();
    }
}
