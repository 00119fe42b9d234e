/*
 * Plays one course video in an Aliyun player view, next to the resource's handout page images, the
 * user's own notes and questions, and a practice-exercise counter. Play data comes either from
 * Intent extras for a downloaded file (initData) or from a sticky VideoContentEvent. Both paths go
 * through mHandler: HANDLER_SET_VIDEO loads a local file and HANDLER_REFRESH runs refreshUI, which
 * calls setPlaySource and starts the handout, note and question requests. Player callbacks post
 * study records through doSubmitStudyRecord, which also reschedules itself as a polling loop;
 * onResume starts that loop and a watch-verify Timer, and onPause stops both. Playback events are
 * buffered and sent in batches by putVideoEventAction.
 */
package com.zalnoza.app.study.function.video.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.LoginReplaceMessageDialog;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.NoteBottomDialogBuilder;
import com.zalnoza.app.study.dialog.QuestionBottomDialogBuilder;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.entity.request.AddNoteReqEntity;
import com.zalnoza.app.study.entity.request.AddQuestionReqEntity;
import com.zalnoza.app.study.entity.request.AliActionRequestEntity;
import com.zalnoza.app.study.entity.request.LiveReqEntity;
import com.zalnoza.app.study.entity.request.PdfReqEntity;
import com.zalnoza.app.study.entity.request.QueryAnswerReqEntity;
import com.zalnoza.app.study.entity.request.QueryNoteReqEntity;
import com.zalnoza.app.study.entity.request.StudySecondsReqEntity;
import com.zalnoza.app.study.entity.response.PdfNewResponseEntity;
import com.zalnoza.app.study.entity.response.QueryAnswerRespEntity;
import com.zalnoza.app.study.entity.response.QueryNoteRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.entity.response.VideoPlayerInfoEntity;
import com.zalnoza.app.study.entity.response.VideoResourceInfoRespEntity;
import com.zalnoza.app.study.event.CourseClassEvent;
import com.zalnoza.app.study.event.CoursePlanEvent;
import com.zalnoza.app.study.event.CoursePracticePositionEvent;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.event.RefreshEvent;
import com.zalnoza.app.study.event.VideoContentEvent;
import com.zalnoza.app.study.function.exam.activity.CoursePracticeActivity;
import com.zalnoza.app.study.function.exam.activity.CoursePracticeResultActivity;
import com.zalnoza.app.study.function.live.adapter.GalleryAdapter;
import com.zalnoza.app.study.function.mine.activity.SettingVideoActivity;
import com.zalnoza.app.study.function.video.adapter.MyQuestionAdapter;
import com.zalnoza.app.study.function.video.adapter.VideoMineNoteAdapter;
import com.zalnoza.app.study.helper.AliVideoActionHelper;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.FullScreenHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.NetSpeedHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.app.study.helper.TextViewHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.aliyun.AliyunVodPlayerView;
import com.zalnoza.app.study.widget.aliyun.ControlView;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.helper.UserUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Many callbacks below null-check mAliyunVodPlayerView and the bound views because onDestroy sets
 * the player to null and network or player callbacks can still arrive after that.
 */
public class VideoPlayerActivity extends MyActivity {
    /**
     * Portrait parent of the player view; updatePlayerViewMode moves the player between this
     * container and fullScreen when the orientation changes.
     */
    @BindView(R.id.flPlayerContainer)
    FrameLayout flPlayerContainer;
    @BindView(R.id.vodPlayerView)
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * Landscape parent of the player view; the player is inserted at child index 1 when the device
     * turns sideways.
     */
    @BindView(R.id.fullScreen)
    RelativeLayout fullScreen;
    /**
     * Hidden in landscape and shown again in portrait by updatePlayerViewMode, together with
     * ll_port.
     */
    @BindView(R.id.ll_bottom_video)
    LinearLayout ll_bottom_video;
    @BindView(R.id.ll_port)
    LinearLayout ll_port;
    /**
     * Shows the animated "playing" GIF that initView loads through Glide.
     */
    @BindView(R.id.iv_playState2)
    ImageView iv_playState2;
    @BindView(R.id.ll_video_title)
    LinearLayout ll_video_title;
    /**
     * Hidden when the player prepares, retries or refreshes its token, and shown again on
     * completion or error, so the activity's own back arrow appears when the player is not
     * running.
     */
    @BindView(R.id.iv_video_back)
    ImageView iv_video_back;
    @BindView(R.id.tv_course_title)
    TextView tv_course_title;
    @BindView(R.id.rv_mine_question)
    RecyclerView rvMineQuestion;//我的问答列表
    @BindView(R.id.rv_student_note)
    RecyclerView rv_student_note;//学生笔记列表
    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.iv_ppt_left)
    ImageView iv_ppt_left;
    @BindView(R.id.iv_ppt_right)
    ImageView iv_ppt_right;
    /**
     * Horizontal strip of handout page thumbnails backed by adapter; its scroll listener pages in
     * more images as the user drags to the right end.
     */
    @BindView(R.id.ll_gallery)
    RecyclerView ll_gallery;
    /**
     * Full-size view of the selected handout page; refreshUI hides it until refreshPdf loads the
     * first image.
     */
    @BindView(R.id.iv_current_show)
    ImageView iv_current_show;
    @BindView(R.id.iv_load)
    ImageView iv_load;
    @BindView(R.id.tv_exercises_num)
    TextView tv_exercises_num;//随堂考习题数量
    @BindView(R.id.tv_all_note)
    TextView tv_all_note;
    @BindView(R.id.tv_all_question)
    TextView tv_all_question;
    /**
     * Shows the total handout page count from the server in parentheses, e.g. "(25)".
     */
    @BindView(R.id.tv_pdf_page_num)
    TextView tv_pdf_page_num;
    /**
     * Shows the server's total count of the user's questions, not the number of rows currently
     * listed.
     */
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.tv_total_note)
    TextView tv_total_note;
    /**
     * pageNum and pageSize are shared by the note and question queries, so both lists always show
     * the first three items; pageSize is also the threshold at which the "all notes" and "all
     * questions" links appear.
     */
    private int pageNum = 1;//页数
    private int pageSize = 3;//一页条数
    /**
     * Zero-based index into adapter's image list of the page shown in iv_current_show; the arrow
     * buttons and thumbnail clicks move it, and playerNextResource resets it to 0.
     */
    private int currentPageNum = 0;//PPT的当前页数
    /**
     * One-based page number for the next handout request of 10 images; it is incremented only
     * after a non-empty successful response. After two such fetches it is 3 and the strip holds up
     * to 20 images.
     */
    private int pdfPageNum = 1;//PPT的页数码， 初始值为1
    /**
     * Total handout image count from the server, set in refreshPdf; while it is 0 the left and
     * right arrows do nothing.
     */
    private int totalPageNum;

    VideoMineNoteAdapter notesAdapter;
    MyQuestionAdapter myQuestionAdapter;
    GalleryAdapter adapter;
    /**
     * Last handout response, overwritten by every loadMorePdfUrl success; refreshPdf reads the
     * first page from it.
     */
    PdfNewResponseEntity pdfEntity;

    /**
     * Set by playerNextResource so that the next successful auth response triggers a full
     * refreshUI through HANDLER_REFRESH instead of only swapping the VidAuth; the auth callback
     * clears it again.
     */
    private boolean isNext;

    int courseId = 0;
    int majorId = 0;
    int resourceId = 0;
    int sourceType = 0;
    private int resourceType = 0;
    private String resName;
    /**
     * Course id sent in the auth request and in every study record; it stays null until initData
     * or getVideoInfo assigns it.
     */
    Integer sourceId = null;
    /**
     * Gates the note, question, exercise and handout actions and the end-of-trial purchase dialog.
     * It is true for downloaded files; otherwise refreshUI sets it from the bought flag, saleType
     * == 1 or the audition flag.
     */
    private boolean isBuyFlag;
    /**
     * Chooses the live-watch auth endpoint and resource attribute type 2 in study records, and
     * turns off both the next-video button and auto-advance on completion.
     */
    private boolean isOldVideo;
    /**
     * Id of the following resource taken from dataEntity; playerNextResource only advances when it
     * is greater than 0.
     */
    private int nextResId;
    /**
     * Request handles kept so onStop can cancel the pending calls once the activity is finishing.
     */
    Disposable requestNoteData, requestAnswerData, requestVideoPlayAuth, loadMorePdfUrl, addNote, addQuestion;
    /**
     * Runs checkCourseWatchStatus on the Timer's own thread, first at once and then every
     * Constants.checkCourseWatchStatusPeriod milliseconds; startSyncStudyStatus creates it and
     * stopSyncStudyStatus cancels it.
     */
    private Timer syncTimer;
    private TimerTask syncTimerTask;

    /**
     * Intent extra keys written by the toThis launchers and read by initData only when IS_DOWNLOAD
     * is true.
     */
    public static final String RESOURCE_URL = "resourceURL";
    public static final String RESOURCE_TITLE = "resourceTitle";
    public static final String RESOURCE_ID = "resourceId";
    public static final String RESOURCE_TYPE = "resourceType";
    public static final String SOURCE_TYPE = "sourceType";
    public static final String SOURCE_ID = "sourceId";
    public static final String IS_DOWNLOAD = "is_DownLoad";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_video;
    }
    /**
     * 视频播放数据
     */
    VideoPlayerInfoEntity dataEntity;
    /**
     * 视频地址
     */
    String videoUrl;
    /**
     * JSON of the last player error; putVideoEventAction attaches it to the next event and then
     * empties it.
     */
    private String mVideoErrorMessage;
    /**
     * Buffer of playback events waiting to be sent; putVideoEventAction flushes it at 10 entries
     * or on event 40.
     */
    private List<AliActionRequestEntity.EventListBean> mEventList;
    /**
     * Code returned by AliVideoActionHelper after a batch is sent; later batches send it back so
     * the server can link them.
     */
    private String mSeriesCode;

    /**
     * 刷新界面
     */
    private final int HANDLER_REFRESH = 1;
    /**
     * 设置视频
     */
    private final int HANDLER_SET_VIDEO = 2;
    /**
     * True while a local file is playing. initData sets it from the Intent, and playerNextResource
     * sets it again for each next resource depending on whether a downloaded copy exists on disk.
     */
    boolean isDownLoad = false;
    /**
     * Most player callbacks report an analytics event only while this is true; getVideoInfo
     * reports event 2 without checking it.
     */
    private boolean mActionFlag;
    /**
     * Resume point in seconds from the server, or -1 for none; onPrepared consumes it once and
     * multiplies it by 1000 for the player. For example, a watch position of 125 with a duration
     * of 600 seeks to 125000 ms, while 600 of 600 becomes -1 and playback starts at the beginning.
     */
    private int watchPosition = -1;
    /**
     * Position in milliseconds saved before a token refresh (or 0 after a retry) and restored once
     * on the next prepare when watchPosition is -1.
     */
    private int videoCurrentPosition = -1;

    @Override
    protected void initView() {
        // Portrait defaults for the status bar; updatePlayerViewMode reapplies the same settings
        // whenever the device returns to portrait.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black) //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)// 设置状态栏深色模式
                .init();
        FullScreenHelper.hideBottomUIMenu(this);
        mEventList = new ArrayList<>();
        // EventBus delivers any sticky VideoContentEvent to getVideoInfo during this call. That
        // handler only posts HANDLER_REFRESH, so refreshUI runs on a later main-thread turn, after
        // options and the adapters below have been created.
        EventBus.getDefault().register(this);
        // Center-crop with 25 px rounded corners, used for every handout image loaded into
        // iv_current_show.
        options = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners(25)));
        Glide.with(this).asGif().load(R.drawable.ic_video_playing2).into(iv_playState2);
        rv_student_note.setLayoutManager(new LinearLayoutManager(this));
        notesAdapter = new VideoMineNoteAdapter(VideoPlayerActivity.this, nestedScrollview);
        rv_student_note.setAdapter(notesAdapter);
        adapter = new GalleryAdapter(this);
        rvMineQuestion.setLayoutManager(new LinearLayoutManager(this));
        myQuestionAdapter = new MyQuestionAdapter();
        rvMineQuestion.setAdapter(myQuestionAdapter);
        // Both lists start cleared with their empty placeholders, so the first screen shows
        // prompts rather than blank space until the queries return.
        notesAdapter.getData().clear();
        showNoteEmptyView();
        myQuestionAdapter.getData().clear();
        showAnswerEmptyView();

        // Paging of the handout strip is driven by the scroll listener below, which calls
        // loadMorePdf itself.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
        });
        ll_gallery.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ll_gallery.setAdapter(adapter);
        // Fetches the next handout page when scrolling settles with the last item fully visible
        // and the most recent movement was to the right. With 10 items, a last-visible index of 9
        // equals 10 - 1, so loadMorePdf runs.
        ll_gallery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records the direction of the most recent onScrolled call, so that a leftward drag
            // that happens to end on the last item does not trigger loading.
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的itemPosition
                    if (manager == null) {
                        return;
                    }
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();
                    // 判断是否滚动到底部，并且是向右滚动
                    if (lastVisibleItem == (itemCount - 1) && isSlidingToLast) {
                        //加载更多功能的代码
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                        loadMorePdf();
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    //大于0表示，正在向右滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向左滚动
                    isSlidingToLast = false;
                }
            }
        });
        // The player is configured before any source is set; autoplay stays off until onResume
        // turns it on.
        initAliyunPlayerView();
        // This dialog stays up until a data path dismisses it: refreshUI, the auth callbacks, or
        // initData in download mode.
        showLoadingDialog();
        // Cleared on entry. A 14004 response in studyRecord or checkCourseWatchStatus sets it
        // before opening login, and onResume then finishes the activity if the user returns still
        // logged out.
        Constants.checkLoginStatus = false;
    }

    @Override
    protected void initData() {
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        isDownLoad = getIntent().getBooleanExtra(IS_DOWNLOAD, false);
        if (isDownLoad) {
            //获取下载视频地址
            videoUrl = getIntent().getStringExtra(RESOURCE_URL);
            //获取视频标题
            resName = getIntent().getStringExtra(RESOURCE_TITLE);
            sourceType = getIntent().getIntExtra(SOURCE_TYPE, 0);
            resourceId = getIntent().getIntExtra(RESOURCE_ID, 0);
            sourceId = getIntent().getIntExtra(SOURCE_ID, 0);
            resourceType = getIntent().getIntExtra(RESOURCE_TYPE, 1);
            // resourceType defaults to 1, and a value of 2 marks the resource as an old (live)
            // video for the auth path and the study records.
            isOldVideo = resourceType == 2;
            courseId = sourceId;
            isBuyFlag = true;
            // The local file is queued for the player first; requestVideoPlayAuth then fetches
            // dataEntity for the title, handout and lists. Because isDownLoad is true, its success
            // posts HANDLER_REFRESH, and setPlaySource leaves the local source in place.
            mHandler.sendEmptyMessage(HANDLER_SET_VIDEO);
            dismissLoadingDialog();
            requestVideoPlayAuth();
        }
        if (isDownLoad) {
            // Download launches open straight into full screen, with the share, screen-switch and
            // next buttons hidden.
            switchToLandscape();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.checkLoginStatus) {
            if (!UserUtils.isLogin()) {
                finish();
                return;
            } else {
                Constants.checkLoginStatus = false;
            }
        }
        if (messageLoginDialog != null && messageLoginDialog.isShowing()) {
            return;
        }
        // Restarts the record loop and the watch-verify Timer; onPause stops them, so they only
        // run while the activity is in the foreground.
        startSyncStudyStatus();
        FullScreenHelper.hideBottomUIMenu(this);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(true);
            mAliyunVodPlayerView.onResume();
            mAliyunVodPlayerView.reTry();
        }
        // Starts a new study interval. Study seconds are later computed as (submitTime -
        // comeInTime) / 1000, so time spent paused in the background is not counted.
        comeInTime = new Date().getTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopSyncStudyStatus();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onStop();
            mAliyunVodPlayerView.stop();
        }

        if (isFinishing()) {
            RxHttpConfig.cancel(loadMorePdfUrl);
            RxHttpConfig.cancel(requestNoteData);
            RxHttpConfig.cancel(requestAnswerData);
            RxHttpConfig.cancel(addNote);
            RxHttpConfig.cancel(addQuestion);
            // 页面退出时提交埋点
            if (mActionFlag) {
                // Event 40 forces putVideoEventAction to send the buffer whatever its size.
                putVideoEventAction(40);
            }
        }
        // Drops queued refresh and set-video messages so they cannot reach the player after it has
        // been stopped.
        if (mHandler != null) {
            mHandler.removeMessages(HANDLER_REFRESH);
            mHandler.removeMessages(HANDLER_SET_VIDEO);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
    }

    @OnClick({R.id.iv_video_back,
            R.id.iv_ppt_left,
            R.id.iv_ppt_right,
            R.id.tv_do_w,
            R.id.tv_post_q,
            R.id.tv_all_note,
            R.id.tv_do_exercises,
            R.id.tv_all_question})
    public void initViewClick(View v) {
        if (v.getId() == R.id.iv_video_back) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            finish();
        } else {
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            if (userId == 0) {
                ToastUtils.show("请先登录~");
                toLogin();
                return;
            } else {
                if (!isBuyFlag) {
                    ToastUtils.show("请先购买~");
                    return;
                }
            }
            switch (v.getId()) {
                // Steps back one handout page. For example, with currentPageNum 3 it
                // pre-decrements to 2, selects thumbnail 2 and loads that image.
                case R.id.iv_ppt_left:
                    //判断如果总页数为0，说明数据有问题
                    if (totalPageNum == 0) return;
                    if (currentPageNum == 0) {
                        ToastUtils.show("已经是第一张！");
                        return;
                    }
                    if (adapter != null && adapter.getData() != null) {
                        if (currentPageNum - 1 <= adapter.getData().size() - 1) {
                            String imgUrl = adapter.getData().get(--currentPageNum);
                            adapter.setChoosePosition(currentPageNum);
                            adapter.notifyDataSetChanged();
                            if (TextUtils.isEmpty(imgUrl)) return;
                            Glide.with(this)
                                    .load(imgUrl)
                                    .apply(options).into(iv_current_show);
                        }
                    }
                    break;
                // Steps forward one page. If the shown page is the last one loaded but not the
                // last in total, it fetches the next 10 and returns without moving, so the user
                // taps again after the load. For example, with 25 total, 10 loaded and
                // currentPageNum 9, loadMorePdf is called.
                case R.id.iv_ppt_right:
                    if (totalPageNum == 0) return;
                    if (currentPageNum == totalPageNum - 1) {
                        ToastUtils.show("已经是最后一张！");
                        return;
                    }
                    if (currentPageNum == adapter.getData().size() - 1) {
                        loadMorePdf();
                        return;
                    }
                    if (adapter != null && adapter.getData() != null) {
                        if (currentPageNum + 1 <= adapter.getData().size() - 1) {
                            String imgUrl = adapter.getData().get(++currentPageNum);
                            adapter.setChoosePosition(currentPageNum);
                            adapter.notifyDataSetChanged();
                            if (TextUtils.isEmpty(imgUrl)) return;
                            Glide.with(this)
                                    .load(imgUrl)
                                    .apply(options).into(iv_current_show);
                        }
                    }
                    break;
                case R.id.tv_all_note://全部笔记
                    AllNoteForThisActivity.toThis(VideoPlayerActivity.this, resourceId);
                    break;
                case R.id.tv_all_question:
                    AllQuestionForThisActivity.toThis(VideoPlayerActivity.this, resourceId);
                    break;
                // Opens the result page when the finished count has reached the exercise count,
                // and the practice page otherwise; both receive 1, the course id and resourceId.
                case R.id.tv_do_exercises:
                    if (dataEntity == null || dataEntity.getExerciseQuestionNum() == 0) {
                        ToastUtils.show("暂无随堂考~");
                        return;
                    }
                    //答题结果
                    if (dataEntity.getFinishedExerciseQuestionNum() >= dataEntity.getExerciseQuestionNum()) {
                        CoursePracticeResultActivity.toThis(VideoPlayerActivity.this,
                                1,
                                dataEntity.getCourseId(),
                                resourceId,
                                true);
                    } else {
                        CoursePracticeActivity.toThis(VideoPlayerActivity.this,
                                1,
                                dataEntity.getCourseId(),
                                resourceId);
                    }
                    overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);

                    break;
                // Notes get type 2 when resourceType is 2 and type 1 otherwise. resourceType is
                // only set from the download Intent, so on the event path it stays 0 and notes get
                // type 1. The dismiss listener hides the system bars again after the dialog
                // closes.
                case R.id.tv_do_w:
                    new NoteBottomDialogBuilder(VideoPlayerActivity.this).setOnSubmitClick((content, shareFlag) -> {
                        AddNoteReqEntity reqEntity = new AddNoteReqEntity();
                        reqEntity.setContent(content);
                        reqEntity.setCourseId(courseId);
                        reqEntity.setMajorId(majorId);
                        reqEntity.setSourceId(resourceId);
                        reqEntity.setSourceName(resName);
                        if (resourceType == 2) {
                            reqEntity.setNotesType(2);
                        } else {
                            reqEntity.setNotesType(1);

                        }
                        reqEntity.setShareFlag(shareFlag);
                        addNote(reqEntity);
                    }).setOnBottomDialogDismissListener(dialog -> {
                        FullScreenHelper.hideBottomUIMenu(this);
                    }).build().show();
                    break;
                // Questions use the same type rule as notes; the system bars are hidden again both
                // when the user submits and when the dialog is dismissed.
                case R.id.tv_post_q:
                    new QuestionBottomDialogBuilder(VideoPlayerActivity.this).setOnQuestionClickListener(content -> {
                        FullScreenHelper.hideBottomUIMenu(this);
                        AddQuestionReqEntity reqEntity = new AddQuestionReqEntity();
                        reqEntity.setContent(content);
                        reqEntity.setCourseId(courseId);
                        reqEntity.setSourceId(resourceId);
                        if (resourceType == 2) {
                            reqEntity.setUserQuestionType(2);
                        } else {
                            reqEntity.setUserQuestionType(1);
                        }
                        addQuestion(reqEntity);
                    }).setOnBottomDialogDismissListener(dialog -> {
                        FullScreenHelper.hideBottomUIMenu(this);
                    }).build().show();
                    break;

            }
        }
    }

    /**
     * 获得播放的视频信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getVideoInfo(VideoContentEvent event) {
        // The sticky event is not removed here, unlike the CoursePlanEvent and CourseClassEvent
        // handlers, so a later registration receives the same VideoContentEvent again.
        if (event == null || event.getDataEntity() == null) return;
        dataEntity = event.getDataEntity();
        saleType = event.saleType;
        if (!TextUtils.isEmpty(dataEntity.getPlayAuth()) || !TextUtils.isEmpty(dataEntity.getPlayUrl())) {
            // 提交埋点——视频资源信息
            putVideoEventAction(2);
        }

        sourceId = event.sourceId;
        sourceType = event.sourceType;
        resourceId = event.resId;
        isOldVideo = event.isOldVideo;
        // Ids are copied before the refresh message is posted, so refreshUI and the note and
        // question queries it starts use the new resourceId.
        mHandler.sendEmptyMessage(HANDLER_REFRESH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentData(RefreshEvent event) {
        requestNoteData(resourceId);
        requestAnswerData(resourceId);
    }

    /**
     * 监听随堂卷答题进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentDoExercisesPosition(CoursePracticePositionEvent event) {
        if (dataEntity == null) {
            return;
        }
        // event.position is zero-based, so answering the question at position 4 shows 5 completed.
        dataEntity.setFinishedExerciseQuestionNum(event.position + 1);
        String str = "<font color='#FF4E00'size='18'>" + dataEntity.getExerciseQuestionNum() + "</font>" + "<font color='#000000' size='13'> 道练习题,已完成 </font>" + "<font color='#FF4E00' size='18'>" + dataEntity.getFinishedExerciseQuestionNum() + "</font>";
        if (tv_exercises_num != null) {
            tv_exercises_num.setText(Html.fromHtml(str));
        }
    }

    private void refreshUI() {
        // Without a player or play data, the loading dialog is dismissed and nothing else changes.
        if (mAliyunVodPlayerView == null || dataEntity == null) {
            dismissLoadingDialog();
            return;
        }
        // saleType == 1 or the audition flag count as bought for gating purposes, in addition to
        // an actual purchase.
        isBuyFlag = dataEntity.isBoughtFlag() || saleType == 1 || dataEntity.isAuditionFlag();
        resName = dataEntity.getResourceTitle();
        courseId = dataEntity.getCourseId();

        nextResId = dataEntity.getNextResourceId();
        // A saved position at or past the duration counts as finished, so playback restarts from
        // the beginning rather than seeking to the end.
        if (dataEntity.getUserWatchPosition() >= dataEntity.getResourceDuration()) {
            watchPosition = -1;
        } else {
            watchPosition = dataEntity.getUserWatchPosition();
        }

        setPlaySource();
        tv_course_title.setText(resName);
        iv_current_show.setVisibility(View.GONE);
        String str = "<font color='#FF4E00'size='18'>" + dataEntity.getExerciseQuestionNum() + "</font>" + "<font color='#000000' size='13'> 道练习题,已完成 </font>" + "<font color='#FF4E00' size='18'>" + dataEntity.getFinishedExerciseQuestionNum() + "</font>";
        if (tv_exercises_num != null) {
            tv_exercises_num.setText(Html.fromHtml(str));
        }

        dismissLoadingDialog();
        // Old rows are cleared before the new queries return, so the previous resource's notes and
        // questions are not shown for the new one.
        if (notesAdapter != null && notesAdapter.getData() != null && notesAdapter.getData().size() > 0) {
            notesAdapter.getData().clear();
            showNoteEmptyView();
        }
        if (myQuestionAdapter != null && myQuestionAdapter.getData() != null && myQuestionAdapter.getData().size() > 0) {
            myQuestionAdapter.getData().clear();
            showAnswerEmptyView();
        }
        // A handout URL shows the strip and fetches page pdfPageNum through loadMorePdfUrl
        // directly, skipping the purchase and login checks in loadMorePdf.
        if (!TextUtils.isEmpty(dataEntity.getResourceFileUrl())) {
            iv_load.setVisibility(View.VISIBLE);
            ll_gallery.setVisibility(View.VISIBLE);
            loadMorePdfUrl();
        } else {
            iv_load.setVisibility(View.GONE);
            iv_ppt_left.setVisibility(View.GONE);
            iv_ppt_right.setVisibility(View.GONE);
            ll_gallery.setVisibility(View.GONE);
        }
        // The note and question queries run only for a logged-in user; anonymous users keep the
        // empty placeholders.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId != 0) {
            requestNoteData(resourceId);
            requestAnswerData(resourceId);
        }
    }

    /**
     * 刷新Pdf
     */
    private void refreshPdf() {
        if (pdfEntity == null || pdfEntity.getData() == null || pdfEntity.getData() == null) {
            return;
        }
        // getTotal is the server's full image count; the strip may hold fewer images until more
        // pages are fetched.
        totalPageNum = pdfEntity.getData().getTotal();
        List<String> imgList = pdfEntity.getData().getList();
        if (tv_pdf_page_num != null) {
            tv_pdf_page_num.setText("(" + totalPageNum + ")");
        }

        if (imgList != null && imgList.size() > 0) {
            String imgUrl = imgList.get(0);
            if (imgUrl != null) {
                iv_current_show.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(imgUrl)
                        .apply(options).into(iv_current_show);
            }
            // Thumbnail clicks require login but, unlike the arrow buttons, not a purchase; the
            // click moves currentPageNum to the tapped index only when that item is non-null.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                if (userId == 0) {
                    ToastUtils.show("请先登录~");
                    toLogin();
                    return;
                }
                this.adapter.setChoosePosition(position);
                this.adapter.notifyDataSetChanged();
                String image = this.adapter.getItem(position);
                if (image != null) {
                    Glide.with(this)
                            .load(image)
                            .apply(options).into(iv_current_show);
                    currentPageNum = position;
                }


            });

            //有新数据，取消变LoadMore状态
            adapter.getData().clear();
            adapter.addData(imgList);
            // When everything fits in the first page, for example 8 of 8 images, load-more is
            // marked as ended.
            if (adapter.getData().size() == totalPageNum) {
                adapter.getLoadMoreModule().loadMoreComplete();
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    /**
     * Reads the major id fresh from prefs and always asks for page 1 of 3 notes. Each outcome
     * (empty response, null entity or list, success, code 14004, any other code, network error)
     * ends in showNoteEmptyView, so the placeholder and the "all" link always match the list.
     */
    private void requestNoteData(int sourceId) {
        int majorId = SPHelper.getInt("pref_select_major_id", 0);
        QueryNoteReqEntity reqEntity = new QueryNoteReqEntity();
        reqEntity.setMajorId(majorId);
        reqEntity.setPageNum(pageNum);
        reqEntity.setPageSize(pageSize);
        reqEntity.setSourceId(sourceId);
        requestNoteData = RxHttpConfig.post(reqEntity, "/app/user/notes/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    showNoteEmptyView();
                    return;
                }
                QueryNoteRespEntity entity = new Gson().fromJson(response, QueryNoteRespEntity.class);
                if (entity == null) {
                    showNoteEmptyView();
                    return;
                }

                int code = entity.getCode();
                switch (code) {
                    case 1:
                        if (entity.getData() == null) {
                            showNoteEmptyView();
                            return;
                        }
                        List<QueryNoteRespEntity.DataEntity.ListEntity> list = entity.getData().getList();
                        if (list == null) {
                            showNoteEmptyView();
                            return;
                        } else {
                            notesAdapter.getData().clear();
                            // Inserting at getData().size() right after clear() places the new
                            // rows at index 0, so the result replaces the old list.
                            notesAdapter.addData(notesAdapter.getData().size(), list);
                            if (tv_total_note != null) {
                                tv_total_note.setText("(" + entity.getData().getTotal() + ")");
                            }
                        }
                        showNoteEmptyView();
                        break;
                    case 14004:
                        showNoteEmptyView();
                        clearCache();
                        break;
                    default:
                        showNoteEmptyView();
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                showNoteEmptyView();
            }
        });
    }

    /**
     * Sends myOwn = true with page 1 of 3 and mirrors requestNoteData: each outcome ends in
     * showAnswerEmptyView, and code 14004 calls clearCache.
     */
    private void requestAnswerData(int sourceId) {
        QueryAnswerReqEntity reqEntity = new QueryAnswerReqEntity();
        reqEntity.setSourceId(sourceId);
        reqEntity.setMyOwn(true);
        reqEntity.setPageNum(pageNum);
        reqEntity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(reqEntity, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    showAnswerEmptyView();
                    return;
                }
                QueryAnswerRespEntity entity = new Gson().fromJson(response, QueryAnswerRespEntity.class);
                if (entity == null) {
                    showAnswerEmptyView();
                    return;
                }

                int code = entity.getCode();
                switch (code) {
                    case 1:
                        if (entity.getData() == null) {
                            showAnswerEmptyView();
                            return;
                        }
                        List<QueryAnswerRespEntity.DataEntity.ListEntity> list = entity.getData().getList();
                        if (list == null) {
                            showAnswerEmptyView();
                            return;
                        } else {
                            if (myQuestionAdapter != null) {
                                myQuestionAdapter.getData().clear();
                                myQuestionAdapter.addData(myQuestionAdapter.getData().size(), list);
                            }

                            if (tvQuestionNum != null) {
                                tvQuestionNum.setText("(" + entity.getData().getTotal() + ")");
                            }

                        }
                        showAnswerEmptyView();
                        break;

                    case 14004:
                        showAnswerEmptyView();
                        clearCache();
                        break;

                    default:
                        showAnswerEmptyView();
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                showAnswerEmptyView();
            }
        });
    }

    /**
     * 新增笔记
     *
     * @param entity
     */
    private void addNote(AddNoteReqEntity entity) {
        addNote = RxHttpConfig.post(entity, "/app/user/notes/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                int code = responseEntity.getCode();
                switch (code) {
                    case 1:
                        ToastUtils.show("添加成功");
                        requestNoteData(resourceId);
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 新增问题
     *
     * @param entity
     */
    private void addQuestion(AddQuestionReqEntity entity) {
        addQuestion = RxHttpConfig.post(entity, "/app/user/question/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                int code = responseEntity.getCode();
                switch (code) {
                    case 1:
                        ToastUtils.show("添加成功");
                        requestAnswerData(resourceId);
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 获取所选课的子类型
     */
    private int childSourceType = -1;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getChildSourceType(CoursePlanEvent event) {
        if (event == null) {
            return;
        }
        if (event.childCourseType > 0) {
            childSourceType = event.childCourseType;
        }
        // Removing the sticky event means it is consumed once and not redelivered to later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Course class id from a sticky CourseClassEvent, kept only when positive; the handler below
     * also removes the sticky event after reading it.
     */
    private int courseClassId = -1;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCourseClassId(CourseClassEvent event) {
        if (event == null) {
            return;
        }
        if (event.courseClassId > 0) {
            courseClassId = event.courseClassId;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 鉴权
     */
    private void requestVideoPlayAuth() {
        if (!NetUtil.isNetworkConnected(getActivity())) {
            return;
        }
        showLoadingDialog();
        String path;
        if (isOldVideo) {
            path = "/app/study/course/live/watch/";
        } else {
            path = "/app/study/course/watch/";
        }
        requestVideoPlayAuth = RxHttpConfig.post(new LiveReqEntity(sourceType, sourceId, resourceId), path, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // 请求完成释放，隐藏动画
                dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                VideoResourceInfoRespEntity entity = GsonHelper.toBean(response, VideoResourceInfoRespEntity.class);
                if (entity == null) {
                    return;
                }
                int code = entity.getCode();
                switch (code) {
                    case 1:
                        dataEntity = entity.getData();
                        // Download and next-resource requests need the full UI refresh. Any other
                        // success is a token refresh from onRefreshSts, so only the new VidAuth is
                        // set, and onPrepared restores the saved videoCurrentPosition.
                        if (isDownLoad || isNext) {
                            mHandler.sendEmptyMessage(HANDLER_REFRESH);
                            isNext = false;
                        } else if (dataEntity != null && mAliyunVodPlayerView != null) {
                            dismissLoadingDialog();
                            VidAuth vidAuth = new VidAuth();
                            vidAuth.setVid(dataEntity.getVideoId());
                            vidAuth.setPlayAuth(dataEntity.getPlayAuth());
                            mAliyunVodPlayerView.setAuthInfo(vidAuth);
                            if (mActionFlag) {
                                putVideoEventAction(2);
                            }
                        }
                        break;
                    case 14004:
                        dismissLoadingDialog();
                        clearCache();
                        break;
                    // On other codes and on network errors the player's prepareAuth is called so
                    // it can continue with the credentials it already has.
                    default:
                        dismissLoadingDialog();
                        if (mAliyunVodPlayerView != null) {
                            mAliyunVodPlayerView.prepareAuth();
                        }
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.prepareAuth();
                }
            }
        });
    }

    /**
     * 显示笔记空View
     */
    private void showNoteEmptyView() {
        // An empty list shows a placeholder whose click retries the query. Otherwise the "all
        // notes" link appears only from pageSize items up: 2 notes hide it, 3 show it.
        if (notesAdapter == null || tv_all_note == null) return;
        if (notesAdapter.getItemCount() == 0) {
            setAdapterEmptyView(notesAdapter, "好的学习习惯，从做笔记开始~", R.drawable.ic_empty_my_note, false, view -> {
                requestNoteData(resourceId);
            });
            tv_all_note.setVisibility(View.GONE);
        } else {
            if (notesAdapter.getItemCount() >= pageSize) {
                tv_all_note.setVisibility(View.VISIBLE);
            } else {
                tv_all_note.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示回答空View
     */
    private void showAnswerEmptyView() {
        // Same rule as showNoteEmptyView, but it counts getData().size() directly.
        if (myQuestionAdapter == null || tv_all_question == null) return;
        if (myQuestionAdapter.getData().size() == 0) {
            setAdapterEmptyView(myQuestionAdapter, "勇于发问，才会有所进步呢~", R.drawable.ic_empty_my_question, false, view -> {
                requestAnswerData(resourceId);
            });
            tv_all_question.setVisibility(View.GONE);
        } else {
            if (myQuestionAdapter.getData().size() >= pageSize) {
                tv_all_question.setVisibility(View.VISIBLE);
            } else {
                tv_all_question.setVisibility(View.GONE);
            }
        }
    }

    MessageDialog.Builder messageDialog;


    /**
     * 试看结束购买提示框
     */
    private void showTryViewDialog() {
        try {
            if (messageDialog == null) {
                messageDialog = new MessageDialog.Builder(this);
            } else if (messageDialog.isShowing()) {
                messageDialog.dismiss();
                messageDialog = null;
                messageDialog = new MessageDialog.Builder(this);
            } else {
                messageDialog = new MessageDialog.Builder(this);
            }
            messageDialog.setTitle("提示");
            messageDialog.setMessage("试看结束，购买后可观看全部视频");
            messageDialog.setAutoDismiss(false);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setCancelable(false);
            messageDialog.setCancel("取消");
            messageDialog.setConfirm("购买");
            messageDialog.setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                    if (userId == 0) {
                        toLogin();
                        dialog.dismiss();
                        finish();
                        return;
                    }
                    messageDialog = null;
                    dialog.dismiss();
                    // dataEntity is read here without a null check; onTryView can only open this
                    // dialog after a resource has been set up.
                    PaymentPlatformActivity.toThis(getActivity(), dataEntity.getCourseId(), 1);
                    finish();
                }

                @Override
                public void onCancel(BaseDialog dialog) {
                    messageDialog = null;
                    dialog.dismiss();
                    finish();
                }
            });
            // The show is skipped while the activity is finishing, since a dialog cannot be
            // attached to a window that is going away.
            if (!messageDialog.isShowing()) {
                if (!isFinishing()) {
                    messageDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, a downloaded video exits the activity because it has no portrait layout to
        // return to; a streamed one only returns the player to the small screen. In portrait, back
        // closes the activity.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (isDownLoad) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                this.finish();
            } else {
                mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
            }
        } else {
            this.finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player is moved between containers before super handles the new configuration.
        updatePlayerViewMode();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reparents the player for the current orientation: portrait puts it in flPlayerContainer and
     * shows the bottom panels, landscape puts it in fullScreen and hides them. The re-add is
     * posted to the old parent's queue, so it runs on a later main-thread turn, and the container
     * null checks guard that delayed step.
     */
    private void updatePlayerViewMode() {
        try {
            if (mAliyunVodPlayerView == null) {
                return;
            }
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black) //状态栏颜色，不写默认透明色
                        .statusBarDarkFont(true)// 设置状态栏深色模式
                        .init();
                //是竖屏
                ViewGroup parent = (ViewGroup) mAliyunVodPlayerView.getParent();
                if (parent == null) return;
                parent.removeView(mAliyunVodPlayerView);
                parent.post(() -> {
                    if (flPlayerContainer == null) {
                        return;
                    }
                    flPlayerContainer.addView(mAliyunVodPlayerView);
                    fullScreen.setSystemUiVisibility(2563);
                    FullScreenHelper.hideBottomUIMenu(this);
                    ll_bottom_video.setVisibility(View.VISIBLE);
                    ll_port.setVisibility(View.VISIBLE);
                });
            } else {
                //是横屏
                ImmersionBar.with(this).reset().init();
                FullScreenHelper.hideBottomUIMenu(this);
                ViewGroup parent = (ViewGroup) mAliyunVodPlayerView.getParent();
                if (parent == null) return;
                parent.removeView(mAliyunVodPlayerView);
                parent.post(() -> {
                    if (fullScreen == null) {
                        return;
                    }
                    // Index 1 places the player after fullScreen's first child, so it draws above
                    // that child and below any children added after it.
                    fullScreen.addView(mAliyunVodPlayerView, 1);
                    fullScreen.setSystemUiVisibility(3591);
                    ll_bottom_video.setVisibility(View.GONE);
                    ll_port.setVisibility(View.GONE);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换到横屏全屏播放
     */
    public void switchToLandscape() {
        ImmersionBar.with(this).reset().init();
        FullScreenHelper.hideBottomUIMenu(this);
        mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Full, false);
        mAliyunVodPlayerView.getmControlView().setShareBtnVisibility(false);
        mAliyunVodPlayerView.getmControlView().setSwitchScreenBtnVisibility(false);
        mAliyunVodPlayerView.getmControlView().updatePlayerNextShowOrGone(false);
        mAliyunVodPlayerView.getmControlView().setOnBackClickListener(new ControlView.OnBackClickListener() {
            @Override
            public void onClick() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                finish();
            }

            @Override
            public void onShareClick() {
            }
        });
    }

    private void initAliyunPlayerView() {
        // Player setup: network retries are raised to 5, the screen is kept on while playing, and
        // a cache directory under the app cache dir is passed with caching set to false.
        PlayerConfig playerConfig = mAliyunVodPlayerView.getPlayerConfig();
        playerConfig.mNetworkRetryCount = 5;
        mAliyunVodPlayerView.setPlayerConfig(playerConfig);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // 设置缓存选项（优先级比全局设置配置高）
        String path = Storage.getCacheDir(this).getPath() + File.separator
                + "save_video_cache";
        mAliyunVodPlayerView.setPlayingCache(false, path, 3600, 300L);
        mAliyunVodPlayerView.setAutoPlay(false);
        mAliyunVodPlayerView.setShowNextVideo(false);
        mAliyunVodPlayerView.setShowTipsViewBack(false);
    }

    /**
     * Streamed resources use a UrlSource when the play auth is empty and a VidAuth otherwise;
     * download mode leaves the local source set by HANDLER_SET_VIDEO alone. The listeners are
     * registered on every call, so they always read the current fields.
     */
    private void setPlaySource() {
        if (mAliyunVodPlayerView == null || dataEntity == null) {
            dismissLoadingDialog();
            return;
        }
        //设置自定义的封面
        mAliyunVodPlayerView.setCoverUri(dataEntity.getResourceVideoPicUrl());//设置封面
        // Old (live) videos hide the next-video button; the completion handler also skips
        // auto-advance for them.
        if (isOldVideo) {
            mAliyunVodPlayerView.setShowNextVideo(false);
        } else {
            mAliyunVodPlayerView.setShowNextVideo(true);
        }

        //下载过来的视频不在这里设置播放源
        if (!isDownLoad) {
            if (TextUtils.isEmpty(dataEntity.getPlayAuth())) {
                //有普通视频地址，就播放普通视频
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(dataEntity.getPlayUrl());
                urlSource.setTitle(resName);
                mAliyunVodPlayerView.setResourceTitle(resName);
                mAliyunVodPlayerView.setLocalSource(urlSource);
            } else {
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(dataEntity.getVideoId());
                vidAuth.setPlayAuth(dataEntity.getPlayAuth());
                vidAuth.setTitle(resName);
                mAliyunVodPlayerView.setResourceTitle(resName);
                mAliyunVodPlayerView.setAuthInfo(vidAuth);
            }
        }
        mAliyunVodPlayerView.setOnPreparedListener(() -> {
            if (iv_video_back != null) {
                iv_video_back.setVisibility(View.GONE);
            }

            if (mAliyunVodPlayerView == null) {
                return;
            }

            //监听视频开始准备
            if (watchPosition != -1) {
                mAliyunVodPlayerView.setVideoPosition(watchPosition * 1000);
                watchPosition = -1;
            } else if (videoCurrentPosition != -1) {//这里是判断请求完成后是否跟获取请求之前进度
                mAliyunVodPlayerView.setVideoPosition(videoCurrentPosition);
                videoCurrentPosition = -1;
            } else {
                //视频开始准备，记录当前位置（防止切换清晰度时，视频从头播放）
                mAliyunVodPlayerView.setVideoPosition((int) mAliyunVodPlayerView.getmCurrentPosition());
            }
            if (mActionFlag) {
                putVideoEventAction(3);
            }
        });

        mAliyunVodPlayerView.setOnCompletionListener(() -> {
            if (iv_video_back != null) {
                iv_video_back.setVisibility(View.VISIBLE);
            }


            if (mAliyunVodPlayerView != null) {
                // The record claims the whole duration as played. The one-second check on
                // submitTime, shared with pause, the next button and polling, drops a second
                // submit in the same second. Example: comeInTime 10:00:00.000 and submitTime
                // 10:05:30.400 give 330400 ms, so 330 study seconds.
                StudySecondsReqEntity e = getStudyRecordEntity();
                e.setPlayedPosition(dataEntity.getResourceDuration());
                // This early return leaves the whole lambda, so a completion within a second of
                // another submit neither advances to the next resource nor reports event 30.
                if (Math.abs(new Date().getTime() - submitTime) < 1000) {
                    return;
                }
                submitTime = new Date().getTime();
                int studySeconds = (int) TimeUnit.MILLISECONDS.toSeconds(submitTime - comeInTime);
                e.setStudySeconds(studySeconds);
                doSubmitStudyRecord(e);
            }

            // Auto-advance runs only for non-old videos, matching the next-button visibility set
            // above.
            if (!isOldVideo) {
                playerNextResource();
            }
            if (mActionFlag) {
                putVideoEventAction(30);
            }
        });
        mAliyunVodPlayerView.setOnErrorListener(info -> {
            if (iv_video_back != null) {
                iv_video_back.setVisibility(View.VISIBLE);
            }
            if (mActionFlag) {
                // The error is serialized only when events are being reported; the next event
                // carries it as msg.
                mVideoErrorMessage = GsonHelper.toJson(info);
                putVideoEventAction(50);
            }
        });

        //设置加载StatusListener。视频开始加载，加载结束，加载进度返回。
        mAliyunVodPlayerView.setOnLoadingListener(new AliyunVodPlayerView.LoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // The loading start time is recorded whether or not events are reported, so
                // mActionDuration always reflects the last loading spell.
                mActionCurrentTime = System.currentTimeMillis();
                if (mActionFlag) {
                    putVideoEventAction(13);
                }
            }

            @Override
            public void onLoadingProgress(int i, float v) {
            }

            @Override
            public void onLoadingEnd() {
                // putVideoEventAction attaches the pending duration to the next event it builds
                // and resets it to 0.
                mActionDuration = System.currentTimeMillis() - mActionCurrentTime;
                if (mActionFlag) {
                    putVideoEventAction(14);
                }
            }
        });

        //显示视频的首帧后将被触发
        mAliyunVodPlayerView.setOnFirstFrameStartListener(() -> {
            if (mActionFlag) {
                putVideoEventAction(10);
            }
        });

        //监听播放器播放状态的回调。3：开始播放，4：暂停
        mAliyunVodPlayerView.setOnStateChangedListener(state -> {
            // On state 3 a new study interval begins. On state 4 the elapsed interval is submitted
            // with the current position, subject to the same one-second check; returning from the
            // lambda there also skips event 12.
            switch (state) {
                case 3:
                    comeInTime = new Date().getTime();
                    if (mActionFlag) {
                        putVideoEventAction(11);
                    }
                    break;
                case 4:
                    if (mAliyunVodPlayerView != null) {
                        StudySecondsReqEntity e = getStudyRecordEntity();
                        e.setPlayedPosition(mAliyunVodPlayerView.getCurrentPosition());
                        if (Math.abs(new Date().getTime() - submitTime) < 1000) {
                            return;
                        }
                        submitTime = new Date().getTime();
                        int studySeconds = (int) TimeUnit.MILLISECONDS.toSeconds(submitTime - comeInTime);
                        e.setStudySeconds(studySeconds);
                        doSubmitStudyRecord(e);
                    }
                    if (mActionFlag) {
                        putVideoEventAction(12);
                    }
                    break;
                default:
                    break;
            }
        });

        //快进开始时触发
        mAliyunVodPlayerView.setOnSeekStartListener(position -> {
            if (mActionFlag) {
                putVideoEventAction(15);
            }
        });

        //快进结束时触发
        mAliyunVodPlayerView.setOnSeekCompleteListener(() -> {
            if (mActionFlag) {
                putVideoEventAction(16);
            }
        });

        //设置buttonView点击监听。播放失败出现重试UI时，点击事件监听
        mAliyunVodPlayerView.setReTryOnListener(new AliyunVodPlayerView.ReTryOnListener() {

            @Override
            public void onReTry() {
                if (iv_video_back != null) {
                    iv_video_back.setVisibility(View.GONE);
                }
                // 0 is only used on the next prepare when watchPosition is -1; it makes the retry
                // start from the beginning.
                videoCurrentPosition = 0;
            }

            @Override
            public void onRefreshSts() {
                //刷新STS token
                //重试播放
                if (iv_video_back != null) {
                    iv_video_back.setVisibility(View.GONE);
                }
                if (mAliyunVodPlayerView != null) {
                    // The position is saved before re-auth so the next prepare can seek back to
                    // it.
                    videoCurrentPosition = (int) mAliyunVodPlayerView.getmCurrentPosition();
                    Log.d("VideoPlayer", "---videoCurrentPosition==" + videoCurrentPosition);
                }
                // A VidAuth resource needs a fresh play auth from the server; a URL resource is
                // simply prepared again from its source.
                if (dataEntity != null && !TextUtils.isEmpty(dataEntity.getPlayAuth())) {
                    requestVideoPlayAuth();
                } else if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.prepareLocalSource();
                }

            }

            @Override
            public void onTryView() {
                // Only unbought resources react to the end of the trial: playback pauses and the
                // purchase dialog opens.
                if (!isBuyFlag) {
                    if (mAliyunVodPlayerView != null) {
                        mAliyunVodPlayerView.pause();
                    }
                    showTryViewDialog();
                }
            }

            @Override
            public void onShareClick() {
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                if (userId == 0) {
                    ToastUtils.show("请先登录~");
                    toLogin();
                } else {
                    // The share dialog needs dataEntity for the course name and sale type. The
                    // system bars are hidden right away and again when the dialog closes.
                    if (dataEntity != null) {
                        ShareDialogBuilder shareDialogBuilder = new ShareDialogBuilder(VideoPlayerActivity.this,
                                courseId, 1, dataEntity.getCourseSaleType(),
                                dataEntity.getCourseName(), true);
                        shareDialogBuilder.build().show();
                        shareDialogBuilder.setDisMissListener(() -> FullScreenHelper.hideBottomUIMenu(VideoPlayerActivity.this));
                    }
                    FullScreenHelper.hideBottomUIMenu(VideoPlayerActivity.this);
                }
            }

            @Override
            public void turnToSetting() {
                startActivity(SettingVideoActivity.class);
            }

            @Override
            public void onPlayNextBtnClick() {
                if (mAliyunVodPlayerView != null) {
                    StudySecondsReqEntity e = getStudyRecordEntity();
                    e.setPlayedPosition(mAliyunVodPlayerView.getCurrentPosition());
                    if (Math.abs(new Date().getTime() - submitTime) < 1000) {
                        return;
                    }
                    submitTime = new Date().getTime();
                    int studySeconds = (int) TimeUnit.MILLISECONDS.toSeconds(submitTime - comeInTime);
                    e.setStudySeconds(studySeconds);
                    doSubmitStudyRecord(e);
                }
                playerNextResource();
            }
        });
    }

    /**
     * Advances to nextResId. A successful download of it for the current user, with a non-empty
     * path that exists on disk, is queued for the player through HANDLER_SET_VIDEO. Unless the
     * device is offline with no local copy, the ids, seek positions and handout paging are reset
     * and requestVideoPlayAuth loads the new data, which isNext routes through refreshUI.
     */
    public void playerNextResource() {
        if (nextResId > 0) {
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            List<ResourceBean> nextResList = DownloadDBHelper.getInstance(this).queryResByResourceIdWithSuccess(nextResId, userId);
            if (nextResList != null && nextResList.size() > 0) {
                isDownLoad = true;
                ResourceBean bean = nextResList.get(0);
                // A database row without a usable file on disk falls back to streaming.
                if (TextUtils.isEmpty(bean.resourceLocalPath)) {
                    isDownLoad = false;
                } else if (!new File(bean.resourceLocalPath).exists()) {
                    isDownLoad = false;
                }
                if (isDownLoad) {
                    videoUrl = bean.resourceLocalPath;
                    sourceId = bean.courseId;
                    resName = bean.resourceName;
                    resourceId = bean.resourceId;
                    isBuyFlag = true;
                    mHandler.sendEmptyMessage(HANDLER_SET_VIDEO);
                }
            } else {
                isDownLoad = false;
            }

            // Offline with a local copy playback still continues, because the local source was
            // already set; requestVideoPlayAuth then returns at its own network check.
            if (!NetUtil.isNetworkConnected(this) && !isDownLoad) {
                ToastUtils.show("网络不可用");
                return;
            }
            resourceId = nextResId;
            isNext = true;
            watchPosition = -1;
            videoCurrentPosition = -1;
            pdfPageNum = 1;
            currentPageNum = 0;
            requestVideoPlayAuth();
        } else {
            ToastUtils.show("课程所包含的视频已经播放完成，请选择下个课程");
        }
    }

    /**
     * Created during field initialization on the main thread, so both messages run there. The
     * callback returns false, so Handler's own empty handleMessage also runs.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case HANDLER_REFRESH:
                    // A refresh without play data only dismisses the loading dialog.
                    if (dataEntity != null) {
                        refreshUI();
                    } else {
                        dismissLoadingDialog();
                    }
                    break;
                case HANDLER_SET_VIDEO:
                    // This branch only applies to local playback; a streamed resource gets its
                    // source in setPlaySource instead.
                    if (isDownLoad) {
                        tv_course_title.setText(resName);
                        UrlSource urlSource = new UrlSource();
                        urlSource.setUri(videoUrl);
                        urlSource.setTitle(resName);
                        mAliyunVodPlayerView.setDownLoadVideo(true);
                        mAliyunVodPlayerView.setResourceTitle(resName);
                        mAliyunVodPlayerView.setLocalSource(urlSource);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Set by loadMorePdf before a fetch; loadMorePdfUrl clears it when offline and in both request
     * callbacks.
     */
    boolean isLoad = false;

    /**
     * 加载更多的Pdf
     */
    private void loadMorePdf() {
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (!isBuyFlag) {
            dismissLoadingDialog();
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            ToastUtils.show("请先购买~");
            return;
        }

        if (userId == 0) {
            dismissLoadingDialog();
            toLogin();
            this.finish();
            return;
        }
        //全部加载结束，不加载
        if (adapter != null && adapter.getData() != null) {
            if (totalPageNum == adapter.getData().size() - 1) {
                isLoad = false;
                dismissLoadingDialog();
                ToastUtils.show("没有更多啦~~");
                return;
            }
        }
        // isLoad keeps a second fetch from starting while one is in flight. The request callbacks
        // clear it.
        if (!isLoad) {
            showLoadingDialog();
            isLoad = true;
            loadMorePdfUrl();
        } else {
            ToastUtils.show("正在加载请稍等");
        }
    }

    /**
     * Requests page pdfPageNum with 10 images for the resource's handout URL. Page 1 goes to
     * refreshPdf, which replaces the strip; later pages are appended. pdfPageNum is incremented
     * only after a non-empty success, so a failed page is requested again next time. For example,
     * page 1 loads and the counter becomes 2; the next scroll appends page 2 and it becomes 3.
     */
    private void loadMorePdfUrl() {
        if (!NetUtil.isNetworkConnected(getActivity())) {
            isLoad = false;
            return;
        }
        if (dataEntity == null) {
            return;
        }
        PdfReqEntity entity = new PdfReqEntity();
        entity.setPageNum(pdfPageNum);
        entity.setPageSize(10);
        entity.setUrl(dataEntity.getResourceFileUrl());
        entity.setFileUrl(dataEntity.getResourceFileUrl());

        loadMorePdfUrl = RxHttpConfig.requestForPdf(entity, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                isLoad = false;
                if (TextUtils.isEmpty(response)) {
                    dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                pdfEntity = GsonHelper.toBean(response, PdfNewResponseEntity.class);
                if (pdfEntity == null) {
                    dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }

                int code = pdfEntity.getCode();
                switch (code) {
                    case 1:
                        if (pdfEntity.getData() == null || pdfEntity.getData() == null) {
                            dismissLoadingDialog();
                            return;
                        }
                        List<String> embedded = pdfEntity.getData().getList();
                        if (embedded == null || embedded.size() == 0) {
                            // An empty first page means the resource has no handout; an empty
                            // later page means every page has been loaded.
                            if (pdfPageNum == 1) {
                                ToastUtils.show("没有讲义资料~");
                            } else {
                                ToastUtils.show("没有更多啦~");
                            }
                            dismissLoadingDialog();
                            return;
                        }

                        //如果是第一页，初始化Gallery列表
                        if (pdfPageNum == 1) {
                            refreshPdf();
                        } else {
                            //把新获取的加到List中
                            if (pdfEntity.getData().getList() != null) {
                                adapter.addData(adapter.getData().size(), pdfEntity.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        pdfPageNum++;
                        dismissLoadingDialog();

                        break;
                    case 14004:
                        dismissLoadingDialog();
                        goToLogin();
                        break;
                    default:
                        dismissLoadingDialog();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                isLoad = false;
                dismissLoadingDialog();
            }
        });
    }

    private RequestOptions options;
    /**
     * Sale type from the VideoContentEvent; refreshUI treats 1 as bought.
     */
    private int saleType;

    private final int submitStudyRecordCode = 18;

    /**
     * Each tick calls doSubmitStudyRecord(null), which builds a polling record when the player is
     * playing and then schedules the next tick, so the loop runs until stopSyncStudyStatus removes
     * it or the activity finishes.
     */
    private Handler submitStudyRecordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            doSubmitStudyRecord(null);
        }
    };

    /**
     * Builds no record here, so doSubmitStudyRecord creates a polling record only when the player
     * is playing.
     */
    public void doSubmitStudyRecord(boolean manually) {
        doSubmitStudyRecord(null, manually);
    }

    public void doSubmitStudyRecord(StudySecondsReqEntity e) {
        // A null record is treated as the manual case.
        doSubmitStudyRecord(e, e == null);
    }

    /**
     * 同步学习状况
     *
     * @param manually 是否是手动触发
     */
    public void doSubmitStudyRecord(StudySecondsReqEntity e, boolean manually) {
        // The pending tick is removed first so the reschedule at the end restarts the period from
        // now and two ticks never stack up.
        submitStudyRecordHandler.removeMessages(submitStudyRecordCode);
        if (e == null) {
            e = null;
        }
        // A paused player produces no record. studyRecord then ignores the null, but the next tick
        // is still scheduled.
        if (e == null) {
            // 未传入记录时，仅在播放中生成轮询记录
            if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
                if (Math.abs(new Date().getTime() - submitTime) < 1000) {
                    // This return comes after the pending tick was removed and before the
                    // reschedule at the end, so no further tick is queued from this call.
                    return;
                }
                submitTime = new Date().getTime();
                int studySeconds = (int) TimeUnit.MILLISECONDS.toSeconds(submitTime - comeInTime);
                e = getStudyRecordEntity();
                e.setPlayedPosition(mAliyunVodPlayerView.getCurrentPosition());
                e.setStudySeconds(studySeconds);
                e.setPollingFlag(true);
            }
        }
        studyRecord(e);
        // A finishing activity does not schedule another tick.
        if (isFinishing()) {
            return;
        }
        //定时自动提交
        submitStudyRecordHandler.sendEmptyMessageDelayed(submitStudyRecordCode, Constants.submitStudyRecordPeriod);
    }

    /**
     * comeInTime starts the current study interval and submitTime is the last time a record was
     * built; every submit path computes its seconds from the difference between them.
     */
    long comeInTime;
    long submitTime;

    /**
     * Carries only the ids; each caller adds the played position and study seconds. Old videos get
     * resource attribute type 2 and all others get 1.
     */
    public StudySecondsReqEntity getStudyRecordEntity() {
        StudySecondsReqEntity result = new StudySecondsReqEntity();
        result.setCourseId(sourceId);
        result.setCourseAttributeType(sourceType);
        result.setResourceId(resourceId);
        result.setResourceAttributeType(isOldVideo ? 2 : 1);
        return result;
    }

    /**
     * Called after the server accepts a record, so the next interval counts from the last
     * submission. For example, a submit accepted at 60 s followed by one at 90 s reports 30
     * seconds.
     */
    public void updateWatchTime() {
        comeInTime = submitTime;
    }

    public void startSyncStudyStatus() {
        // Stopping first keeps repeated onResume calls from creating two Timers or two pending
        // ticks.
        stopSyncStudyStatus();

        //定时自动提交
        submitStudyRecordHandler.sendEmptyMessageDelayed(submitStudyRecordCode, Constants.submitStudyRecordPeriod);

        syncTimer = new Timer();
        syncTimerTask = new TimerTask() {
            @Override
            public void run() {
                checkCourseWatchStatus();
            }
        };
        syncTimer.schedule(syncTimerTask, 0, Constants.checkCourseWatchStatusPeriod);
    }

    public void stopSyncStudyStatus() {
        // The pending record tick is removed even when no Timer exists.
        submitStudyRecordHandler.removeMessages(submitStudyRecordCode);
        if (syncTimer == null) {
            return;
        }
        syncTimer.cancel();
        syncTimer = null;
    }

    /**
     * Opened when watch-verify returns a message; an open dialog blocks a second one. The final
     * record is submitted before stopSyncStudyStatus, because doSubmitStudyRecord reschedules the
     * tick and the stop must remove it afterwards. Cancel clears the login and closes the
     * activity, and confirm opens login.
     */
    public void checkLoginReplace(String replaceMessage) {
        try {
            if (messageLoginDialog != null && messageLoginDialog.isShowing()) {
                return;
            }

            doSubmitStudyRecord(false);
            stopSyncStudyStatus();
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setAutoPlay(false);
                mAliyunVodPlayerView.pause();
            }

            LoginReplaceMessageDialog.Builder dialog = new LoginReplaceMessageDialog.Builder(getActivity());
            dialog.setTitle("安全提示")
                    .setCancel("返回")
                    .setConfirm("重新登录")
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setAutoDismiss(false)
                    .setListener(new LoginReplaceMessageDialog.OnListener() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                            UserUtils.clearLoginInfo();
                            finish();
                        }

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            UserUtils.login(getActivity(), false);
                        }
                    });

            // Makes the "修改密码" part of the message a link to the change-password page; a 500 ms
            // double-click check keeps quick taps from opening it twice.
            TextViewHelper.setTextViewContentStyle(dialog.getMessageView(), replaceMessage, "修改密码", getResources().getColor(R.color.main_new_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickHelper.isOnDoubleClick(500)) return;
                    UserUtils.toChangePwd(getActivity(), true);
                }
            });
            messageLoginDialog = dialog.create();
            messageLoginDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public void studyRecord(StudySecondsReqEntity entity) {
        if (!NetUtil.isNetworkConnected(getActivity())) {
            return;
        }
        if (entity == null) {
            return;
        }
        RxHttpConfig.post(entity, "/app/course/record/log/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (isFinishing()) return;
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity<Boolean> result = (ResponseEntity<Boolean>) GsonHelper.toBean(response,
                        new TypeToken<ResponseEntity<Boolean>>() {
                        }.getType());
                if (result == null) {
                    return;
                }
                if (result.isSuccess() && result.getData() == null) {
                    updateWatchTime();
                }

                if (result.getCode() == 14004) {
                    if (!Constants.checkLoginStatus) {
                        ToastUtils.show("您的账号已在其他设备登录，如非本人操作，请尽快修改密码");
                        Constants.checkLoginStatus = true;
                        UserUtils.login(getActivity(), false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("studyRecord:", String.valueOf(e.getMessage()));
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void checkCourseWatchStatus() {
        if (!NetUtil.isNetworkConnected(getActivity())) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelId", null);
        map.put("polyvLivePageFlag", false);
        RxHttpConfig.post(map, "/app/user/watch/verify", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (isFinishing()) return;
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity<String> result = (ResponseEntity<String>) GsonHelper.toBean(response,
                        new TypeToken<ResponseEntity<String>>() {
                        }.getType());
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    if (TextUtils.isEmpty(result.getData())) {
                        return;
                    }
                    checkLoginReplace(result.getData());
                } else if (result.getCode() == 14004) {
                    if (!Constants.checkLoginStatus) {
                        ToastUtils.show("您的账号已在其他设备登录，如非本人操作，请尽快修改密码");
                        Constants.checkLoginStatus = true;
                        UserUtils.login(getActivity(), false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("checkLogin:", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Login-replace dialog. onResume and checkLoginReplace both stop early while it is showing.
     */
    private BaseDialog messageLoginDialog;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (event == null || !event.isLogin) {
            return;
        }

        if (messageLoginDialog != null && messageLoginDialog.isShowing()) {
            messageLoginDialog.dismiss();
            messageLoginDialog = null;
        }
    }

    /**
     * Launches in streaming mode. The caller has to post a sticky VideoContentEvent first, since
     * initData reads nothing from the Intent in this mode; without it only the loading dialog
     * appears.
     */
    public static void toThis(Context context) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(IS_DOWNLOAD, false);
        context.startActivity(intent);
    }


    /**
     * @param context
     * @param sourceId      课程Id
     * @param resourceId    视频Id
     * @param sourceType    课程分类
     * @param resourceType  视频类型
     * @param resourceUrl   视频地址
     * @param resourceTitle 视频标题
     */
    public static void toThis(Context context, int sourceId, int resourceId, int sourceType, int resourceType,
                              String resourceUrl, String resourceTitle, boolean isDownLoad) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(IS_DOWNLOAD, isDownLoad);
        intent.putExtra(SOURCE_ID, sourceId);
        intent.putExtra(RESOURCE_ID, resourceId);
        intent.putExtra(SOURCE_TYPE, sourceType);
        intent.putExtra(RESOURCE_TYPE, resourceType);
        intent.putExtra(RESOURCE_URL, resourceUrl);
        intent.putExtra(RESOURCE_TITLE, resourceTitle);
        context.startActivity(intent);
    }

    /**
     * Same as the launcher above but without resourceType, so initData falls back to 1.
     */
    public static void toThis(Context context, int sourceId, int resourceId, int sourceType,
                              String resourceUrl, String resourceTitle, boolean isDownLoad) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(IS_DOWNLOAD, isDownLoad);
        intent.putExtra(SOURCE_ID, sourceId);
        intent.putExtra(RESOURCE_ID, resourceId);
        intent.putExtra(SOURCE_TYPE, sourceType);
        intent.putExtra(RESOURCE_URL, resourceUrl);
        intent.putExtra(RESOURCE_TITLE, resourceTitle);
        context.startActivity(intent);
    }


    /**
     * Builds one event from the type, current time, downlink speed for the app's uid and network
     * type, plus any pending loading duration or error message, which are then reset. The buffer
     * is sent when it reaches 10 entries or the event is 40, with the app version and any saved
     * series code. For example, the tenth buffered event triggers a send and the buffer is
     * cleared.
     */
    private void putVideoEventAction(int eventType) {
        if (mEventList == null) {
            return;
        }

        AliActionRequestEntity.EventListBean eventListBean = new AliActionRequestEntity.EventListBean();
        eventListBean.eventType = eventType;
        eventListBean.currentTime = DateUtil.getCurrentTime();
        eventListBean.downlink = NetSpeedHelper.getNetSpeed(getApplicationInfo().uid);
        if (mActionDuration > 0) {
            eventListBean.duration = mActionDuration;
            mActionDuration = 0;
        }

        eventListBean.networkType = NetUtil.getCurrentNetworkStatus(this);
        if (!TextUtils.isEmpty(mVideoErrorMessage)) {
            eventListBean.msg = mVideoErrorMessage;
            mVideoErrorMessage = "";
        }

        mEventList.add(eventListBean);
        if (mEventList.size() >= 10 || eventType == 40) {
            // 批量提交视频埋点事件
            AliActionRequestEntity requestEntity = new AliActionRequestEntity();
            requestEntity.version = ApiHelper.getVersionName(this);
            requestEntity.eventList = mEventList;
            if (!TextUtils.isEmpty(mSeriesCode)) {
                requestEntity.seriesCode = mSeriesCode;
            }
            AliVideoActionHelper.putVideoAction(requestEntity, (mSeriesCode) -> {
                // A series code returned after the activity starts finishing is not stored.
                if (!isFinishing()) {
                    this.mSeriesCode = mSeriesCode;
                }
            });
            mEventList.clear();
        }
    }

    /**
     * mActionCurrentTime marks the start of loading; mActionDuration holds the last loading time
     * in milliseconds until an event takes it.
     */
    private long mActionCurrentTime = 0;
    private long mActionDuration = 0;
}
