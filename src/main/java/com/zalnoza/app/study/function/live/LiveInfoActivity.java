/*
 * Shows the detail page of a live course: its lecturer, price or claim bar, learning progress,
 * lesson list, and the first few shared notes and answered questions. initData reads the course
 * id, source type and source id from the launching intent. Each onResume posts the course-detail
 * request. A code-1 reply stores the data entity and calls refreshUI, which fills the header and
 * lesson list and then starts the note and answer queries. The three request Disposables are kept
 * in fields so onStop can cancel them when the page is finishing. After every data change, the
 * show*EmptyView helpers decide between a placeholder and the "see all" links.
 */
package com.zalnoza.app.study.function.live;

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
import com.zalnoza.app.study.entity.request.CourseReqEntity;
import com.zalnoza.app.study.entity.request.QueryAnswerReqEntity;
import com.zalnoza.app.study.entity.request.QueryNoteReqEntity;
import com.zalnoza.app.study.entity.response.LiveInfoRespEntity;
import com.zalnoza.app.study.entity.response.QueryAnswerRespEntity;
import com.zalnoza.app.study.entity.response.QueryNote4ClassInfoRespEntity;
import com.zalnoza.app.study.event.CoursePlanEvent;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.live.adapter.LiveCourseAdapter;
import com.zalnoza.app.study.function.video.activity.StudentNoteActivity;
import com.zalnoza.app.study.function.video.activity.TeacherAnswerActivity;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 直播详情页
 * */
public class LiveInfoActivity extends MyActivity {
    /**
     * Intent extra keys. The launchers and initData share them, and the note and answer screens
     * receive the course id under COURSEID. CHILD_SOURCE_TYPE is only read when a lesson is
     * tapped.
     */
    public static final String COURSEID = "courseId";
    public static final String SOURCETYPE = "sourceType";
    public static final String SOURCEID = "sourceId";
    public static final String CHILD_SOURCE_TYPE = "CHILD_SOURCE_TYPE";

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;//页面
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;//课程名称
    @BindView(R.id.iv_live_teacher)
    ImageView iv_teacherLive;//讲师头像
    @BindView(R.id.tv_live_teacher_name)
    TextView tvTeacherNameLive;//讲师

    @BindView(R.id.tv_live_teacher_desc)
    TextView tvTeacherDescLive;//讲师描述
    @BindView(R.id.tv_price)
    TextView tvPrice;//价格
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;//课程简介
    @BindView(R.id.rv_live_content)
    RecyclerView rvLiveContent;//课程列表
    @BindView(R.id.rv_student_note)
    RecyclerView rv_student_note;//笔记
    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;//问答
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;//课程列表数目
    @BindView(R.id.tv_all_note)
    TextView tvAllNote;//查看全部
    @BindView(R.id.tv_all_question)
    TextView tvAllQuestion;//全部问答
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;//问答数目
    @BindView(R.id.progress)
    ProgressBar progress;//进度条
    @BindView(R.id.tv_total_note)
    TextView tv_total_note;//笔记数目
    @BindView(R.id.iv_progress_complete)
    ImageView iv_progress_complete;//学习完成
    @BindView(R.id.tv_progress)
    TextView tv_progress;//学习进度
    @BindView(R.id.rl_bottom_for_detail)
    LinearLayout rl_bottom_for_detail;//底部购买界面
    @BindView(R.id.empty)
    RelativeLayout empty;//空的布局
    @BindView(R.id.rl_bottom_for_receive)
    LinearLayout rl_bottom_for_receive;//底部领取界面

    /**
     * Holds the last code-1 detail payload and stays null until one arrives. The brief popup and
     * share actions return early while it is null.
     */
    LiveInfoRespEntity.DataEntity liveInfoRepEntity;

    //课程简介弹窗
    PopWindowUtil popWindowUtils;
    /**
     * Every note and answer query asks for page 1 with 3 rows. pageSize also sets when "see all"
     * appears: 3 rows show the link, while 2 rows hide it.
     */
    private int pageNum = 1;
    private int pageSize = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_info;
    }

    @Override
    protected void initView() {
        //通知栏
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        //课程简介弹窗
        popWindowUtils = new PopWindowUtil();
        //播放列表初始化
        initLiveRecyclerView();

        //加载中
        showLoadingDialog();
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, so sourceId is never null after this point and the unboxing
        // in the lesson click cannot fail.
        courseId = getIntent().getIntExtra(COURSEID, 0);
        sourceType = getIntent().getIntExtra(SOURCETYPE, 0);
        sourceId = getIntent().getIntExtra(SOURCEID, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example back from payment or the note
        // screens. refreshUI then reloads the lesson list and re-queries notes and answers, so the
        // page reflects the latest state.
        requestLiveInfoDate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the page is really closing. A stop caused by another
        // activity covering it lets them finish, and the next onResume overwrites the Disposable
        // fields anyway.
        if (isFinishing()) {
            //页面销毁,停止加载数据
            RxHttpConfig.cancel(requestLiveInfoDate);
            RxHttpConfig.cancel(requestNoteData);
            RxHttpConfig.cancel(requestAnswerData);
        }

    }

    /**
     * Two switches run in turn on the same view id. The first covers navigation and the brief
     * popup; the second covers actions that need a logged-in user. Each id matches a case in only
     * one of them.
     */
    @OnClick({R.id.iv_back_empty, R.id.rl_bottom_for_detail, R.id.rl_bottom_for_receive, R.id.tv_more_brief, R.id.tv_all_note, R.id.tv_all_question, R.id.iv_live_back, R.id.iv_live_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back_empty:
            case R.id.iv_live_back:
                finish();
                break;
            case R.id.tv_all_note: //查看全部
                Intent intent = new Intent(this, StudentNoteActivity.class);
                intent.putExtra(COURSEID, courseId);
                startActivity(intent);
                break;
            case R.id.tv_all_question: //全部问答
                Intent intent1 = new Intent(this, TeacherAnswerActivity.class);
                intent1.putExtra(COURSEID, courseId);
                startActivity(intent1);
                break;
            // Toggles the course-brief popup, which fills the screen width and is 510dp tall after
            // conversion to pixels. It shows the intro as plain text and hides the web view inside
            // the same layout.
            case R.id.tv_more_brief://详情
                if (liveInfoRepEntity == null) {
                    return;
                }
                int popWidth = DensityHelper.getDisplayWidth(this);
                int popHeight = DensityHelper.dip2px(this, 510.0F);
                if (popWindowUtils == null) {
                    return;
                }
                //显示popupWidow
                if (popWindowUtils.isShowing()) {
                    popWindowUtils.dismiss();
                } else {
                    //点击课程详情
                    View popView = popWindowUtils.initPop(getActivity(), coordinator, popWidth, popHeight, R.layout.layout_course_class_info);
                    //关闭
                    popView.findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
                        popWindowUtils.dismiss();
                    });
                    TextView tv_course_intro = popView.findViewById(R.id.tv_course_intro);
                    X5WebView tv_course_intro_html = popView.findViewById(R.id.webView);
                    tv_course_intro.setText(liveInfoRepEntity.getCourseIntro());
                    tv_course_intro_html.setVisibility(View.GONE);
                }
                break;
        }
        // Every case here first checks the user id stored in shared preferences. A stored 0 counts
        // as logged out, so the user is sent to login and nothing else happens.
        switch (view.getId()) {
            case R.id.iv_live_share://分享
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                if (liveInfoRepEntity == null) {
                    return;
                }
                // Needs the loaded detail for the sale type and course name. The literal 2 is the
                // same value that payment, claim and lesson playback pass alongside the course id.
                new ShareDialogBuilder(this, courseId, 2, liveInfoRepEntity.getSaleType(), liveInfoRepEntity.getCourseName(), true).build().show();
                break;
            case R.id.rl_bottom_for_detail://购买
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                PaymentPlatformActivity.toThis(getActivity(), courseId, 2);
                break;
            case R.id.rl_bottom_for_receive://领取

                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                // The callback reloads the detail only for result code 10002; any other result
                // code leaves the page unchanged.
                GetFreeCourseActivity.toThisForResult(this, courseId, 2, (resultCode, data) -> {
                    if (resultCode == 10002) {
                        //领取成功，重新请求接口
                        requestLiveInfoDate();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The three list adapters are created in initLiveRecyclerView and reused for the page's
     * lifetime. Later responses only clear and refill their data.
     */
    LiveCourseAdapter liveCourseAdapter;
    VideoInfoNotesAdapter notesAdapter;
    VideoInfoAnswerAdapter answerAdapter;

    /*
     * 初始化直播列表
     * */
    private void initLiveRecyclerView() {

        rvLiveContent.setLayoutManager(new LinearLayoutManager(this));
        liveCourseAdapter = new LiveCourseAdapter();
        rvLiveContent.setAdapter(liveCourseAdapter);
        liveCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到直播页，需要根据接口返回的课程id来算
            int liveCourseResourceId = liveCourseAdapter.getItem(position).getLiveCourseResourceId();

            // The resource lookup uses sourceId when it is non-zero and otherwise courseId. For
            // example, sourceId 0 and courseId 15 send 15, while sourceId 8 sends 8. The lesson
            // list only has rows after a code-1 reply has set liveInfoRepEntity.
            new PolyvLoginUtil(this, liveInfoRepEntity.getSaleType()).requestLiveResource(2, sourceId == 0 ? courseId : sourceId, liveCourseResourceId);
            //查看直播视频，解锁课程进度
            int childSourceType = getIntent().getIntExtra(CHILD_SOURCE_TYPE, -1);
            if (childSourceType >= 0) {
                EventBus.getDefault().postSticky(new CoursePlanEvent(childSourceType));
            }
        });

        rv_student_note.setLayoutManager(new LinearLayoutManager(this));
        notesAdapter = new VideoInfoNotesAdapter();
        rv_student_note.setAdapter(notesAdapter);
        notesAdapter.getData().clear();
        showNoteEmptyView();

        rv_answer.setLayoutManager(new LinearLayoutManager(this));
        answerAdapter = new VideoInfoAnswerAdapter();
        rv_answer.setAdapter(answerAdapter);
        answerAdapter.getData().clear();
        showAnswerEmptyView();

    }


    /*
     * 请求直播详情数据
     * */
    Disposable requestLiveInfoDate;
    /**
     * Request parameters filled by initData. courseId also keys the note and answer queries and
     * the screens they open.
     */
    int courseId = 0;
    int sourceType = 0;
    Integer sourceId = null;

    private void requestLiveInfoDate() {
        // Built from the current fields on each call. A reload after claiming a course therefore
        // sends the same course, source type and source id.
        CourseReqEntity courseReqEntity = new CourseReqEntity(courseId, sourceType, sourceId);
        requestLiveInfoDate = RxHttpConfig.post(courseReqEntity, "/app/live/course/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Loading is dismissed before any branch, so the dialog closes whatever the reply.
                // The lesson placeholder is set here because the list may still be empty.
                dismissLoadingDialog();
                showVideoEmptyView();
                if (TextUtils.isEmpty(response)) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                LiveInfoRespEntity liveInfoRespEntity = GsonHelper.toBean(response, LiveInfoRespEntity.class);
                if (liveInfoRespEntity == null) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                // Code 1 carries data, and 14004 sends the user to login. Any other code shows the
                // empty layout and the server message.
                switch (liveInfoRespEntity.getCode()) {
                    case 1:
                        liveInfoRepEntity = liveInfoRespEntity.getData();
                        if (liveInfoRepEntity == null) {
                            //显示空界面
                            empty.setVisibility(View.VISIBLE);
                            return;
                        }
                        //渲染数据
                        refreshUI();
                        showVideoEmptyView();
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        empty.setVisibility(View.VISIBLE);
                        ToastUtils.show(liveInfoRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
                showVideoEmptyView();
            }
        });
    }

    /*
     * 渲染界面
     * */
    private void refreshUI() {
        // Fills the whole page from liveInfoRepEntity and then starts the note and answer queries,
        // so those two only run after the detail has arrived.
        if (liveInfoRepEntity == null) {
            empty.setVisibility(View.VISIBLE);
            return;
        }
        empty.setVisibility(View.GONE);
        //课程信息
        tvTeacherNameLive.setText(liveInfoRepEntity.getLecturerName());
        tvTeacherDescLive.setText(liveInfoRepEntity.getLecturerIntro());
        if (!TextUtils.isEmpty(liveInfoRepEntity.getLecturerPhotoUrl())) {
            Glide.with(this).load(liveInfoRepEntity.getLecturerPhotoUrl()).into(iv_teacherLive);
        }

        //购买模块
        if (liveInfoRepEntity.isBuyFlag() || liveInfoRepEntity.getSaleType() == 1) {
            rl_bottom_for_detail.setVisibility(View.GONE);
            rl_bottom_for_receive.setVisibility(View.GONE);
        } else {
            if (liveInfoRepEntity.getSaleType() == 2) {
                rl_bottom_for_receive.setVisibility(View.GONE);
                rl_bottom_for_detail.setVisibility(View.VISIBLE);
                // The yuan sign is prefixed to the price.
                tvPrice.setText("¥ " + liveInfoRepEntity.getCoursePriceOrZero());
            } else {
                rl_bottom_for_receive.setVisibility(View.VISIBLE);
            }
        }

        if (!liveInfoRepEntity.isBuyFlag() && liveInfoRepEntity.getSaleType() != 1) {
            rl_bottom_for_detail.setVisibility(View.VISIBLE);
        } else {
            rl_bottom_for_detail.setVisibility(View.GONE);
        }

        //名字，简介
        tvCourseName.setText(liveInfoRepEntity.getCourseName());
        tvCourseDesc.setText(liveInfoRepEntity.getCourseIntro());

        //进度
        progress.setProgress(liveInfoRepEntity.getLearningProgress());

        // The old rows are cleared before adding, so repeated onResume reloads replace the lesson
        // list instead of appending to it.
        if (liveCourseAdapter.getData() != null) {
            liveCourseAdapter.getData().clear();
        }
        liveCourseAdapter.addData(liveInfoRepEntity.getLiveResourceList());
        // The count comes from the returned list, so 4 lessons show "(4)". getLiveResourceList is
        // read twice here with no null check.
        tvCourseNum.setText("(" + liveInfoRepEntity.getLiveResourceList().size() + ")");

        // Only exactly 100 swaps the percentage for the completion icon. For example, 60 shows
        // "60%".
        if (liveInfoRepEntity.getLearningProgress() == 100) {
            tv_progress.setVisibility(View.GONE);
            iv_progress_complete.setVisibility(View.VISIBLE);
        } else {
            tv_progress.setVisibility(View.VISIBLE);
            iv_progress_complete.setVisibility(View.GONE);
            tv_progress.setText(liveInfoRepEntity.getLearningProgress() + "%");
        }

        //笔记和问答赋值空数据，展示空页面
        if (notesAdapter != null && notesAdapter.getData() != null && notesAdapter.getData().size() > 0) {
            notesAdapter.getData().clear();
            notesAdapter.notifyDataSetChanged();
            //直接显示空界面
            showNoteEmptyView();
        }

        if (answerAdapter != null && answerAdapter.getData() != null && answerAdapter.getData().size() > 0) {
            answerAdapter.getData().clear();
            answerAdapter.notifyDataSetChanged();
            showAnswerEmptyView();
        }


        //请求笔记，关于当前课程的
        requestNoteData(courseId);
        //请求问答
        requestAnswerData(courseId);
    }

    /*
     * 请求笔记数据
     * */
    Disposable requestNoteData;

    /**
     * Takes the course id as a parameter, though every caller passes the courseId field, including
     * the retry on the empty view.
     */
    private void requestNoteData(int courseId) {
        QueryNoteReqEntity queryNoteReqEntity = new QueryNoteReqEntity();
        queryNoteReqEntity.setCourseId(courseId);
        queryNoteReqEntity.setPageNum(pageNum);
        queryNoteReqEntity.setPageSize(pageSize);
        requestNoteData = RxHttpConfig.post(queryNoteReqEntity, "/app/user/notes/share/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // The list is emptied before the reply is parsed. Every early return below
                // therefore leaves the placeholder shown and "see all" hidden.
                notesAdapter.getData().clear();
                notesAdapter.notifyDataSetChanged();
                showNoteEmptyView();
                if (TextUtils.isEmpty(response)) {
                    //显示空页面即可
                    showNoteEmptyView();
                    return;
                }
                QueryNote4ClassInfoRespEntity queryNoteRespEntity = new Gson().fromJson(response, QueryNote4ClassInfoRespEntity.class);
                if (queryNoteRespEntity == null) {
                    //显示空页面即可
                    showNoteEmptyView();
                    return;
                }
                switch (queryNoteRespEntity.getCode()) {
                    case 1:
                        if (queryNoteRespEntity.getData() == null) {
                            //显示空页面即可
                            showNoteEmptyView();
                            return;
                        }
                        List<QueryNote4ClassInfoRespEntity.DataEntity.ListEntity> listEntities = queryNoteRespEntity.getData().getList();
                        if (listEntities == null || listEntities.size() == 0) {
                            showNoteEmptyView();
                            return;
                        }
                        notesAdapter.getData().clear();
                        notesAdapter.addData(listEntities);
                        // The count shows the server's total, not the rows shown. A total of 12
                        // displays "(12)" over 3 rows, and because 3 reaches pageSize, "see all"
                        // becomes visible.
                        tv_total_note.setText("(" + queryNoteRespEntity.getData().getTotal() + ")");
                        showNoteEmptyView();
                        break;
                    case 14004:
                        showNoteEmptyView();
                        goToLogin();
                        break;
                    default:
                        showNoteEmptyView();
                        ToastUtils.show(queryNoteRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                //显示空布局
                showNoteEmptyView();
            }
        });
    }

    /*
     * 请求问答数据
     * */
    Disposable requestAnswerData;

    /**
     * Mirrors requestNoteData for questions and answers, with the same paging.
     */
    private void requestAnswerData(int courseId) {
        QueryAnswerReqEntity answerReqEntity = new QueryAnswerReqEntity();
        answerReqEntity.setCourseId(courseId);
        answerReqEntity.setPageNum(pageNum);
        answerReqEntity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(answerReqEntity, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Unlike the note callback, nothing is cleared before parsing. Early returns keep
                // whatever refreshUI left, which is empty after its clear.
                if (TextUtils.isEmpty(response)) {
                    //显示空页面即可
                    showAnswerEmptyView();
                    return;
                }
                QueryAnswerRespEntity queryAnswerRespEntity = new Gson().fromJson(response, QueryAnswerRespEntity.class);
                if (queryAnswerRespEntity == null) {
                    //显示空页面即可
                    showAnswerEmptyView();
                    return;
                }
                switch (queryAnswerRespEntity.getCode()) {
                    case 1:
                        if (queryAnswerRespEntity.getData() == null) {
                            //显示空页面即可
                            showAnswerEmptyView();
                            return;
                        }
                        List<QueryAnswerRespEntity.DataEntity.ListEntity> listEntities = queryAnswerRespEntity.getData().getList();
                        if (listEntities == null || listEntities.size() == 0) {
                            showAnswerEmptyView();
                            return;
                        }
                        answerAdapter.getData().clear();
                        answerAdapter.addData(listEntities);
                        // The total from the server goes in brackets, while the list holds at most
                        // pageSize rows.
                        tvAnswerNum.setText("(" + queryAnswerRespEntity.getData().getTotal() + ")");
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

            @Override
            public void onError(Throwable throwable) {
                //显示空页面即可
                showAnswerEmptyView();
            }
        });
    }

    /**
     * Only sets the "coming soon" placeholder when the lesson list is empty. Unlike the other two
     * sections, it has no retry click.
     */
    private void showVideoEmptyView() {
        if (liveCourseAdapter == null) {
            return;
        }
        if (liveCourseAdapter.getData().size() == 0) {
            setAdapterEmptyView(liveCourseAdapter, "开课筹备中，敬请期待...", R.drawable.ic_empty_video_list, false, null);
        }
    }

    /**
     * Returns early while the adapter or the bound link view is missing. With no notes, the
     * placeholder retries the query on click and "see all" hides. With at least pageSize notes,
     * "see all" shows; fewer hides it.
     */
    private void showNoteEmptyView() {
        if (notesAdapter == null || tvAllNote == null) {
            return;
        }

        if (notesAdapter.getData().size() == 0) {
            setAdapterEmptyView(notesAdapter, "快来跟大家分享一下你的学习心得吧~", R.drawable.ic_empty_note, false, v -> {
                requestNoteData(courseId);
            });
            tvAllNote.setVisibility(View.GONE);
        } else if (notesAdapter.getData().size() >= pageSize) {
            tvAllNote.setVisibility(View.VISIBLE);
        } else {
            tvAllNote.setVisibility(View.GONE);
        }

    }

    /**
     * Same rule as the note section: 0 rows shows the placeholder with a retry, 3 or more shows
     * "see all", and 1 or 2 hides it.
     */
    private void showAnswerEmptyView() {
        if (answerAdapter == null || tvAllQuestion == null) {
            return;
        }
        if (answerAdapter.getData().size() == 0) {
            setAdapterEmptyView(answerAdapter, "名师在线解答，快来提问吧~", R.drawable.ic_empty_answer, false, v -> {
                requestAnswerData(courseId);
            });
            tvAllQuestion.setVisibility(View.GONE);
        } else if (answerAdapter.getData().size() >= pageSize) {
            tvAllQuestion.setVisibility(View.VISIBLE);
        } else {
            tvAllQuestion.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the page without a child source type, so tapping a lesson posts no progress event. A
     * context that is not a MyActivity gets FLAG_ACTIVITY_NEW_TASK, because starting an activity
     * from outside an activity requires a new task.
     */
    public static void toThis(Context context, int courseId, int sourceType, Integer sourceId) {
        Intent intent = new Intent(context, LiveInfoActivity.class);
        intent.putExtra(COURSEID, courseId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(SOURCEID, sourceId);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument launcher, but also passes childSourceType. A non-negative value
     * makes a lesson tap post the sticky progress event.
     */
    public static void toThis(Context context, int courseId, int sourceType, Integer sourceId, int childSourceType) {
        Intent intent = new Intent(context, LiveInfoActivity.class);
        intent.putExtra(COURSEID, courseId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(SOURCEID, sourceId);
        intent.putExtra(CHILD_SOURCE_TYPE, childSourceType);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
