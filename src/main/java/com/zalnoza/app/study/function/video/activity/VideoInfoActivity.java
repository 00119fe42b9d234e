/*
 * Shows a course detail screen for the course, source type and source id passed in the launch
 * intent. Each resume posts those ids to the course-detail endpoint and fills the teacher, intro,
 * progress and lesson list from the reply. That reply then triggers two first-page requests, one
 * for shared notes and one for teacher answers. Tapping a lesson either plays a downloaded file
 * found in the download database, or asks the watch endpoint for play data and hands it to the
 * player through a sticky EventBus event. Toolbar and bottom-bar taps branch on saleType and
 * buyFlag to choose buy, claim, download or share, and go to login when the stored user id is 0.
 */
package com.zalnoza.app.study.function.video.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.entity.request.CourseReqEntity;
import com.zalnoza.app.study.entity.request.LiveReqEntity;
import com.zalnoza.app.study.entity.request.QueryAnswerReqEntity;
import com.zalnoza.app.study.entity.request.QueryNoteReqEntity;
import com.zalnoza.app.study.entity.response.QueryAnswerRespEntity;
import com.zalnoza.app.study.entity.response.QueryNote4ClassInfoRespEntity;
import com.zalnoza.app.study.entity.response.VideoInfoRespEntity;
import com.zalnoza.app.study.entity.response.VideoResourceInfoRespEntity;
import com.zalnoza.app.study.event.CoursePlanEvent;
import com.zalnoza.app.study.event.VideoContentEvent;
import com.zalnoza.app.study.function.download.activity.DownLoadCourseActivity;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.video.adapter.VideoInfoAnswerAdapter;
import com.zalnoza.app.study.function.video.adapter.VideoInfoNotesAdapter;
import com.zalnoza.app.study.function.video.adapter.VideoListAdapter;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.PopWindowUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.X5WebView;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View fields are bound by ButterKnife to ids in activity_video_info, the layout returned by
 * getLayoutId, so each id here must exist in that layout.
 */
public class VideoInfoActivity extends MyActivity {
    @BindView(R.id.iv_teacher)
    ImageView iv_teacher;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_teacher_desc)
    TextView tv_teacher_info;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_course_intro)
    TextView tv_course_intro;
    @BindView(R.id.progress_study)
    ProgressBar progress_study;
    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;
    @BindView(R.id.rv_student_note)
    RecyclerView rv_student_note;
    @BindView(R.id.rv_video_content)
    RecyclerView rv_video_content;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.tv_all_question)
    TextView tv_all_question;
    @BindView(R.id.tv_answer_num)
    TextView tv_answer_num;
    @BindView(R.id.tv_all_note)
    TextView tv_all_note;
    @BindView(R.id.tv_total_note)
    TextView tv_total_note;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.rl_teacher)
    RelativeLayout rl_teacher;
    @BindView(R.id.rl_bottom_for_receive)
    LinearLayout rl_bottom_for_receive;
    @BindView(R.id.rl_bottom_for_detail)
    LinearLayout rl_bottom_for_detail;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.iv_progress_complete)
    ImageView iv_progress_complete;


    /**
     * Notes and answers only ever request page 1 with 3 items, and pageSize is also the threshold
     * the empty-view helpers use to show the "all" links.
     */
    private int pageNum = 1;
    private int pageSize = 3;
    /**
     * videoInfoRespEntity holds the whole last detail reply; dataEntity is set only in refreshUI
     * from non-null data and stays null until the first good reply, which is why most click cases
     * return early on null.
     */
    VideoInfoRespEntity videoInfoRespEntity;
    VideoInfoRespEntity.DataEntity dataEntity;

    /**
     * Each field holds only the most recent request of its kind, because every new call overwrites
     * it; onStop cancels these when the screen is finishing.
     */
    Disposable requestVideoInfo;
    Disposable requestNoteData;
    Disposable requestAnswerData;
    Disposable requestVideoPlayAuth;

    VideoListAdapter videoListAdapter;
    VideoInfoNotesAdapter notesAdapter;
    VideoInfoAnswerAdapter answerAdapter;

    /**
     * Intent extra keys; CHILD_SOURCE_TYPE is put only by the second toThis overload, so its
     * absence reads back as -1.
     */
    public final static String COURSEID = "courseId";
    public final static String SOURCETYPE = "sourceType";
    public final static String SOURCEID = "sourceId";
    public final static String CHILD_SOURCE_TYPE = "CHILD_SOURCE_TYPE";
    PopWindowUtil popWindowUtils;

    /**
     * sourceId is read as an int with default 0, so 0 means no source id; lesson playback then
     * falls back to the course id from the detail reply.
     */
    int courseId = 0;
    int sourceType = 0;
    Integer sourceId = null;

    /**
     * Last tapped lesson, set before the access checks run.
     */
    VideoInfoRespEntity.DataEntity.VideoResourceAppVOListEntity currentVideo;


    @Override
    protected void initView() {
        // The loading dialog stays up until either callback of requestVideoInfo dismisses it.
        showLoadingDialog();
        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        popWindowUtils = new PopWindowUtil();
    }

    @Override
    protected void initData() {
        courseId = getIntent().getIntExtra(COURSEID, 0);
        sourceType = getIntent().getIntExtra(SOURCETYPE, 0);
        sourceId = getIntent().getIntExtra(SOURCEID, 0);
        // Creates all three adapters, which refreshUI and the empty-view helpers dereference
        // later.
        initLiveRecyclerView();
    }

        @Override
        protected void onResume() {
            super.onResume();
            // Runs on every resume, so buy state, learning progress and the lesson list are
            // fetched again after returning from the payment, claim or player screens.
            requestVideoInfo();
        }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing; a plain stop, such as the
        // player opening on top, lets them complete.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestVideoInfo);
            RxHttpConfig.cancel(requestNoteData);
            RxHttpConfig.cancel(requestAnswerData);
            RxHttpConfig.cancel(requestVideoPlayAuth);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_more_brief, R.id.tv_all_question, R.id.iv_download, R.id.iv_share, R.id.iv_back_empty, R.id.rl_bottom_for_detail, R.id.rl_bottom_for_receive, R.id.tv_all_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_download:
                // Download needs loaded detail, a logged-in user and an owned course. saleType 2
                // is a paid course and 3 a free course that must be claimed, both blocked until
                // buyFlag is true. Any other saleType passes through.
                if (dataEntity == null) return;
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                //未购买，未领取，点击需要提示
                if (dataEntity.getSaleType() == 2 && !dataEntity.isBuyFlag()) { //付费
                    ToastUtils.show("请先购买课程");
                    return;
                } else if (dataEntity.getSaleType() == 3 && !dataEntity.isBuyFlag()) {  //免费
                    ToastUtils.show("请先领取课程");
                    return;
                }

                DownLoadCourseActivity.toThis(this, courseId, sourceType, sourceId);

                break;
            case R.id.iv_share:
                // Login is checked before dataEntity here, so a logged-out user is sent to login
                // even before the detail has loaded.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }

                if (dataEntity == null) return;
                new ShareDialogBuilder(this, courseId, 1, dataEntity.getSaleType(), dataEntity.getCourseName(), true).build().show();
                break;
            case R.id.rl_bottom_for_detail: //前往购买
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }

                // Payment does not wait for the detail reply; it uses the courseId taken from the
                // intent.
                PaymentPlatformActivity.toThis(getActivity(), courseId, 1);
                break;
            case R.id.rl_bottom_for_receive://立即领取
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }

                if (dataEntity == null) return;
                // The claim screen reports back through this callback, and only result code 10002
                // refetches the detail so the bottom bars and lesson access update.
                GetFreeCourseActivity.toThisForResult(this, courseId, 1, (resultCode, data) -> {
                    if (resultCode == 10002) {
                        requestVideoInfo();
                    }
                });
                break;
            case R.id.tv_all_note:
                //全部笔记
                Intent intent = new Intent(this, StudentNoteActivity.class);
                // The literal key "courseId" matches the COURSEID constant, so the target screen
                // can read it with either.
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                break;
            case R.id.tv_all_question:
                //全部提问
                Intent intent2 = new Intent(this, TeacherAnswerActivity.class);
                intent2.putExtra("courseId", courseId);
                startActivity(intent2);
                break;
            case R.id.iv_back:
            case R.id.iv_back_empty:
                finish();
                break;
            case R.id.tv_more_brief:
                if (videoInfoRespEntity == null || dataEntity == null)
                    return;
                // The popup spans the full display width and is 510 dp tall, converted to pixels
                // for the current density.
                int width = DensityHelper.getDisplayWidth(this);
                int height = DensityHelper.dip2px(this, 510);
                if (popWindowUtils == null) {
                    return;
                }
                // A second tap on the same button closes an open popup instead of building
                // another.
                if (popWindowUtils.isShowing()) {
                    //如果显示着，就隐藏
                    popWindowUtils.dismiss();
                    return;
                }

                // The popup is anchored on the coordinator and shows only the plain intro text;
                // the web view in that layout is hidden.
                View conentView = popWindowUtils.initPop(getActivity(), coordinator, width, height, R.layout.layout_course_class_info);
                ImageView iv_btn_close = conentView.findViewById(R.id.iv_btn_close);
                iv_btn_close.setOnClickListener(v -> popWindowUtils.dismiss());
                TextView tv_course_intro = conentView.findViewById(R.id.tv_course_intro);
                X5WebView webView = conentView.findViewById(R.id.webView);
                tv_course_intro.setText(dataEntity.getCourseIntro());
                webView.setVisibility(View.GONE);


                break;
        }
    }


    /**
     * Null data shows the empty overlay and returns, leaving any earlier dataEntity and views as
     * they were.
     */
    private void refreshUI(VideoInfoRespEntity.DataEntity data) {
        if (data == null) {
            empty.setVisibility(View.VISIBLE);
            return;
        }

        dataEntity = data;
        empty.setVisibility(View.GONE);

        // The adapter gets buy state and saleType before its items are replaced, so rebound rows
        // reflect the current access state.
        videoListAdapter.setDate(dataEntity.isBuyFlag(), dataEntity.getSaleType());

        //当前老师
        tv_teacher_name.setText(data.getLecturerName());

        tv_teacher_info.setText(data.getLecturerIntro());

        // The photo loads only for a non-empty URL; otherwise the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(data.getLecturerPhotoUrl())) {
            Glide.with(this).load(data.getLecturerPhotoUrl()).into(iv_teacher);
        }

        tv_course_name.setText(data.getCourseName());
        tv_course_intro.setText(data.getCourseIntro());

        // Progress is treated as a percent: at exactly 100 the text is hidden and the complete
        // icon shown, while 45 shows "45%" and hides the icon.
        progress_study.setProgress(data.getLearningProgress());
        if (data.getLearningProgress() == 100) {
            tv_progress.setVisibility(View.GONE);
            iv_progress_complete.setVisibility(View.VISIBLE);
        } else {
            tv_progress.setVisibility(View.VISIBLE);
            iv_progress_complete.setVisibility(View.GONE);
            tv_progress.setText(data.getLearningProgress() + "%");
        }



        // The lesson list and count are replaced only when the reply has at least one lesson; a
        // null or empty list leaves the previous items in place.
        if (data.getVideoResourceAppVOList() != null && data.getVideoResourceAppVOList().size() > 0) {
            videoListAdapter.getData().clear();
            videoListAdapter.addData(data.getVideoResourceAppVOList());
            videoListAdapter.notifyDataSetChanged();

            // The count is wrapped in brackets, so 12 lessons show "(12)".
            tv_video_num.setText("(" + data.getVideoResourceAppVOList().size() + ")");
        }


        //判断底部显示什么
        if (dataEntity.isBuyFlag() || dataEntity.getSaleType() == 1) { //已经购买,或者saletype==1就不现实无论是免费还是购买
            rl_bottom_for_detail.setVisibility(View.GONE);
            rl_bottom_for_receive.setVisibility(View.GONE);
        } else if (!dataEntity.isBuyFlag() && dataEntity.getSaleType() == 2) {//未购买，收费
            rl_bottom_for_receive.setVisibility(View.GONE);
            rl_bottom_for_detail.setVisibility(View.VISIBLE);
            tv_price.setText(dataEntity.getCoursePriceOrZero() + "");
        } else {//未购买，免费
            rl_bottom_for_receive.setVisibility(View.VISIBLE);
        }

        // Old notes and answers are cleared before refetching, and the helpers then show the
        // placeholders and hide the "all" links until new data arrives.
        if (notesAdapter!=null&&notesAdapter.getData()!=null&&notesAdapter.getData().size()>0){
            notesAdapter.getData().clear();
            showNoteEmptyView();
        }
        if (answerAdapter!=null&&answerAdapter.getData()!=null&&answerAdapter.getData().size()>0){
            answerAdapter.getData().clear();
            showAnswerEmptyView();
        }
        // Both follow-up requests use the courseId from the intent, not the course id in the
        // reply.
        requestNoteData(courseId);
        requestAnswerData(courseId);

    }


    private void initLiveRecyclerView() {

        this.rv_video_content.setLayoutManager(new LinearLayoutManager(this));
        this.rv_video_content.setAdapter(videoListAdapter = new VideoListAdapter());
        videoListAdapter.getData().clear();
        showVideoEmptyView();

        // Tapping a lesson checks access first, then prefers a completed local download and falls
        // back to the watch endpoint in every other case.
        videoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentVideo = videoListAdapter.getData().get(position);
            // An unclaimed free course (saleType 3) cannot play any lesson, even one already on
            // disk.
            if (!dataEntity.isBuyFlag() && dataEntity.getSaleType() == 3) {
                ToastUtils.show("您未领取当前课程，领取后即可观看~");
                return;
            }
            // A false videoFlag means the lesson has no video yet, so nothing is requested.
            if (!currentVideo.isVideoFlag()) {
                ToastUtils.show("课程积极筹备中，敬请期待~");
                return;
            }
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            // Looks up successful download records for this resource under the current user id;
            // only the first record is used.
            List<ResourceBean> resourceBeans = DownloadDBHelper.getInstance(this).queryResByResourceIdWithSuccess(currentVideo.getVideoCourseResourceId(), userId);
            if (resourceBeans != null && resourceBeans.size() > 0) {
                ResourceBean resourceBean = resourceBeans.get(0);
                // A record with an empty local path streams instead.
                if (TextUtils.isEmpty(resourceBean.resourceLocalPath)) { //有记录但没下载好
                    // The course id sent is sourceId when it is non-zero, else the course id from
                    // the reply: sourceId 57 sends 57, sourceId 0 sends dataEntity.getCourseId().
                    requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(), sourceId == 0 ? dataEntity.getCourseId() : sourceId, sourceType);
                    return;
                }
                File video = new File(resourceBean.resourceLocalPath);
                // A record whose file has been deleted from disk also falls back to streaming.
                if (!video.exists()) {//视频不存在
                    requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(), sourceId == 0 ? dataEntity.getCourseId() : sourceId, sourceType);
                    return;
                }


                // Plays the local file directly, passing its resource id, path and name along with
                // the resolved course id.
                VideoPlayerActivity.toThis(this, sourceId == 0 ? dataEntity.getCourseId() : sourceId, resourceBean.resourceId, sourceType, resourceBean.resourceLocalPath, resourceBean.resourceName, true);
                // The course plan event is posted only when the launch intent carried a child
                // source type of 0 or more; it is sticky, so the player can still read it if it
                // registers after this post.
                int childSourceType = this.getIntent().getIntExtra(CHILD_SOURCE_TYPE, -1);
                if(childSourceType>=0){
                    EventBus.getDefault().postSticky(new CoursePlanEvent(childSourceType));
                }
            } else {
                requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(), sourceId == 0 ? dataEntity.getCourseId() : sourceId, sourceType);
            }

        });

        // Notes and answers start empty with their placeholders until the detail reply triggers
        // their requests.
        this.rv_student_note.setLayoutManager(new LinearLayoutManager(this));
        this.rv_student_note.setAdapter(notesAdapter = new VideoInfoNotesAdapter());
        notesAdapter.getData().clear();
        showNoteEmptyView();


        this.rv_answer.setLayoutManager(new LinearLayoutManager(this));
        this.rv_answer.setAdapter(answerAdapter = new VideoInfoAnswerAdapter());
        answerAdapter.getData().clear();
        showAnswerEmptyView();
    }

    private void requestVideoInfo() {

        // Code 1 refreshes the screen, 14004 goes to login, and any other code shows the empty
        // overlay and the server message.
        requestVideoInfo = RxHttpConfig.post(new CourseReqEntity(courseId, sourceType, sourceId), "/app/study/course/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                if (TextUtils.isEmpty(result)) {
                  empty.setVisibility(View.VISIBLE);
                    return;
                }
                // A body that parses to null is treated like an empty body and shows the overlay.
                videoInfoRespEntity = GsonHelper.toBean(result, VideoInfoRespEntity.class);
                if (videoInfoRespEntity == null) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                switch (videoInfoRespEntity.getCode()) {
                    case 1:
                        refreshUI(videoInfoRespEntity.getData());
                        // Called after refreshUI so a course with no lessons gets the lesson
                        // placeholder.
                        showVideoEmptyView();
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        empty.setVisibility(View.VISIBLE);
                        ToastUtils.show(videoInfoRespEntity.getMsg() );
                        break;
                }


            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
                // A failed request shows the overlay only if nothing has loaded yet; a failed
                // refresh keeps the earlier content.
                if (dataEntity == null) {
                    empty.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    /**
     * Fetches the first page of shared notes for the course. Every branch ends in
     * showNoteEmptyView, so the placeholder and the "all" link always match the adapter.
     */
    private void requestNoteData(int courseId) {
        QueryNoteReqEntity model = new QueryNoteReqEntity();
        model.setCourseId(courseId);
        model.setPageNum(pageNum);
        model.setPageSize(pageSize);
        requestNoteData = RxHttpConfig.post(model, "/app/user/notes/share/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    showNoteEmptyView();
                    return;
                }
                // Parsed with a plain Gson instance rather than GsonHelper, unlike the detail and
                // watch replies.
                QueryNote4ClassInfoRespEntity bean = new Gson().fromJson(result, QueryNote4ClassInfoRespEntity.class);
                if (bean == null) {
                    showNoteEmptyView();
                    return;
                }
                switch (bean.getCode()) {
                    case 1:
                        if (bean.getData() == null) {
                            showNoteEmptyView();
                            return;
                        }
                        List<QueryNote4ClassInfoRespEntity.DataEntity.ListEntity> dataList = bean.getData().getList();
                        if (dataList == null || dataList.size() == 0) {
                            showNoteEmptyView();
                            return;
                        }
                        // The list is replaced, not appended; the count shows the server total, so
                        // a total of 8 shows "(8)" above 3 rows and the "all" link appears because
                        // 3 reaches pageSize.
                        notesAdapter.getData().clear();
                        notesAdapter.addData(dataList);
                        tv_total_note.setText("(" + bean.getData().getTotal() + ")");
                        showNoteEmptyView();
                        break;
                    case 14004:
                        showNoteEmptyView();
                        goToLogin();
                        break;
                    default:
                        showNoteEmptyView();
                        ToastUtils.show(bean.getMsg() );
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable) {
                showNoteEmptyView();
            }

        });
    }

    /**
     * Same flow as requestNoteData but for teacher answers, updating tv_answer_num and the
     * question link.
     */
    private void requestAnswerData(int courseId) {
        QueryAnswerReqEntity model = new QueryAnswerReqEntity();
        model.setCourseId(courseId);
        model.setPageNum(pageNum);
        model.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(model, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    showAnswerEmptyView();
                    return;
                }
                QueryAnswerRespEntity bean = new Gson().fromJson(result, QueryAnswerRespEntity.class);
                if (bean == null) {
                    showAnswerEmptyView();
                    return;
                }
                switch (bean.getCode()) {
                    case 1:
                        if (bean.getData() == null) {
                            showAnswerEmptyView();
                            return;
                        }
                        List<QueryAnswerRespEntity.DataEntity.ListEntity> dataList = bean.getData().getList();
                        if (dataList == null || dataList.size() == 0) {
                            showAnswerEmptyView();
                            return;
                        }
                        // As with notes, the header shows the server total while the list holds at
                        // most one page of pageSize items.
                        answerAdapter.getData().clear();
                        answerAdapter.addData(dataList);
                        tv_answer_num.setText("(" + bean.getData().getTotal() + ")");
                        showAnswerEmptyView();
                        break;
                    case 14004:
                        showAnswerEmptyView();
                        goToLogin();
                        break;
                    default:
                        showAnswerEmptyView();
                        ToastUtils.show(bean.getMsg());
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable) {
                showAnswerEmptyView();
            }
        });
    }

    /**
     * LiveReqEntity takes source type, course id and resource id in that order, unlike this
     * method's parameters.
     */
    private void requestVideoPlayAuth(int odcCourseResourceId, int courseId, int sourceType) {
        requestVideoPlayAuth = RxHttpConfig.post(new LiveReqEntity(sourceType, courseId, odcCourseResourceId), "/app/study/course/watch/", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                // Empty bodies, null parses, null data and network errors all return without any
                // message to the user.
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                VideoResourceInfoRespEntity resourceInfoRespEntity = GsonHelper.toBean(result, VideoResourceInfoRespEntity.class);
                if (resourceInfoRespEntity == null) {
                    return;
                }
                switch (resourceInfoRespEntity.getCode()) {
                    case 1:
                        if (resourceInfoRespEntity.getData() == null) return;

                        // The play data is posted as a sticky VideoContentEvent before the player
                        // starts, so the player can pick it up when it registers; the no-argument
                        // toThis carries no video details itself.
                        EventBus.getDefault().postSticky(new VideoContentEvent(resourceInfoRespEntity.getData(), odcCourseResourceId, resourceInfoRespEntity.getData().getCourseSaleType(), courseId, sourceType));
                        VideoPlayerActivity.toThis(VideoInfoActivity.this);
                        // Same course plan event rule as the local-file path: posted only for a
                        // child source type of 0 or more.
                        int childSourceType = getIntent().getIntExtra(CHILD_SOURCE_TYPE, -1);
                        if(childSourceType>=0){
                            EventBus.getDefault().postSticky(new CoursePlanEvent(childSourceType));
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(resourceInfoRespEntity.getMsg());
                        break;

                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

        });
    }

    /**
     * The lesson placeholder has no retry action, unlike the notes and answers placeholders, and
     * nothing is done when lessons exist.
     */
    private void showVideoEmptyView() {
        if (videoListAdapter == null) return;
        if (videoListAdapter.getData().size() == 0) {
            setAdapterEmptyView(videoListAdapter, "开课筹备中，敬请期待...", R.drawable.ic_empty_video_list,false,null);
        }
    }

    /**
     * Empty shows a placeholder whose tap re-requests notes and hides the link; pageSize or more
     * shows the link; 1 or 2 notes hide it.
     */
    private void showNoteEmptyView() {
        if (notesAdapter == null && tv_all_note == null) return;
        if (notesAdapter.getData().size() == 0) {
            setAdapterEmptyView(notesAdapter, "快来跟大家分享一下你的学习心得吧~", R.drawable.ic_empty_note,false, view -> requestNoteData(courseId));
            tv_all_note.setVisibility(View.GONE);
        } else if (notesAdapter.getData().size() >= pageSize) {
            tv_all_note.setVisibility(View.VISIBLE);
        } else
            tv_all_note.setVisibility(View.GONE);

    }

    /**
     * Same rule as showNoteEmptyView for answers: 0 shows a retrying placeholder, 3 or more shows
     * the question link, 1 or 2 hide it.
     */
    private void showAnswerEmptyView() {
        if (answerAdapter == null && tv_all_question == null) return;
        if (answerAdapter.getData().size() == 0) {
            setAdapterEmptyView(answerAdapter, "名师在线解答，快来提问吧~", R.drawable.ic_empty_answer,false, view -> requestAnswerData(courseId));
            tv_all_question.setVisibility(View.GONE);
        } else if (answerAdapter.getData().size() >= pageSize) {
            tv_all_question.setVisibility(View.VISIBLE);
        } else
            tv_all_question.setVisibility(View.GONE);
    }


    /**
     * 跳转，不带课程计划类型
     */
    public static void toThis(Context context, int courseId, int sourceType, Integer sourceId) {
        // A context that is not a MyActivity gets FLAG_ACTIVITY_NEW_TASK, which Android requires
        // when starting an activity from a non-activity context.
        Intent intent = new Intent(context, VideoInfoActivity.class);
        intent.putExtra(COURSEID, courseId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(SOURCEID, sourceId);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转，带课程计划类型，播放时发送 CoursePlanEvent
     */
    public static void toThis(Context context, int courseId, int sourceType, Integer sourceId, int childSourceType) {
        // Adds CHILD_SOURCE_TYPE, which both playback paths forward as a sticky CoursePlanEvent
        // when it is 0 or more.
        Intent intent = new Intent(context, VideoInfoActivity.class);
        intent.putExtra(COURSEID, courseId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(SOURCEID, sourceId);
        intent.putExtra(CHILD_SOURCE_TYPE, childSourceType);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout whose ids the bound view fields above must match.
        return R.layout.activity_video_info;
    }


}
