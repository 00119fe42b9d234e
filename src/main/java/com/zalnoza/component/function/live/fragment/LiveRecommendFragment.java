/*
 * Lists recommended live courses for one resource id. initView reads the id, sets up the list, and
 * hands each row click to RecommendModel.recommendListClick. initData asks RecommendPresenter for
 * the recommendations, which arrive through setLiveRecommendList. The pending request is cancelled
 * in onDestroyView.
 */
package com.zalnoza.component.function.live.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;
import com.zalnoza.component.function.live.adapter.RecommendAdapter;
import com.zalnoza.component.function.live.model.RecommendModel;
import com.zalnoza.component.function.live.presenter.RecommendPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

public class LiveRecommendFragment extends MyLazyFragment<MyActivity, RecommendPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private static final String RESOURCE_ID = "resourceId";
    /**
     * Stays 0 when no arguments were given.
     */
    private int resourceId;
    RecommendAdapter recommendAdapter;
    public static LiveRecommendFragment getInstance(int resourceId) {
        LiveRecommendFragment f = new LiveRecommendFragment();
        Bundle b = new Bundle();
        b.putInt(RESOURCE_ID, resourceId);
        f.setArguments(b);
        return f;
    }

    @Override
    protected RecommendPresenter bindPresenter() {
        return new RecommendPresenter();
    }

    @Override
    protected void initView() {
        if(getArguments() != null) {
            resourceId = getArguments().getInt(RESOURCE_ID) ;
        }
        recommendAdapter = RecommendAdapter.getInstance(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter,view,position)->{
            // Rows are cast to DataEntity, the only type this fragment adds to the adapter.
            SearchLivePushResponseEntity.DataEntity dataEntity = (SearchLivePushResponseEntity.DataEntity) adapter.getData().get(position);
            RecommendModel.recommendListClick(getAttachActivity(),dataEntity);
        });

    }

    @Override
    protected void initData() {
        mPresenter.searchRecommendCourse(resourceId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list_no_refresh;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.cancelRequest();
    }

    /**
     * A null or empty list installs a placeholder whose click repeats the search. A non-empty list
     * is appended rather than replacing the rows already shown, so every call adds to them.
     */
    public void setLiveRecommendList(List<SearchLivePushResponseEntity.DataEntity> list){
        if (list == null || list.size() ==0){
            EmptyListDataHelper.setEmptyAdapter(recommendAdapter, getAttachActivity(), "没有直播推荐~", view -> {
                mPresenter.searchRecommendCourse(resourceId);
            });
        }else{
            // Rows are added only once initView has created the adapter.
            if (recommendAdapter != null){
                recommendAdapter.addData(list);
            }
        }
    }
}
