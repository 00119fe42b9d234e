/*
 * Shows the collected-question chapters for the user's selected major and opens a chapter's detail
 * page on tap. requestData posts the major id, fills CollectionAdapter on success, and otherwise
 * shows an empty view, a network-error view or a toast. Pull-to-refresh and a 10002 result from
 * the detail page both call requestData again. Each request's Disposable is kept in mDisposable so
 * a finishing activity can cancel it, and the request's end callback stops the refresh animation.
 */
package com.zalnoza.app.study.function.study.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.MajorReqEntity;
import com.zalnoza.app.study.entity.response.StudyCollectionRespEntity;
import com.zalnoza.app.study.function.study.adapter.CollectionAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CollectionActivity extends MyActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private CollectionAdapter adapter;
    /**
     * Holds only the latest request, since each requestData call overwrites it; onStop cannot
     * reach an earlier request that is still running.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_collection;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping without finishing, as when the detail page covers this one, keeps the request
        // alive so its result still reaches the list.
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
        // The request sends only a major id and no page, so refresh is the only gesture enabled.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refresh->requestData());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position)->{
            // The cast relies on the adapter's list having been filled by setList with the
            // response's DataEntity items.
            StudyCollectionRespEntity.DataEntity entity = (StudyCollectionRespEntity.DataEntity) baseAdapter.getData().get(position);

            Intent intent = new Intent(this,CollectionDetailActivity.class );
            intent.putExtra("chapterId",entity.getChapterId());

            startActivityForResult(intent, (resultCode, data) -> {
                // the detail page reports 10002 when answers were committed
                if (resultCode == 10002) {
                    requestData();
                }
            });
        });
    }

    private void requestData() {
        // The exercises key wins when it is non-zero, and otherwise pref_select_major_id is tried.
        // For example, 0 and 5 give majorId 5, and if both are 0 the request goes out with 0.
        int major = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        if (major == 0) {
            major = SPHelper.getInt("pref_select_major_id", 0);
        }
        MajorReqEntity reqEntity = new MajorReqEntity();
        reqEntity.setMajorId(major);
        mDisposable = RxHttpConfig.post(reqEntity , "/app/question/study/collect/chapter/query", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // An empty or unparseable body returns without touching the list.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                StudyCollectionRespEntity entity = GsonHelper.toBean(s, StudyCollectionRespEntity.class);
                if (entity == null) {
                    return;
                }

                // Code 14004 sends the user to login, code 1 shows the chapters or an empty view
                // when there are none, and any other code only shows the server message.
                if (entity.getCode() == 14004) {
                    goToLogin();
                } else if (entity.getCode() == 1) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        adapter.setList(entity.getData());
                    }else {
                        EmptyAdapterHelper.setCommonEmptyAdapter(adapter,getActivity(),3);
                    }

                } else {
                    toast(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error view's click handler calls requestData again, so the user can retry
                // from it.
                EmptyAdapterHelper.setNetErrorAdapter(adapter,getActivity(),view -> {
                    requestData();
                });

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // The binding's unbind sets smartRefresh to null, so a request that ends
                // afterwards must check it.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }
}
