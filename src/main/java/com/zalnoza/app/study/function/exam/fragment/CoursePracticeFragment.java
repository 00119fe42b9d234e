/*
 * Shows one practice question taken from an ExercisesResponseEntity in the fragment arguments,
 * records the user's answer, reveals the answer key and posts the attempt to the server.
 * getInstance packs the entity and a few ids into the arguments. initData reads them, fills the
 * header, title and option list, and shows the key at once when that is requested or a saved
 * answer exists. Single-choice questions are committed on a tap, and multi-choice questions are
 * toggled and then committed through the submit button. Both paths write userHistoryAnswer on the
 * shared mDataBean, either move the host activity to the next question or call showAnswerKey, and
 * then call submitExamRecord.
 */
package com.zalnoza.app.study.function.exam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.activity.CoursePracticeActivity;
import com.zalnoza.app.study.function.exam.adapter.PracticeAdapter;
import com.zalnoza.app.study.function.exam.helper.ExamHelper;
import com.zalnoza.app.study.helper.ConvertUtils;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.zalnoza.component.widget.html.text.HtmlTextView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CoursePracticeFragment extends MyLazyFragment<CoursePracticeActivity, BasePresenter> {

    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.fl_media)
    LinearLayout flMedia;
    @BindView(R.id.tv_child_position)
    RTextView tvChildPosition;
    @BindView(R.id.tv_child_title)
    HtmlTextView tvChildTitle;
    @BindView(R.id.group_child)
    Group groupChild;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.tv_submit_option)
    RTextView tvSubmitOption;
    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;
    /**
     * Parcelable question read from the arguments. Its option beans' isSelected and isShowAnswer
     * flags are changed in place. Multi-choice submit reads isSelected from optionList while taps
     * set it on adapter.getData() items, so both must hold the same bean objects.
     */
    private ExercisesResponseEntity mDataBean;
    private PracticeAdapter mAdapter;
    /**
     * Goes up or down by one on each multi-choice toggle. The submit handler does nothing while it
     * is zero.
     */
    private int selectedAnswerCount = 0;//用于判断选了几个（多选用到）
    /**
     * Handle of the most recent record submission, kept so onStop can cancel it.
     */
    private Disposable mDisposable;
    /**
     * Starts from the isShowAnswer argument and is forced true by a saved answer or by
     * showAnswerKey. onResume reads it so the key is not added twice.
     */
    private boolean mShowAnswerFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Without arguments nothing is bound and mDataBean stays null, which is why onViewClicked
        // and onResume null-check it.
        if (getArguments() == null) {
            toast("\u521d\u59cb\u5316\u8bd5\u9898\u5931\u8d25");
            return;
        }

        mDataBean = getArguments().getParcelable("bean");
        mShowAnswerFlag = getArguments().getBoolean("isShowAnswer");

        if (mDataBean == null || mDataBean.optionList == null) {
            toast("\u521d\u59cb\u5316\u8bd5\u9898\u5931\u8d25");
            return;
        }

        // Single-choice answers are committed on tap, so the submit button is only needed for
        // multi-choice.
        tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);//多选显示底部按钮否则隐藏
        tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
        // Paired with the current number, for example "3" and "/10" read as 3/10.
        tvTotalNum.setText("/" + mDataBean.currentQuestionCount);//试题总数
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        // mAdapter comes from initRecyclerView, so initView must have run before this.
        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));//显示题型

        // Only the two shared question types show the child header, for example "2/5" for the
        // second of five child questions.
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            //显示子题
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }

        // A stored earlier answer means the question was already done, so the key is shown even
        // when isShowAnswer was false.
        if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer)) {
            mShowAnswerFlag = true;
        }

        //初始化显示状态
        if (mShowAnswerFlag) {
            showAnswerKey();
        }

    }

    /**
     * position, belongType and dataId are only read back in submitExamRecord. position is
     * zero-based and is sent with 1 added.
     */
    public static CoursePracticeFragment getInstance(ExercisesResponseEntity response, int position, int belongType, int dataId, boolean isShowAnswer) {
        CoursePracticeFragment fragment = new CoursePracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", response);
        bundle.putInt("position", position);
        bundle.putInt("belongType", belongType);
        bundle.putInt("dataId", dataId);
        bundle.putBoolean("isShowAnswer", isShowAnswer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_submit_option)
    public void onViewClicked() {
        if (mDataBean == null || mDataBean.optionList == null) return;
        //多选的时候
        if (selectedAnswerCount > 0) {
            StringBuilder userAnswer = new StringBuilder();
            List<Integer> rightPosition = new ArrayList<>();
            List<Integer> selectPosition = new ArrayList<>();
            // Both lists fill in ascending index order, so equals compares the exact sets. Right
            // [0,2] and selected [0,2] give true, while selected [0] or [0,1,2] give false.
            for (int i = 0; i < mDataBean.optionList.size(); i++) {
                ExercisesResponseEntity.OptionListBean optionListBean = mDataBean.optionList.get(i);
                if (optionListBean.isSelected) {
                    userAnswer.append(i).append(",");
                    selectPosition.add(i);
                }
                if (optionListBean.rightFlag) {
                    rightPosition.add(i);
                }
            }
            //判断是否正确
            boolean isRight = rightPosition.equals(selectPosition);
            // Drops the trailing comma, so picking options 0 and 2 builds "0,2," and stores "0,2".
            // The selectedAnswerCount > 0 guard ensures at least one index was appended.
            String userAnswerResult = userAnswer.toString().substring(0, userAnswer.length() - 1);
            mDataBean.userHistoryAnswer = userAnswerResult;

            //开始自动跳转
            if (getAttachActivity().getSettingFlag() && isRight && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                getAttachActivity().switchNextPosition();
            } else {
                showAnswerKey();
                // showAnswerKey sets isShowAnswer on every option bean, so the list must redraw to
                // show it.
                mAdapter.notifyDataSetChanged();
            }
            //提交做题记录
            submitExamRecord(isRight, userAnswerResult);
        }
    }

    private void initRecyclerView() {
        rvOption.setLayoutManager(new LinearLayoutManager(getAttachActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Single-select item layout is used for both question kinds. Selection behaviour is
        // decided in the click listener.
        mAdapter = new PracticeAdapter(R.layout.item_single_select);
        rvOption.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选类型
                if (mDataBean.singleFlag) {
                    // The loop clears every other option so exactly one stays selected. The answer
                    // is stored as the index string, so tapping the third option stores "2".
                    int selectedPosition = 0;
                    boolean isRight = false;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean optionListBean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            optionListBean.isSelected = true;
                            isRight = optionListBean.rightFlag;
                            selectedPosition = i;
                        } else {
                            optionListBean.isSelected = false;
                        }
                    }
                    mDataBean.userHistoryAnswer = String.valueOf(selectedPosition);

                    //自动跳转
                    if (getAttachActivity().getSettingFlag() && isRight && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                        getAttachActivity().switchNextPosition();
                    } else {
                        //显示正确答案
                        showAnswerKey();
                    }

                    //提交答题记录
                    submitExamRecord(isRight, String.valueOf(selectedPosition));
                } else {
                    //多选类型
                    ExercisesResponseEntity.OptionListBean optionListBean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (optionListBean.isSelected) {
                        optionListBean.isSelected = false;
                        selectedAnswerCount--;
                    } else {
                        optionListBean.isSelected = true;
                        selectedAnswerCount++;
                    }
                }

                // Redraws every row so the new selection and any answer state appear.
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 查看正确答案
     */
    private void showAnswerKey() {
        // errorAnswer actually collects the selected indexes. When it equals rightAnswer, the user
        // picked exactly the right options and only the correct line is shown. When nothing was
        // selected, as when the key is opened from isShowAnswer, the list is empty and the wrong
        // line is shown too.
        List<Integer> rightAnswer = new ArrayList<>();
        List<Integer> errorAnswer = new ArrayList<>();
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(i);
            if (bean.rightFlag) {
                rightAnswer.add(i);
            }
            if (bean.isSelected) {
                errorAnswer.add(i);
            }
            // Marks every option so the adapter draws the answer state after its next notify.
            bean.isShowAnswer = true;
        }

        //动态增加一个答案view
        View answerView = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);
        TextView tvWrongAnswer = answerView.findViewById(R.id.tv_wrong);
        TextView tvRightAnswer = answerView.findViewById(R.id.tv_right);
        TextView tvAnswerThought = answerView.findViewById(R.id.tv_thought);
        HtmlTextView tvAnswerText = answerView.findViewById(R.id.tv_answer_text);
        if (rightAnswer.equals(errorAnswer)) {
            tvRightAnswer.setText("\u6b63\u786e\u7b54\u6848     " + ConvertUtils.numToLetter(rightAnswer));
        } else {
            tvRightAnswer.setText("\u6b63\u786e\u7b54\u6848     " + ConvertUtils.numToLetter(rightAnswer));
            tvWrongAnswer.setVisibility(View.VISIBLE);
            tvWrongAnswer.setText("\u9519\u8bef\u7b54\u6848     " + ConvertUtils.numToLetter(errorAnswer));
        }

        // Hiding the button stops a multi-choice answer from being submitted again once the key is
        // visible.
        if (tvSubmitOption.getVisibility() == View.VISIBLE) {
            tvSubmitOption.setVisibility(View.GONE);
        }

        //是否显示答案解析
        String text = mDataBean.questionHtmlResolution;
        // The analysis header appears if a text, video or audio resolution exists, but only the
        // text resolution is rendered here.
        boolean isVideoThought = (mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0);
        boolean isAudioThought = (mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0);
        if (!TextUtils.isEmpty(text) || isVideoThought || isAudioThought) {
            tvAnswerThought.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(text)) {
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, text, new ClickableTableSpanImpl());
        }

        // MATCH_PARENT for both width and height. It is set here because the view was inflated
        // with no parent.
        answerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));//宽高铺满
        flAnswerContainer.addView(answerView);
        flAnswerContainer.setVisibility(View.VISIBLE);
        // Set so onResume does not add a second answer view.
        mShowAnswerFlag = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        //已作答但尚未显示答案时，显示答案
        if (getAttachActivity().getSettingFlag() && mDataBean != null && mDataBean.optionList != null && !TextUtils.isEmpty(mDataBean.userHistoryAnswer) && !mShowAnswerFlag) {
            showAnswerKey();
            mAdapter.notifyDataSetChanged();
            mShowAnswerFlag = true;
        }
        //选项列表不获取焦点
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }


    @Override
    public void onStop() {
        super.onStop();
        // The request is only cancelled when the host activity is finishing. A plain stop lets it
        // complete.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a request carrying a single record for this question. With no arguments, belongType,
     * dataId and userExamPosition keep their field defaults.
     */
    private void submitExamRecord(boolean isRight, String userAnswer) {
        SubmitPracticeResultRequestEntity entity = new SubmitPracticeResultRequestEntity();
        if (getArguments() != null) {
            entity.belongType = getArguments().getInt("belongType");
            entity.dataId = getArguments().getInt("dataId");
            // Converts the zero-based position to the server's count, so position 0 is sent as 1.
            entity.userExamPosition = getArguments().getInt("position")+1;
        }
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> list = new ArrayList<>();
        SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean bean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
        bean.answerFlag = isRight;
        bean.userAnswer = String.valueOf(userAnswer);
        bean.questionId = mDataBean.questionId;
        list.add(bean);
        entity.recordSubAddDTOList = list;

        // The returned disposable replaces any earlier one, so onStop can only cancel the latest
        // request.
        mDisposable = RxHttpConfig.post(entity, "/app/question/record/add", new RxHttpListener() {
            @Override
            public void onSuccess(String content) {
                // An empty or unparsable body is ignored. Code 1 needs no action, 14004 sends the
                // user to login through the host, and any other code shows the server message.
                if (!TextUtils.isEmpty(content)) {
                    CommonResponseEntity result = GsonHelper.toBean(content, CommonResponseEntity.class);
                    if (result != null) {
                        switch (result.code) {
                            case 1:
                                break;
                            case 14004:
                                getAttachActivity().goToLogin();
                                break;
                            default:
                                toast(result.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
