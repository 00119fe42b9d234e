/*
 * Runs a question-by-question practice screen: each ExercisesResponseEntity in mList becomes one
 * PracticeFragment page of a ViewPager. The list is installed by configData, which the sticky
 * EventBus subscribers also call, and outside review mode the presenter is asked for exam data and
 * the auto-next setting. Page changes drive the progress bar, the favorite icon and the
 * next-button label. On the last page that button exits in review mode or opens the submit dialog
 * otherwise. mList is shared by the adapter, the click handlers and the dialogs, which change its
 * entities in place.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.AnswerCardResultBottomDialogBuilder;
import com.zalnoza.app.study.dialog.ExercisesSettingDialogBuilder;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.event.CheckAllQuestionEvent;
import com.zalnoza.app.study.event.CheckWrongQuestionEvent;
import com.zalnoza.app.study.function.exam.fragment.PracticeFragment;
import com.zalnoza.app.study.function.exam.presenter.PracticeActivityPresenter;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.SPHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PracticeActivity extends MyActivity<PracticeActivityPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb_exam)
    ProgressBar pbExam;

    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_favorite)
    RTextView tvFavorite;
    @BindView(R.id.fl_answer_card)//切换到答题卡
            FrameLayout flAnswerCard;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;
    @BindView(R.id.rl_answer_card_container)
    RelativeLayout rlAnswerCardContainer;
    @BindView(R.id.tv_answer_card)
    RTextView tvAnswerCard;

    /**
     * 设置中心：自动下一题标识
     */
    private boolean settingSwitchFlag;
    /**
     * Null until configData runs; entities in it are changed in place (collectFlag,
     * currentPosition, questionCount) and read back by the fragments and dialogs.
     */
    private List<ExercisesResponseEntity> mList;
    /**
     * True for the answer-review screen: no presenter fetch, settings hidden, back closes at once,
     * and the last page's button exits instead of submitting.
     */
    private boolean isShowAnswer;
    /**
     * Read from the "unitId" extra (0 if absent) and handed to every PracticeFragment.
     */
    public int dataId;
    private int belongType;

    @Override
    protected void initView() {
        initStatusBarConfig();
        // Progress is 1-based (position + 1 in the page listener), so the first question shows as
        // 1; the real maximum is set later in configData.
        pbExam.setProgress(1);
        initViewPager();

    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        isShowAnswer = intent.getBooleanExtra("isShowAnswer", false);//true：解析页面，false：其他页面
        boolean isLibrary = intent.getBooleanExtra("isLibrary", false);//true：题库页面，false：其他页面
        belongType = intent.getIntExtra("belongType", 0);
        dataId = intent.getIntExtra("unitId", 0);
        // isLibrary picks which answer-card entry is visible, the frame or the container holding
        // tvAnswerCard; both open the same dialog.
        if (isLibrary) {
            flAnswerCard.setVisibility(View.VISIBLE);
            rlAnswerCardContainer.setVisibility(View.GONE);
        } else {
            flAnswerCard.setVisibility(View.GONE);
            rlAnswerCardContainer.setVisibility(View.VISIBLE);
        }


        // In review mode nothing is requested from the presenter, so the questions must arrive
        // through the sticky events or configData.
        if (!isShowAnswer) {
            mPresenter.getExamData();
            mPresenter.getPageNextSetting();
        } else {
            tvSetting.setVisibility(View.GONE);
        }

        // Set up front so the caller gets this result code however the screen is closed.
        setResult(10002);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Registered last because sticky events already posted are delivered during register,
        // which can run configData right here; views and extras must be ready by then.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //在关闭页面时取消网络请求
        if (isFinishing()) {
            mPresenter.cancelNetwork();
            //Activity销毁时，将当前网络提醒标识变成false
            SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also cancels here, covering a destroy where isFinishing was false during onStop.
        mPresenter.cancelNetwork();
        //解除eventbus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        showConfirmExitDialog();
    }

    @OnClick({R.id.iv_back, R.id.tv_setting,  R.id.tv_favorite, R.id.tv_next, R.id.fl_answer_card, R.id.tv_answer_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                showConfirmExitDialog();
                break;
            }

            case R.id.tv_next: { //下一题
                // Taps within 500 ms of the previous one are ignored.
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                // On the last page the button means exit or submit instead of advancing; for
                // example, with 5 questions, item 4 equals 5 - 1, so the submit dialog opens.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    if (isShowAnswer) {
                        finish();
                    } else {
                        showCommitDialog();
                    }
                    return;
                }
                int currentItem = vpExam.getCurrentItem();
                vpExam.setCurrentItem(currentItem + 1);
                break;
            }
            case R.id.tv_setting: { //设置
                List<ExercisesResponseEntity> list = mList;
                // The settings dialog's dismiss callback reads mList.get(currentItem), so it is
                // not opened without questions.
                if (list == null || list.size() == 0) {
                    return;
                }
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                showSettingDialog();
                break;
            }
            case R.id.fl_answer_card:
            case R.id.tv_answer_card: {//答题卡
                showAnswerDialog();
                break;
            }
            case R.id.tv_favorite: { //收藏或取消收藏
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                List<ExercisesResponseEntity> list = mList;
                if (list != null && list.size() > 0) {
                    int currentItem = vpExam.getCurrentItem();
                    ExercisesResponseEntity entity = list.get(currentItem);
                    // collectFlag is flipped right after the request is issued, without waiting
                    // for its result; this branch does not change the icon itself.
                    if (entity.collectFlag) {
                        mPresenter.favoriteCancel(entity.questionId);
                        entity.collectFlag = false;
                    } else {
                        mPresenter.favorite(entity.questionId);
                        entity.collectFlag = true;
                    }
                    // Shared-stem question types hand the change to the presenter together with
                    // the whole list so it can update the sub-questions.
                    if (entity.questionType == QuestionTypeConst.SHARE_QUESTION || entity.questionType == QuestionTypeConst.SHARE_OPTION) {//收藏、取消收藏复合题时，修改子题
                        mPresenter.setCollectFlag(entity, mList);
                    }
                }
                break;
            }
            default:
                break;
        }

    }


    /**
     * vp初始化
     */
    private void initViewPager() {
        // ViewPager raises limits below 1 to 1, so one neighbouring page on each side is still
        // kept.
        vpExam.setOffscreenPageLimit(0);
        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based and progress is 1-based: position 2 shows as 3 of
                // mList.size().
                pbExam.setProgress(position + 1);
                if (mList != null && mList.size() > 0) {
                    if (mList.get(position).collectFlag) {
                        tvFavorite.setIconNormal(getResources().getDrawable(R.drawable.ic_43_selected));
                    } else {
                        tvFavorite.setIconNormal(getResources().getDrawable(R.drawable.ic_43));
                    }
                }
                // The same last-page test as the next-button click, so the label matches what a
                // tap will do.
                if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
                    if (isShowAnswer) {
                        tvNext.setText("退出");
                    } else {
                        tvNext.setText("提交");
                    }
                } else {
                    tvNext.setText("下一题");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 弹出确认对话框
     */
    private void showConfirmExitDialog() {
        // In review mode the screen closes without asking.
        if (isShowAnswer) {
            finish();
            return;
        }
        // Here the cancel button is the exit action and confirm means keep answering, so only
        // onCancel finishes the activity.
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("答题未结束，是否确认退出？")
                .setCancel("确定退出")
                .setConfirm("继续答题")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }
                })
                .create();
        // The dialog is built first but shown only if the activity is not already finishing.
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * 弹出设置对话框
     */
    private void showSettingDialog() {
        if (isFinishing()) {
            return;
        }
        new ExercisesSettingDialogBuilder(this, settingSwitchFlag)
                .setOnDismissListener(new ExercisesSettingDialogBuilder.OnDismissListener() {
                    @Override
                    public void onDismiss(boolean autoFlag) {
                        // Acts only on a real change; mList.get(currentItem) is safe because the
                        // setting button checks for a non-empty list before opening this dialog.
                        if (autoFlag != settingSwitchFlag) {
                            settingSwitchFlag = autoFlag;
                            mPresenter.umengEventAutoNext(mList.get(vpExam.getCurrentItem()).questionId);
                            mPresenter.setPageNextSetting(autoFlag);
                        }
                    }
                }).build().show();
    }

    /**
     * 答题结果对话框
     */
    private void showAnswerDialog() {
        if (mList == null || mList.size() == 0) {
            return;
        }
        AnswerCardResultBottomDialogBuilder dialog = new AnswerCardResultBottomDialogBuilder(this, mList);
        dialog.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The answer card's position is used directly as the page index.
                if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                    vpExam.setCurrentItem(position);
                }
            }
        });
        if (isFinishing()) {
            return;
        }
        dialog.build().show();
    }

    /**
     * 弹出提交对话框
     */
    private void showCommitDialog() {
        if (isFinishing()) {
            return;
        }
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认提交吗？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        //提交答案
                        mPresenter.submitExamResult();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void checkAllQuestion(CheckAllQuestionEvent event) {
        if (null != event.getList()) {
            // Removed by class so the same list is not delivered again when the activity registers
            // next time.
            EventBus.getDefault().removeStickyEvent(event.getClass());
            configData(event.getList());
            // Position 0 needs no move, since a new adapter already starts on the first page.
            if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0
                    && event.getPosition() > 0) {
                vpExam.setCurrentItem(event.getPosition());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void checkWrongQuestion(CheckWrongQuestionEvent event) {
        if (null != event.getList()) {
            EventBus.getDefault().removeStickyEvent(event.getClass());
            // Unlike the all-questions event, this one carries no position, so the pager stays on
            // the first question.
            configData(event.getList());
        }
    }


    /**
     * 切换到下一题
     */
    public void switchNextPosition() {
        // Stops on the last page; unlike the next button, it never opens the submit dialog.
        if (vpExam != null && vpExam.getAdapter() != null
                && vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }

    /**
     * 填充数据
     */
    public void configData(List<ExercisesResponseEntity> list) {
        mList = list;
        // A new adapter on every call rebuilds all pages from the new list; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible fragment reaches the resumed
        // state.
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // With max equal to the count, progress reaches max exactly on the last page (position
        // size - 1 shows size).
        pbExam.setMax(mList.size());
        // Setting an adapter does not fire onPageSelected for the first page, so the label is set
        // here; a one-question list starts on its last page (0 == 1 - 1).
        if (vpExam.getAdapter() != null && vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
            if (isShowAnswer) {
                tvNext.setText("退出");
            } else {
                tvNext.setText("提交");
            }
        }

        flLottie.setVisibility(View.GONE);
        vpExam.setVisibility(View.VISIBLE);

        // Only the selected icon is set here; an icon already showing as selected is left
        // unchanged when the first question is not collected.
        if (!mList.isEmpty() && mList.get(0).collectFlag) {
            tvFavorite.setIconNormal(PracticeActivity.this.getResources().getDrawable(R.drawable.ic_43_selected));
        }
    }

    /**
     * 根据用户之前模块所在位置进行跳转
     */
    public void goToUserHistoryPosition(int position) {
        // The saved position is 1-based and 0 or less means no history; for example, 3 opens page
        // index 2.
        if (position <= 0) {
            return;
        }
        if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
            vpExam.setCurrentItem(position - 1);
        }
    }

    public void setSwitchFlag(boolean flag) {
        this.settingSwitchFlag = flag;
    }

    public void setFavorite(boolean isCollected) {
        if (isCollected) {
            tvFavorite.setIconNormal(PracticeActivity.this.getResources().getDrawable(R.drawable.ic_43_selected));
        } else {
            tvFavorite.setIconNormal(PracticeActivity.this.getResources().getDrawable(R.drawable.ic_43));
        }
    }

    public boolean getSettingFlag() {
        return settingSwitchFlag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice;
    }

    private class ExamPagerAdapter extends FragmentStatePagerAdapter {
        public ExamPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            ExercisesResponseEntity exercisesResponseEntity = mList.get(position);
            // The 1-based position and total count are written into the entity each time its
            // fragment is created.
            exercisesResponseEntity.currentPosition = position + 1;
            exercisesResponseEntity.questionCount = mList.size();

            return PracticeFragment.getInstance(exercisesResponseEntity, position, belongType, dataId,isShowAnswer);
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    public boolean hasOnlyOneQuestion(){
        // Both checks read mList, so they apply only after configData has set it.
        return mList.size() == 1;
    }

    public boolean lastQuestionFlag(){
        return vpExam.getCurrentItem() == mList.size() - 1;
    }
    @Override
    protected PracticeActivityPresenter bindPresenter() {
        return new PracticeActivityPresenter();
    }
}
