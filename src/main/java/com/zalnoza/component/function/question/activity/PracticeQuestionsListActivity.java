/*
 * Hosts a paged question screen whose behaviour depends on the FromType extra in the launch
 * intent. bindPresenter picks the presenter for that type and gives it a callback object, and the
 * presenter then drives loading, paging, dialogs, submitting and leaving. Loaded questions come
 * back through configData, which builds the ViewPager2 adapter from the presenter's list, root
 * bean and answer-display flag. initView hands the pager and context to the presenter before its
 * initView runs, and initData then asks for the page setting and the questions.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.databinding.ActivityPracticeQuestionsBinding;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.function.question.adapter.PracticeQuestionsPageAdapter;
import com.zalnoza.component.function.question.presenter.practice.activity.BasePracticeQuestionsPresenter;
import com.zalnoza.component.function.question.presenter.practice.activity.NewCollectedForShowPresenter;
import com.zalnoza.component.function.question.presenter.practice.activity.NewCoursePracticePresenter;
import com.zalnoza.component.function.question.presenter.practice.activity.NewExercisesPresenter;
import com.zalnoza.component.function.question.presenter.practice.activity.PracticeErrPresenter;
import com.zalnoza.component.function.question.presenter.practice.activity.ShowAnswerPresenter;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.function.question.view.PracticeQuestionsViewImp;

import java.util.ArrayList;

public class PracticeQuestionsListActivity extends BaseDataBindingActivity<ActivityPracticeQuestionsBinding, BasePracticeQuestionsPresenter> {

    private PracticeQuestionsPageAdapter pageAdapter;
    /**
     * Read from the intent in bindPresenter and also passed to each page adapter.
     */
    private PracticeQuestionsConst.FromType fromType;
    /**
     * Callback object that the presenter and page adapter use to reach this screen. It is created
     * in bindPresenter and returned by getParentView.
     */
    PracticeQuestionsViewImp parentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_questions;
    }

    @Override
    protected void initView() {
        // Runs before mPresenter.initView, so the presenter already holds the pager and context
        // when it sets up.
        initPresenter();
        // Each selected page is reported to the presenter, whether it was swiped or set from code
        // by toNext or toPre.
        binding.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mPresenter.changePage();
            }
        });
        initClickListener();
        mPresenter.initView();
        setTitle();
    }

    private void initPresenter() {
        mPresenter.setPagerView(binding.page);
        mPresenter.setContext(this);
    }

    private void initClickListener() {
        binding.tvSetting.setOnClickListener(view -> {
            // Returns early when DoubleClickHelper reports a repeat within the 200 interval, so
            // the settings dialog is not opened twice.
            if (DoubleClickHelper.isOnDoubleClick(200)) {
                return;
            }
            mPresenter.showSettingDialog();
        });
        binding.tvAnswerCard.setOnClickListener(view -> mPresenter.showAnswerCardDialog());
        binding.tvNext.setOnClickListener(view -> {
            mPresenter.toNext();
        });
        binding.tvPre.setOnClickListener(view -> {
            mPresenter.toPre();
        });
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the title back button.
        onBackClick(null);
    }

    @Override
    public void onBackClick(View view) {
        // Does not call finish itself; whether and how the screen closes is left to the presenter.
        mPresenter.backActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //恢复网络状态记录
        SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);
    }

    @Override
    protected BasePracticeQuestionsPresenter bindPresenter() {
        Intent intent = getIntent();
        fromType = (PracticeQuestionsConst.FromType) intent.getSerializableExtra("FromType");
        // If the FromType extra is missing, this returns null and parentView is never created.
        // getTitleString then falls back to the default title.
        if (fromType == null) return null;
        parentView = new PracticeQuestionsViewImp() {
            @Override
            public void submit(PracticeQuestionsView.SubmitBean submitBean) {
                mPresenter.submitExamRecord(submitBean);
            }

            @Override
            public void configData(ArrayList<ExercisesRootBean.ExercisesItemBean> list) {
                // Each call builds a fresh adapter, so a reload replaces the old pages instead of
                // appending to them.
                pageAdapter = new PracticeQuestionsPageAdapter(PracticeQuestionsListActivity.this);
                pageAdapter.setParentView(parentView);
                pageAdapter.setList(list);
                pageAdapter.setRootBean(mPresenter.getExercises());
                pageAdapter.setFromType(fromType);
                pageAdapter.setShowAnswer(mPresenter.ifHaveAnswerShowResult());
                binding.page.setAdapter(pageAdapter);
                pageAdapter.notifyDataSetChanged();
            }

            @Override
            public int getViewPagerNum() {
                // Total number of questions. It depends on configData having created pageAdapter
                // first.
                return pageAdapter.getItemCount();
            }

            @Override
            public int getViewPagerPosition() {
                // 1-based: with the pager on its first page this returns 1.
                return binding.page.getCurrentItem() + 1;
            }
        };

        // Both look-answer types share ShowAnswerPresenter, and any type not listed falls back to
        // PracticeErrPresenter, the same as TYPE_ERR.
        switch (fromType) {
            case TYPE_ERR:
                return new PracticeErrPresenter(parentView, intent);
            case TYPE_CLASS:
                return new NewCoursePracticePresenter(parentView, intent);
            case TYPE_LOOK_ANSWER_ERR:
            case TYPE_LOOK_ANSWER_ALL:
                return new ShowAnswerPresenter(parentView, intent);
            case TYPE_COLLECT:
                return new NewCollectedForShowPresenter(parentView, intent);
            case TYPE_EXERCISES:
                return new NewExercisesPresenter(parentView, intent);
            default:
                return new PracticeErrPresenter(parentView, intent);
        }
    }

    @Override
    protected void initData() {
        // The page setting is fetched only while the setting button is visible. The question data
        // is requested either way.
        if (binding.tvSetting.getVisibility() == View.VISIBLE) {
            mPresenter.getPageNextSetting();
        }
        mPresenter.getData();
    }

    @Override
    public String getTitleString() {
        // Uses a fixed title when no presenter exists, which happens when FromType was missing.
        return mPresenter != null ? mPresenter.getTitle() : "答题练习";
    }

    public PracticeQuestionsViewImp getParentView() {
        return parentView;
    }
}
