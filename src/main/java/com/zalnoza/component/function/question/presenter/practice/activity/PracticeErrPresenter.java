/*
 * Runs a practice session over the user's wrong-answer collection. getData loads the list through
 * model.getErrList and passes it to configData; either outcome dismisses the loading dialog. Each
 * submitted answer marks its item as shown and may move on. submit asks before wiping every item's
 * answer and rebuilding the view from the same list. The delete button that initView reveals opens
 * a confirmation that removes the current question on the server by its wrongId, then from the
 * list, and closes the screen once no items remain; mExercisesListBean stays null until data
 * arrives, and the delete handlers check for that before acting.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnoza.app.study.databinding.ActivityPracticeQuestionsBinding;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.http.BaseResultData;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题练习 中转逻辑
 */
public class PracticeErrPresenter extends BasePracticeQuestionsPresenter<ActivityPracticeQuestionsBinding> {

    public PracticeErrPresenter(PracticeQuestionsView view, Intent intent) {
        super(view, intent);
    }

    @Override
    public void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean) {
        ExercisesRootBean.ExercisesItemBean bean = submitBean.getItemBean();
        // Flags the item as answered so its result is shown, right or wrong; only the advance
        // below depends on correctness.
        bean.setSubmitOptionList(true);
        //自动切换下一个的条件
        if (bean.getUserAnswer().equals(bean.getRightList()) && setAutoNext && !isLast()) {
            toNext();
        }
    }


    @Override
    protected void submit() {
        // Confirming wipes all answers and redraws the list; cancelling leaves the session as it
        // was.
        new ExercisesMessageDialog.Builder(context).setMessage("再次练习将不保留当前练习记录，是否重新练习？？").setLeftButtonText("取消").setRightButtonText("重新练习").setOnClickListener(new ExercisesMessageDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm) {
                    // Answers are cleared before configData so the rebuilt view sees every item
                    // unanswered and unsubmitted.
                    clearData();
                    parentView.configData(mExercisesListBean.getItemList());
                }
            }
        }).show();
    }

    @Override
    public void setNextButtonText(boolean submit, TextView nextButton) {
        // With submit true the label matches what submit() offers here, which is starting the
        // practice again.
        if (submit) {
            nextButton.setText("重新练习");
        } else {
            nextButton.setText("下一题");
        }
    }

    @Override
    public void initView() {
        super.initView();
        context.binding.tvDelete.setVisibility(View.VISIBLE);
        context.binding.tvDelete.setOnClickListener(view -> {
            // The tap is ignored until getData has filled mExercisesListBean.
            if (mExercisesListBean == null) {
                return;
            }

            showDeleteDialog();
        });
    }

    /**
     * Kept so a second tap while the dialog is still showing is ignored rather than stacking
     * another dialog.
     */
    BaseDialog deleteDialog;

    public void showDeleteDialog() {
        // An empty list has no current item to remove, and get() below would throw on it.
        if (mExercisesListBean == null || mExercisesListBean.getItemList() == null || mExercisesListBean.getItemList().size() == 0) {
            return;
        }

        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }

        // The item is captured when the dialog opens, so confirming removes that question even if
        // the current page differs later.
        final ExercisesRootBean.ExercisesItemBean bean = mExercisesListBean.getItemList().get(pagerView.getCurrentItem());
        deleteDialog = new ExercisesMessageDialog.Builder(context)
                .setMessage("确定将本题移出错题集吗？")
                .setLeftButtonText("取消")
                .setRightButtonText("移出")
                .setOnClickListener(new ExercisesMessageDialog.OnClickListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        // The server call uses the item's wrongId, not its questionId; nothing
                        // changes locally unless it succeeds, and no failure handler is overridden
                        // here.
                        if (confirm) {
                            //删除当前题
                            model.deleteErr(bean.getWrongId(), new EntityConsumer<BaseResultData.Null>() {
                                @Override
                                public void success(BaseResultData.Null aNull) {
                                    // removeItem reports how many items remain; at zero the screen
                                    // closes because nothing is left to practise.
                                    int size = removeItem();
                                    if (size == 0) {
                                        context.finish();
                                    }
                                }
                            });
                        }
                    }
                }).create();

        deleteDialog.show();
    }


    /**
     * getUserAnswer hands back the item's own list, so clearing it empties the stored answer; this
     * assumes data has loaded, and within this class it is only reached from the confirm handler
     * in submit.
     */
    public void clearData() {
        List<ExercisesRootBean.ExercisesItemBean> itemList = mExercisesListBean.getItemList();
        for (ExercisesRootBean.ExercisesItemBean bean : itemList) {
            bean.getUserAnswer().clear();
            bean.setSubmitOptionList(false);
        }
    }


    @Override
    public void getData() {
        // The loading dialog is dismissed on both success and failure so it cannot stay up.
        context.showLoadingDialog(true);
        EntityConsumer<ArrayList<ExercisesResponseEntity>> consumer = new EntityConsumer<ArrayList<ExercisesResponseEntity>>() {
            @Override
            public void success(ArrayList<ExercisesResponseEntity> t) {
                PracticeErrPresenter.this.configData(t);
                context.dismissLoadingDialog();
            }

            @Override
            public void fail(int code, String error) {
                super.fail(code, error);
                context.dismissLoadingDialog();
            }
        };
        model.getErrList(consumer);
    }

    @Override
    public void backActivity() {
        // Back closes the screen straight away, with no confirmation.
        context.finish();
    }

    @Override
    public String getTitle() {
        return "答题练习";
    }

    @Override
    public boolean ifHaveAnswerShowResult() {
        return true;
    }

}
