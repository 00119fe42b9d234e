/*
 * Shows the outcome of a finished practice. initData reads the unit id and asks the presenter for
 * exam data. configData receives the full and wrong-answer lists plus the counts, and fills the
 * counters, accuracy and grade label. Clicks open bottom-sheet dialogs, or start PracticeActivity
 * in answer-review mode after posting a sticky EventBus event that carries the question list.
 * Long-pressing the result container saves a screenshot once storage permission is held. The two
 * stored lists are shared between configData and the click paths, and they stay null until
 * configData runs.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.AnswerCardResultBottomDialogBuilder;
import com.zalnoza.app.study.dialog.LevelBottomDialogBuilder;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.event.CheckAllQuestionEvent;
import com.zalnoza.app.study.event.CheckWrongQuestionEvent;
import com.zalnoza.app.study.function.exam.presenter.PracticeResultPresenter;
import com.zalnoza.app.study.helper.ScreenShotHelper;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class PracticeResultActivity extends MyActivity<PracticeResultPresenter> {

    /**
     * Every click path that needs these lists returns early while they are null or empty.
     */
    private List<ExercisesResponseEntity> mList;
    private List<ExercisesResponseEntity> mWrongList;
    /**
     * Read from the unitId extra. It is public, unlike belongType, so code outside this class can
     * read it.
     */
    public int dataId;
    private int belongType;

    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_do_not_count)
    TextView tvDoNotCount;
    @BindView(R.id.tv_wrong_count)
    TextView tvWrongCount;
    @BindView(R.id.tv_right_count)
    TextView tvRightCount;
    @BindView(R.id.tv_answer_card)
    TextView tvAnswerCard;
    @BindView(R.id.tv_check_rule)
    TextView tvCheckRule;
    @BindView(R.id.iv_bottom_bg)
    ImageView ivBottomBg;
    @BindView(R.id.tv_answer_wrong)
    TextView tvAnswerWrong;
    @BindView(R.id.tv_answer_all)
    TextView tvAnswerAll;
    @BindView(R.id.tv_answer_all_without_wrong)
    TextView tvAnswerAllWithoutWrong;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    @Override
    protected PracticeResultPresenter bindPresenter() {
        return new PracticeResultPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initListener();
    }

    @Override
    protected void initData() {
        // Missing extras fall back to 0.
        belongType = getIntent().getIntExtra("belongType", 0);
        dataId = getIntent().getIntExtra("unitId", 0);
        mPresenter.getExamData();
        // The result code is set before any user action. The caller therefore receives 10002
        // however this screen is closed, unless a later setResult replaces it.
        setResult(10002);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_result;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Network work is cancelled early only when the screen is really closing, not when it is
        // merely hidden.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called again here, so on a normal finish cancelNetwork runs twice and has to tolerate a
        // repeat call.
        mPresenter.cancelNetwork();
    }

    @OnClick({R.id.tv_answer_card, R.id.tv_check_rule, R.id.tv_answer_wrong, R.id.tv_answer_all, R.id.tv_answer_all_without_wrong, R.id.iv_back, R.id.iv_share, R.id.tv_restart_practice})
    public void onViewClicked(View view) {
        // One intent serves the answer-card, wrong-answer and all-answer branches. It opens
        // PracticeActivity in answer-showing mode and passes on this screen's isLibrary flag,
        // which defaults to false.
        Intent intent = new Intent(this, PracticeActivity.class);
        intent.putExtra("isShowAnswer", true);
        intent.putExtra("isLibrary",getIntent().getBooleanExtra("isLibrary",false));
        switch (view.getId()) {
            //答题卡
            case R.id.tv_answer_card:
                showAnswerCardDialog(intent);
                break;
            //查看规则
            case R.id.tv_check_rule:
                showRuleDialog();
                break;
            //错题解析
            case R.id.tv_answer_wrong:
                // With no wrong answers the tap does nothing.
                if (mWrongList == null || mWrongList.size() == 0) return;
                // The event is posted as sticky before startActivity, so the list is still waiting
                // for PracticeActivity when it subscribes.
                EventBus.getDefault().postSticky(new CheckWrongQuestionEvent(mWrongList));
                intent.putExtra("title", "错题解析");
                startActivity(intent);
                break;
            //全部解析
            case R.id.tv_answer_all:
            // configData makes this button visible when there are zero wrong answers, and it
            // behaves exactly like tv_answer_all. Index 0 opens the review at the first question;
            // the answer card passes the tapped position in the same slot.
            case R.id.tv_answer_all_without_wrong:
                if (mList == null || mList.size() == 0) return;
                EventBus.getDefault().postSticky(new CheckAllQuestionEvent(mList, 0));
                intent.putExtra("title", "全部解析");
                startActivity(intent);
                break;
            //再次练习
            case R.id.tv_restart_practice:
                showRestartDialog();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    private void initListener() {
        // Returning true consumes the long press. The screenshot is taken at once when permission
        // is held; otherwise requestPermission takes it after a grant.
        clContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (hasPermission()) {
                    ScreenShotHelper.takeScreenShotOfView(PracticeResultActivity.this, clContainer);
                } else {
                    requestPermission();
                }
                return true;
            }
        });
    }

    public void configData(
            List<ExercisesResponseEntity> mList,
            List<ExercisesResponseEntity> mWrongList,
            int rightCount, int wrongCount, int doNotCount) {
        this.mList = mList;
        this.mWrongList = mWrongList;
        // The lists are stored before this guard, so the review buttons still work when the views
        // are already null and nothing can be displayed.
        if (tvRightCount == null || tvWrongCount == null || tvDoNotCount == null || tvPercent == null || tvLevel == null || ivBottomBg == null || tvAnswerAllWithoutWrong == null) {
            toast("数据初始化失败");
            return;
        }
        //设置 基础数值
        tvRightCount.setText(String.valueOf(rightCount));
        tvWrongCount.setText(String.valueOf(wrongCount));
        tvDoNotCount.setText(String.valueOf(doNotCount));
        // Stays 0 on the zero-correct branch, which puts that case in the lowest grade.
        float percent = 0.0f;
        //如果任务结果没有对的，那么直接设置正确率为0
        if (rightCount == 0) {
            tvPercent.setText(String.valueOf(0));
        } else {
            // The denominator is at least rightCount here, so it cannot be zero. Example: 7 right,
            // 2 wrong and 1 skipped gives 7 / 10 * 100 = 70.0.
            percent = (float) rightCount / (rightCount + wrongCount + doNotCount) * 100;
            // Locale.US forces a dot as the decimal separator. With a comma, the split below would
            // give one element and split[1] would throw.
            String pers = String.format(Locale.US, "%.1f", percent);
            String[] split = pers.split("\\.");
            //过滤 .0的情况
            if (split[1].equals("0")) {
                tvPercent.setText(split[0]);
            } else {
                tvPercent.setText(pers);
            }
        }
        //正确率判断评语
        if (percent >= 90) {
            tvLevel.setText("优秀");
        } else if (percent >= 80) {
            tvLevel.setText("良好");
        } else if (percent >= 60) {
            tvLevel.setText("及格");
        } else {
            tvLevel.setText("有待努力");
        }
        //全部答对的情况就没有错题了
        if (wrongCount == 0) {
            ivBottomBg.setVisibility(View.GONE);
            tvAnswerAllWithoutWrong.setVisibility(View.VISIBLE);
        }
    }


    private void showShareDialog() {
        BaseBottomSheetDialog dialog = new ShareDialogBuilder(this, false)
                .build();
        // The dialog is built first but shown only while the activity is not finishing. Showing a
        // window on a finishing activity can fail with a bad-token error.
        if (isFinishing()) return;
        dialog.show();
    }

    private void showAnswerCardDialog(Intent intent) {
        // There is nothing to show before configData has supplied a non-empty list.
        if (mList == null || mList.size() == 0) return;
        AnswerCardResultBottomDialogBuilder cardDialogBuilder = new AnswerCardResultBottomDialogBuilder(this, mList);
        // On a tap, the sticky event with the tapped position is posted at once. The start of
        // PracticeActivity is delayed 200 ms through the card view's message queue, so the event
        // is already in place when the new screen subscribes.
        cardDialogBuilder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //延迟跳转
                tvAnswerCard.postDelayed(() -> startActivity(intent), 200);
                //跳转分析详情页，发送事件通知，选中item
                EventBus.getDefault().postSticky(new CheckAllQuestionEvent(mList, position));
            }
        });
        BaseBottomSheetDialog dialog = cardDialogBuilder.build();
        if (isFinishing()) return;
        dialog.show();
    }

    private void showRuleDialog() {
        BaseBottomSheetDialog dialog = new LevelBottomDialogBuilder(this).build();
        if (isFinishing()) return;
        dialog.show();
    }

    private void showRestartDialog() {
        BaseDialog baseDialog = new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("再次练习将不保留当前练习记录，是否继续再次练习？")
                .setConfirm("继续").setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirm hands the restart to the presenter; cancel does nothing further
                        // here.
                        mPresenter.restartPractice();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .create();
        if (isFinishing()) return;
        baseDialog.show();
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        // Asks for the whole storage group. A grant takes the screenshot. A permanent denial
        // (never is true) leads to the settings prompt, and any other denial shows a toast.
        XXPermissions.with(this).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                //权限获取 进行截屏处理
                ScreenShotHelper.takeScreenShotOfView(PracticeResultActivity.this, clContainer);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    //权限被永久拒绝 提示手动开启
                    showWaningDialog();
                } else {
                    ToastUtils.show("获取权限失败");
                }
            }

        });
    }

    /**
     * 提示手动开启权限
     */
    protected void showWaningDialog() {
        // Confirm opens the app's permission settings via goSetting; cancel only dismisses the
        // dialog.
        new MessageDialog.Builder(this)
                .setTitle("权限拒绝")
                .setMessage("读取内存卡权限被永久拒绝授权，请手动授予权限")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 启动系统设置界面
     */
    private void goSetting() {
        XXPermissions.startPermissionActivity(this);
    }

    /**
     * 权限判断
     *
     * @return true：有权限 false：无权限
     */
    @Override
    public boolean hasPermission() {
        // Before Android 6.0 (API 23) permissions are granted at install time, so XXPermissions is
        // consulted only on newer versions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || XXPermissions.isGranted(this, Permission.Group.STORAGE);
    }

}
