/*
 * Lists the face-to-face courses for one area, 20 per page, fetched by a POST to the offline
 * course query. requestData builds the query from the area and class type in the arguments, the
 * saved major id, pageNumber and any known location. Page 1 replaces the list and later pages
 * append to it. Location updates are stored in Constants and posted as a sticky
 * LocationChangeEvent, which this fragment also receives and answers by reloading from page 1. The
 * EventBus registration made in initView is undone in onDestroyView, and the location listener is
 * dropped in onPause and set again in onResume.
 */
package com.zalnoza.component.function.home.fragment;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.databinding.FragmentCategoryCourseFaceToFaceItemListBinding;
import com.zalnoza.app.study.event.LocationChangeEvent;
import com.zalnoza.app.study.helper.LocationUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;
import com.zalnoza.component.entity.response.CategoryFaceToFaceAreaResponseEntity;
import com.zalnoza.component.entity.response.FaceToFaceListItemEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.adapter.FaceToFaceAdapter;
import com.zalnoza.component.function.home.presenter.CategoryFaceToFacePresenter;
import com.zalnoza.component.helper.PermissionHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFaceToFaceItemListFragment extends MyLazyFragment<CategoryCourseActivity, CategoryFaceToFacePresenter> {

    private FragmentCategoryCourseFaceToFaceItemListBinding bind;
    NewCategoryFaceToFaceFragment.ClassType type;
    private FaceToFaceAdapter adapter;
    /**
     * Page numbers start at 1. Refresh and each location event reset the page to 1, and load-more
     * advances it.
     */
    private int pageNumber = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course_face_to_face_item_list;
    }

    @Override
    protected CategoryFaceToFacePresenter bindPresenter() {
        return new CategoryFaceToFacePresenter();
    }

    @Override
    protected void initView() {
        bind = FragmentCategoryCourseFaceToFaceItemListBinding.bind(getView());
        type = (NewCategoryFaceToFaceFragment.ClassType) getArguments().getSerializable("type");
        // Because the subscriber is sticky, registering here delivers the last posted location at
        // once, which triggers a page-1 request.
        EventBus.getDefault().register(this);
        bind.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                requestData();
            }
        });
        bind.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                requestData();
            }
        });
        bind.list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FaceToFaceAdapter();
        bind.list.setAdapter(adapter);
        getLocation();
        // The location listener is set again once the permission callback reports back; denial and
        // cancel do nothing.
        PermissionHelper.checkMyPermission(getAttachActivity(), new HasStoragePermissionListener() {
            @Override
            public void hasPermission(boolean isHasPermission) {
                    getLocation();
            }

            @Override
            public void noPermission() {

            }

            @Override
            public void cancel() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    }

    @Override
    protected void initData() {
        requestData();
    }

    public void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        // The area is read from the arguments on every call, so getInstance must have supplied it.
        CategoryFaceToFaceAreaResponseEntity faceToFaceAreaResponseEntity = (CategoryFaceToFaceAreaResponseEntity) getArguments().getSerializable("area");
        params.put("areaCode",faceToFaceAreaResponseEntity.getAreaCode());
        // A latitude of 0 counts as no location yet, so both coordinates are sent only once a
        // latitude has been stored.
        if (Constants.LOCATION_LATITUDE != 0) {
            params.put("latitude", Constants.LOCATION_LATITUDE);
            params.put("longitude", Constants.LOCATION_LONGITUDE);
        }
        // ALL sends no offlineType, so the query carries no type filter; every other type sends
        // its value.
        if (type != NewCategoryFaceToFaceFragment.ClassType.ALL) {
            params.put("offlineType", type.getValue());
        }
        // Falls back to 0 when no major has been saved.
        params.put("majorId", SPHelper.getInt("pref_select_major_id", 0));
        params.put("pageNum", pageNumber);
        params.put("pageSize", 20);
        RxHttpConfig.post("/app/course/offline/new/query", new EntityConsumer<FaceToFaceListItemEntity>() {
            @Override
            public void success(FaceToFaceListItemEntity data) {
                // Both are finished because the same request serves refresh and load-more, and
                // either may be running.
                bind.refreshLayout.finishLoadMore();
                bind.refreshLayout.finishRefresh();
                // Page 1 replaces the rows, so a refresh or a location change starts a fresh list;
                // later pages append.
                if (pageNumber == 1) {
                    adapter.setList(data.getList());
                } else {
                    adapter.addData(data.getList());
                }
                // Load-more stays on only after a full page. For example, 20 rows leaves it on,
                // while 13 rows turns it off as the last page.
                bind.refreshLayout.setEnableLoadMore(data.getList().size() == 20);
            }
        }, params);
    }

    /**
     * Sticky, so the last posted location is also delivered on registration, and each new location
     * reloads the list from the first page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationChangeEvent event) {
        // Each new location changes the query's coordinates, so the list restarts from the first
        // page.
        pageNumber = 1;
        requestData();
    }

    public static CategoryFaceToFaceItemListFragment getInstance(NewCategoryFaceToFaceFragment.ClassType type, CategoryFaceToFaceAreaResponseEntity data) {
        CategoryFaceToFaceItemListFragment fragment = new CategoryFaceToFaceItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("area", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // locationUtil is set by getLocation, which first runs from initView.
        locationUtil.removeLocationUpdatesListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the change listener again after onPause removed it.
        getLocation();
    }


    LocationUtil locationUtil;
    private void getLocation() {
        locationUtil = LocationUtil.getInstance(getAttachActivity());
        // Each update becomes an event even when the location is null; only a non-null location
        // overwrites the shared coordinates and address.
        locationUtil.setChangeListener(location -> {
            LocationChangeEvent event = new LocationChangeEvent(location);
            if (location != null) {
                Constants.LOCATION_LATITUDE = location.getLatitude();
                Constants.LOCATION_LONGITUDE = location.getLongitude();
                Constants.LOCATION_ADDRESS = location.getAddress();
            }
            // Posted sticky so that list fragments registering later still receive the latest
            // location.
            EventBus.getDefault().postSticky(event);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView. Without it, this fragment would stay subscribed
        // after its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
