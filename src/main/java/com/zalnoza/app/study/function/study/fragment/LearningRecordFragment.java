/*
 * Loads the user's learning records for the selected major and turns a tap on a record into the
 * matching screen. getData posts the stored major id and then fills the adapter, shows an empty or
 * network-error view, sends the user to login, or shows the server message. A row tap opens the
 * section quiz, plays a downloaded video file, fetches video play data from the server, or starts
 * a live resource. A tap on the entry button opens a section quiz, class page or course page
 * instead. The list reloads on restart, on study refresh and major-change events, and when a quiz
 * returns result 10002. EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.zalnoza.app.study.function.study.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.entity.request.LiveReqEntity;
import com.zalnoza.app.study.entity.request.StudyReportRequestEntity;
import com.zalnoza.app.study.entity.response.LearningRecordResponseEntity;
import com.zalnoza.app.study.entity.response.VideoResourceInfoRespEntity;
import com.zalnoza.app.study.event.MajorChooseRefreshStudyEvent;
import com.zalnoza.app.study.event.StudyRefreshEvent;
import com.zalnoza.app.study.event.VideoContentEvent;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.exam.activity.PracticeActivity;
import com.zalnoza.app.study.function.exam.activity.PracticeResultActivity;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.function.study.adapter.LearningRecordAdapter;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.function.video.activity.VideoPlayerActivity;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.main.MainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class LearningRecordFragment extends MyLazyFragment<MainActivity, BasePresenter> {

    /**
     * Sent as the belongType extra with every quiz launch, alongside the section id sent as
     * unitId.
     */
    private static final int BELONG_TYPE = BelongTypeConst.CHAPTER;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private LearningRecordAdapter adapter;
    /**
     * Each getData call overwrites this, so onStop can cancel only the most recent record query.
     */
    private Disposable mDisposable;
    /**
     * Overwritten by every play request, so only the latest one can be cancelled.
     */
    private Disposable requestVideoPlayAuthDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learning_record;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // Registration comes after the list is set up, so a refresh event handled on the main
        // thread finds the adapter in place.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    public static LearningRecordFragment getInstance() {
        return new LearningRecordFragment();
    }

    @Override
    protected void onRestart() {
        // Reloads every time the base class reports a restart, so progress made on other screens
        // shows up on return.
        getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the host activity is finishing, so a plain stop still
        // lets pending responses update the list.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
            RxHttpConfig.cancel(requestVideoPlayAuthDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new LearningRecordAdapter(R.layout.item_learning_record);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The cast assumes every adapter item is a DataBean, which holds because getData
                // fills the adapter only with bean.data.
                LearningRecordResponseEntity.DataBean data = (LearningRecordResponseEntity.DataBean) baseQuickAdapter.getData().get(position);
                // A section record always opens the quiz flow, whatever its resource type.
                if (data.recordType == LearningRecordAdapter.RecordTypeEnum.SECTION.getValue()) {//选择了章节，直接进入章节答题页面
                    goToQuestion(data);
                } else {
                    if (data.resourceAttributeType == LearningRecordAdapter.ResourceTypeEnum.VIDEO.getValue()) {//视频资源
                        // The user id defaults to 0 when none is stored, and the download lookup
                        // is made with that value.
                        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                        List<ResourceBean> list = DownloadDBHelper.getInstance(getAttachActivity())
                                .queryResByResourceIdWithSuccess(data.resourceId, userId);
                        // Playback prefers a finished download whose local file still exists. A
                        // missing row, an empty path or a deleted file all fall back to requesting
                        // play data from the server.
                        if (list != null && list.size() > 0) {
                            ResourceBean bean = list.get(0);
                            if (TextUtils.isEmpty(bean.resourceLocalPath)) {
                                // sourceId and sourceType go out as 0 and are carried on into the
                                // VideoContentEvent.
                                requestVideoPlayAuth(data.resourceId, 0, 0);
                            } else {
                                File file = new File(bean.resourceLocalPath);
                                if (!file.exists()) {
                                    requestVideoPlayAuth(data.resourceId, 0, 0);
                                } else {//播放本地视频
                                    VideoPlayerActivity.toThis(getAttachActivity(),
                                            bean.courseId,
                                            bean.resourceId,
                                            bean.resourceType,
                                            bean.resourceLocalPath,
                                            bean.resourceName,
                                            true);
                                }
                            }
                        } else {
                            requestVideoPlayAuth(data.resourceId, 0, 0);
                        }
                    } else if (data.resourceAttributeType == LearningRecordAdapter.ResourceTypeEnum.LIVE.getValue()) {//直播资源
                        PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(getAttachActivity());
                        polyvLoginUtil.requestLiveResource(2, 0, data.resourceId);
                    }
                }

            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                LearningRecordResponseEntity.DataBean data = (LearningRecordResponseEntity.DataBean) baseQuickAdapter.getData().get(position);
                // Only the entry-course child view is handled, so clicks on any other child view
                // are ignored.
                if (view.getId() == R.id.tv_entry_course) {
                    if (data.recordType == LearningRecordAdapter.RecordTypeEnum.SECTION.getValue()) {//进入该章节测试页面
                        goToQuestion(data);
                    } else {//进入资源或班级页面
                        // A class record opens the class info page. Other records choose a course
                        // page by resource type, and an unmatched type opens nothing.
                        if (data.recordType == LearningRecordAdapter.RecordTypeEnum.CLASS.getValue()) {
                            CourseClassInfoActivity.toThis(getAttachActivity(), data.courseId, 1, null);
                        } else {
                            if (data.resourceAttributeType == LearningRecordAdapter.ResourceTypeEnum.VIDEO.getValue()) {
                                //跳转到视频课程学习页面
                                VideoInfoActivity.toThis(getAttachActivity(), data.courseId, 1, null);
                            } else if (data.resourceAttributeType == LearningRecordAdapter.ResourceTypeEnum.LIVE.getValue()) {
                                LiveInfoActivity.toThis(getAttachActivity(), data.courseId, 2, null);
                            }
                        }
                    }
                }
            }
        });

    }

    private void getData() {
        StudyReportRequestEntity reqBean = new StudyReportRequestEntity();
        // When no major has been chosen, -1 is sent as the major id.
        reqBean.majorId = SPHelper.getInt("pref_select_major_id", -1);
        mDisposable = RxHttpConfig.post(reqBean, "/app/user/learn/record/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // An empty response or a body that cannot be parsed leaves the current list as it
                // is.
                if (!TextUtils.isEmpty(response)) {
                    LearningRecordResponseEntity bean = GsonHelper.toBean(response, LearningRecordResponseEntity.class);
                    if (bean != null) {
                        switch (bean.code) {
                            case 1:
                                // A null or empty data list swaps in the empty-state view instead
                                // of setting an empty list.
                                if (bean.data == null || bean.data.size() == 0) {
                                    EmptyAdapterHelper.setStudyEmptyAdapter(adapter,
                                            getAttachActivity(),
                                            4, null);
                                } else {
                                    adapter.setList(bean.data);
                                }
                                break;
                            // Code 14004 hands off to the activity's login flow, and any other
                            // code other than 1 shows the server message.
                            case 14004: //用户未登录或token过期
                                getAttachActivity().goToLogin();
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
                // The error view's retry action calls getData again, which replaces mDisposable
                // with the new request.
                EmptyAdapterHelper.setNetErrorAdapter(adapter, getAttachActivity(), view -> getData());
            }
        });
    }

    private void requestVideoPlayAuth(int videoCourseResourceId, int sourceId, int sourceType) {
        // LiveReqEntity takes its arguments as sourceType, sourceId and then the resource id,
        // which is the reverse of this method's parameter order.
        requestVideoPlayAuthDisposable = RxHttpConfig.post(new LiveReqEntity(sourceType, sourceId, videoCourseResourceId), "/app/study/course/watch/", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                VideoResourceInfoRespEntity videoResourceInfoRespEntity = GsonHelper.toBean(response
                        , VideoResourceInfoRespEntity.class);
                if (videoResourceInfoRespEntity == null) {
                    return;
                }
                switch (videoResourceInfoRespEntity.getCode()) {
                    case 1://请求成功
                        // Without data nothing is posted and the player is not opened.
                        if (videoResourceInfoRespEntity.getData() == null) return;
                        // The event is posted as sticky before the player starts, so a subscriber
                        // that registers later still receives the latest one.
                        EventBus.getDefault().postSticky(new VideoContentEvent(videoResourceInfoRespEntity.getData(),
                                videoCourseResourceId, videoResourceInfoRespEntity.getData().getCourseSaleType(), sourceId, sourceType));
                        VideoPlayerActivity.toThis(getAttachActivity());
                        break;
                    case 14004://用户未登录
                        goToLogin();
                        break;
                    default://请求失败
                        toast(videoResourceInfoRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 监听学习页刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StudyRefreshEvent event) {
        // Only positions 2 and 4 reload the list, and every other position is ignored.
        if (event.position == 2) {
            //更新数据
            getData();
        } else if (event.position == 4) {
            getData();
        }
    }

    /**
     * 监听切换专业事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseRefreshStudyEvent event) {
        if (event != null) {
            //更新数据
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            // A major change reloads the list only when a positive user id is stored, meaning a
            // user is logged in.
            if (userId > 0) {
                getData();
            }
        }
    }

    /**
     * 跳转到答题界面
     */
    private void goToQuestion(LearningRecordResponseEntity.DataBean data) {
        Intent intent = null;
        // Uses strict equality, so 10 of 10 answered opens the result screen with isResult set,
        // while 7 of 10 or any other mismatch opens the practice screen.
        if (data.userExamPosition == data.questionNum) {
            intent = new Intent(getActivity(), PracticeResultActivity.class);
            intent.putExtra("isResult", true);
        } else {
            intent = new Intent(getActivity(), PracticeActivity.class);
        }
        intent.putExtra("unitId", data.sectionId); //章节ID
        intent.putExtra("belongType", BELONG_TYPE);
        startActivityForResult(intent, (resultCode, result) -> {
            // Only result code 10002 triggers a reload, and any other result leaves the list
            // unchanged.
            if (resultCode == 10002) {
                getData();
            }
        });
    }

}
