/*
 * Shows a course's practice questions one per page and handles favoriting, answer-card jumps,
 * submission and exit. toThis puts the course attribute type, course id and resource id into the
 * intent. bindPresenter reads them back to build the presenter, and initData asks it to load
 * questions only when all three are present. The presenter later calls configData with the
 * question list, which builds the pager and restores the last position. mCurrentPosition is shared
 * through EventBus events: it is updated by a subscriber and broadcast again in finish.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.CoursePracticeResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.event.CoursePracticePositionEvent;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.dialog.ExercisesAnswerCardDialog;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.function.question.fragment.CoursePracticeFragment;
import com.zalnoza.component.function.question.presenter.CoursePracticePresenter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePracticeActivity extends MyActivity<CoursePracticePresenter> {


    @BindView(R.id.title_big)
    View titleBig;
    @BindView(R.id.title_small)
    View titleSmall;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_favorite)
    RTextView tvFavorite;
    @BindView(R.id.fl_lottie)
    View rootView;
    @BindView(R.id.iv_cancel)
    ImageView ivBack;

    /**
     * Built lazily by showConfirmExitDialog and reused on every back press.
     */
    BaseDialog baseDialog;

    private int mCourseAttributeType;
    private int mCourseId;
    private int mResourceId;
    public List<ExercisesResponseEntity> mList;
    public boolean settingSwitchFlag;
    /**
     * Page to open once data arrives; -1 means none recorded yet, and ViewPager clamps negative
     * items to the first page.
     */
    public int mCurrentPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initViewPager();
    }


    @Override
    protected CoursePracticePresenter bindPresenter() {
        // -1 is the "missing" marker that initData checks before loading anything.
        mCourseAttributeType = this.getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", -1);
        mCourseId = this.getIntent().getIntExtra("COURSE_ID", -1);
        mResourceId = this.getIntent().getIntExtra("RESOURCE_ID", -1);
        return new CoursePracticePresenter(mCourseAttributeType, mCourseId, mResourceId);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // Loading and the favorite button are skipped unless all three ids were supplied, but the
        // EventBus registration below always happens so onDestroy can always unregister.
        if (getIntent() != null && mCourseAttributeType != -1 && mCourseId != -1 && mResourceId != -1) {
            mPresenter.getExamData();
            mPresenter.getPageNextSetting();
            tvFavorite.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_practice_new;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter stop any pending work before the activity is gone.
        mPresenter.cancel();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_cancel, R.id.tv_answer_card, R.id.tv_favorite, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                showConfirmExitDialog();
                break;
            case R.id.tv_answer_card:
                showAnswerCardDialog();
                break;
            case R.id.tv_favorite:
                // Ignores a second tap within 200 ms so one favorite request is not sent twice.
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                if (mList == null || mList.size() == 0 || vpExam == null) {
                    return;
                }
                // The current pager page indexes straight into mList, which holds because the
                // adapter counts and builds pages from that same list.
                ExercisesResponseEntity exercisesResponseEntity = mList.get(vpExam.getCurrentItem());
                HashMap map = new HashMap();
                int type;
                // Video courses and all other course types are filed under different belong types;
                // getItem uses the same rule.
                if (mCourseAttributeType == CourseAttributeTypeConst.VIDEO) {
                    type = BelongTypeConst.COURSE_VIDEO;
                } else {
                    type = BelongTypeConst.COURSE_OTHER;
                }
                map.put("dataId", mResourceId);
                map.put("belongType", type);
                map.put("questionId", exercisesResponseEntity.questionId);
                map.put("goodsType", mCourseAttributeType);
                // collectFlag chooses the direction: a question already favorited is un-favorited,
                // otherwise favorited.
                if (exercisesResponseEntity.collectFlag) {
                    mPresenter.favoriteCancel(map, exercisesResponseEntity);
                } else {
                    mPresenter.favorite(map, exercisesResponseEntity);
                }
                break;
            case R.id.tv_next:
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                // On the last page the button submits after confirmation; on any other page it
                // just advances one question.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    new ExercisesMessageDialog.Builder(this)
                            .setMessage("确认提交吗？").setRightButtonText("确定").setLeftButtonText("取消")
                            .setOnClickListener(new ExercisesMessageDialog.OnClickListener() {
                                @Override
                                public void onClick(boolean confirm) {
                                    if (confirm) {
                                        mPresenter.submitExamResult();
                                    }
                                }
                            }).show();
                } else {
                    vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                }
                break;
            default:
                break;
        }
    }

    private void initViewPager() {
        // ViewPager raises values below 1 to 1, so neighbouring pages are still created.
        vpExam.setOffscreenPageLimit(0);
        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mList == null || mList.size() == 0) {
                    return;
                }
                // Refreshes the favorite icon and the button label for the newly selected
                // question, so both follow swipes, taps and jumps alike.
                setFavorite(mList.get(position).collectFlag, mList.get(position));
                if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
                    tvNext.setText("提交");
                } else {
                    tvNext.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setFavorite(boolean collect, ExercisesResponseEntity entity) {
        // Questions of type 3 or 4 also go through the presenter's setCollectFlag together with
        // the whole list, before the icon is redrawn.
        if (entity != null && (entity.questionType == 3 || entity.questionType == 4)) {
            mPresenter.setCollectFlag(entity, mList);
        }
        // Nothing to draw while the button is gone, which is its state when initData did not make
        // it visible.
        if (tvFavorite == null || tvFavorite.getVisibility() == View.GONE) {
            return;
        }
        if (collect) {
            tvFavorite.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite));
        } else {
            tvFavorite.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite_cancel));
        }
    }

    public void configData(List<ExercisesResponseEntity> list, CoursePracticeResponseEntity.DataBean data) {
        mList = list;
        ExamPagerAdapter examPagerAdapter = new ExamPagerAdapter(CoursePracticeActivity.this.getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        vpExam.setAdapter(examPagerAdapter);
        // A freshly set adapter starts on page 0, so this only holds when there is exactly one
        // question: 0 == 1 - 1 gives the submit label at once.
        if (vpExam.getAdapter() != null && vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
            tvNext.setText("提交");
        }
        // Posted so the pager is revealed only after the new adapter has been attached.
        vpExam.post(() -> {
            try {
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
            // Page 0's icon is set by hand because setting an adapter does not fire
            // onPageSelected; the jump to mCurrentPosition afterwards fires it if the page
            // changes.
            setFavorite(mList.get(0).collectFlag, mList.get(0));
            vpExam.setCurrentItem(mCurrentPosition);
        }
    }

    /**
     * Builds one CoursePracticeFragment per entry of mList, keeping only the current fragment
     * resumed.
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {

        public ExamPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            ExercisesResponseEntity entity = mList.get(position);
            int belongType;
            if (mCourseAttributeType == CourseAttributeTypeConst.VIDEO) {
                belongType = BelongTypeConst.COURSE_VIDEO;
            } else {
                belongType = BelongTypeConst.COURSE_OTHER;
            }
            // Stamps the entity with its 1-based number and the total, e.g. position 2 in a list
            // of 5 gives currentPosition 3 and questionCount 5.
            entity.currentPosition = position + 1;
            entity.questionCount = mList.size();
            return CoursePracticeFragment.getInstance(entity, belongType, mResourceId, position);
        }

        /**
         * Returning null means fragment states are not restored when the activity is recreated;
         * pages are rebuilt from mList.
         */
        @Override
        public Parcelable saveState() {
            //不保存页面状态
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }


        @Override
        public int getCount() {
            // The page count tracks mList directly, so mList must be set before the adapter is
            // attached, as configData does.
            return mList.size();
        }
    }


    private void showConfirmExitDialog() {
        if (baseDialog == null) {
            baseDialog = new ExercisesMessageDialog.Builder(CoursePracticeActivity.this)
                    .setMessage("答题未结束，是否确认退出？")
                    .setLeftButtonText("退出")
                    .setRightButtonText("继续答题")
                    .setOnClickListener(new ExercisesMessageDialog.OnClickListener() {
                        @Override
                        public void onClick(boolean isConfirmed) {
                            // A confirmed choice only closes the dialog and keeps the session; the
                            // other choice finishes the activity.
                            if (isConfirmed) {
                                baseDialog.dismiss();
                            } else {
                                CoursePracticeActivity.this.finish();
                            }

                        }
                    })
                    .create();
            // Only checked when the dialog is first created; it skips showing it on an activity
            // that is already finishing.
            if (CoursePracticeActivity.this.isFinishing()) {
                return;
            }
        }
        baseDialog.show();
    }

    public static void toThis(Context context, int courseAttributeType, int courseId, int resourceId) {
        toThis(context, courseAttributeType, courseId, resourceId, false);
    }

    public static void toThis(Context context, int courseAttributeType, int courseId, int resourceId, boolean fullScreen) {
        Intent intent;
        // fullScreen picks a different activity class but sends the same extras, keys that
        // bindPresenter reads back.
        if (!fullScreen) {
            intent = new Intent(context, CoursePracticeActivity.class);
        } else {
            intent = new Intent(context, CoursePracticeFullScreenActivity.class);
        }
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", courseAttributeType);
        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("RESOURCE_ID", resourceId);
        intent.putExtra("fullScreen", fullScreen);
        context.startActivity(intent);
    }

    public static void toThis(MyActivity activity, int courseAttributeType, int courseId, int resourceId, boolean fullScreen, BaseActivity.ActivityCallback callback) {
        Intent intent;
        if (!fullScreen) {
            intent = new Intent(activity, CoursePracticeActivity.class);
        } else {
            intent = new Intent(activity, CoursePracticeFullScreenActivity.class);
        }
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", courseAttributeType);
        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("RESOURCE_ID", resourceId);
        intent.putExtra("fullScreen", fullScreen);
        // Marks the launch as one whose result is delivered to the given callback through
        // MyActivity's startActivityForResult.
        intent.putExtra("CALL_BACK", true);
        activity.startActivityForResult(intent, callback);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it goes through the same exit confirmation as the
        // cancel icon.
        showConfirmExitDialog();
    }

    @Override
    public void finish() {
        overridePendingTransition(R.anim.activity_top_in, R.anim.activity_top_out);
        // Broadcasts the last recorded position before closing; this activity is still registered,
        // so its own subscriber receives it too.
        EventBus.getDefault().post(new CoursePracticePositionEvent(mCurrentPosition));
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentDoExercisesPosition(CoursePracticePositionEvent event) {
        // Records positions posted by other components so configData and finish can use them.
        mCurrentPosition = event.position;
    }

    public boolean getSettingFlag() {
        return settingSwitchFlag;
    }

    /**
     * 跳转下一题，若为最后一题，则不跳
     */
    public void switchNextPosition() {
        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }

    /**
     * Same as switchNextPosition but bounded by mList's size instead of the adapter's count.
     */
    public void goToNextPage() {
        if (vpExam == null) {
            return;
        }
        if (mList == null || mList.size() == 0) {
            return;
        }
        if (vpExam.getCurrentItem() < mList.size() - 1) {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }

    /**
     * True when exactly one question was loaded.
     */
    public boolean hasOnlyOneQuestion() {
        return mList.size() == 1;
    }

    /**
     * True when the pager is on the final question.
     */
    public boolean lastQuestionFlag() {
        return vpExam.getCurrentItem() == mList.size() - 1;
    }

    public void showAnswerCardDialog() {

        ExercisesAnswerCardDialog dialog = new ExercisesAnswerCardDialog(this, mList, 2);
        // A tapped card entry jumps straight to that question without the swipe animation.
        dialog.setOnItemClickListener(position -> {
            if (vpExam == null || mList == null || mList.size() == 0) {
                return;
            }
            vpExam.setCurrentItem(position, false);
        });
        // The dialog is built even when finishing but only shown while the activity is alive.
        if (isFinishing()) {
            return;
        }
        dialog.build().show();
    }
}
