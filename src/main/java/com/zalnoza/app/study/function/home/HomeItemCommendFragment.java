/*
 * Shows the home screen's recommendation page as three lists (live previews, courses and course
 * classes), each filled from its own server endpoint keyed by the major id saved in preferences.
 * initView registers with EventBus and builds the three adapters and their click handlers.
 * initData must run after initView, because it clears those adapters, shows their placeholders and
 * fires the three requests. Each request's callback parses the JSON and fills only its own
 * adapter. A MajorChooseEvent cancels the pending requests and issues them again for the new
 * major. The three Disposable fields let pending requests be cancelled when the host activity
 * finishes.
 */
package com.zalnoza.app.study.function.home;

import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.CourseClassRespEntity;
import com.zalnoza.app.study.entity.response.LiveAdvanceRespEntity;
import com.zalnoza.app.study.entity.response.SpecialCourseRespEntity;
import com.zalnoza.app.study.event.MainHomeSwitchEvent;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.home.activity.PerLiveActivity;
import com.zalnoza.app.study.function.home.adapter.CourseAdapter;
import com.zalnoza.app.study.function.home.adapter.CourseClassAdapter;
import com.zalnoza.app.study.function.home.adapter.LiveAdvanceAdapter;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.main.MainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeItemCommendFragment extends MyLazyFragment<MainActivity, BasePresenter> {


    /**
     * Filled by HomeItemCommendFragment_ViewBinding from the inflated layout; that class sets
     * these view fields back to null in unbind.
     */
    @BindView(R.id.rv_live_advance)
    RecyclerView rv_live_advance;
    @BindView(R.id.rv_special_course)
    RecyclerView rv_special_course;
    @BindView(R.id.rv_course_class)
    RecyclerView rv_course_class;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Created in initRecycleView and written to by the request callbacks, so initRecycleView has
     * to run before any request is sent.
     */
    private LiveAdvanceAdapter liveAdvanceAdapter;
    private CourseAdapter courseAdapter;
    private CourseClassAdapter courseClassAdapter;
    /**
     * Each field holds the handle returned by the latest RxHttpConfig.get call for its list and is
     * replaced on every new request, so cancel only ever reaches the most recent one.
     */
    Disposable requestLiveAdvance;
    Disposable requestSpecialCourse;
    Disposable requestCourseClass;
    /**
     * Appended to every request path; 0 is used when nothing is saved, so with a saved id of 5 the
     * course request goes to "/app/index/course/5".
     */
    private int majorId = 0;

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; without registration the MajorChooseEvent handler
        // below would never run.
        EventBus.getDefault().register(this);
        // The adapters must exist before initData touches them.
        initRecycleView();
    }

    @Override
    protected void initData() {
        // Read first because all three request URLs are built from it.
        majorId = SPHelper.getInt("pref_select_major_id", 0);

        // Clearing before showing the placeholder removes rows from an earlier load, so nothing
        // stale shows while the new requests run; the index passed (1, 2 or 3) is the same one
        // each section's callback uses.
        liveAdvanceAdapter.getData().clear();
        EmptyAdapterHelper.setHomeEmptyAdapter(liveAdvanceAdapter, getAttachActivity(), 1);
        courseAdapter.getData().clear();
        EmptyAdapterHelper.setHomeEmptyAdapter(courseAdapter, getAttachActivity(), 2);
        courseClassAdapter.getData().clear();
        EmptyAdapterHelper.setHomeEmptyAdapter(courseClassAdapter, getAttachActivity(), 3);
        // The three requests run on their own and each callback touches only its own adapter, so
        // the order in which responses arrive does not matter.
        requestLiveAdvance();
        requestSpecialCourse();
        requestCourseClass();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is really finishing; a stop caused by
        // moving to the background leaves them running so their results still reach the lists.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(requestLiveAdvance);
            RxHttpConfig.cancel(requestSpecialCourse);
            RxHttpConfig.cancel(requestCourseClass);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_item_commend;
    }


    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static HomeItemCommendFragment getInstance() {
        return new HomeItemCommendFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 首页更多按钮的点击事件
     */
    @OnClick({R.id.tv_more_course, R.id.tv_more_live, R.id.tv_more_course_class})
    void initViewClick(View view) {
        // The course and course-class buttons post a MainHomeSwitchEvent carrying 1 or 2, while
        // the live button opens PerLiveActivity directly.
        switch (view.getId()) {
            case R.id.tv_more_course: {
                EventBus.getDefault().post(new MainHomeSwitchEvent(1));
                break;
            }
            case R.id.tv_more_live: {
                startActivity(PerLiveActivity.class);
                break;
            }
            case R.id.tv_more_course_class: {
                EventBus.getDefault().post(new MainHomeSwitchEvent(2));
                break;
            }
        }
    }

    private void initRecycleView() {
        rv_live_advance.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        liveAdvanceAdapter = new LiveAdvanceAdapter();
        rv_live_advance.setAdapter(liveAdvanceAdapter);
        // Looks up the tapped row's entity by position and passes its course id and live resource
        // id, with the value 2, to a new PolyvLoginUtil, which performs the next request.
        liveAdvanceAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveAdvanceRespEntity.DataEntity dataEntity = liveAdvanceAdapter.getItem(position);
            int saleType = dataEntity.getSaleType();
            boolean buyFlag = dataEntity.isBuyFlag();
            //跳转保利威直播详情
            PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(getAttachActivity());
            polyvLoginUtil.requestLiveResource(2, dataEntity.getCourseId(), dataEntity.getLiveCourseResourceId());
        });

        rv_special_course.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        courseAdapter = new CourseAdapter();
        rv_special_course.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            SpecialCourseRespEntity.DataEntity dataEntity = courseAdapter.getItem(position);
            // Course attribute type 1 opens VideoInfoActivity and type 2 opens LiveInfoActivity;
            // any other value makes the tap do nothing.
            if (dataEntity.getCourseAttributeType() == 1) {
                VideoInfoActivity.toThis(getAttachActivity(), dataEntity.getCourseId(), 1, null);
            } else if (dataEntity.getCourseAttributeType() == 2) {
                LiveInfoActivity.toThis(getAttachActivity(), dataEntity.getCourseId(), 2, null);

            }
        });

        rv_course_class.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        courseClassAdapter = new CourseClassAdapter();
        rv_course_class.setAdapter(courseClassAdapter);
        courseClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseClassRespEntity.DataEntity dataEntity = courseClassAdapter.getItem(position);
            // Opens the detail screen with the class id and the value 3.
            CourseClassInfoActivity.toThis(getAttachActivity(), dataEntity.getCourseClassId(), 3, null);
        });
    }

    /**
     * Delivered on the main thread, so the adapter updates started by these requests happen on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent majorChooseEvent) {
        if (majorChooseEvent != null) {
            // The major id is read again from preferences instead of from the event, which only
            // signals that the selection changed.
            majorId = SPHelper.getInt("pref_select_major_id", 0);
            // Cancelling first keeps a late response for the old major from being applied after
            // the new one; unlike initData, the old rows stay on screen until the new responses
            // replace them.
            RxHttpConfig.cancel(requestLiveAdvance);
            RxHttpConfig.cancel(requestSpecialCourse);
            RxHttpConfig.cancel(requestCourseClass);
            requestLiveAdvance();
            requestSpecialCourse();
            requestCourseClass();
        }
    }

    private void requestLiveAdvance() {
        // Live previews for the current major.
        requestLiveAdvance = RxHttpConfig.get("/app/index/recommend/course/live/prepare/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // An empty body or JSON that does not parse returns without changing the list.
                if (TextUtils.isEmpty(s)) return;
                LiveAdvanceRespEntity liveAdvanceRespEntity = GsonHelper.toBean(s, LiveAdvanceRespEntity.class);
                if (liveAdvanceRespEntity == null) return;
                // Code 1 fills the list, 14004 is ignored without a message, and any other code
                // shows the server's msg as a toast.
                switch (liveAdvanceRespEntity.getCode()) {
                    case 1: {
                        // An empty or missing data list shows section 1's placeholder.
                        if (liveAdvanceRespEntity.getData() == null || liveAdvanceRespEntity.getData().size() == 0) {
                            EmptyAdapterHelper.setHomeEmptyAdapter(liveAdvanceAdapter, getAttachActivity(), 1);
                            break;
                        }
                        // Old rows are cleared before adding, so a reload after a major change
                        // does not pile the new items onto the old ones.
                        if (liveAdvanceAdapter.getData() != null && liveAdvanceAdapter.getData().size() > 0) {
                            liveAdvanceAdapter.getData().clear();
                            liveAdvanceAdapter.notifyDataSetChanged();
                        }
                        // At most two previews are shown: a response with 5 items adds items 0 and
                        // 1, and a response with 1 item adds only that one.
                        if (liveAdvanceRespEntity.getData().size() >= 2) {
                            liveAdvanceAdapter.addData(liveAdvanceRespEntity.getData().get(0));
                            liveAdvanceAdapter.addData(liveAdvanceRespEntity.getData().get(1));
                        } else {
                            liveAdvanceAdapter.addData(liveAdvanceRespEntity.getData().get(0));
                        }
                        break;
                    }
                    case 14004: {
                        break;
                    }
                    default: {
                        ToastUtils.show(liveAdvanceRespEntity.getMsg());
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void requestSpecialCourse() {
        // Courses for the current major; the whole returned list is added, and the response is
        // handled the same way as the live previews.
        requestSpecialCourse = RxHttpConfig.get("/app/index/course/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) return;
                SpecialCourseRespEntity specialCourseRespEntity = GsonHelper.toBean(s, SpecialCourseRespEntity.class);
                if (specialCourseRespEntity == null) return;
                switch (specialCourseRespEntity.getCode()) {
                    case 1: {
                        if (specialCourseRespEntity.getData() == null || specialCourseRespEntity.getData().size() == 0) {
                            EmptyAdapterHelper.setHomeEmptyAdapter(courseAdapter, getAttachActivity(), 2);
                            break;
                        }
                        if (courseAdapter.getData() != null && courseAdapter.getData().size() > 0) {
                            courseAdapter.getData().clear();
                            courseAdapter.notifyDataSetChanged();
                        }
                        courseAdapter.addData(specialCourseRespEntity.getData());
                        break;
                    }
                    case 14004: {
                        break;
                    }
                    default: {
                        ToastUtils.show(specialCourseRespEntity.getMsg());
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void requestCourseClass() {
        // Recommended course classes for the current major, handled like the course list with
        // placeholder index 3.
        requestCourseClass = RxHttpConfig.get("/app/index/recommend/classes/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) return;
                CourseClassRespEntity courseClassRespEntity = GsonHelper.toBean(s, CourseClassRespEntity.class);
                if (courseClassRespEntity == null) return;
                switch (courseClassRespEntity.getCode()) {
                    case 1: {
                        if (courseClassRespEntity.getData() == null || courseClassRespEntity.getData().size() == 0) {
                            EmptyAdapterHelper.setHomeEmptyAdapter(courseClassAdapter, getAttachActivity(), 3);
                            break;
                        }
                        if (courseClassAdapter.getData() != null && courseClassAdapter.getData().size() > 0) {
                            courseClassAdapter.getData().clear();
                            courseClassAdapter.notifyDataSetChanged();
                        }
                        courseClassAdapter.addData(courseClassRespEntity.getData());
                        break;
                    }
                    case 14004: {
                        break;
                    }
                    default: {
                        ToastUtils.show(courseClassRespEntity.getMsg());
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
