/*
 * Shows the course list for the currently selected major and filters it locally by two tab rows:
 * course kind (all, live, video) and course category. initData reads the major id from preferences
 * and requests the full list. A successful response is stored in dataEntities, and chooseCourse
 * rebuilds the adapter from it using the two tab positions. A MajorChooseEvent received on the
 * main thread clears the stored list and requests again for the new major. Each tab tap shows a
 * loading dialog that chooseCourse always dismisses, even when no data has arrived yet.
 */
package com.zalnoza.app.study.function.home;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.SpecialCourseRespEntity;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.function.home.adapter.CourseAdapter;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.tablayout.TabLayout;
import com.zalnoza.component.function.main.MainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述: 特色课程
 */
public class HomeItemSpecialCourseFragment extends MyLazyFragment<MainActivity, BasePresenter> {

    public final static String cancelTag = "HomeItemSpecialCourseFragment";

    @BindView(R.id.tb_type)
    TabLayout tbType;
    @BindView(R.id.tb_classify)
    TabLayout tbClassify;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    CourseAdapter courseAdapter;

    /**
     * Handle of the latest course request. Each requestSpecialCourse call replaces it, and it is
     * cancelled on a major change or when the hosting activity is finishing.
     */
    Disposable requestSpecialCourse;

    /**
     * Holds the tbClassify tab position, which chooseCourse compares unchanged with each entry's
     * getCourseType().
     */
    private int chooseCourseType = 0; // 0 全部 1 基础 2 冲刺 3 技能 4 应试 5 解题
    /**
     * Holds the tbType tab position. In chooseCourse, position 1 matches courseAttributeType 2 and
     * position 2 matches courseAttributeType 1, the same mapping the item click uses to pick the
     * live or video screen.
     */
    private int chooseCourse = 0; // 0 全部 1 直播 2 视频

    /**
     * Full, unfiltered list from the last non-empty successful response. Null means nothing is
     * loaded, and chooseCourse then leaves the adapter alone.
     */
    List<SpecialCourseRespEntity.DataEntity> dataEntities;
    /**
     * Major id read from the "pref_select_major_id" preference and appended to the request path; 0
     * when none has been stored.
     */
    int majorId = 0;

    public static HomeItemSpecialCourseFragment getInstance() {
        return new HomeItemSpecialCourseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_item_special;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so getMajorName receives events for the
        // whole fragment lifetime, not only while it is visible.
        EventBus.getDefault().register(this);
        initTabData();

        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        courseAdapter = new CourseAdapter();
        rvList.setAdapter(courseAdapter);

        // Attribute type 1 opens the video screen and 2 opens the live screen; entries with any
        // other value do nothing when tapped.
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            SpecialCourseRespEntity.DataEntity dataEntity = courseAdapter.getItem(position);
            if(dataEntity.getCourseAttributeType() == 1) {
                VideoInfoActivity.toThis(getAttachActivity(), dataEntity.getCourseId(), 1, null);
            } else if(dataEntity.getCourseAttributeType() == 2) {
                LiveInfoActivity.toThis(getAttachActivity(), dataEntity.getCourseId(), 2, null);
            }
        });

    }

    @Override
    protected void initData() {
        // Must be read before the request because the id becomes part of the URL.
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        requestSpecialCourse();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only when the activity is finishing, so a stop caused by going to the background
        // lets the request complete.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(requestSpecialCourse);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTabData() {
        tbType.addTab(tbType.newTab().setText("全部"));
        tbType.addTab(tbType.newTab().setText("直播"));
        tbType.addTab(tbType.newTab().setText("视频"));

        tbType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // chooseCourse dismisses this dialog on every path, including its early return
                // when no data is loaded.
                getAttachActivity().showLoadingDialog();
                chooseCourse = tab.getPosition();
                chooseCourse();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tbClassify.addTab(tbClassify.newTab().setText("全部"));
        tbClassify.addTab(tbClassify.newTab().setText("基础"));
        tbClassify.addTab(tbClassify.newTab().setText("冲刺"));
        tbClassify.addTab(tbClassify.newTab().setText("技能"));
        tbClassify.addTab(tbClassify.newTab().setText("应试"));
        tbClassify.addTab(tbClassify.newTab().setText("解题"));

        tbClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same flow as the type tabs, but this updates the category filter.
                getAttachActivity().showLoadingDialog();
                chooseCourseType = tab.getPosition();
                chooseCourse();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent baseEvent) {
        if (null != baseEvent) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);

            // Clearing the stored list first means a tab tap during the reload shows nothing
            // rather than the previous major's courses. The old request is cancelled before the
            // new one is issued.
            dataEntities = null;
            RxHttpConfig.cancel(requestSpecialCourse);
            requestSpecialCourse();
        }
    }

    private void requestSpecialCourse() {
        requestSpecialCourse = RxHttpConfig.get("/app/index/course/more/"+majorId
                , new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        // An empty body or one Gson cannot parse leaves the list and the stored
                        // data unchanged.
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }

                        SpecialCourseRespEntity entity = GsonHelper.toBean(result, SpecialCourseRespEntity.class);
                        if (entity == null) {
                            return;
                        }
                        // Code 1 is handled as success. 14004 is accepted with no change and no
                        // message, and any other code shows the server's message as a toast.
                        switch (entity.getCode()) {
                            case 1:
                                if(entity.getData() != null && entity.getData().size() > 0) {
                                    dataEntities = entity.getData();
                                    chooseCourse();
                                } else{
                                    // A success with no courses clears what is shown and swaps in
                                    // the shared empty view.
                                    if(courseAdapter.getData() != null) {
                                        courseAdapter.getData().clear();
                                        courseAdapter.notifyDataSetChanged();
                                    }
                                    EmptyAdapterHelper.setCommonEmptyAdapter(courseAdapter, getAttachActivity(), 8);
                                }
                                break;
                            case 14004:

                                break;
                            default:
                                ToastUtils.show(entity.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    private void chooseCourse() {
        // Reached when a tab is tapped before the first response arrives or during a reload after
        // a major change.
        if(courseAdapter == null || dataEntities == null) {
            getAttachActivity().dismissLoadingDialog();
            return;
        }

        // The adapter is emptied before the filtered entries are added, so repeated tab taps
        // replace the list instead of appending to it.
        if(courseAdapter.getData() != null) {
            courseAdapter.getData().clear();
            courseAdapter.notifyDataSetChanged();
        }

        List<SpecialCourseRespEntity.DataEntity> entities = new ArrayList<>();
        for(int i = 0; i < dataEntities.size(); i ++) {
            SpecialCourseRespEntity.DataEntity dataEntity = dataEntities.get(i);
            // Example: with type tab 1 and category tab 0, the fifth clause keeps every entry
            // whose courseAttributeType is 2, whatever its course type. With type tab 2 and
            // category tab 3, only the second clause can match, so an entry must have
            // courseAttributeType 1 and course type 3.
            if( (chooseCourse == 1 && dataEntity.getCourseAttributeType() == 2 && dataEntity.getCourseType() == chooseCourseType) ||
                    (chooseCourse == 2 && dataEntity.getCourseAttributeType() == 1 && dataEntity.getCourseType() == chooseCourseType) ||
                    (chooseCourse == 0 && dataEntity.getCourseType() == chooseCourseType) ||
                    (chooseCourseType == 0 && chooseCourse == 0)||
                    (chooseCourseType == 0 && chooseCourse == 1 && dataEntity.getCourseAttributeType() == 2) ||
                    (chooseCourseType == 0 && chooseCourse == 2 && dataEntity.getCourseAttributeType() == 1)
            ) {
                entities.add(dataEntity);
            }
        }
        courseAdapter.addData(entities);

        // No entry passed the filter, so the empty view is shown in place of a blank list.
        if(courseAdapter.getData() == null || courseAdapter.getData().size() == 0) {
            EmptyAdapterHelper.setCommonEmptyAdapter(courseAdapter, getAttachActivity(), 8);
        }

        getAttachActivity().dismissLoadingDialog();
    }
}
