/*
 * Lists course classes for the saved major and filters them through four tabs without another
 * request. initView builds the adapter and the tabs, and initData reads the major id and fetches
 * the full list. The response is cached in dataEntities, and chooseCourse rebuilds the adapter's
 * rows from that cache each time a tab is selected. A MajorChooseEvent drops the cache, cancels
 * the pending request and fetches again.
 */
package com.zalnoza.app.study.function.home;

import android.text.TextUtils;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.CourseClassRespEntity;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.home.adapter.CourseClassAdapter;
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

public class HomeItemCourseClassFragment extends MyLazyFragment<MainActivity, BasePresenter> {


    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The last non-empty list from the server, from which every tab view is built; it is null
     * before the first response and right after a major change.
     */
    CourseClassAdapter courseClassAdapter;
    Disposable requestCourseClass;
    List<CourseClassRespEntity.DataEntity> dataEntities;
    /**
     * Position of the selected tab, from 0 to 3; 0 shows every item.
     */
    private int chooseCourse = 0;
    int majorId = 0;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        courseClassAdapter = new CourseClassAdapter();
        recyclerView.setAdapter(courseClassAdapter);
        courseClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseClassRespEntity.DataEntity dataEntity = courseClassAdapter.getItem(position);
            // Opens the class detail screen with the tapped row's id and the value 3.
            CourseClassInfoActivity.toThis(getAttachActivity(),dataEntity.getCourseClassId(),3,null);
        });

        //设置tab
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("直播"));
        tabLayout.addTab(tabLayout.newTab().setText("视频"));
        tabLayout.addTab(tabLayout.newTab().setText("混合"));
        // Selecting a tab stores its position and filters the cached list again locally; tapping
        // the tab that is already selected changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    }

    @Override
    protected void initData() {
        // Read before the request because the URL is built from it.
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        requestCourseClass();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only when the activity is finishing, as the recommendation page does.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(requestCourseClass);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_item_course;
    }

    public static HomeItemCourseClassFragment getInstance() {
        return new HomeItemCourseClassFragment();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent majorChooseEvent) {
        if (majorChooseEvent != null) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);
            // Dropping the cache makes chooseCourse return early, so a tab switch before the new
            // response arrives does not filter the old major's list again.
            dataEntities = null;
            RxHttpConfig.cancel(requestCourseClass);
            requestCourseClass();
        }
    }

    private void requestCourseClass() {
        // Full course-class list for the major, fetched from a path that differs from the
        // recommendation endpoint.
        requestCourseClass = RxHttpConfig.get("/app/index/classes/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) return;
                CourseClassRespEntity courseClassRespEntity = GsonHelper.toBean(s, CourseClassRespEntity.class);
                if (courseClassRespEntity == null) return;
                switch (courseClassRespEntity.getCode()) {
                    case 1: {
                        // An empty result clears the rows and shows placeholder 9; dataEntities is
                        // not updated in this case.
                        if (courseClassRespEntity.getData() == null || courseClassRespEntity.getData().size() == 0) {
                            if (courseClassAdapter.getData() != null) {
                                courseClassAdapter.getData().clear();
                                courseClassAdapter.notifyDataSetChanged();
                            }
                            EmptyAdapterHelper.setCommonEmptyAdapter(courseClassAdapter, getAttachActivity(), 9);
                            break;
                        }
                        if (courseClassRespEntity.getData() != null && courseClassRespEntity.getData().size() > 0) {
                            // The list is cached first so that later tab switches can filter it
                            // without another request.
                            dataEntities = courseClassRespEntity.getData();
                            chooseCourse();
                            break;
                        }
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

    /**
     * 课程筛选
     */
    private void chooseCourse() {
        // Returns when there is nothing to filter, such as before the first response arrives.
        if (courseClassAdapter == null) return;
        if (dataEntities == null || dataEntities.size() == 0) return;
        if (courseClassAdapter.getData() != null) {
            courseClassAdapter.getData().clear();
            courseClassAdapter.notifyDataSetChanged();
        }
        List<CourseClassRespEntity.DataEntity> tempList = new ArrayList<>();
        // The first tab adds the whole cache and returns; the check above ensures the cache is not
        // empty.
        if (chooseCourse == 0) {
            courseClassAdapter.addData(dataEntities);
            return;
        }
        // Tab 1 keeps class type 3, tab 2 keeps type 2 and tab 3 keeps type 1; for types [1, 3, 3,
        // 2], tab 1 shows two items.
        for (int i = 0; i < dataEntities.size(); i++) {
            CourseClassRespEntity.DataEntity dataEntity = dataEntities.get(i);
            if (chooseCourse == 1 && dataEntity.getCourseClassType() == 3) {
                tempList.add(dataEntity);
            }
            if (chooseCourse == 2 && dataEntity.getCourseClassType() == 2) {
                tempList.add(dataEntity);
            }
            if (chooseCourse == 3 && dataEntity.getCourseClassType() == 1) {
                tempList.add(dataEntity);
            }
        }
        courseClassAdapter.addData(tempList);
        // When no item matches the selected tab, placeholder 9 is shown instead of a blank list.
        if (courseClassAdapter.getData() == null || courseClassAdapter.getData().size() == 0) {
            EmptyAdapterHelper.setCommonEmptyAdapter(courseClassAdapter, getAttachActivity(), 9);
        }
    }

}
