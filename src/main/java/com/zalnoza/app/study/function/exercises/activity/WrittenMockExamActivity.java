/*
 * Shows a paged list of records for examination type 2 under the major id stored in preferences. A
 * header button fetches exam subjects into a right-side drawer, and picking one launches
 * RandomExamActivity. getMockExamData posts the current mPageNum and feeds the reply into
 * MockExamAdapter, replacing the list on page 1 and appending on later pages. Pull-to-refresh
 * resets to page 1, and the adapter's load-more module moves to the next page. The callbacks share
 * mPageNum, isRefreshing and the two request disposables, and both requests are cancelled once the
 * activity is finishing.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.RightSlideDrawerDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.MockExamRequestEntity;
import com.zalnoza.app.study.entity.response.GetExamSubjectResponseEntity;
import com.zalnoza.app.study.entity.response.MockExamResponseEntity;
import com.zalnoza.app.study.function.exam.activity.RandomExamActivity;
import com.zalnoza.app.study.function.exercises.adapter.MockExamAdapter;
import com.zalnoza.app.study.function.exercises.adapter.RightSlideDrawerAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class WrittenMockExamActivity extends MyActivity {


    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * One-based page asked for next. It goes up before a load-more request and comes back down if
     * that request fails.
     */
    private int mPageNum = 1;
    private MockExamAdapter mAdapter;
    /**
     * Set only by pull-to-refresh, so that onEnd knows to stop the refresh animation.
     */
    private boolean isRefreshing;
    private Disposable mGetMockExamDisposable;
    private Disposable mGetSubjectDisposable;
    private BaseDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_written_mock_exam;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getMockExamData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is going away for good, not on an ordinary
        // stop.
        if (isFinishing()) {
            RxHttpConfig.cancel(mGetSubjectDisposable);
            RxHttpConfig.cancel(mGetMockExamDisposable);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initRecyclerView() {
        // The adapter's load-more module drives paging, so SmartRefreshLayout only handles
        // pull-to-refresh.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is switched off and any pending list request is cancelled, so a
                // later-page reply cannot land after the page-1 reload. Load-more is switched back
                // on only in the code 1 branch of onSuccess.
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                RxHttpConfig.cancel(mGetMockExamDisposable);
                isRefreshing = true;
                mPageNum = 1;
                getMockExamData();
            }
        });

        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MockExamAdapter(R.layout.item_mock_exam);
        rvRecord.setAdapter(mAdapter);

        addHeaderView();

        // Load-more fires when the list is five items from its end. It does not fire when the
        // first page is too short to fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page goes up before the request, because getMockExamData reads mPageNum when
                // it builds the request entity.
                mPageNum++;
                getMockExamData();
            }
        });
    }

    private void addHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.header_written_mock_exam, (ViewGroup) rvRecord.getParent(), false);
        // The create button fetches the subject list, and a reply with code 1 opens the drawer.
        headerView.findViewById(R.id.tv_create).setOnClickListener(v -> getExamSubjectList());
        mAdapter.addHeaderView(headerView);
    }

    private void getMockExamData() {
        MockExamRequestEntity entity = new MockExamRequestEntity();
        entity.examinationType = 2;
        // -1 is sent when no major id has been stored.
        entity.majorId = SPHelper.getInt("pref_select_major_id", -1);
        // This must stay in step with the 10 used below to detect the last page.
        entity.pageSize = 10;
        entity.pageNum = mPageNum;
        mGetMockExamDisposable = RxHttpConfig.post(
                entity,
                "/app/examination/query/record",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            MockExamResponseEntity res = GsonHelper.toBean(result, MockExamResponseEntity.class);
                            if (res != null) {
                                switch (res.code) {
                                    case 1:
                                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                        if (mPageNum == 1) {
                                            // Keeps the header, and with it the create button,
                                            // visible next to the empty view.
                                            mAdapter.setHeaderWithEmptyEnable(true);
                                            if (res.data == null || res.data.list.size() == 0) {
                                                EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(),-1);
                                            } else {
                                                mAdapter.setList(res.data.list);
                                            }
                                        } else if (res.data != null) {
                                            mAdapter.addData(res.data.list);
                                        }

                                        // A short page marks the end. With pageSize 10, a page of
                                        // 7 items calls loadMoreEnd and no further page is
                                        // requested, while a full page of 10 calls
                                        // loadMoreComplete and allows the next one.
                                        if (res.data == null || res.data.list.size() < 10){
                                            mAdapter.getLoadMoreModule().loadMoreEnd();
                                        }else {
                                            mAdapter.getLoadMoreModule().loadMoreComplete();
                                        }
                                        break;
                                    // This code sends the user to login and leaves the list as it
                                    // is.
                                    case 14004:
                                        goToLogin();
                                        break;
                                    default:
                                        // Only a failed load-more rolls the page back. If page 3
                                        // was requested and fails, mPageNum returns to 2, so the
                                        // retry asks for page 3 again. A failed page-1 request
                                        // leaves mPageNum at 1.
                                        if (mAdapter.getLoadMoreModule().isLoading()) {
                                            mPageNum--;
                                            mAdapter.getLoadMoreModule().loadMoreFail();
                                        }
                                        toast(res.msg);
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mAdapter.getLoadMoreModule().isLoading() ){
                            mPageNum--;
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        // The retry action runs getMockExamData again with the current page
                        // number, which has already been rolled back on a failed load-more.
                        EmptyAdapterHelper.setNetErrorAdapter(mAdapter,getActivity(),view -> getMockExamData());
                    }
                },
                new RxHttpDialogListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {
                        // Stops the refresh animation only for requests that a refresh started.
                        // The null check covers smartRefresh having been cleared by unbind.
                        if (isRefreshing && smartRefresh!=null) {
                            smartRefresh.finishRefresh();
                            isRefreshing = false;
                        }
                    }
                }
        );
    }

    private void getExamSubjectList() {
        // The stored major id is appended to the path, giving a trailing -1 when none is stored.
        mGetSubjectDisposable = RxHttpConfig.get(
                "/app/question/examination/subject/query/" + SPHelper.getInt("pref_select_major_id", -1),
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            GetExamSubjectResponseEntity res = GsonHelper.toBean(result, GetExamSubjectResponseEntity.class);
                            if (res != null) {
                                switch (res.code) {
                                    case 1:
                                        showRightDrawer(res.data);
                                        break;
                                    case 14004:
                                        goToLogin();
                                        break;
                                    default:
                                        toast(res.msg);
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },
                new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        // The loading dialog is built once and reused for later subject requests.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                        }
                        // The dialog is not shown while the activity is finishing.
                        if (!isFinishing()) {
                            mLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onEnd() {
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                }
        );
    }


    private void showRightDrawer(List<GetExamSubjectResponseEntity.DataBean> data) {
        View drawerView = View.inflate(this, R.layout.dialog_mock_exam, null);
        RightSlideDrawerDialog dialog = new RightSlideDrawerDialog.Builder(this)
                .setContentView(drawerView)
                .build();
        drawerView.findViewById(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());
        RecyclerView rvList = drawerView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        RightSlideDrawerAdapter drawerAdapter = new RightSlideDrawerAdapter(R.layout.dialog_item_mock_exam, data);
        rvList.setAdapter(drawerAdapter);

        drawerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dismiss();
                // position indexes the same list that was passed to the drawer adapter.
                GetExamSubjectResponseEntity.DataBean dataBean = data.get(position);
                Intent intent = new Intent(WrittenMockExamActivity.this, RandomExamActivity.class);
                // Passes on the same examination type used by the record query, together with the
                // chosen subject's id.
                intent.putExtra("examinationType",2);
                intent.putExtra("subjectId",dataBean.subjectId);
                startActivity(intent);
            }
        });

        dialog.show();
    }
}
