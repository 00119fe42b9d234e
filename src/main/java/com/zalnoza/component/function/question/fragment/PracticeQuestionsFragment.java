/*
 * Renders one practice question page: question type, HTML title, optional title media, an option
 * list and, when asked, the answer panel. getInstance packs the arguments, and bindPresenter reads
 * them back and picks a single-choice or multiple-choice presenter. initView hands the data and
 * flags to that presenter and then builds each section. Each media list is wrapped in a player
 * that is registered with the presenter, and starting one calls stopOtherPlayer with it. The
 * presenter's timing starts in onResume and stops in onPause, and the submit handler reads the
 * time it has collected.
 */
package com.zalnoza.component.function.question.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.databinding.FragmentPracticeQuestionsBinding;
import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.function.exam.adapter.AreaAudioAdapter;
import com.zalnoza.app.study.function.exam.adapter.AreaVideoAdapter;
import com.zalnoza.app.study.function.exam.helper.ExamHelper;
import com.zalnoza.app.study.helper.ExercisesMediaPlayerHelper;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.function.question.adapter.NewExercisesOptionAdapter;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.presenter.practice.data.player.AreaAudioAdapterPlayer;
import com.zalnoza.component.function.question.presenter.practice.data.player.AreaVideoAdapterPlayer;
import com.zalnoza.component.function.question.presenter.practice.data.player.BasePlayerBean;
import com.zalnoza.component.function.question.presenter.practice.fragment.MultiplePresenter;
import com.zalnoza.component.function.question.presenter.practice.fragment.PracticeQuestionsFragmentBasePresenter;
import com.zalnoza.component.function.question.view.PracticeQuestionsFragmentView;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.widget.exercises.ExercisesAnswerView;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;

import java.util.ArrayList;
import java.util.List;

public class PracticeQuestionsFragment extends MyLazyFragment<MyActivity, PracticeQuestionsFragmentBasePresenter> implements PracticeQuestionsFragmentView {
    /**
     * Stores the bean as a Parcelable and the index list as a Serializable under the keys that
     * bindPresenter reads back, so the key strings in both places must match.
     */
    public static PracticeQuestionsFragment getInstance(PracticeQuestionsConst.PracticeQuestionsFragmentDataBean bean, ArrayList<Integer> indexList) {
        PracticeQuestionsFragment fragment = new PracticeQuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PracticeQuestionsFragmentDataBean", bean);
        bundle.putSerializable("indexList", indexList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Argument bean read in bindPresenter; it carries the question data, the answer display flags,
     * the belong type and the parent view that receives submissions and page positions.
     */
    PracticeQuestionsConst.PracticeQuestionsFragmentDataBean bean;
    /**
     * Read only in onResume: when it is null the position header is not filled in.
     */
    ArrayList<Integer> indexList;
    private ExercisesRootBean.ExercisesItemBean mDataBean;

    private NewExercisesOptionAdapter mAdapter;

    protected FragmentPracticeQuestionsBinding bind;

    private int currentPosition;
    private int questionCount;


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * 初始化Presenter
     */
    @Override
    protected PracticeQuestionsFragmentBasePresenter bindPresenter() {
        // With no arguments a toast is shown and no presenter is returned.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return null;
        }
        bean = getArguments().getParcelable("PracticeQuestionsFragmentDataBean");
        // Unchecked cast: whatever was stored under "indexList" is taken to be an ArrayList of
        // Integer.
        indexList = (ArrayList<Integer>) getArguments().getSerializable("indexList");
        if (bean == null) {
            toast("初始化试题失败");
            return null;
        }
        mDataBean = bean.getData();
        PracticeQuestionsFragmentBasePresenter presenter;
        // A single-choice item gets the base presenter; any other item gets MultiplePresenter,
        // which initView later detects in order to add the submit button.
        if (mDataBean.isSingleFlag()) {
            presenter = new PracticeQuestionsFragmentBasePresenter(this);
        } else {
            presenter = new MultiplePresenter(this);
        }
        return presenter;
    }

    /**
     * 加载布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice_questions;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // The presenter gets its data and flags before the view check below, so it is set up even
        // when the page returns early without building any views.
        mPresenter.setData(this.mDataBean);
        mPresenter.setClickShowAnswer(bean.isClickShowAnswer());
        mPresenter.setParentView(bean.getParentView());
        // Binding and every view step below need both an attached view and an activity; without
        // them the method stops here.
        if (getView() == null || getActivity() == null) {
            return;
        }
        // Binds to the view already inflated from getLayoutId; every later step reaches its
        // widgets through this binding.
        bind = FragmentPracticeQuestionsBinding.bind(getView());
        //初始化媒体资源
        initMedia();
        //初始化选项
        initOptionList();
        //设置题型
        bind.tvQuestionType.setText(QuestionTypeConst.convertQuestionType(mDataBean.getQuestionType()
                , mDataBean.isSingleFlag()));
        //设置题干
        ExamHelper.configHtmlTextView(getAttachActivity(), bind.tvTitle, mDataBean.getQuestionHtmlTitle()
                , new ClickableTableSpanImpl());
        //判断是否是复合题，初始化复合题
        if (mDataBean instanceof ExercisesRootBean.ChildExercisesItemBean) {
            // Child items get an extra section with their own title, progress and media, shown
            // below the parent question.
            initChild((ExercisesRootBean.ChildExercisesItemBean) mDataBean);
        }
        //多选的页面交互
        if (mPresenter instanceof MultiplePresenter) {
            initMultiple((MultiplePresenter) mPresenter);
        }
        //显示答案
        if (bean.isShowAnswer()) {
            // When the bean asks for the answer up front, the panel is added right away; the
            // option adapter was also given the same flag in initOptionList.
            showAnswer();
        }
    }

    /**
     * 处理复合题视图
     */
    protected void initChild(ExercisesRootBean.ChildExercisesItemBean bean) {
        //设置复合题主要内容可见
        bind.groupChild.setVisibility(View.VISIBLE);
        //初始化进度显示
        String childPosition = bean.getCurrentChildQuestionPosition() + "/" + bean.getCurrentChildQuestionCount();
        // Progress text is position, slash, count; for example child 2 of 5 shows "2/5".
        bind.tvChildPosition.setText(childPosition);
        //初始化题干
        ExamHelper.configHtmlTextView(getAttachActivity(), bind.tvChildTitle, bean.getChildQuestionHtmlTitle()
                , new ClickableTableSpanImpl());
        //处理视频
        if (ExercisesRootBean.isHasChildrenQuestionVideo(bean)) {
            initChildQuestionVideo(bean);
        }
        //处理音频
        if (ExercisesRootBean.isHasChildrenQuestionAudio(bean)) {
            initChildQuestionAudio(bean);
        }
    }

    /**
     * 初始化媒体资源
     */
    protected void initMedia() {
        if (ExercisesRootBean.isHasQuestionVideo(mDataBean)) {
            initQuestionVideo();
        }
        if (ExercisesRootBean.isHasQuestionAudio(mDataBean)) {
            initQuestionAudio();
        }
    }


    /**
     * 初始化复合题目音频
     */
    private void initChildQuestionAudio(ExercisesRootBean.ChildExercisesItemBean bean) {
        // Unlike the video path, this list is not checked for null or empty before the adapter is
        // built.
        List<ExercisesMediaResponseEntity> childTitleAudioList = bean.getChildTitleAudioList();

        AreaAudioAdapter adapter = new AreaAudioAdapter(R.layout.item_area_audio, childTitleAudioList);
        AreaAudioAdapterPlayer player = new AreaAudioAdapterPlayer(adapter);
        mPresenter.addPlayer(player);
        // The listener passes its own player so the presenter can stop the other registered
        // players when this one starts.
        adapter.setOnStartListener(() -> mPresenter.stopOtherPlayer(player));
        bind.cvChildMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), adapter));

        // The container height is switched to WRAP_CONTENT so it grows with the media list; the
        // cast relies on the container sitting in a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bind.cvChildMedia.getLayoutParams();
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        bind.cvChildMedia.setLayoutParams(layoutParams);
        bind.cvChildMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化复合题视频
     */
    private void initChildQuestionVideo(ExercisesRootBean.ChildExercisesItemBean bean) {
        List<ExercisesMediaResponseEntity> childTitleVideoList = bean.getChildTitleVideoList();
        // A missing or empty video list shows a toast and leaves the container hidden, with no
        // player registered.
        if (childTitleVideoList == null || childTitleVideoList.size() == 0 || bind.cvChildMedia == null) {
            toast("初始化题干视频出错");
            return;
        }
        AreaVideoAdapter adapter = new AreaVideoAdapter(R.layout.item_area_video, childTitleVideoList);
        AreaVideoAdapterPlayer player = new AreaVideoAdapterPlayer(adapter);
        mPresenter.addPlayer(player);
        adapter.setOnStartListener(() -> mPresenter.stopOtherPlayer(player));
        RecyclerView view = ExercisesMediaPlayerHelper.addAreaVideo(getAttachActivity(), adapter);
        bind.cvChildMedia.addView(view);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bind.cvChildMedia.getLayoutParams();
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        bind.cvChildMedia.setLayoutParams(layoutParams);
        bind.cvChildMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化音频
     */
    private void initQuestionAudio() {
        List<ExercisesMediaResponseEntity> titleAudioList = mDataBean.getTitleAudioList();
        // Title audio is wired the same way as video: adapter, then a player registered with the
        // presenter, then the view added to cvMedia.
        AreaAudioAdapter adapter = new AreaAudioAdapter(R.layout.item_area_audio, titleAudioList);

        AreaAudioAdapterPlayer player = new AreaAudioAdapterPlayer(adapter);
        mPresenter.addPlayer(player);
        adapter.setOnStartListener(() -> mPresenter.stopOtherPlayer(player));

        RecyclerView view = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), adapter);
        bind.cvMedia.addView(view);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bind.cvMedia.getLayoutParams();
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        bind.cvMedia.setLayoutParams(layoutParams);
        bind.cvMedia.setVisibility(View.VISIBLE);
    }


    /**
     * 初始化视频播放
     */
    private void initQuestionVideo() {
        List<ExercisesMediaResponseEntity> titleVideoList = mDataBean.getTitleVideoList();
        // Same rule as for child videos: no videos means a toast and no media container.
        if (titleVideoList == null || titleVideoList.size() == 0 || bind.cvMedia == null) {
            toast("初始化题干视频出错");
            return;
        }
        AreaVideoAdapter adapter = new AreaVideoAdapter(R.layout.item_area_video, titleVideoList);
        AreaVideoAdapterPlayer player = new AreaVideoAdapterPlayer(adapter);
        mPresenter.addPlayer(player);
        adapter.setOnStartListener(() -> mPresenter.stopOtherPlayer(player));
        RecyclerView view = ExercisesMediaPlayerHelper.addAreaVideo(getAttachActivity(), adapter);
        bind.cvMedia.addView(view);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bind.cvMedia.getLayoutParams();
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        bind.cvMedia.setLayoutParams(layoutParams);

        bind.cvMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 在视图消失时停止播放器
     */
    @Override
    public void onPause() {
        super.onPause();
        // Players are stopped and timing ends when the page is paused. onResume calls timeStart
        // again.
        mPresenter.stopOtherPlayer(null);
        mPresenter.timeStop();
    }

    /**
     * 销毁，释放
     */
    @Override
    public void onDestroy() {
        // Lets the presenter release its data when the page is destroyed.
        super.onDestroy();
        //回收数据
        mPresenter.destroy();
    }

    /**
     * 初始化多选监听
     *
     * @param presenter 多选的p层
     */
    private void initMultiple(MultiplePresenter presenter) {
        // The presenter keeps a reference to the submit button; it is made visible only for
        // multiple-choice items.
        presenter.setSubmitButton(bind.tvSubmitOption);
        bind.tvSubmitOption.setVisibility(View.VISIBLE);
        bind.tvSubmitOption.setOnClickListener(view -> {
            // Clicks are ignored until at least one option has been chosen.
            if (null == mDataBean || null == mDataBean.getUserAnswer() || mDataBean.getUserAnswer().size() == 0) {
                return;
            }
            // Timing stops before presenter.time is read, so the cost time covers the span up to
            // this submit.
            presenter.timeStop();
            PracticeQuestionsView.SubmitBean submitBean = new PracticeQuestionsView.SubmitBean();
            submitBean.setAnswerCostTime(presenter.time);
            submitBean.setItemBean(mDataBean);
            // In click-to-show mode the options are redrawn with their answer state and the answer
            // panel is added before the submission is sent.
            if (presenter.isClickShowAnswer()) {
                this.mAdapter.notifyDataSetChanged(true);
                showAnswer();
            }
            // The submission always goes to the parent view, whether or not the answer was
            // revealed.
            bean.getParentView().submit(submitBean);
        });
    }

    /**
     * 初始化选项列表
     */
    private void initOptionList() {
        // Both scroll checks return false, so the option list never scrolls by itself.
        bind.rvOption.setLayoutManager(new LinearLayoutManager(getAttachActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The adapter gets the item and the show-answer flag, and setList then fills it with the
        // item's options.
        this.mAdapter = new NewExercisesOptionAdapter(mDataBean, bean.isShowAnswer());
        bind.rvOption.setAdapter(this.mAdapter);
        mAdapter.setList(mDataBean.getOptionList());
        // The presenter attaches its own option click handling to the adapter.
        mPresenter.setOptionItemOnclick(mAdapter);
    }

    @Override
    public void showAnswer() {
        // Once the answer is shown the submit button is hidden so the item cannot be submitted
        // again from this page.
        bind.tvSubmitOption.setVisibility(View.GONE);
        // The answer view's media is routed into the presenter, so its players join the same
        // stop-others handling as the title media.
        ExercisesAnswerView answerView = new ExercisesAnswerView(getAttachActivity(), bean.getBelongType(), mDataBean, bean.isShowUserAnswer()) {
            @Override
            public void addMediaPlay(BasePlayerBean controller) {
                mPresenter.addPlayer(controller);
            }

            @Override
            public void beginPlayMedia(BasePlayerBean now) {
                mPresenter.stopOtherPlayer(now);
            }
        };
        bind.flAnswerContainer.addView(answerView);
        bind.flAnswerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Timing restarts every time the page becomes visible, pairing with timeStop in onPause.
        mPresenter.timeStart();
        if (indexList == null) {
            return;
        }
        // Built from the parent view's pager position and count; for example position 3 of 20
        // gives "第3/20题".
        String text = "第" + bean.getParentView().getViewPagerPosition()
                + "/" + bean.getParentView().getViewPagerNum() + "题";
        // The styled range runs from index 1 to the digit count of the position plus 1, which
        // covers only the position number; for "第12/30题" that is indexes 1 to 3, the "12", drawn
        // at sp_px_18 in main_color.
        CharSequence span = SpanStringHelper.setTextSizeAndColor(
                text,
                1,
                (String.valueOf(bean.getParentView().getViewPagerPosition()).length() + 1),
                getResources().getDimensionPixelOffset(R.dimen.sp_px_18),
                ContextCompat.getColor(getActivity(), R.color.main_color));
        bind.tvQuestionPosition.setText(span);
    }
}
