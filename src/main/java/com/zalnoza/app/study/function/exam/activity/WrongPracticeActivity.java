/*
 * Runs a practice session over a section's wrong questions. initData reads the fromType and
 * sectionId extras, and getData fetches the questions from an endpoint chosen by fromType.
 * configData then flattens them on an io thread into one page per question, expanding group
 * questions into their children and pre-selecting saved answers, and a ViewPager shows one
 * WrongFragment per page. The next button, the answer card and back handling all branch on
 * mFromType: for INTENT_FROM_TYPE1 and INTENT_FROM_TYPE3 the last page only reads "最后一题" and
 * leaving just finishes, while other types submit the selections through submitExamRecord and ask
 * before quitting. mList is the shared page list read by the adapter, the answer card and the
 * submit builder, and three disposables track the fetch, the conversion and the submit so they can
 * be cancelled when the activity ends.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.AnswerCardBottomDialogBuilder;
import com.zalnoza.app.study.dialog.AnswerCardResultBottomDialogBuilder;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.response.CollectionAndWrongResponseEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.fragment.WrongFragment;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxLoadingDialogListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题练习
 */
public class WrongPracticeActivity extends MyActivity {

    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;

    /**
     * Section id from the intent, appended to the fetch path and sent as dataId on submit; it
     * stays 0 when the extra is absent or 0, and then no fetch starts.
     */
    private int mSectionId;
    /**
     * Chooses the endpoint, the last-page label, which answer-card dialog opens, whether saved
     * answers are echoed, and whether finishing submits or asks for confirmation.
     */
    private String mFromType;
    /**
     * Flattened page list, null until configData's subscriber runs; it must be set before the
     * adapter is attached because getCount and getItem read it.
     */
    private List<ExercisesResponseEntity> mList;

    /**
     * Each disposable holds its latest request or conversion so that onStop and onDestroy can
     * cancel it.
     */
    private Disposable mDisposable;
    private Disposable mConfigDataDisposable;
    private Disposable mSubmitDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_practice;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        vpExam.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Reaching the last page changes the label, e.g. with 5 pages, selecting position
                // 4 shows "最后一题" for types 1 and 3 and "提交" otherwise, and any earlier page shows
                // "下一题".
                if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
                    if (mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3")) {
                        tvNext.setText("最后一题");
                    } else {
                        tvNext.setText("提交");
                    }
                } else {
                    tvNext.setText("下一题");
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mFromType = getIntent().getStringExtra("fromType");
            // A default of 0 stands for a missing extra, so sectionId 0 is treated as absent and
            // getData is not called.
            if (getIntent().getIntExtra("sectionId", 0) != 0) {
                mSectionId = getIntent().getIntExtra("sectionId", 0);
                getData(mSectionId);
            }
        } else {
            toast("暂无数据");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Work is cancelled here only when the activity is leaving for good, not when it just goes
        // to the background; the TOAST_NETWORK_MOBILE_DISABLE preference is also reset to false at
        // that point.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
            RxHttpConfig.cancel(mSubmitDisposable);
            RxHttpConfig.cancel(mConfigDataDisposable);
            SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all three again unconditionally, whether or not onStop saw the activity
        // finishing.
        RxHttpConfig.cancel(mDisposable);
        RxHttpConfig.cancel(mSubmitDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same exit path as the back icon.
        showFinishDialog();
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.fl_answer_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showFinishDialog();
                break;
            case R.id.tv_next:

                // Returns early when DoubleClickHelper reports a repeat tap within 500 ms, so one
                // quick double tap cannot advance two pages or submit twice.
                if (DoubleClickHelper.isOnDoubleClick(500)) return;

                if (vpExam.getAdapter() == null) return;

                // Without this guard an empty adapter would give a last index of -1, current item
                // 0 would not match it, and the else branch would try to advance.
                if (vpExam.getAdapter().getCount() == 0) return;

                // On the last page, types 1 and 3 do nothing, while any other type submits; on any
                // earlier page the pager moves forward by one.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) { //最后一题
                    if (!mFromType.equals("INTENT_FROM_TYPE1") && !mFromType.equals("INTENT_FROM_TYPE3")) {
                        submitExamRecord();
                    }
                } else {
                    //设置当前页
                    vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                }
                break;
            case R.id.fl_answer_card:
                // The answer card is built from mList, so nothing opens before the questions are
                // loaded or when none exist.
                if (mList == null || mList.size() == 0) return;
                // Types 1 and 3 open the plain answer card and INTENT_FROM_TYPE2 opens the result
                // variant; any other type opens nothing.
                if (mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3")) {
                    AnswerCardBottomDialogBuilder builder = new AnswerCardBottomDialogBuilder(this, mList);
                    builder.setOnItemClickListener(new AnswerCardBottomDialogBuilder.ItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Jumps the pager to the tapped card entry, skipping the jump if the
                            // pager has no adapter or no pages.
                            if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                                vpExam.setCurrentItem(position);
                            }
                        }
                    });
                    builder.build().show();
                } else if (mFromType.equals("INTENT_FROM_TYPE2")) {
                    AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(this, mList);
                    builder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                                vpExam.setCurrentItem(position);
                            }
                        }
                    });
                    builder.build().show();
                }

                break;
        }
    }

    private void getData(int sectionId) {

        // Builds the path from the type plus section, e.g. INTENT_FROM_TYPE2 with section 12 gives
        // "/app/question/study/wrong/question/12", and INTENT_FROM_TYPE1 gives the "removed/12"
        // path; an unknown type leaves it empty and no request is sent.
        String requestAddress = "";

        switch (mFromType) {
            case "INTENT_FROM_TYPE1"://剔除的错题
                requestAddress = "/app/question/study/wrong/question/removed/";
                break;
            case "INTENT_FROM_TYPE2":
            case "INTENT_FROM_TYPE3":
                requestAddress = "/app/question/study/wrong/question/";
                break;
        }

        if (TextUtils.isEmpty(requestAddress)) {
            return;
        }

        requestAddress = requestAddress + sectionId;

        mDisposable = RxHttpConfig.get(requestAddress, new RxHttpListener() {
            @Override
            public void onSuccess(String jsonStr) {
                // An empty body or a null parse result is dropped silently; code 1 with questions
                // goes to configData, code 1 with none shows a toast, 14004 sends the user to
                // login, and any other code shows the server message.
                if (!TextUtils.isEmpty(jsonStr)) {
                    CollectionAndWrongResponseEntity entity = GsonHelper.toBean(jsonStr, CollectionAndWrongResponseEntity.class);
                    if (entity != null) {
                        int code = entity.code;
                        switch (code) {
                            case 1://请求成功
                                if (entity.data == null || entity.data.size() == 0) {
                                    toast("暂无数据");
                                } else {
                                    configData(entity.data);
                                }
                                break;
                            case 14004://重新登录
                                goToLogin();
                                break;
                            default://其他
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    /**
     * Returns without building pages when the list is null or empty.
     */
    private void configData(List<ExercisesResponseEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }

        // Flattening, e.g. data of [single, group with 3 children] yields 4 pages whose
        // currentQuestionPosition values are 1,2,2,2, with the children numbered 1 to 3 of 3;
        // question types other than the four handled cases add no page.
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                        List<ExercisesResponseEntity> list = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            ExercisesResponseEntity bean = data.get(i);
                            // The count is the number of top-level questions, not pages, so the
                            // example above shows a total of 2 although there are 4 pages.
                            bean.currentQuestionCount = data.size();

                            switch (bean.questionType) {
                                case QuestionTypeConst.SINGLE://单选
                                    configSingleSelected(bean);
                                    bean.currentQuestionPosition = (i + 1);//当前题序号
                                    list.add(bean);
                                    break;
                                case QuestionTypeConst.MULTIPLE://多选
                                    configMultiSelected(bean);
                                    bean.currentQuestionPosition = (i + 1);//当前题序号
                                    list.add(bean);
                                    break;
                                case QuestionTypeConst.SHARE_QUESTION:
                                case QuestionTypeConst.SHARE_OPTION://含子题, 逐个展开
                                    // Each child inherits the group's type, stem audio and video,
                                    // and collect flag, so every page can render and collect on
                                    // its own.
                                    for (int j = 0; j < bean.questionList.size(); j++) {
                                        ExercisesResponseEntity childBean = bean.questionList.get(j);
                                        childBean.questionType = bean.questionType;

                                        //补全题干音频视频
                                        childBean.titleAudioList = bean.titleAudioList;
                                        childBean.titleVideoList = bean.titleVideoList;

                                        childBean.collectFlag = bean.collectFlag;//收藏标识
                                        childBean.currentQuestionCount = data.size();//当前总题目数量
                                        // SHARE_OPTION children always use single selection;
                                        // SHARE_QUESTION children use it only when the group's
                                        // singleFlag is true, and otherwise use multi-selection.
                                        if (bean.singleFlag || bean.questionType != QuestionTypeConst.SHARE_QUESTION) {
                                            configSingleSelected(childBean);
                                        } else {
                                            configMultiSelected(childBean);
                                        }
                                        childBean.currentQuestionPosition = (i + 1);//当前组合题目序号
                                        childBean.currentChildQuestionCount = bean.questionList.size();//当前组合总数量
                                        childBean.currentChildQuestionPosition = (j + 1);//当前组合子题序号

                                        // The child's own title must be moved to
                                        // childQuestionHtmlTitle before the group stem overwrites
                                        // questionHtmlTitle, or it would be lost.
                                        childBean.childQuestionHtmlTitle = childBean.questionHtmlTitle;
                                        childBean.questionHtmlTitle = bean.questionHtmlTitle;//组合题题目
                                        list.add(childBean);
                                    }
                                    break;
                            }
                        }
                        // Emits the whole list once and completes, so the subscriber runs a single
                        // time.
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> {
                    //初始化题目
                    mList = list;

                    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment
                    // reaches resumed, and the others stay at most started.
                    vpExam.setAdapter(new WrongPracticePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
                    // Swaps the loading overlay for the pager in a posted message; any exception
                    // raised there is printed and ignored.
                    vpExam.post(() -> {
                        try {
                            flLottie.setVisibility(View.GONE);
                            vpExam.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });

                    // onPageSelected does not fire for the initial page, so a one-page list gets
                    // its last-page label here.
                    if (mList.size() == 1) {
                        if (mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3")) {
                            tvNext.setText("最后一题");
                        } else {
                            tvNext.setText("提交");
                        }
                    }

                }, throwable -> ToastUtils.show("初始化试题出错, 请返回重试"));
    }

    /**
     * 单选
     */
    private void configSingleSelected(ExercisesResponseEntity bean) {
        // userHistoryAnswer holds one option index as text, e.g. "2" selects optionList[2]; it is
        // skipped for INTENT_FROM_TYPE2 so those pages start blank. A non-numeric value throws
        // inside the Observable and ends in the error toast.
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            if (!mFromType.equals("INTENT_FROM_TYPE2")) {//除 INTENT_FROM_TYPE2 外回显历史作答
                int index = Integer.parseInt(bean.userHistoryAnswer);
                bean.optionList.get(index).isSelected = true;
            }
        }
    }

    /**
     * 多选
     */
    private void configMultiSelected(ExercisesResponseEntity bean) {
        // Same as the single case but with comma-separated indices, e.g. "0,2" selects options 0
        // and 2.
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            if (!mFromType.equals("INTENT_FROM_TYPE2")) {//除 INTENT_FROM_TYPE2 外回显历史作答
                String[] split = bean.userHistoryAnswer.split(",");
                for (String s : split) {
                    int index = Integer.parseInt(s);
                    bean.optionList.get(index).isSelected = true;
                }
            }

        }
    }

    /**
     * 练习提交统计
     */
    private void submitExamRecord() {
        // Sends one record per page that has at least one selected option, and skips unanswered
        // pages.
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        requestEntity.belongType = BelongTypeConst.CHAPTER;
        requestEntity.dataId = mSectionId;//节id
        requestEntity.userExamPosition = -1;

        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ExercisesResponseEntity target = mList.get(i);

            boolean isSubmit = false;

            for (ExercisesResponseEntity.OptionListBean optionListBean : target.optionList) {
                if (optionListBean.isSelected) {
                    isSubmit = true;
                    break;
                }
            }

            if (!isSubmit) {
                continue;
            }

            // A singleFlag page counts as correct if any selected option is right, and userAnswer
            // is the last selected index, e.g. options [wrong, right] with the second selected
            // gives answerFlag true and userAnswer "1".
            if (target.singleFlag) {
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean bean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                bean.questionId = target.questionId;
                for (int j = 0; j < target.optionList.size(); j++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = target.optionList.get(j);
                    if (optionListBean.isSelected && optionListBean.rightFlag) {
                        bean.answerFlag = true;
                    }
                    if (optionListBean.isSelected) {
                        bean.userAnswer = String.valueOf(j);
                    }
                }
                list.add(bean);
            } else {
                // Otherwise a page counts as correct only if the selected indices equal the right
                // ones exactly; both lists are built in ascending order, so right {0,2} with {0,2}
                // selected passes and {0} alone fails.
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean bean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                bean.questionId = target.questionId;

                StringBuilder userAnswerBuilder = new StringBuilder();
                List<Integer> targetList = new ArrayList<>();
                List<Integer> answerList = new ArrayList<>();
                for (int j = 0; j < target.optionList.size(); j++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = target.optionList.get(j);
                    if (optionListBean.rightFlag) {
                        targetList.add(j);
                    }
                    if (optionListBean.isSelected) {
                        userAnswerBuilder.append(j);
                        userAnswerBuilder.append(",");
                        answerList.add(j);
                    }
                }
                if (targetList.equals(answerList)) {
                    bean.answerFlag = true;
                }

                // userAnswerBuilder is never empty here because at least one option is selected.
                // Trimming drops the trailing comma, e.g. "0,2," becomes "0,2".
                bean.userAnswer = userAnswerBuilder.toString().substring(0, userAnswerBuilder.length() - 1);
                list.add(bean);
            }
        }

        requestEntity.recordSubAddDTOList = list;

        // On code 1 the activity returns result 10002 and finishes; 14004 goes to login and other
        // codes show the server message.
        mSubmitDisposable = RxHttpConfig.post(requestEntity, "/app/question/record/add", new RxHttpListener() {

            @Override
            public void onSuccess(String jsonStr) {
                if (!TextUtils.isEmpty(jsonStr)) {
                    CommonResponseEntity entity = GsonHelper.toBean(jsonStr, CommonResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1://提交成功
                                setResult(10002);
                                finish();
                                break;
                            case 14004://重新登录
                                goToLogin();
                                break;
                            default://其他
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxLoadingDialogListener(this));
    }

    /**
     * 错题练习适配器
     */
    private class WrongPracticePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Serves one WrongFragment per mList entry, passing the entry, its page index and
         * mFromType.
         */
        public WrongPracticePagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return WrongFragment.getInstance(mList.get(position), position, mFromType);
        }

        @Override
        public int getCount() {
            return mList.size();
        }


        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null and ignoring restoreState means no page state is carried across
            // recreation.
            return null;//不保存状态
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        }
    }

    /**
     * 选择回调
     */
    private OnChildrenCurrentItemListener childrenCurrentItemListener;

    /**
     * Replaces any previously stored OnChildrenCurrentItemListener; passing null clears it.
     */
    public void setOnChildrenCurrentItemListener(OnChildrenCurrentItemListener onChildrenCurrentItemListener) {
        childrenCurrentItemListener = onChildrenCurrentItemListener;
    }

    public interface OnChildrenCurrentItemListener {
        void onCurrentItem(int position);
    }

    /**
     * 显示退出的弹窗
     */
    private void showFinishDialog() {
        // Types 1 and 3 finish immediately; other types ask first because their answers are
        // unsaved until submitted, then Confirm finishes and Cancel just closes the dialog.
        if (mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3")) {
            finish();
        } else {
            MessageDialog.Builder builder = new MessageDialog.Builder(this)
                    // 标题
                    .setTitle("提示")
                    // 内容
                    .setMessage("还未提交，退出后将不保存做题记录，是否确认退出？")
                    // 取消按钮文本
                    .setCancel("取消")
                    // 确定按钮文本
                    .setConfirm("确认")
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            finish();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    });
            BaseDialog dialog = builder.create();
            // The dialog is not shown if the activity is already finishing.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }
}
