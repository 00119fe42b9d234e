/*
 * Shows the detail of one question fetched by the id in the intent: its type, title, options,
 * correct answer letters, how often each option was picked and the explanation, plus optional
 * question video, explanation audio and explanation video. initData starts the detail request, and
 * a reply with code 1 goes to configData. configData fills the views and calls getMediaAuth once
 * per media key, and each authorization reply loads the player matching its flag. Single and
 * multiple choice questions use the option RecyclerView; the shared types hide it and show a
 * banner of sub-questions, where every page selection reruns configPublicOptionData. The count
 * fields and mOptionCount are shared state, written by getOptionTotal and read by setTotalNum.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.request.AliPlayerAuthRequestEntity;
import com.zalnoza.app.study.entity.response.AliPlayerAuthResponseEntity;
import com.zalnoza.app.study.entity.response.ErrorProneDetailResponseEntity;
import com.zalnoza.app.study.function.exercises.adapter.ErrorProneDetailAdapter;
import com.zalnoza.app.study.function.exercises.adapter.ErrorProneDetailBannerAdapter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.AliVideoView;
import com.zalnoza.app.study.widget.AliVoiceView;
import com.zalnoza.component.html.HtmlHttpImageGetter;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 易错详情页面
 */
public class ErrorProneDetailActivity extends MyActivity {

    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.avv_question_player)
    AliVideoView avvQuestionPlayer;
    @BindView(R.id.fl_media)
    FrameLayout flMedia;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.fl_banner_container)
    FrameLayout flBannerContainer;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.tv_total_questions)
    TextView tvTotalQuestions;
    @BindView(R.id.tv_total_option)
    TextView tvTotalOption;
    @BindView(R.id.tv_text3)
    TextView tvText3;
    @BindView(R.id.tv_answer_content)
    HtmlTextView tvAnswerContent;
    @BindView(R.id.ali_voice_player)
    AliVoiceView aliVoicePlayer;
    @BindView(R.id.avv_answer_player)
    AliVideoView avvAnswerPlayer;
    @BindView(R.id.fl_answer_video)
    FrameLayout flAnswerVideo;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    /**
     * Created once in initRecyclerView and filled only for single and multiple choice questions;
     * the banner pages build their own adapters.
     */
    private ErrorProneDetailAdapter mAdapter;

    //获取详情
    private Disposable mGetErrorDisposable;
    //获取视频播放信息
    private Disposable mMediaDisposable;
    //所有视频播放信息请求
    private final List<Disposable> mMediaDisposables = new ArrayList<>();
    //当前选项数量
    private int mOptionCount;
    //是否有问题视频
    private boolean isHasQuestionVideo;
    //是否有解析音频
    private boolean isHasAnswerVoice;
    //是否有解析视频
    private boolean isHasAnswerVideo;
    //选项统计
    private int totalA, totalB, totalC, totalD, totalE, totalF;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_prone_detail;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // A missing extra falls back to 0, so the request path then ends in /detail/0.
            getErrorProneDetail(getIntent().getIntExtra("questionId", 0));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks matter because onDestroy releases the players and sets these fields to
        // null.
        if (avvQuestionPlayer != null && avvQuestionPlayer.isPlaying()) {
            avvQuestionPlayer.pause();
        }
        if (aliVoicePlayer != null && aliVoicePlayer.isPlaying()) {
            aliVoicePlayer.pause();
        }
        if (avvAnswerPlayer != null && avvAnswerPlayer.isPlaying()) {
            avvAnswerPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (avvQuestionPlayer != null) {
            avvQuestionPlayer.stop();
        }
        if (aliVoicePlayer != null) {
            aliVoicePlayer.stop();
        }
        if (avvAnswerPlayer != null) {
            avvAnswerPlayer.stop();
        }
        //关闭页面取消请求
        if (isFinishing()) {
            // Requests are cancelled here when the page is finishing, and otherwise in onDestroy.
            // After an ordinary backgrounding stop, replies still fill the views.
            cancelRequests();
        }
    }

    /**
     * Cancels every tracked media request and then the detail request. Clearing the list means a
     * call from onStop followed by the one from onDestroy has no media requests left to cancel the
     * second time.
     */
    private void cancelRequests() {
        for (Disposable disposable : mMediaDisposables) {
            RxHttpConfig.cancel(disposable);
        }
        mMediaDisposables.clear();
        RxHttpConfig.cancel(mGetErrorDisposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This call covers a stop that happened without isFinishing, where onStop did not cancel
        // anything.
        cancelRequests();
        if (avvQuestionPlayer != null) {
            avvQuestionPlayer.release();
            // The fields are set to null so that later lifecycle calls skip released players
            // through their null checks.
            avvQuestionPlayer = null;
        }
        if (aliVoicePlayer != null) {
            aliVoicePlayer.release();
            aliVoicePlayer = null;
        }
        if (avvAnswerPlayer != null) {
            avvAnswerPlayer.release();
            avvAnswerPlayer = null;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initRecyclerView() {
        rvOption.setLayoutManager(new LinearLayoutManager(this));
        // Multiple choice questions use the same single-select item layout.
        mAdapter = new ErrorProneDetailAdapter(R.layout.item_single_select);
        rvOption.setAdapter(mAdapter);
    }

    /**
     * 获取题目详情
     */
    private void getErrorProneDetail(int questionId) {
        // An empty body or one that GsonHelper cannot turn into a bean is dropped with no visible
        // change. Otherwise code 1 fills the page, 14004 sends the user to login, and any other
        // code shows the server message as a toast.
        mGetErrorDisposable = RxHttpConfig.get("/app/question/query/detail/" + questionId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    ErrorProneDetailResponseEntity bean = GsonHelper.toBean(response, ErrorProneDetailResponseEntity.class);
                    if (bean != null) {
                        switch (bean.code) {
                            case 1:
                                configData(bean);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(bean.msg);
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

    /**
     * The three has-media flags must be set before any getMediaAuth call, because each
     * authorization reply checks its flag before loading a player.
     */
    private void configData(ErrorProneDetailResponseEntity bean) {
        //设置题目视频和解析音视频
        isHasQuestionVideo = !TextUtils.isEmpty(bean.data.resourceFileIdVideoQuestionTitleKey);
        isHasAnswerVoice = !TextUtils.isEmpty(bean.data.resourceFileIdAudioKey);
        isHasAnswerVideo = !TextUtils.isEmpty(bean.data.resourceFileIdVideoKey);
        if (isHasQuestionVideo) {
            // The question video is requested for every question type whenever its key is not
            // empty.
            getMediaAuth(bean.data.resourceFileIdVideoQuestionTitleKey, 1);
        }
        //题目设置
        tvTitle.setHtml(bean.data.questionHtmlTitle, new HtmlHttpImageGetter(tvTitle, false));

        //类型样式
        if (bean.data.questionType == QuestionTypeConst.SINGLE) {
            // Any type that is not single, multiple or shared-stem falls to the last branch,
            // including values outside the four constants.
            tvQuestionType.setText("单选题");
        } else if (bean.data.questionType == QuestionTypeConst.MULTIPLE) {
            tvQuestionType.setText("多选题");
        } else if (bean.data.questionType == QuestionTypeConst.SHARE_QUESTION) {
            tvQuestionType.setText("共用题干");
        } else {
            tvQuestionType.setText("共用选项");
        }

        //题型样式
        switch (bean.data.questionType) {
            case QuestionTypeConst.SINGLE:
            case QuestionTypeConst.MULTIPLE:
                //设置options
                mAdapter.setList(bean.data.optionList);
                //设置解析
                if (!TextUtils.isEmpty(bean.data.questionHtmlResolution)) {
                    tvAnswerContent.setVisibility(View.VISIBLE);
                    tvAnswerContent.setHtml(bean.data.questionHtmlResolution, new HtmlHttpImageGetter(tvAnswerContent, true));
                }
                //设置解析音视频
                if (isHasAnswerVoice) {
                    // For these two types the media keys come from the top-level data; the shared
                    // types use each sub-question's keys instead.
                    getMediaAuth(bean.data.resourceFileIdAudioKey, 3);
                }
                if (isHasAnswerVideo) {
                    getMediaAuth(bean.data.resourceFileIdVideoKey, 2);
                }
                //拼接正确答案
                mOptionCount = bean.data.optionList.size();
                // Letters are appended in option order for every option flagged right. For
                // example, right flags on indexes 0 and 2 give "AC".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < bean.data.optionList.size(); i++) {
                    ErrorProneDetailResponseEntity.DataBean.OptionListBean optionListBean = bean.data.optionList.get(i);
                    if (optionListBean.rightFlag) {
                        // parseSelected returns an empty string for an index above 8, so such a
                        // right option adds nothing.
                        sb.append(parseSelected(i));
                    }
                    //选项统计次数
                    getOptionTotal(i, optionListBean.selectNum);
                }
                tvRightAnswer.setText(sb.toString());
                break;
            case QuestionTypeConst.SHARE_QUESTION:
            case QuestionTypeConst.SHARE_OPTION:
                // The layout is switched before the banner is built, and the first sub-question is
                // then shown directly. questionList must hold at least one entry for get(0) to
                // succeed.
                configViewConstraint();
                initBanner(bean.data.questionList);
                //设置默认第一个
                configPublicOptionData(bean.data.questionList.get(0));
                break;
        }
        //调用设置选项统计
        setTotalNum();
    }

    /**
     * 配置共用题干和选项选项数据
     */
    private void configPublicOptionData(ErrorProneDetailResponseEntity.DataBean.QuestionListBean questionListBean) {
        //设置解析
        if (!TextUtils.isEmpty(questionListBean.questionHtmlResolution)) {
            // The else branch is needed because a previous page may have made the explanation
            // visible, and it must be hidden for a page that has none.
            tvAnswerContent.setVisibility(View.VISIBLE);
            tvAnswerContent.setHtml(questionListBean.questionHtmlResolution, new HtmlHttpImageGetter(tvAnswerContent, true));
        } else {
            tvAnswerContent.setVisibility(View.GONE);
        }
        //设置解析音视频
        if (isHasAnswerVoice) {
            // The flags come from the top-level keys, but the ids come from this sub-question.
            // Each page selection issues fresh requests, and every one is added to
            // mMediaDisposables.
            getMediaAuth(questionListBean.resourceFileIdAudioKey, 3);
        }
        if (isHasAnswerVideo) {
            getMediaAuth(questionListBean.resourceFileIdVideoKey, 2);
        }
        // Only one answer letter is shown here. If several options are flagged right, the last one
        // wins: right flags on indexes 1 and 3 show "D".
        int rightIndex = -1;
        // The reset is needed because getOptionTotal only writes the indexes that exist. A
        // four-option page after a six-option page would otherwise keep the old E and F counts.
        totalA = totalB = totalC = totalD = totalE = totalF = 0;
        mOptionCount = questionListBean.optionList.size();
        for (int i = 0; i < questionListBean.optionList.size(); i++) {
            ErrorProneDetailResponseEntity.DataBean.QuestionListBean.OptionListBean optionListBean = questionListBean.optionList.get(i);
            if (optionListBean.rightFlag) {
                rightIndex = i;
            }
            //选项统计次数
            getOptionTotal(i, optionListBean.selectNum);
        }
        if (rightIndex == -1) {
            tvRightAnswer.setText("");
        } else {
            tvRightAnswer.setText(parseSelected(rightIndex));
        }

        //调用设置选项统计
        setTotalNum();
    }

    /**
     * 设置banner
     */
    private void initBanner(List<ErrorProneDetailResponseEntity.DataBean.QuestionListBean> questionList) {
        // Looping and autoplay are off, so a page position equals the index in questionList. The
        // indicator is hidden, and neighbouring pages are spaced by dp_12 and peek in by dp_20.
        bannerView.setHolderCreator(() -> new BannerViewHolder())
                .setPageStyle(8)
                .setIndicatorVisibility(View.INVISIBLE)
                .setPageMargin((int) getResources().getDimension(R.dimen.dp_12))
                .setRevealWidth((int) getResources().getDimension(R.dimen.dp_20))
                .setCanLoop(false)
                .setAutoPlay(false)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {

                    }
                })
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Selecting a page refreshes the shared answer, explanation, media and
                        // counts below the banner for that sub-question.
                        configPublicOptionData(questionList.get(position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .create(questionList);
    }

    /**
     * 设置选项统计
     */
    private void setTotalNum() {
        // The number of options is read from the current option list. Five options show A to E,
        // six or more show A to F, and fewer show A to D.
        if (mOptionCount == 5) {
            //5个选项
            tvTotalOption.setText("A:" + totalA + "次    " + "B:" + totalB + "次    " + "C:" + totalC + "次    " + "D:" + totalD + "次    " + "E:" + totalE + "次");
        } else if (mOptionCount < 5) {
            //4个选项
            tvTotalOption.setText("A:" + totalA + "次    " + "B:" + totalB + "次    " + "C:" + totalC + "次    " + "D:" + totalD + "次");
        } else {
            //6个选项
            tvTotalOption.setText("A:" + totalA + "次    " + "B:" + totalB + "次    " + "C:" + totalC + "次    " + "D:" + totalD + "次    " + "E:" + totalE + "次    " + "F:" + totalF + "次");
        }
        // The total sums all six counters whatever the option count. After configPublicOptionData
        // resets them, counters of absent options add 0.
        tvTotalQuestions.setText("做题统计：" + (totalA + totalB + totalC + totalD + totalE + totalF) + "次");
    }

    /**
     * 获取视频播放凭证
     * 1.问题视频2.解析视频3.解析音频
     */
    private void getMediaAuth(String videoId, int flag) {
        // flag decides which player gets the result: 1 is the question video, 2 the explanation
        // video and 3 the explanation audio.
        AliPlayerAuthRequestEntity entity = new AliPlayerAuthRequestEntity();
        entity.videoId = videoId;
        // mMediaDisposable only ever holds the latest request. The list added below keeps all of
        // them so cancelRequests can reach every one.
        mMediaDisposable = RxHttpConfig.post(entity, "/app/question/file/query/", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    AliPlayerAuthResponseEntity bean = GsonHelper.toBean(response, AliPlayerAuthResponseEntity.class);
                    if (bean != null) {
                        switch (bean.code) {
                            case 1:
                                String playAuth = bean.data.playAuth;
                                String vid = bean.data.videoMeta.videoId;
                                // Each branch requires both the matching flag and the matching
                                // has-media field, so a reply for a key judged empty loads
                                // nothing.
                                if (isHasQuestionVideo && flag == 1) {
                                    avvQuestionPlayer.setCover(bean.data.videoMeta.coverURL);
                                    avvQuestionPlayer.setDataSource(vid, playAuth);
                                    flMedia.setVisibility(View.VISIBLE);
                                }
                                if (isHasAnswerVideo && flag == 2) {
                                    avvAnswerPlayer.setCover(bean.data.videoMeta.coverURL);
                                    avvAnswerPlayer.setDataSource(vid, playAuth);
                                    flAnswerVideo.setVisibility(View.VISIBLE);
                                }
                                if (isHasAnswerVoice && flag == 3) {
                                    aliVoicePlayer.setDataSource(vid, playAuth);
                                    aliVoicePlayer.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(bean.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        // The request is added to the list right after it is issued, whether or not its reply has
        // already arrived.
        mMediaDisposables.add(mMediaDisposable);
    }

    /**
     * 需要设置banner布局，调整控件约束，默认隐藏recyclerView
     */
    private void configViewConstraint() {
        rvOption.setVisibility(View.GONE);
        flBannerContainer.setVisibility(View.VISIBLE);

        // The current constraints are cloned first so that only tv_text1's top anchor changes. It
        // moves to the bottom of the banner container, so the answer section follows the banner
        // instead of the hidden list.
        ConstraintSet set = new ConstraintSet();
        set.clone(clContainer);
        set.connect(R.id.tv_text1, ConstraintSet.TOP, R.id.fl_banner_container, ConstraintSet.BOTTOM);
        set.applyTo(clContainer);
    }

    /**
     * 获取选项次数
     */
    private void getOptionTotal(int index, int selectNum) {
        // Indexes above 5 match no case, so a seventh or later option is never counted. Each call
        // overwrites the counter rather than adding to it.
        switch (index) {
            case 0:
                totalA = selectNum;
                break;
            case 1:
                totalB = selectNum;
                break;
            case 2:
                totalC = selectNum;
                break;
            case 3:
                totalD = selectNum;
                break;
            case 4:
                totalE = selectNum;
                break;
            case 5:
                totalF = selectNum;
                break;
        }
    }

    /**
     * 获取选项值
     */
    private String parseSelected(int pos) {
        // Maps a zero-based index to a letter, for example 2 to "C". Indexes 0 to 8 give A to I,
        // and any other value gives an empty string.
        switch (pos) {
            case 0:
                return "A";
            case 1:
                return "B";
            case 2:
                return "C";
            case 3:
                return "D";
            case 4:
                return "E";
            case 5:
                return "F";
            case 6:
                return "G";
            case 7:
                return "H";
            case 8:
                return "I";
        }
        return "";
    }

    /**
     * Builds one banner page per sub-question from item_public_title. Each page gets its own
     * option list and position label.
     */
    private class BannerViewHolder implements ViewHolder<ErrorProneDetailResponseEntity.DataBean.QuestionListBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_public_title;
        }

        @Override
        public void onBind(View itemView, ErrorProneDetailResponseEntity.DataBean.QuestionListBean data, int position, int size) {
            TextView tvPosition = itemView.findViewById(R.id.tv_position);
            HtmlTextView tvQuestionTitle = itemView.findViewById(R.id.tv_title);
            RecyclerView rvChildrenOption = itemView.findViewById(R.id.rv_children_option);

            // The position is zero-based, so the second of five pages reads "2/5".
            tvPosition.setText((position + 1) + "/" + size);

            tvQuestionTitle.setHtml(data.questionHtmlTitle, new HtmlHttpImageGetter(tvQuestionTitle, false));

            rvChildrenOption.setLayoutManager(new LinearLayoutManager(ErrorProneDetailActivity.this));
            // This local adapter is not the activity's mAdapter field, so banner pages never touch
            // the main option list.
            ErrorProneDetailBannerAdapter optionAdapter = new ErrorProneDetailBannerAdapter(R.layout.item_single_select, data.optionList);
            rvChildrenOption.setAdapter(optionAdapter);
        }
    }
}
