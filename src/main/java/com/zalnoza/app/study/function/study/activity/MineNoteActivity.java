/*
 * Lists the user's notes for the selected major, with keyword search, pull-to-refresh and
 * load-more paging. Search and refresh reset to page 1, and the initial load starts there with an
 * empty keyword; load-more increments pageNum instead. Each path calls requestNoteData, which
 * appends the returned page to the adapter. pageNum is shared state: failures and empty pages step
 * it back through onError and showEmptyView, so the next load-more asks for the same page again.
 * mDisposable holds the latest request so onStop can cancel it when finishing.
 */
package com.zalnoza.app.study.function.study.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.QueryNoteReqEntity;
import com.zalnoza.app.study.entity.response.QueryNoteRespEntity;
import com.zalnoza.app.study.function.study.adapter.MineNoteAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class MineNoteActivity extends MyActivity {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    MineNoteAdapter adapter;

    @BindView(R.id.et_search)
    EditText et_search;

    private Disposable mDisposable;
    private int pageNum = 1;
    /**
     * Each request asks for 10 items; pageNum is 1-based and is only decremented while above 1, so
     * it never drops below 1.
     */
    private int pageSize = 10;


    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_search: {
                // Search needs non-empty trimmed text; a blank box only toasts and keeps the
                // current list.
                String keywords = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    ToastUtils.show("请填写搜索内容~~");
                    return;
                }
                hideSoftKeyboard(et_search);
                // The list is cleared before the request because requestNoteData appends rather
                // than replaces, so old results would otherwise stay above the new ones.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                requestNoteData(keywords);
            }
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_mine_note;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();

        rvList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MineNoteAdapter(this, rootView, true);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {

            }
        });

        //刷新
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh reuses the search box text, so an active search is refreshed with its
            // keyword rather than reloading all notes.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
            requestNoteData(et_search.getText().toString().trim());
        });

        //加载
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; if that page fails or comes back empty it is stepped
            // back, for example an empty reply on page 3 returns pageNum to 2, so the next pull
            // asks for 3 again.
            pageNum++;
            requestNoteData(et_search.getText().toString().trim());
        });
    }

    @Override
    protected void initData() {
        requestNoteData("");

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    private void requestNoteData(String keywords) {
        // The major id is read from shared preferences on every request and is 0 when none is
        // stored.
        int majorId = SPHelper.getInt("pref_select_major_id", 0);

        QueryNoteReqEntity entity = new QueryNoteReqEntity();
        entity.setContent(keywords);
        entity.setMajorId(majorId);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);

        mDisposable = RxHttpConfig.post(entity, "/app/user/notes/query", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // Both animations are finished on every reply because this method serves refresh
                // and load-more alike.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }

                if (TextUtils.isEmpty(s)) {
                    showEmptyView();
                    return;
                }
                // Code 14004 sends the user to login. Code 1 with a non-empty list appends it
                // after the current items. Null data, an empty list or any other code go to
                // showEmptyView, and that last case also toasts the server message.
                QueryNoteRespEntity respEntity = new Gson().fromJson(s, QueryNoteRespEntity.class);
                if (respEntity.getCode() == 14004) {
                    goToLogin();
                } else if (respEntity.getCode() == 1) {
                    if (respEntity.getData() == null) {
                        showEmptyView();
                        return;
                    }
                    List<QueryNoteRespEntity.DataEntity.ListEntity> lists = respEntity.getData().getList();
                    if (lists != null && lists.size() > 0) {
                        adapter.addData(adapter.getData().size(), lists);
                    } else {
                        showEmptyView();
                    }
                } else {
                    showEmptyView();
                    ToastUtils.show(respEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
                // A failed load-more gives back its page number so a retry requests the same page.
                if (pageNum > 1) {
                    pageNum--;
                }
                EmptyAdapterHelper.setNetErrorAdapter(adapter, getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry after a network error sends the search box text at the current
                        // pageNum.
                        requestNoteData(et_search.getText().toString().trim());
                    }
                });
            }
        });
    }

    // Steps the page back after a failed or empty load and shows the empty view if nothing is listed
    private void showEmptyView() {
        // For example, an empty page 2 drops pageNum back to 1 while page 1's notes stay on
        // screen.
        if (pageNum > 1) {
            pageNum--;
        }
        if (adapter.getData().size() == 0) {
            setAdapterEmptyView(adapter, "不做笔记的学习方式是没有灵魂的哦~", R.drawable.ic_empty_my_note_list, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestNoteData(et_search.getText().toString().trim());
                }
            });
        }
    }
}
