/*
 * Lists the sections of one collected chapter, named by the chapterId extra, and opens the
 * exercises screen for a tapped section. getData posts the chapter id and maps the response code
 * to a filled list, an empty view, the login page or a toast. Pull-to-refresh and a 10002 result
 * from the exercises screen both call getData again. A 10002 result is also set on this activity
 * so the chapter list reloads when this page closes, and the request's Disposable is cancelled
 * when the activity finishes.
 */
package com.zalnoza.app.study.function.study.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.CollectionDetailRequestEntity;
import com.zalnoza.app.study.entity.response.CollectionDetailResponseEntity;
import com.zalnoza.app.study.function.study.adapter.CollectionDetailAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.question.activity.ExercisesActivity;

import io.reactivex.rxjava3.disposables.Disposable;

public class CollectionDetailActivity extends MyActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private CollectionDetailAdapter mAdapter;
    /**
     * Overwritten by each getData call, so onStop can cancel only the latest request.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_collection_detail;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a finishing activity cancels; stopping behind the exercises screen lets the request
        // complete.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    private void initRecyclerView() {
        smartRefresh.setEnableLoadMore(false);
        // Refresh reloads the whole list, and load more stays off because the request carries only
        // a chapter id.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionDetailAdapter(R.layout.item_study_collection);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The cast relies on setList having filled the adapter with DataBean items from
                // the response.
                CollectionDetailResponseEntity.DataBean dataBean = (CollectionDetailResponseEntity.DataBean) baseQuickAdapter.getData().get(i);

                ExercisesActivity.toThis(CollectionDetailActivity.this , dataBean.sectionId , 102, (resultCode, data) -> {
                    // 10002: answers were committed, pass it back to the list page
                    if(resultCode == 10002){
                        // The result stays 10002 until this activity finishes, since nothing here
                        // resets it. CollectionActivity therefore reloads even if later visits
                        // commit nothing.
                        CollectionDetailActivity.this.setResult(10002);
                        getData();
                    }
                });
            }
        });
    }

    private void getData() {
        // A missing extra reads as the default 0, so both a missing extra and an explicit 0 show a
        // toast and send no request.
        if (getIntent() == null || getIntent().getIntExtra("chapterId" , 0 ) == 0) {
            toast("暂无数据");
            return;
        }
        CollectionDetailRequestEntity entity = new CollectionDetailRequestEntity();
        // Read again rather than kept in a field; this is the same non-zero value checked above.
        entity.chapterId = getIntent().getIntExtra("chapterId" , 0 );
        mDisposable = RxHttpConfig.post( entity ,
                "/app/question/study/collect/chapter/section/query", new RxHttpListener() {
                    @Override
                    public void onSuccess(String json) {
                        if (TextUtils.isEmpty(json)) {
                            return;
                        }
                        CollectionDetailResponseEntity entity = GsonHelper.toBean(json, CollectionDetailResponseEntity.class);
                        if (entity == null) {
                            return;
                        }
                        // Code 1 with sections fills the list, code 1 with none and code 113 both
                        // show the common empty view, 14004 sends the user to login, and any other
                        // code only shows the server message.
                        switch (entity.code) {
                            case 1:
                                if(entity.data == null || entity.data.size() == 0){
                                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter,getActivity(),0);
                                }else{
                                    mAdapter.setList(entity.data);
                                }

                                break;
                            case 113:
                                EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter,getActivity(),0);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(entity.msg);
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The network-error view retries by calling getData again on click.
                        EmptyAdapterHelper.setNetErrorAdapter(mAdapter,getActivity(),view -> {
                            getData();
                        });
                    }
                }, new RxHttpDialogListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {
                        // smartRefresh is set to null by the binding's unbind, so a request that
                        // ends later must check it.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                        }
                    }
                });


    }
}
