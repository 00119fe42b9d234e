/*
 * Shows free trial courses in a two-column grid that loads page by page. Pull-to-refresh goes back
 * to the first page, and load-more moves on to the next. initView builds the adapter and one
 * response consumer that serves both gestures, and initData sends the first request. The shared
 * page field decides in the consumer whether results replace the list or are added to it, so each
 * listener sets page before calling getData. Every request also posts a user action through the
 * presenter.
 */
package com.zalnoza.component.function.home.audition;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.databinding.ActivityAuditionBinding;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.function.home.adapter.HomeFreeCourseListAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 免费试听页面
 **/
public class AuditionActivity extends BaseDataBindingActivity<ActivityAuditionBinding, BasePresenter> {

    /**
     * Shared by every page request. It reads the page field when the response arrives, not when
     * the request is sent.
     */
    private EntityConsumer entityConsumer;

    HomeFreeCourseListAdapter adapter;

    public static void toThis(Activity activity) {
        activity.startActivity(new Intent(activity, AuditionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audition;
    }

    @Override
    public String getTitleString() {
        return "免费试听";
    }

    @Override
    protected void initView() {
        adapter = new HomeFreeCourseListAdapter();
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new GridLayoutManager(this, 2));
        entityConsumer = new EntityConsumer<AuditionEntity>(){

            @Override
            public void success(AuditionEntity entity) {
                // Both spinners are stopped whichever gesture started the request, because one
                // consumer serves refresh and load-more alike.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A null entity shows the empty view but leaves the adapter's current items in
                // place.
                if (entity == null) {
                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    return;
                }
                List<AuditionEntity.ListBean> list = entity.getList();
                // Page 1 replaces the adapter contents and toggles the empty view. Later pages
                // only append and never touch the empty view.
                if (page == 1) {
                    if(list == null || list.size() == 0){
                        findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.empty).setVisibility(View.GONE);
                    }
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
                // Load-more stays on only when a full page came back. With a pageSize of 20, 20
                // items keep it on, while 7 items or a null list turn it off.
                binding.refreshLayout.setEnableLoadMore(list != null && list.size() == pageSize);
            }
        };
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }

    @Override
    protected BasePresenter bindPresenter() {
        return new BasePresenter<>();
    }

    /**
     * One-based page number. onRefresh resets it to 1, and onLoadMore increments it before getData
     * posts.
     */
    int page = 1;
    private int pageSize = 20;

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        // The major id comes from stored preferences and falls back to 0 when none is saved.
        map.put("majorId", SPHelper.getInt("pref_select_major_id", 0));
        RxHttpConfig.post("/app/course/resource/audition/query", entityConsumer, map);
        // The user action is posted on every fetch, including refreshes and load-more pages, not
        // only on the first load.
        UserActionRequestEntity entity = new UserActionRequestEntity("课程列表", "试听列表", null);
        mPresenter.postUserAction(entity);
    }

    @Override
    protected void initData() {
        getData();
    }
}
