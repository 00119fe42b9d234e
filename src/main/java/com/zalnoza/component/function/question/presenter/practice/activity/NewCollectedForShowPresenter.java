/*
 * Shows the user's saved questions with their analysis on the shared practice pager and lets the
 * current question be saved or unsaved. getData loads the list using the launch filters plus the
 * stored question major id and passes it to configData. changePage then sets the favorite button
 * text from the current item. A toggle sends an add or remove request, and on success it updates
 * every item with the same question id, sets the activity result to OK and refreshes the button.
 * Answers are never recorded: the next button only advances, and it finishes the activity on the
 * last page.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.databinding.ActivityPracticeQuestionsBinding;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.BaseResultData;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.question.model.QuestionCollectedModel;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.function.question.view.PracticeQuestionsViewImp;

import java.util.HashMap;
import java.util.List;

/**
 * 收藏夹：查看收藏的题目及解析，可取消或重新收藏当前题
 */
public class NewCollectedForShowPresenter extends BasePracticeQuestionsPresenter<ActivityPracticeQuestionsBinding> {

    private final QuestionCollectedModel collectedModel = new QuestionCollectedModel();

    public NewCollectedForShowPresenter(PracticeQuestionsViewImp view, Intent intent) {
        super(view, intent);
    }

    @Override
    public void initView() {
        super.initView();
        // The base class hides the favorite control; this screen shows it again and wires it to
        // the toggle.
        context.binding.tvFavorite.setVisibility(View.VISIBLE);
        context.binding.tvFavorite.setOnClickListener(v -> switchFavorite());
    }

    @Override
    public void changePage() {
        super.changePage();
        ExercisesRootBean.ExercisesItemBean bean = getCurrentItem();
        // With no current item the text falls back to the unsave label.
        context.binding.tvFavorite.setText(bean != null && !bean.isCollectFlag() ? "收藏" : "取消收藏");
    }

    private ExercisesRootBean.ExercisesItemBean getCurrentItem() {
        // Returns null when no list is loaded yet or the pager index is past the end, for example
        // index 3 of a 3-item list.
        if (mExercisesListBean == null || pagerView.getCurrentItem() >= mExercisesListBean.getItemList().size()) return null;
        return mExercisesListBean.getItemList().get(pagerView.getCurrentItem());
    }

    /**
     * 课程练习（belongType 5、6、7）以课程类型作为 goodsType
     */
    private HashMap<String, Object> getParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("belongType", data.getBelongType());
        params.put("dataId", data.getDataId());
        if (data.getBelongType() == BelongTypeConst.COURSE_VIDEO || data.getBelongType() == BelongTypeConst.COURSE_OTHER || data.getBelongType() == BelongTypeConst.COURSE_PAPER) {
            params.put("goodsType", data.getCourseAttributeType());
        }
        return params;
    }

    private void switchFavorite() {
        ExercisesRootBean.ExercisesItemBean bean = getCurrentItem();
        if (bean == null) return;
        HashMap<String, Object> params = getParams();
        params.put("questionId", bean.getQuestionId());
        // The target state is fixed before the request, so the reply applies that value rather
        // than reading the flag again.
        boolean collect = !bean.isCollectFlag();
        EntityConsumer<BaseResultData.Null> consumer = new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null aNull) {
                // 同一大题的子题收藏状态保持一致
                for (ExercisesRootBean.ExercisesItemBean item : mExercisesListBean.getItemList()) {
                    if (item.getQuestionId() == bean.getQuestionId()) item.setCollectFlag(collect);
                }
                ToastUtils.show(collect ? "已收藏" : "取消收藏");
                // The activity result is set to OK after any successful change and is not reset if
                // the user later undoes it.
                context.setResult(Activity.RESULT_OK);
                changePage();
            }
        };
        // The same params go to either endpoint; only the model method differs.
        if (collect) {
            collectedModel.addFavorite(params, consumer);
        } else {
            collectedModel.removeFavorite(params, consumer);
        }
    }

    @Override
    public void getData() {
        // The loading dialog is dismissed in both callbacks, before any parsing.
        context.showLoadingDialog(true);
        HashMap<String, Object> params = getParams();
        params.put("majorId", SPHelper.getQuestionMajorId());
        collectedModel.getQuestionsCollectedList(params, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                context.dismissLoadingDialog();
                if (TextUtils.isEmpty(result)) return;
                ResponseEntity<List<ExercisesResponseEntity>> entity = GsonHelper.toBean(result,
                        new TypeToken<ResponseEntity<List<ExercisesResponseEntity>>>() {
                        }.getType());
                if (entity == null) return;
                // Code 1 loads the list into the pager, 14004 opens login through the activity,
                // and any other code toasts the message.
                if (entity.getCode() == 1) {
                    configData(entity.getData());
                } else if (entity.getCode() == 14004) {
                    context.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                context.dismissLoadingDialog();
            }
        });
    }

    /**
     * 收藏夹只看解析，不记录作答
     */
    @Override
    public void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean) {
        // Answering a question only moves on, and on the last question toNext calls submit, which
        // closes the screen.
        toNext();
    }

    @Override
    protected void submit() {
        backActivity();
    }

    @Override
    public void setNextButtonText(boolean submit, TextView nextButton) {
        nextButton.setText(submit ? "完成" : "下一题");
    }

    @Override
    public void backActivity() {
        context.finish();
    }

    @Override
    public String getTitle() {
        return "我的收藏";
    }

    @Override
    public boolean ifHaveAnswerShowResult() {
        return true;
    }
}
