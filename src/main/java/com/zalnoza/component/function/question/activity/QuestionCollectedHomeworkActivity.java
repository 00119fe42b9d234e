/*
 * Hosts a HomeworkCollectedFragment for one course. toThis packs the course id, course attribute
 * type and title into the intent. initView reads the two ints to create the fragment, and
 * getTitleString shows the title that was passed.
 */
package com.zalnoza.component.function.question.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.databinding.ActivityHomeworkBinding;
import com.zalnoza.component.function.question.fragment.HomeworkCollectedFragment;

/**
 * 作业页面
 */
public class QuestionCollectedHomeworkActivity extends BaseDataBindingActivity<ActivityHomeworkBinding, BasePresenter> {
    /**
     * Key of the title extra, shared by toThis and getTitleString.
     */
    public final static String TITLE_CONST = "TITLE_CONST";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Both ints default to 0 when the extras are missing, and the fragment is added into the
        // R.id.fragment container.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment, HomeworkCollectedFragment.getInstance(getIntent().getIntExtra("COURSE_ID_CONST", 0), getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0)))
                .commit();
    }

    @Override
    public String getTitleString() {
        // Returns null when the activity was started without the title extra.
        return getIntent().getStringExtra(TITLE_CONST);
    }

    /**
     * These keys must match the ones read in initView and getTitleString.
     */
    public static void toThis(Activity context, int courseId, int courseAttributeType, String title) {
        Intent intent = new Intent(context, QuestionCollectedHomeworkActivity.class);
        intent.putExtra("COURSE_ID_CONST", courseId);
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", courseAttributeType);
        intent.putExtra(TITLE_CONST, title);
        context.startActivity(intent);
    }
}
