/*
 * Shows a read-only walkthrough of practice questions, one fragment per question in a ViewPager,
 * built from the list passed in the launching Intent. getTitleString reads the list, start index
 * and attribute type from the extras and picks the title. configData then attaches the adapter and
 * jumps to the start index, so it depends on those fields already being set. The Next button, the
 * answer-card dialog and the public helpers all move the pager, and a page listener relabels the
 * button on the last page. Every exit goes through finish, which posts a
 * CoursePracticePositionEvent carrying mCurrentPosition.
 */
package com.zalnoza.component.function.question.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.databinding.ActivityCoursePracticeAnalysisBinding;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.event.CoursePracticePositionEvent;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.component.dialog.ExercisesAnswerCardDialog;
import com.zalnoza.component.function.question.fragment.CoursePracticeAnalysisFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 练习解析页面
 */
public class CoursePracticeAnalysisActivity extends BaseDataBindingActivity<ActivityCoursePracticeAnalysisBinding, BasePresenter> {


    /**
     * Intent extra keys shared by toThis and getTitleString; the attribute-type key is written as
     * a separate literal in both places and must stay identical.
     */
    public static final String DATA = "data";
    public static final String INDEX = "index";
    public static final String TYPE = "type";
    /**
     * A TYPE extra equal to 2 gives the title "全部解析"; any other value, including the default 0,
     * gives "错题解析".
     */
    public static int TYPE_ALL = 2;

    /**
     * 答错
     */
    public static int TYPE_ERR = 1;
    TextView tvNext;
    ViewPager vpExam;
    /**
     * Set only in getTitleString from the Serializable extra; the adapter, the answer card and the
     * question helpers all read it.
     */
    public List<ExercisesResponseEntity> mList;
    // 当前位置
    public int mCurrentPosition = 0;
    public int mCourseAttributeType = 0;

    // 设置中是否改变了开关
    public boolean settingSwitchFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_practice_analysis;
    }

    @Override
    protected void initView() {
        tvNext = binding.tvNext;
        vpExam = binding.vpExam;
        tvNext.setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_answer_card).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        tvNext.setOnClickListener(this::onViewClicked);
        initViewPager();
    }

    @Override
    protected void initData() {
        configData();
    }

    /**
     * 去下一页
     */
    public void goToNextPage() {
        // Does nothing before the list is loaded or when it is empty; otherwise it advances one
        // page and stays on the last one, e.g. with 3 questions 0→1→2, then no change.
        if (vpExam == null || mList == null || mList.size() == 0) {
            return;
        }
        if (vpExam.getCurrentItem() < mList.size() - 1) {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        overridePendingTransition(R.anim.activity_top_in, R.anim.activity_top_out);
        // Back and the back icon both end here, so the position event is posted on every exit
        // path.
        EventBus.getDefault().post(new CoursePracticePositionEvent(mCurrentPosition));
        super.finish();
    }

    /**
     * The ArrayList is stored as a Serializable extra, so its entries must be serializable for the
     * Intent to be delivered; index is the zero-based page to open on.
     */
    public static void toThis(Activity activity, int type, ArrayList<ExercisesResponseEntity> questionBeans,
                              int index, int courseAttributeType) {
        Intent intent = new Intent(activity, CoursePracticeAnalysisActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(DATA, questionBeans);
        intent.putExtra(INDEX, index);
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", courseAttributeType);
        activity.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CoursePracticeAnalysisActivity.this.finish();
                break;
            case R.id.tv_answer_card:
                showAnswerCardDialog();
                break;
            case R.id.tv_next:
                // Ignores taps that DoubleClickHelper counts as a repeat within 200, so one quick
                // double tap can't skip two questions.
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                // On the last page the button reads "关闭" and closes the screen instead of
                // advancing.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    finish();
                }
                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                break;
        }
    }

    /**
     * 设置页面切换监听
     */
    private void initViewPager() {
        // ViewPager raises a limit below 1 to 1, so one page on each side is still kept.
        vpExam.setOffscreenPageLimit(0);
        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: with 5 questions, position 4 shows "关闭" and positions 0 to 3 show
                // "下一题".
                if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
                    tvNext.setText("关闭");
                } else {
                    tvNext.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    @Override
    public String getTitleString() {
        // Besides giving the title, this fills mList and the start index that configData and the
        // adapter read, so it must run before them.
        mList = (List<ExercisesResponseEntity>) getIntent().getSerializableExtra(DATA);
        mCurrentPosition = getIntent().getIntExtra(INDEX, 0);
        mCourseAttributeType = getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0);

        int type = getIntent().getIntExtra(TYPE, 0);

        return type == TYPE_ALL ? "全部解析" : "错题解析";
    }

    public void configData() {
        // With this behavior only the visible question fragment reaches RESUMED; its neighbours
        // stay STARTED.
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Right after setAdapter the pager is on item 0, so this fires only for a single question;
        // setCurrentItem below triggers onPageSelected only when the index changes, so this case
        // is set by hand.
        if (vpExam.getAdapter() != null && vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
            tvNext.setText("关闭");
        }

        vpExam.post(() -> {
            try {
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
            vpExam.setCurrentItem(mCurrentPosition);
        }
    }


    /**
     * 设置中是否改变了开关
     */
    public boolean getSettingFlag() {
        return settingSwitchFlag;
    }

    /**
     * 跳转到下一道题
     */
    public void switchNextPosition() {
        if (vpExam == null || vpExam.getAdapter() == null) {
            return;
        }
        if (vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }

    /**
     * 是否只有一道题
     */
    public boolean hasOnlyOneQuestion() {
        return mList.size() == 1;
    }

    /**
     * 是最后一题
     */
    public boolean lastQuestionFlag() {
        return vpExam.getCurrentItem() == mList.size() - 1;
    }


    private class ExamPagerAdapter extends FragmentStatePagerAdapter {

        public ExamPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            ExercisesResponseEntity questionBean = mList.get(position);
            // Writes 1-based numbering into the shared entity before building the fragment:
            // position 0 of 8 becomes question 1 of 8.
            questionBean.currentPosition = position + 1;
            questionBean.questionCount = mList.size();
            return CoursePracticeAnalysisFragment.getInstance(questionBean, position);
        }

        @Override
        public int getCount() {
            if (mList == null) {
                return 0;
            }
            return mList.size();
        }

        /**
         * No pager state is kept or restored, so after recreation every fragment is rebuilt from
         * mList through getItem.
         */
        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // 不恢复状态
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // 不保存状态
            return null;
        }
    }

    /**
     * 显示答题卡对话框
     */
    public void showAnswerCardDialog() {
        ExercisesAnswerCardDialog mAnswerCardDialog = new ExercisesAnswerCardDialog(this, mList, 2);
        // Choosing an item on the answer card jumps straight to that page without the scroll
        // animation.
        mAnswerCardDialog.setOnItemClickListener(position -> {
            if (vpExam == null || mList == null || mList.size() == 0) {
                return;
            }
            vpExam.setCurrentItem(position, false);
        });

        if (isFinishing()) {
            return;
        }

        mAnswerCardDialog.build().show();
    }

}
