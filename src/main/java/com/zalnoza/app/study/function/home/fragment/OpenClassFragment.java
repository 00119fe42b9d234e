/*
 * Shows a list of branch-school open classes through BranchSchoolOpenAdapter, filled with three
 * generated strings. Every row click opens BranchOpenClassInfoActivity. The fragment registers
 * with EventBus in initView and unregisters in onDestroy. In between, each location change event
 * rebuilds reqEntity with the event's coordinates, or with nulls when no location is given.
 */
package com.zalnoza.app.study.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.entity.request.QueryBranchReqEntity;
import com.zalnoza.app.study.event.LocationChangeEvent;
import com.zalnoza.app.study.function.home.activity.BranchOpenClassInfoActivity;
import com.zalnoza.app.study.function.home.adapter.BranchSchoolOpenAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分校开班实现
 */
public class OpenClassFragment extends MyLazyFragment {
    public static final String cancelTag = OpenClassFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BranchSchoolOpenAdapter adapter;
    QueryBranchReqEntity reqEntity;

    public static OpenClassFragment getInstance() {
        return new OpenClassFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_high_face;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber is registered twice, so this must stay paired
        // with the unregister in onDestroy; onMessageEvent is the @Subscribe method it needs.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Produces "a0", "a1" and "a2" for i from 0 to 2.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            strings.add("a" + i);
        }
        // Reuses an adapter that already exists, so a repeated initData call keeps the same
        // instance.
        if (adapter == null) {
            adapter = new BranchSchoolOpenAdapter(R.layout.item_branch_school_open);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(strings);
        // The position is ignored; every row opens the same activity.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(BranchOpenClassInfoActivity.class);
            }
        });
    }

    /**
     * Delivered on the main thread; each event replaces reqEntity, and a null event or a null
     * location both leave latitude and longitude null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationChangeEvent event) {
        reqEntity = new QueryBranchReqEntity();
        if (event != null) {
            if (event.location != null) {
                reqEntity.setLatitude(event.location.getLatitude());
                reqEntity.setLongitude(event.location.getLongitude());
            } else {
                reqEntity.setLatitude(null);
                reqEntity.setLongitude(null);
            }
        } else {
            reqEntity.setLatitude(null);
            reqEntity.setLongitude(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
