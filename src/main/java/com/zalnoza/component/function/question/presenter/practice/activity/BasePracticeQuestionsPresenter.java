/*
 * Drives a practice screen that shows one question per page of a ViewPager2. configData converts
 * the loaded questions and hands them to the view. changePage updates the previous and next
 * buttons after each move, and toNext either advances or, on the last page, calls the subclass
 * submit. recordAnswer sends a single answer record and advances when the answer is right and the
 * auto-next setting is on. setContext and setPagerView must be called before initView, configData
 * or paging, because those read context and pagerView; subclasses supply data loading, submission,
 * button text, title and exit.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.dialog.ExercisesSettingDialogBuilder;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesSettingResponseEntity;
import com.zalnoza.app.study.http.BaseResultData;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.component.dialog.NewExercisesAnswerCardDialog;
import com.zalnoza.component.function.question.activity.PracticeQuestionsListActivity;
import com.zalnoza.component.function.question.model.PracticeQuestionsModel;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.presenter.practice.data.PracticeBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.helper.ExercisesEntityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐题练习页的公共逻辑：翻页、答题卡、自动下一题设置、题目列表。
 * 取数据、提交、标题等由各来源（FromType）的子类实现。
 */
public abstract class BasePracticeQuestionsPresenter<B extends ViewDataBinding> extends BasePresenter<PracticeQuestionsView> {

    protected PracticeQuestionsListActivity context;
    protected final PracticeQuestionsView parentView;
    /**
     * Launch parameters parsed from the Intent once in the constructor and shared with the model.
     */
    protected final PracticeBean data;
    protected final PracticeQuestionsModel model;
    /**
     * Converted question list; it stays null until configData runs, which toNext and
     * showAnswerCardDialog check.
     */
    protected ExercisesRootBean mExercisesListBean;
    /**
     * Set through setPagerView; changePage returns early while it is null, but toNext, toPre and
     * isLast read it directly.
     */
    protected ViewPager2 pagerView;
    /**
     * 答对后自动切换到下一题
     */
    protected boolean setAutoNext;

    public BasePracticeQuestionsPresenter(PracticeQuestionsView view, Intent intent) {
        parentView = view;
        data = new PracticeBean(intent);
        model = new PracticeQuestionsModel(data);
    }

    public void setContext(PracticeQuestionsListActivity context) {
        this.context = context;
    }

    public void setPagerView(ViewPager2 pagerView) {
        this.pagerView = pagerView;
    }

    public ExercisesRootBean getExercises() {
        return mExercisesListBean;
    }

    public void initView() {
        context.binding.tvDelete.setVisibility(View.GONE);
        context.binding.tvFavorite.setVisibility(View.GONE);
    }

    /**
     * 题目转换后交给页面展示
     */
    public void configData(List<ExercisesResponseEntity> list) {
        // A null list becomes empty so the helper always receives a list, and the result is tagged
        // with the launch belongType.
        mExercisesListBean = ExercisesEntityHelper.getExercisesRootBean(list == null ? new ArrayList<>() : list);
        mExercisesListBean.setBelongType(data.getBelongType());
        // An empty result still goes to the view and to changePage after the toast, so the pager
        // shows nothing and the buttons are updated.
        if (mExercisesListBean.getItemList().size() == 0) {
            context.toast("暂无试题");
        }
        parentView.configData(mExercisesListBean.getItemList());
        changePage();
    }

    public void changePage() {
        if (pagerView == null) return;
        setNextButtonText(isLast(), context.binding.tvNext);
        // INVISIBLE rather than GONE keeps the previous button's space, so the layout does not
        // shift on the first page.
        context.binding.tvPre.setVisibility(pagerView.getCurrentItem() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void toNext() {
        if (mExercisesListBean == null) return;
        if (isLast()) {
            submit();
        } else {
            pagerView.setCurrentItem(pagerView.getCurrentItem() + 1);
        }
    }

    public void toPre() {
        if (pagerView.getCurrentItem() > 0) {
            pagerView.setCurrentItem(pagerView.getCurrentItem() - 1);
        }
    }

    protected boolean isLast() {
        RecyclerView.Adapter<?> adapter = pagerView.getAdapter();
        // A missing adapter counts as the last page, so toNext submits instead of paging; with 5
        // items, index 4 is the last.
        return adapter == null || pagerView.getCurrentItem() >= adapter.getItemCount() - 1;
    }

    /**
     * 移除当前题并刷新页面，返回剩余题数
     */
    protected int removeItem() {
        // Removes by pager index, which matches the item list because configData passed this same
        // list to the view.
        ArrayList<ExercisesRootBean.ExercisesItemBean> list = mExercisesListBean.getItemList();
        int position = pagerView.getCurrentItem();
        if (position < list.size()) {
            list.remove(position);
        }
        // When items remain, the view is reloaded and the pager stays at the same index, clamped
        // to the new end: removing index 4 of 5 moves to index 3. When none remain nothing is
        // redrawn and 0 is returned for the caller to handle.
        if (list.size() > 0) {
            parentView.configData(list);
            pagerView.setCurrentItem(Math.min(position, list.size() - 1), false);
            changePage();
        }
        return list.size();
    }

    public void getPageNextSetting() {
        model.getPageNextSetting(new EntityConsumer<ExercisesSettingResponseEntity.DataBean>() {
            @Override
            public void success(ExercisesSettingResponseEntity.DataBean bean) {
                // Only a successful reply changes the flag; after a failure auto-next keeps its
                // current value.
                setAutoNext = bean.switchFlag;
            }
        });
    }

    public void showSettingDialog() {
        new ExercisesSettingDialogBuilder(context, setAutoNext)
                .setOnDismissListener(autoFlag -> {
                    // 只有设置变化时才保存
                    if (autoFlag != setAutoNext) {
                        setAutoNext = autoFlag;
                        model.setDoNextSetting(autoFlag, new EntityConsumer<BaseResultData.Null>() {
                            @Override
                            public void success(BaseResultData.Null aNull) {
                            }
                        });
                    }
                })
                .build()
                .show();
    }

    public void showAnswerCardDialog() {
        if (mExercisesListBean == null || mExercisesListBean.getItemList().size() == 0) return;
        NewExercisesAnswerCardDialog dialog = new NewExercisesAnswerCardDialog(context, mExercisesListBean, data.getFromType());
        // Choosing an item jumps to it without animation; negative indexes are ignored.
        dialog.setOnItemClickListener(index -> {
            if (index >= 0) pagerView.setCurrentItem(index, false);
        });
        dialog.build().show();
    }

    /**
     * 记录一题的作答（答案为选项下标，逗号分隔），答对且开启自动下一题时翻到下一题
     */
    protected void recordAnswer(PracticeQuestionsView.SubmitBean submitBean, SubmitPracticeResultRequestEntity requestEntity) {
        ExercisesRootBean.ExercisesItemBean bean = submitBean.getItemBean();
        bean.setSubmitOptionList(true);
        boolean right = bean.getUserAnswer().equals(bean.getRightList());
        SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean record = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
        record.questionId = (int) bean.getId();
        record.answerFlag = right;
        record.answerCostTime = submitBean.getAnswerCostTime();
        // Builds the comma-separated answer, for example chosen indexes 0 and 2 become 0,2 with no
        // leading comma.
        StringBuilder answer = new StringBuilder();
        for (Integer index : bean.getUserAnswer()) {
            answer.append(answer.length() == 0 ? "" : ",").append(index);
        }
        record.userAnswer = answer.toString();
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> records = new ArrayList<>();
        records.add(record);
        requestEntity.belongType = data.getBelongType();
        // userExamPosition is 1-based: the first page, index 0, is sent as 1.
        requestEntity.userExamPosition = pagerView.getCurrentItem() + 1;
        requestEntity.recordSubAddDTOList = records;
        // The record is sent without waiting, and the empty success handler means the reply does
        // not affect the page.
        model.submitExamRecord(requestEntity, new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null aNull) {
            }
        });
        // Auto-advance never fires on the last question, so a right final answer does not reach
        // submit through toNext.
        if (right && setAutoNext && !isLast()) {
            toNext();
        }
    }

    public abstract void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean);

    /**
     * 最后一题点击下一题时调用
     */
    protected abstract void submit();

    public abstract void setNextButtonText(boolean submit, TextView nextButton);

    public abstract void getData();

    public abstract void backActivity();

    public abstract String getTitle();

    public abstract boolean ifHaveAnswerShowResult();
}
