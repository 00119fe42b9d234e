/*
 * Shows the selected major's mock-exam screen: a horizontal header strip of exam papers loaded by
 * getExamData sits above a paged list of past attempts loaded by getMockExamData. Both requests
 * use the same major id read from SPHelper. Pull-to-refresh reloads both, scrolling near the end
 * pulls the next page, and a RefreshMockExamListEvent reloads the list from page one. The header's
 * create button fetches subjects with getExamSubjectList and shows them in a right-side drawer,
 * where a chosen subject opens MachineMockExamDetailActivity. Request handles are kept so they can
 * be cancelled once the activity is finishing.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zalnoza.app.study.entity.request.StudyReportRequestEntity;
import com.zalnoza.app.study.entity.response.GetExamSubjectResponseEntity;
import com.zalnoza.app.study.entity.response.MachineMockExamResponseEntity;
import com.zalnoza.app.study.entity.response.MockExamResponseEntity;
import com.zalnoza.app.study.event.RefreshMockExamListEvent;
import com.zalnoza.app.study.function.exercises.adapter.MachineMockExamAdapter;
import com.zalnoza.app.study.function.exercises.adapter.MockExamAdapter;
import com.zalnoza.app.study.function.exercises.adapter.RightSlideDrawerAdapter;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MachineMockExamActivity extends MyActivity {

    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Adapter for the attempt list; it also hosts the header view, so its header and empty-view
     * settings shape the whole screen.
     */
    private MockExamAdapter mAdapter;

    /**
     * Set only by pull-to-refresh and cleared in the list request's onEnd, so other list loads
     * never finish the refresh animation.
     */
    private boolean isRefreshing;

    /**
     * One-based page of the attempt list, sent as pageNum; load-more raises it and a failed
     * load-more lowers it again, so the retry asks for the same page.
     */
    private int mPageNum = 1;

    /**
     * Found in addHeaderView; getExamData shows or hides this list and tvText together, depending
     * on whether any papers came back.
     */
    private RecyclerView rvClassic;
    private TextView tvText;
    private MachineMockExamAdapter mHeaderAdapter;
    /**
     * Kept so onStop can cancel them; each new request overwrites the previous handle.
     */
    private Disposable mGetExamDataDisposable;
    private Disposable mGetMockDataDisposable;
    private Disposable mGetSubjectListDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machine_mock_exam;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so refreshMockExamList receives events
        // for the activity's whole lifetime.
        EventBus.getDefault().register(this);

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
        // Requests are cancelled only when the activity is really leaving; a plain stop, such as
        // opening an exam screen, lets them complete.
        if (this.isFinishing()) {
            RxHttpConfig.cancel(mGetExamDataDisposable);
            RxHttpConfig.cancel(mGetMockDataDisposable);
            RxHttpConfig.cancel(mGetSubjectListDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
        // Pull-up loading on the refresh layout is off because paging is done by the adapter's
        // load-more module instead.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging is disabled during the refresh and the in-flight page request is
                // cancelled, so a late page-2 response cannot be appended to the reset list; the
                // success branch turns paging back on.
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                RxHttpConfig.cancel(mGetMockDataDisposable);
                isRefreshing = true;
                mPageNum = 1;
                getMockExamData();
                getExamData();
            }
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MockExamAdapter(R.layout.item_mock_exam);
        rvRecord.setAdapter(mAdapter);

        addHeaderView();

        // With a preload number of 5, the next page is requested once the user scrolls within five
        // items of the end; a first page that does not fill the screen does not trigger loading.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request so getMockExamData sends it; for example,
                // after page 1 this call asks for page 2.
                mPageNum++;
                getMockExamData();
            }
        });
    }

    private void addHeaderView() {
        // Inflated against the list's parent so its layout params resolve, but not attached; it
        // becomes the first row of mAdapter at the end of this method.
        View view = getLayoutInflater().inflate(R.layout.header_machine_mock_exam, (ViewGroup) rvRecord.getParent(), false);

        // Opens the subject drawer and records an analytics event carrying the stored selected
        // major id as a string, without the fallback the requests apply.
        view.findViewById(R.id.tv_create).setOnClickListener(v -> {
            getExamSubjectList();
            UmengEventHelper
                    .Builder(this, "ExaminationLibrary_SimulationTest_Generate")
                    .flowPutData("majorId",
                            String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0)))
                    .sendEvent(true, false);
        });

        rvClassic = view.findViewById(R.id.rv_classic);
        tvText = view.findViewById(R.id.tv_text);

        rvClassic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mHeaderAdapter = new MachineMockExamAdapter(R.layout.item_machine_mock_exam);
        rvClassic.setAdapter(mHeaderAdapter);

        mHeaderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The clicked paper: a bought paper opens directly, and the others branch on
                // sellType.
                MachineMockExamResponseEntity.DataBean dataBean = (MachineMockExamResponseEntity.DataBean) baseQuickAdapter.getData().get(position);
                if (dataBean.buyFlag) {
                    UmengEventHelper
                            .Builder(getBaseContext(), "ExaminationLibrary_SimulationTest_ExaminationPaper")
                            .flowPutData("examinationPaperId", String.valueOf(dataBean.examinationId))
                            .flowPutData("majorId",
                                    String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0)))
                            .sendEvent(true, false);
                    ExercisesActivity.toThis(MachineMockExamActivity.this.getActivity(), dataBean.examinationId, 2);
                } else {
                    // sellType 1 opens the exercise screen like a bought paper, 2 opens the
                    // payment screen, and 3 opens the free-course screen for a result; any other
                    // value does nothing.
                    switch (dataBean.sellType) {
                        case 1:
                            ExercisesActivity.toThis(MachineMockExamActivity.this.getActivity(), dataBean.examinationId, 2);
                            break;

                        case 2:
                            PaymentPlatformActivity.toThis(MachineMockExamActivity.this.getActivity(), dataBean.examinationId, 6);
                            break;

                        case 3:
                            GetFreeCourseActivity.toThisForResult(MachineMockExamActivity.this, dataBean.examinationId, 6, (resultCode, data) -> {
                                // Only result code 10002 reloads the header strip so the paper's
                                // new state appears; other results leave it unchanged.
                                if (resultCode == 10002) {
                                    getExamData();
                                }
                            });
                            break;
                    }
                }
            }
        });

        // Called only after rvClassic, tvText and mHeaderAdapter are set, because the response
        // handler writes to all three.
        getExamData();

        mAdapter.addHeaderView(view);
    }

    private void getExamData() {
        StudyReportRequestEntity entity = new StudyReportRequestEntity();
        // A selected major id of 0 falls back to pref_select_major_id; for example, selected 0
        // with fallback 37 gives majorId 37, while selected 12 gives 12 whatever the fallback is.
        int selectedId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        if (selectedId == 0) {
            entity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        } else {
            entity.majorId = selectedId;
        }

        mGetExamDataDisposable = RxHttpConfig.post(entity, "/app/examination/query/type/notBuy", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Empty bodies, unparsable JSON and network errors are all ignored, leaving the
                // strip as it was.
                if (!TextUtils.isEmpty(response)) {
                    MachineMockExamResponseEntity entity = GsonHelper.toBean(response, MachineMockExamResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // An empty or missing list hides both the strip and its caption
                                // rather than showing an empty row.
                                if (entity.data != null && entity.data.size() != 0) {
                                    rvClassic.setVisibility(View.VISIBLE);
                                    tvText.setVisibility(View.VISIBLE);
                                    mHeaderAdapter.setList(entity.data);
                                } else {
                                    rvClassic.setVisibility(View.GONE);
                                    tvText.setVisibility(View.GONE);
                                }
                                break;

                            // Code 14004 sends the user to login; any code other than 1 and 14004
                            // shows the server message.
                            case 14004:
                                goToLogin();
                                break;

                            default:
                                toast(entity.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void getMockExamData() {
        MockExamRequestEntity entity = new MockExamRequestEntity();
        // examinationType 1 is also the value showRightDrawer passes to the detail screen.
        entity.examinationType = 1;
        int selectedId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        if (selectedId == 0) {
            entity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        } else {
            entity.majorId = selectedId;
        }
        // A page size of 10 is also the threshold used below, where a shorter page marks the end
        // of the list.
        entity.pageSize = 10;
        entity.pageNum = mPageNum;

        mGetMockDataDisposable = RxHttpConfig.post(entity, "/app/examination/query/record", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    MockExamResponseEntity entity = GsonHelper.toBean(response, MockExamResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // Turns paging back on after pull-to-refresh switched it off.
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                // Page 1 replaces the list, or shows the empty view with the
                                // header kept visible; later pages are appended.
                                if (mPageNum == 1) {
                                    mAdapter.setHeaderWithEmptyEnable(true);
                                    if (entity.data == null || entity.data.list.size() == 0) {
                                        EmptyAdapterHelper.setEmptyAdapter(mAdapter, getActivity(), R.drawable.ic_adapter_empty_common16, "暂无机考模拟记录");
                                    } else {
                                        mAdapter.setList(entity.data.list);
                                    }
                                } else if (entity.data != null) {
                                    mAdapter.addData(entity.data.list);
                                }

                                // For example, a page of 10 records calls loadMoreComplete so
                                // scrolling can request the next page, while a page of 4, or no
                                // data, calls loadMoreEnd and stops paging.
                                if (entity.data == null || entity.data.list.size() < 10) {
                                    mAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    mAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                                break;

                            case 14004:
                                goToLogin();
                                break;

                            default:
                                // Only a failed load-more rolls the page back; a failed first page
                                // or refresh keeps mPageNum as it is.
                                if (mAdapter.getLoadMoreModule().isLoading()) {
                                    mPageNum--;
                                    mAdapter.getLoadMoreModule().loadMoreFail();
                                }
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    mPageNum--;
                }
                // Any network error swaps in the network-error view, whose retry calls
                // getMockExamData again with the current mPageNum.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), v -> getMockExamData());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Runs after both success and failure, and the null check covers a cleared view
                // binding.
                if (isRefreshing && smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    isRefreshing = false;
                }
            }
        });
    }

    private void getExamSubjectList() {
        int selectedId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        int majorId;
        if (selectedId == 0) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);
        } else {
            majorId = selectedId;
        }

        // The major id, with the same fallback as the other requests, goes in the path of a GET
        // rather than in a request body.
        String url = "/app/question/examination/subject/query/" + majorId;

        mGetSubjectListDisposable = RxHttpConfig.get(url, new RxHttpListener() {
            @Override
            public void onSuccess(String responseText) {
                if (!TextUtils.isEmpty(responseText)) {
                    GetExamSubjectResponseEntity entity = GsonHelper.toBean(responseText, GetExamSubjectResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                showRightDrawer(entity.data);
                                break;

                            case 14004:
                                goToLogin();
                                break;

                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The loading dialog is created on first use and reused on later taps; it is not
                // shown while the activity is finishing.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }

                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // Dismissed after either success or failure, and only when it is showing.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Built lazily by getExamSubjectList and shared between that request's onStart and onEnd.
     */
    private BaseDialog mLoadingDialog;

    private void showRightDrawer(List<GetExamSubjectResponseEntity.DataBean> list) {
        // Inflated without a parent because the drawer dialog takes ownership of the content view.
        View view = View.inflate(this, R.layout.dialog_mock_exam, null);

        RightSlideDrawerDialog dialog = new RightSlideDrawerDialog.Builder(this)
                .setContentView(view)
                .build();


        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        RightSlideDrawerAdapter adapter = new RightSlideDrawerAdapter(R.layout.dialog_item_mock_exam, list);
        rvList.setAdapter(adapter);

        // The dialog is dismissed before navigating, and the clicked subject is read from the list
        // passed in, the same list the adapter was built from.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                dialog.dismiss();
                GetExamSubjectResponseEntity.DataBean dataBean = list.get(position);

                UmengEventHelper
                        .Builder(getBaseContext(), "ExaminationLibrary_SimulationTest_Subjects")
                        .flowPutData("majorId", String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0)))
                        .flowPutData("subjectId", String.valueOf(dataBean.subjectId))
                        .sendEvent(true, false);

                // The detail screen receives examinationType 1 and the subject id; it only
                // requests an exam when both are non-zero.
                Intent intent = new Intent(MachineMockExamActivity.this, MachineMockExamDetailActivity.class);
                intent.putExtra("examinationType", 1);
                intent.putExtra("subjectId", dataBean.subjectId);
                startActivity(intent);
            }
        });

        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMockExamList(RefreshMockExamListEvent event) {
        // Resets to page 1 and reloads only the attempt list; the header strip is not reloaded.
        if (event != null) {
            mPageNum = 1;
            getMockExamData();
        }
    }

    public void umengEventExaminationLibraryType(String type, int value) {
    }

}
