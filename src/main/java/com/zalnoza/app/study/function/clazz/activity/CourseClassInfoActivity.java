/*
 * Shows one course class: it fetches the class detail on every resume, fills the header, progress
 * and buy or claim bar, then lists one lesson's videos or live sessions plus the first page of
 * shared notes and questions for that lesson. Control runs from onResume through
 * requestCourseClassInfoDate to refreshCourseClassUI, which stores dataEntity; refreshCourseUI
 * then reads dataEntity with groupPosition and classPosition to choose the lesson and set
 * courseId, and finally fires the note and answer requests with that courseId. A ChooseCourseEvent
 * changes the two positions and reruns refreshCourseUI without a new network call. Taps on a video
 * either play a downloaded file or request play authorisation, then hand off to the player through
 * sticky EventBus events.
 */
package com.zalnoza.app.study.function.clazz.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zalnoza.app.study.entity.response.CourseClassInfoRespEntity;
import com.zalnoza.app.study.entity.response.QueryAnswerRespEntity;
import com.zalnoza.app.study.entity.response.QueryNote4ClassInfoRespEntity;
import com.zalnoza.app.study.entity.response.VideoResourceInfoRespEntity;
import com.zalnoza.app.study.event.ChooseCourseEvent;
import com.zalnoza.app.study.event.CourseClassEvent;
import com.zalnoza.app.study.event.CoursePlanEvent;
import com.zalnoza.app.study.event.VideoContentEvent;
import com.zalnoza.app.study.function.clazz.adapter.CourseLiveCourseAdapter;
import com.zalnoza.app.study.function.clazz.adapter.CourseVideoListAdapter;
import com.zalnoza.app.study.function.download.activity.DownLoadCourseClassActivity;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.function.video.activity.StudentNoteActivity;
import com.zalnoza.app.study.function.video.activity.TeacherAnswerActivity;
import com.zalnoza.app.study.function.video.activity.VideoPlayerActivity;
import com.zalnoza.app.study.function.video.adapter.VideoInfoAnswerAdapter;
import com.zalnoza.app.study.function.video.adapter.VideoInfoNotesAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one course class. The views are injected by ButterKnife from
 * activity_course_class_info, so every view field must match an id in that layout.
 */
@Deprecated
public class CourseClassInfoActivity extends MyActivity {

    /**
     * Intent extra keys written by the toThis overloads and read back in initData and in the video
     * click handlers.
     */
    public static final String COURSECLASSID = "courseClassId";
    public static final String SOURCETYPE = "sourceType";
    public static final String SOURCEID = "sourceId";
    public static final String CHILD_SOURCE_TYPE = "CHILD_SOURCE_TYPE";
    /**
     * Holds the CHILD_SOURCE_TYPE extra. It is reread from the intent just before each playback,
     * so -1 here means only that no playback has started yet.
     */
    private int childSourceType = -1;
    @BindView(R.id.iv_floatBtn)
    ImageView iv_floatBtn;
    /**
     * One popup helper is reused, so the more-brief button can tell from isShowing whether to open
     * the popup or close it.
     */
    PopWindowUtil popWindowUtils;
    /**
     * Handles for the four in-flight requests. Each new request overwrites its handle, and onStop
     * passes all four to RxHttpConfig.cancel when the activity is finishing.
     */
    Disposable requestCourseClassInfoDate, requestVideoPlayAuth, requestNoteData, requestAnswerData;
    /**
     * Full parsed detail response. The float button passes its data to ClazzListActivity, which is
     * where lesson choices come from.
     */
    CourseClassInfoRespEntity classInfoRepEntity;
    /**
     * 页码
     */
    private int pageNum = 1;
    @BindView(R.id.rv_video_content)
    RecyclerView rv_video_content;
    @BindView(R.id.rv_student_note)
    RecyclerView rv_student_note;
    CourseVideoListAdapter videoListAdapter;//视频适配器
    CourseLiveCourseAdapter liveCourseAdapter;//面授课适配器
    @BindView(R.id.tv_all_note)
    TextView tvAllNote;
    @BindView(R.id.empty_course)
    ConstraintLayout empty_course;
    @BindView(R.id.tv_course_intro)
    TextView tv_course_intro;
    @BindView(R.id.tv_more_brief)
    TextView tv_more_brief;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_all_question)
    TextView tvAllQuestion;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_teacher_info)
    TextView tv_teacher_info;
    @BindView(R.id.iv_header)
    ImageView iv_header;

    /**
     * 每页条数
     */
    private int pageSize = 3;
    /**
     * Filled from the intent in initData. A missing extra gives 0, and the value is sent back in
     * the detail request and in the class events.
     */
    public int courseClassId = 0;//课程班ID
    /**
     * Course id of the currently selected lesson, taken from the live or video list entry in
     * refreshCourseUI. If the class has no groups it keeps its previous value, starting at 0, and
     * the note and answer requests still use it.
     */
    public int courseId = 0;
    int sourceType = 0;
    /**
     * A missing extra is read as 0. When it is 0, play and live requests fall back to the course
     * class id from the response.
     */
    Integer sourceId = null;
    public String courseName = "";
    public int resourceId = 0;
    /**
     * Indexes into getGroupAppVOList and then into that group's live or video list. They must stay
     * inside those lists, because refreshCourseUI calls get on them without a bounds check.
     */
    int groupPosition = 0;
    int classPosition = 0;

    /**
     * A value of 2 selects the live or face-to-face adapter; any other value selects the video
     * adapter. refreshCourseUI first resets it to 1, then overwrites it from the chosen group's
     * course attribute type.
     */
    public int courseSourceType = 1;//课程来源

    /**
     * Set only by refreshCourseClassUI. Most click handlers and refreshCourseUI return early while
     * it is still null, so they do nothing before the first successful load.
     */
    CourseClassInfoRespEntity.DataEntity dataEntity;//课程详情
    @BindView(R.id.fullScreen)
    RelativeLayout fullScreen;
    @BindView(R.id.iv_course_cover)
    public ImageView iv_course_cover;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.progress_study)
    ProgressBar progress_study;
    @BindView(R.id.iv_progress_complete)
    ImageView iv_progress_complete;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;

    @BindView(R.id.tv_total_note)
    TextView tv_total_note;
    @BindView(R.id.tv_answer_num)
    TextView tv_answer_num;

    @BindView(R.id.rl_bottom_for_detail)
    public LinearLayout rl_bottom_for_detail;
    @BindView(R.id.rl_bottom_for_receive)
    LinearLayout rl_bottom_for_receive;

    @BindView(R.id.tv_price)
    public TextView tvPrice;
    public int majorId = 0;
    VideoInfoNotesAdapter notesAdapter;//笔记适配器
    VideoInfoAnswerAdapter answerAdapter;//解答问题适配器
    @BindView(R.id.empty)
    RelativeLayout empty;

    /**
     * Video item last tapped. It is read right away to pick between local playback and the
     * play-authorisation request.
     */
    CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity.VideoResourceListEntity currentVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_class_info;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so ChooseCourseEvent is received for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .transparentBar()
                .reset()
                .statusBarDarkFont(true)
                .init();
        initRecyclerView();
        // Read from preferences, with 0 when nothing is stored.
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        popWindowUtils = new PopWindowUtil();
        // The dialog stays up until the first detail response or error arrives, because both
        // detail callbacks dismiss it.
        showLoadingDialog();
    }

    @Override
    protected void initData() {
        // Every extra defaults to 0 when it is missing. That makes courseClassId 0 and sourceId 0,
        // and the later fallback uses dataEntity's class id in that case.
        courseClassId = getIntent().getIntExtra(COURSECLASSID, 0);
        sourceType = getIntent().getIntExtra(SOURCETYPE, 0);
        sourceId = getIntent().getIntExtra(SOURCEID, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is re-fetched on each resume, so progress and buy state update after
        // returning from the player, payment or claim screens.
        requestCourseClassInfoDate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is really closing. When the screen merely
        // goes to the background, for example while the player is open, the callbacks can still
        // complete.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestCourseClassInfoDate);
            RxHttpConfig.cancel(requestVideoPlayAuth);
            RxHttpConfig.cancel(requestNoteData);
            RxHttpConfig.cancel(requestAnswerData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_download, R.id.iv_back_empty, R.id.iv_class_back, R.id.iv_floatBtn, R.id.tv_more_brief, R.id.rl_bottom_for_receive, R.id.rl_bottom_for_detail, R.id.tv_all_question, R.id.tv_all_note, R.id.iv_class_share})
    public void onViewClick(View view) {
        // Three switch statements run one after another on the same id, but no id appears in more
        // than one of them. A return inside any case ends the whole handler, not just that switch.
        switch (view.getId()) {
            case R.id.tv_all_note: // 所有人的笔记
                Intent intent = new Intent(this, StudentNoteActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                break;
            case R.id.tv_all_question:// 所有人的问题
                Intent intent2 = new Intent(this, TeacherAnswerActivity.class);
                intent2.putExtra("courseId", courseId);
                startActivity(intent2);
                break;
            case R.id.iv_back_empty:
            case R.id.iv_class_back:
                finish();
                break;
            case R.id.iv_download: {
                // Download is refused until the detail has loaded. A user id of 0 in preferences
                // counts as logged out and sends the user to login.
                if (dataEntity == null) {
                    return;
                }
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                // saleType 2 is a paid course and 3 a claimable one, as the comments in
                // initPlayRecyclerView note. Either must have buyFlag set before the download
                // screen opens.
                if (dataEntity.getSaleType() == 2 && !dataEntity.isBuyFlag()) {
                    ToastUtils.show("请先购买课程");
                    return;
                }
                if (dataEntity.getSaleType() == 3 && !dataEntity.isBuyFlag()) {
                    ToastUtils.show("请先领取课程");
                    return;
                }
                DownLoadCourseClassActivity.toThis(this, courseClassId, sourceType, sourceId);
            }
            break;
            case R.id.tv_more_brief: {

                if (dataEntity == null) {
                    return;
                }
                // The popup uses the full display width and a height of 510dp converted to pixels.
                // Both are computed before the null and showing checks, even on the tap that only
                // closes it.
                int width = DensityHelper.getDisplayWidth(this);
                int height = DensityHelper.dip2px(this, 510);
                if (popWindowUtils == null) {
                    return;
                }
                // A second tap while the popup is open closes it and skips rebuilding it.
                if (popWindowUtils.isShowing()) {
                    popWindowUtils.dismiss();
                    return;
                }
                //弹框布局
                View popView = popWindowUtils.initPop(getActivity(), fullScreen, width, height, R.layout.layout_course_class_info);
                //弹框-控件
                popView.findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
                    popWindowUtils.dismiss();
                });
                TextView tv_course_intro = popView.findViewById(R.id.tv_course_intro);
                X5WebView webView = popView.findViewById(R.id.webView);
                tv_course_intro.setText(dataEntity.getClassIntro());
                // The description is wrapped by getHtmlData and loaded with a null base URL, so it
                // renders as a standalone HTML string.
                webView.loadDataWithBaseURL(null, getHtmlData(dataEntity.getDescription()), "text/html", "utf-8", null);
            }
            break;
        }
        switch (view.getId()) {
            case R.id.iv_floatBtn:
                // Opens the lesson chooser with the current group and class positions. Whatever is
                // picked there comes back through getChooseCourse.
                if (classInfoRepEntity != null) {
                    ClazzListActivity.toThis(this, classInfoRepEntity.getData(), groupPosition, classPosition);
                }
                break;
            case R.id.iv_class_share: {
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                if (dataEntity == null) {
                    return;
                }
                // Needs both a login and loaded detail. The share carries the selected lesson's
                // courseId and name, not the class id.
                new ShareDialogBuilder(this, courseId, 3, dataEntity.getSaleType(), courseName, true).build().show();
            }
            break;
        }
        switch (view.getId()) {
            case R.id.rl_bottom_for_detail: //立即购买 跳到购买页面
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                // Purchase is made by courseClassId. No dataEntity check is needed here because
                // only the class id is passed.
                PaymentPlatformActivity.toThis(getActivity(), courseClassId, 3);
                break;
            case R.id.rl_bottom_for_receive://立即领取

                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                if (dataEntity == null) {
                    return;
                }
                // The callback refreshes the page only on result code 10002; any other result
                // leaves the screen unchanged.
                GetFreeCourseActivity.toThisForResult(this, courseId, 1, (resultCode, data) -> {
                    if (resultCode == 10002) {
                        requestCourseClassInfoDate();//重新请求
                    }
                });
                break;
        }
    }

    /**
     * 接收选课事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChooseCourse(ChooseCourseEvent event) {
        // Only the selection changes here. refreshCourseUI rebuilds the lesson list and reloads
        // notes and answers from the dataEntity already held, without fetching the detail again.
        groupPosition = event.groupPosition;
        classPosition = event.classPosition;
        refreshCourseUI();

    }

    public void requestCourseClassInfoDate() {
        // Posts courseClassId, sourceType and sourceId. The disposable is kept so onStop can
        // cancel the call.
        requestCourseClassInfoDate = RxHttpConfig.post(new CourseReqEntity(courseClassId, sourceType, sourceId), "/app/index/classes/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                dismissLoadingDialog();
                // An empty body or JSON that fails to parse shows the whole-page empty view. The
                // loading dialog was already dismissed above in both cases.
                if (TextUtils.isEmpty(data)) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                classInfoRepEntity = GsonHelper.toBean(data, CourseClassInfoRespEntity.class);
                if (classInfoRepEntity == null) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                // Code 1 renders the data and 14004 goes to login. Any other code shows the empty
                // view and toasts the server message.
                switch (classInfoRepEntity.getCode()) {
                    case 1:
                        refreshCourseClassUI(classInfoRepEntity.getData());
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        empty.setVisibility(View.VISIBLE);
                        ToastUtils.show(classInfoRepEntity.getMsg());
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // Guarded by a null check because the error can arrive after the views are gone.
                // The success path uses empty without that check.
                if (empty != null) {
                    empty.setVisibility(View.VISIBLE);
                }
                dismissLoadingDialog();
            }
        });
    }


    /**
     * 初始化页面
     */
    protected void refreshCourseClassUI(CourseClassInfoRespEntity.DataEntity entity) {
        if (entity == null) {
            empty.setVisibility(View.VISIBLE);
            return;
        }
        // Stored before refreshCourseUI runs, which returns at once while dataEntity is null.
        this.dataEntity = entity;
        empty.setVisibility(View.GONE);
        //封面
        Glide.with(this).load(entity.getPosterKey()).into(iv_course_cover);
        refreshCourseUI();
        //已购买或免费课 不显示底部按钮
        if (entity.isBuyFlag() || entity.getSaleType() == 1) {
            rl_bottom_for_detail.setVisibility(View.GONE);
            rl_bottom_for_receive.setVisibility(View.GONE);
        } else {
            //2 购买课
            if (!entity.isBuyFlag() && entity.getSaleType() == 2) {
                rl_bottom_for_receive.setVisibility(View.GONE);
                rl_bottom_for_detail.setVisibility(View.VISIBLE);
                tvPrice.setText("¥ " + entity.getClassPriceOrZero());
            } else {
                //领取课
                rl_bottom_for_receive.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshCourseUI() {
        if (dataEntity == null) {
            return;
        }
        // Reset before the group check, so a class with no groups ends up with the video default
        // of 1.
        courseSourceType = 1;
        //课程班名字
        tv_course_name.setText(dataEntity.getClassName());
        //课程班介绍
        tv_course_intro.setText(dataEntity.getClassIntro());
        //进度
        progress_study.setProgress(dataEntity.getStudyProgress());
        //已学完
        if (dataEntity.getStudyProgress() >= 100) {
            tv_progress.setVisibility(View.GONE);
            iv_progress_complete.setVisibility(View.VISIBLE);
        } else {
            tv_progress.setVisibility(View.VISIBLE);
            iv_progress_complete.setVisibility(View.GONE);
            tv_progress.setText(dataEntity.getStudyProgress() + "%");
        }
        //课程班列表
        if (dataEntity.getGroupAppVOList() != null && dataEntity.getGroupAppVOList().size() > 0) {
            // groupPosition picks the group and classPosition picks the lesson inside it. Both
            // start at 0, which gives the first group and its first lesson.
            CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity cgEntity = dataEntity.getGroupAppVOList().get(groupPosition);
            courseSourceType = cgEntity.getCourseAttributeType();
            // Runs on every refresh and builds a fresh adapter, so the addData calls below fill an
            // empty list instead of appending to the previous lesson's items.
            initPlayRecyclerView();
            tv_class_name.setVisibility(View.VISIBLE);
            tv_video_num.setVisibility(View.VISIBLE);
            iv_floatBtn.setVisibility(View.VISIBLE);
            empty_course.setVisibility(View.GONE);

            if (courseSourceType == 2) {//直播/面授
                List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity> list = cgEntity.getLiveList();
                if (list != null && list.size() > 0) {
                    CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity listEntity = list.get(classPosition);
                    this.courseId = listEntity.getCourseId();
                    this.courseName = listEntity.getCourseName();
                    tv_class_name.setText(courseName);
                    tv_name.setText(listEntity.getLecturerName());
                    tv_teacher_info.setText(listEntity.getLecturerIntro());
                    Glide.with(this).load(listEntity.getLecturerHeadKey()).circleCrop().into(iv_header);
                    // The count label shows the number of live resources, for example "(4)". It
                    // shows "(0)" when the list is null or empty, and the empty placeholder then
                    // comes from showVideoEmptyView.
                    if (listEntity.getLiveResourceList() != null && listEntity.getLiveResourceList().size() > 0) {
                        liveCourseAdapter.addData(listEntity.getLiveResourceList());
                        tv_video_num.setText("(" + listEntity.getLiveResourceList().size() + ")");
                    } else {
                        tv_video_num.setText("(0)");
                    }
                }
                showVideoEmptyView(liveCourseAdapter);
            } else {
                List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity> list = cgEntity.getVideoList();
                if (list != null && list.size() > 0) {
                    CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity listEntity = list.get(classPosition);
                    this.courseName = listEntity.getCourseName();
                    tv_class_name.setText(courseName);
                    tv_name.setText(listEntity.getLecturerName());
                    tv_teacher_info.setText(listEntity.getLecturerIntro());
                    Glide.with(this).load(listEntity.getLecturerHeadKey()).circleCrop().into(iv_header);
                    this.courseId = listEntity.getCourseId();
                    // Same as the live branch, but for video resources. Here courseId is assigned
                    // after the lecturer fields rather than before them.
                    if (listEntity.getVideoResourceList() != null && listEntity.getVideoResourceList().size() > 0) {
                        videoListAdapter.addData(listEntity.getVideoResourceList());
                        tv_video_num.setText("(" + listEntity.getVideoResourceList().size() + ")");
                    } else {
                        tv_video_num.setText("(0)");
                    }
                }
                showVideoEmptyView(videoListAdapter);
            }
        } else {
            // When there are no groups, the list header, count and chooser button are hidden and
            // the course placeholder is shown.
            tv_class_name.setVisibility(View.GONE);
            tv_video_num.setVisibility(View.GONE);
            iv_floatBtn.setVisibility(View.GONE);
            empty_course.setVisibility(View.VISIBLE);
        }
        // Runs in every case, so notes and answers always follow the lesson selected at that
        // moment.
        requestNoteData(courseId);
        requestAnswerData(courseId);
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {


        // Built once from initView. The adapters exist before any response, which lets the empty
        // views show from the start.
        rv_answer.setLayoutManager(new LinearLayoutManager(this));
        answerAdapter = new VideoInfoAnswerAdapter();
        rv_answer.setAdapter(answerAdapter);
        showAnswerEmptyView();

        rv_student_note.setLayoutManager(new LinearLayoutManager(this));
        notesAdapter = new VideoInfoNotesAdapter();
        rv_student_note.setAdapter(notesAdapter);
        showNoteEmptyView();

    }

    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;

    /**
     * 初始化视频RecyclerView
     */
    private void initPlayRecyclerView() {
        rv_video_content.setLayoutManager(new LinearLayoutManager(this));
        // Video branch. The click handler below decides between offline playback and online
        // playback.
        if (courseSourceType != 2) { //视频/录播
            videoListAdapter = new CourseVideoListAdapter(dataEntity.isBuyFlag(), dataEntity.getSaleType());
            rv_video_content.setAdapter(videoListAdapter);
            videoListAdapter.setOnItemClickListener((adapter, view, position) -> {

                //	saleType 1：免费 2:购买 3领取
                if (!dataEntity.isBuyFlag() && dataEntity.getSaleType() == 3) {//	saleType 1：免费 2:购买 3领取
                    ToastUtils.show("您未领取当前课程,领取后即可观看~");
                    return;
                }

                currentVideo = videoListAdapter.getData().get(position);
                // Items whose video flag is false are not yet playable and only show a notice.
                if (!currentVideo.isVideoFlag()) {
                    ToastUtils.show("开课筹备中,敬请期待~");
                    return;
                }

                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                // Looks up a successfully downloaded copy for this video id and the logged-in user
                // id. A user id of 0 is passed unchanged when no one is logged in.
                List<ResourceBean> resource = DownloadDBHelper.getInstance(this).queryResByVidWithSuccess(currentVideo.getVideoId(), userId);
                if (resource != null && resource.size() > 0) {
                    //已下载
                    ResourceBean resourceBean = resource.get(0);
                    // A download record with no local path, or whose file no longer exists, falls
                    // back to online playback through requestVideoPlayAuth.
                    if (TextUtils.isEmpty(resourceBean.resourceLocalPath)) {
                        requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(), sourceId == 0 ? dataEntity.getCourseClassId() : sourceId, sourceType);
                    } else {
                        File file = new File(resourceBean.resourceLocalPath);
                        if (!file.exists()) {
                            requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(), sourceId == 0 ? dataEntity.getCourseClassId() : sourceId, sourceType);
                            return;
                        }
                        // Local playback passes the file path and resource name straight to the
                        // player. Events are then posted sticky so the player's subscribers still
                        // receive them after it starts.
                        VideoPlayerActivity.toThis(this, sourceId == 0 ? dataEntity.getCourseClassId() : sourceId, currentVideo.getVideoCourseResourceId(), sourceType, resourceBean.resourceLocalPath, resourceBean.resourceName, true);
                        EventBus.getDefault().postSticky(new CourseClassEvent(courseClassId));
                        // CHILD_SOURCE_TYPE defaults to -1. CoursePlanEvent is sent only for a
                        // non-negative value. It is posted sticky, as on the online path.
                        childSourceType = getIntent().getIntExtra(CHILD_SOURCE_TYPE, -1);
                        if (childSourceType >= 0) {
                            EventBus.getDefault().postSticky(new CoursePlanEvent(childSourceType));
                        }
                    }

                } else {
                    //未下载
                    requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(), sourceId == 0 ? dataEntity.getCourseClassId() : sourceId, sourceType);
                }
            });
        } else {
            //面授
            liveCourseAdapter = new CourseLiveCourseAdapter();
            rv_video_content.setAdapter(liveCourseAdapter);
            liveCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Live branch. The tapped live resource id goes to PolyvLoginUtil together with
                // the effective source id, which is the response's class id when sourceId is 0.
                int resourceId = liveCourseAdapter.getItem(position).getLiveCourseResourceId();
                PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(this, dataEntity.getSaleType());
                polyvLoginUtil.requestLiveResource(sourceType, sourceId == 0 ? dataEntity.getCourseClassId() : sourceId, resourceId);
                EventBus.getDefault().postSticky(new CourseClassEvent(courseClassId));
            });
        }
    }

    /**
     * 请求播放授权
     */
    private void requestVideoPlayAuth(int videoCourseResourceId, int sourceId, int sourceType) {
        // The watch request is made on behalf of the effective source id chosen by the caller. An
        // empty body, unparsable JSON or a network error all return without any message.
        requestVideoPlayAuth = RxHttpConfig.post(new LiveReqEntity(sourceType, sourceId, videoCourseResourceId), "/app/study/course/watch/", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                VideoResourceInfoRespEntity videoResourceInfoRespEntity = GsonHelper.toBean(data, VideoResourceInfoRespEntity.class);
                if (videoResourceInfoRespEntity == null) {
                    return;
                }
                switch (videoResourceInfoRespEntity.getCode()) {
                    case 1:
                        if (videoResourceInfoRespEntity.getData() != null) {
                            // The content event is posted sticky before the player is started, so
                            // the player can read the play data as soon as it registers. It
                            // carries dataEntity's saleType, which must already be loaded.
                            EventBus.getDefault().postSticky(new VideoContentEvent(videoResourceInfoRespEntity.getData(), videoCourseResourceId, dataEntity.getSaleType(), sourceId, sourceType));
                            VideoPlayerActivity.toThis(CourseClassInfoActivity.this);
                            EventBus.getDefault().postSticky(new CourseClassEvent(courseClassId));
                            // Same sticky CoursePlanEvent rule as the offline path, so both
                            // playback routes post the same set of events.
                            childSourceType = getIntent().getIntExtra(CHILD_SOURCE_TYPE, -1);
                            if (childSourceType >= 0) {
                                EventBus.getDefault().postSticky(new CoursePlanEvent(childSourceType));
                            }
                        }

                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(videoResourceInfoRespEntity.getMsg());
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * 数据操作部分
     */
    private void requestNoteData(int courseId) {
        // Notes are requested for the given lesson with pageNum 1 and pageSize 3, so only a
        // preview is fetched. The full list is in StudentNoteActivity.
        QueryNoteReqEntity queryNoteReqEntity = new QueryNoteReqEntity();
        queryNoteReqEntity.setCourseId(courseId);
        //默认
        queryNoteReqEntity.setPageNum(pageNum);
        //默认
        queryNoteReqEntity.setPageSize(pageSize);
        requestNoteData = RxHttpConfig.post(queryNoteReqEntity, "/app/user/notes/share/query", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    showNoteEmptyView();
                    return;
                }
                // Parsed with a new Gson instance rather than GsonHelper. Malformed JSON is
                // therefore not turned into a null result by this code.
                QueryNote4ClassInfoRespEntity queryNote4ClassInfoRespEntity = new Gson().fromJson(data, QueryNote4ClassInfoRespEntity.class);
                if (queryNote4ClassInfoRespEntity == null) {
                    showNoteEmptyView();
                    return;
                }
                switch (queryNote4ClassInfoRespEntity.getCode()) {
                    case 1:
                        if (queryNote4ClassInfoRespEntity.getData() == null) {
                            showNoteEmptyView();
                            return;
                        }
                        List<QueryNote4ClassInfoRespEntity.DataEntity.ListEntity> datas = queryNote4ClassInfoRespEntity.getData().getList();
                        // A non-empty page replaces the adapter contents. An empty page clears the
                        // adapter, sets the count to "(0)" and shows the placeholder.
                        if (datas != null && datas.size() != 0) {
                            notesAdapter.getData().clear();
                            notesAdapter.addData(datas);
                        } else {
                            notesAdapter.getData().clear();
                            notesAdapter.notifyDataSetChanged();
                            tv_total_note.setText("(0)");
                            showNoteEmptyView();
                            return;
                        }
                        // The header shows the server's total, not the page size, for example
                        // "(12)" while only 3 notes are listed.
                        tv_total_note.setText("(" + queryNote4ClassInfoRespEntity.getData().getTotal() + ")");
                        // Called even when the list is filled, because it also toggles the see-all
                        // link.
                        showNoteEmptyView();
                        break;
                    // Each non-success code still refreshes the empty state before leaving the
                    // screen or showing the message.
                    case 14004:
                        showNoteEmptyView();
                        goToLogin();
                        break;
                    default:
                        showNoteEmptyView();
                        ToastUtils.show(queryNote4ClassInfoRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void requestAnswerData(int courseId) {
        QueryAnswerReqEntity queryAnswerReqEntity = new QueryAnswerReqEntity();
        queryAnswerReqEntity.setCourseId(courseId);
        //默认
        queryAnswerReqEntity.setPageNum(pageNum);
        //默认
        queryAnswerReqEntity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(queryAnswerReqEntity, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    showAnswerEmptyView();
                    return;
                }
                QueryAnswerRespEntity queryAnswerRespEntity = new Gson().fromJson(data, QueryAnswerRespEntity.class);


                // Same flow as the note request, but for questions. A null parse result shows the
                // empty view, and network errors also show it.
                if (queryAnswerRespEntity == null) {
                    showAnswerEmptyView();
                } else {
                    switch (queryAnswerRespEntity.getCode()) {
                        case 1:
                            if (queryAnswerRespEntity.getData() == null) {
                                showAnswerEmptyView();
                                return;
                            }
                            List<QueryAnswerRespEntity.DataEntity.ListEntity> list = queryAnswerRespEntity.getData().getList();
                            if (list != null && list.size() != 0) {
                                answerAdapter.getData().clear();
                                answerAdapter.addData(list);
                            } else {
                                answerAdapter.getData().clear();
                                answerAdapter.notifyDataSetChanged();
                                tv_answer_num.setText("(0)");
                                showAnswerEmptyView();
                                return;
                            }
                            // Total question count from the server, independent of the 3 items
                            // shown.
                            tv_answer_num.setText("(" + queryAnswerRespEntity.getData().getTotal() + ")");
                            showAnswerEmptyView();
                            break;
                        case 14004:
                            showAnswerEmptyView();
                            goToLogin();
                            break;
                        default:
                            showAnswerEmptyView();
                            ToastUtils.show(queryAnswerRespEntity.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                showAnswerEmptyView();
            }
        });
    }

    /**
     * Sets the "coming soon" placeholder only when the adapter has no items. There is no retry
     * action, unlike the note and answer placeholders.
     */
    private void showVideoEmptyView(BaseQuickAdapter adapter) {
        if (adapter.getData().size() == 0) {
            setAdapterEmptyView(adapter, "开课筹备中，敬请期待...", R.drawable.ic_empty_video_list, false, null);
        }
    }

    private void showNoteEmptyView() {
        // Returns while the adapter or the link view is still null.
        if (notesAdapter == null || tvAllNote == null) {
            return;
        }
        // With no items, a placeholder appears and tapping it reloads notes. With at least
        // pageSize items the see-all link appears, for example 3 notes with pageSize 3. With 1 or
        // 2 notes the link is hidden, since the preview already shows everything.
        if (notesAdapter.getData().size() == 0) {
            setAdapterEmptyView(notesAdapter, "快来跟大家分享一下你的学习心得吧~", R.drawable.ic_empty_note, false, view -> requestNoteData(courseId));
            tvAllNote.setVisibility(View.GONE);
        } else if (notesAdapter.getData().size() >= pageSize) {
            tvAllNote.setVisibility(View.VISIBLE);
        } else {
            tvAllNote.setVisibility(View.GONE);
        }
    }

    private void showAnswerEmptyView() {
        if (answerAdapter == null || tvAllQuestion == null) {
            return;
        }
        // Same rule as the notes list: 0 items gives a retry placeholder, and pageSize or more
        // items shows the all-questions link.
        if (answerAdapter.getData().size() == 0) {
            setAdapterEmptyView(answerAdapter, "名师在线解答，快来提问吧~", R.drawable.ic_empty_answer, false, view -> requestAnswerData(courseId));
            tvAllQuestion.setVisibility(View.GONE);
        } else if (answerAdapter.getData().size() >= pageSize) {
            tvAllQuestion.setVisibility(View.VISIBLE);
        } else {
            tvAllQuestion.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the screen with class id, source type and source id. FLAG_ACTIVITY_NEW_TASK is added
     * when the context is not a MyActivity, because Android requires that flag when starting an
     * activity from a non-activity context.
     */
    public static void toThis(Context context, int courseClassId, int sourceType, Integer sourceId) {
        Intent intent = new Intent(context, CourseClassInfoActivity.class);
        intent.putExtra(COURSECLASSID, courseClassId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(SOURCEID, sourceId);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but also stores childSourceType. The video handlers read it at
     * play time, and CoursePlanEvent is posted only when that value is 0 or more.
     */
    public static void toThis(Context context, int courseClassId, int sourceType, Integer sourceId, int childSourceType) {
        Intent intent = new Intent(context, CourseClassInfoActivity.class);
        intent.putExtra(COURSECLASSID, courseClassId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(SOURCEID, sourceId);
        intent.putExtra(CHILD_SOURCE_TYPE, childSourceType);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
