/*
 * Hosts HomeWorkFragment in the shared homework layout under a fixed title. The fragment is added
 * in initView, and the activity itself loads no data.
 */
package com.zalnoza.component.function.question.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.databinding.ActivityHomeworkBinding;
import com.zalnoza.component.function.study.fragment.HomeWorkFragment;

public class HomeworkActivity extends BaseDataBindingActivity<ActivityHomeworkBinding, BasePresenter> {

    /**
     * Takes no extras; everything the screen shows comes from the fragment.
     */
    public static void toThis(Activity activity) {
        Intent intent = new Intent(activity, HomeworkActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }

    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, HomeWorkFragment.getInstance())
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitleString() {
        return "课后练习";
    }

    public static final String TITLE_CONST = "TITLE_CONST";
}
