/*
 * Opens CourseAnswerFragment for one course in the shared homework layout. toThis packs the course
 * id, attribute type, title and fragment type into the intent. initView reads them back to build
 * the fragment, and getTitleString returns the passed title. Both integer extras fall back to 0
 * when absent.
 */
package com.zalnoza.component.function.question.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.databinding.ActivityHomeworkBinding;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;

public class HomeworkCollectionActivity extends BaseDataBindingActivity<ActivityHomeworkBinding, BasePresenter> {

    public static void toThis(Activity activity, int courseId,int courseAttributeType, String title, CourseAnswerFragment.FragmentType activityType) {
        Intent intent = new Intent(activity, HomeworkCollectionActivity.class);
        intent.putExtra("COURSE_ID_CONST", courseId);
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", courseAttributeType);
        intent.putExtra(TITLE_CONST, title);
        intent.putExtra("ACTIVITY_TYPE", activityType);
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
        // The fragment type travels as a Serializable extra, so it is null when the activity is
        // started without toThis.
        CourseAnswerFragment.FragmentType intentType = (CourseAnswerFragment.FragmentType) getIntent().getSerializableExtra("ACTIVITY_TYPE");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, CourseAnswerFragment
                        .getInstance(getIntent().getIntExtra("COURSE_ID_CONST", 0)
                                , getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0)
                                , intentType
                        ))
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitleString() {
        // The title comes from the intent, so it is null if no title extra was given.
        return getIntent().getStringExtra(TITLE_CONST);
    }

    public static final String TITLE_CONST = "TITLE_CONST";
}
