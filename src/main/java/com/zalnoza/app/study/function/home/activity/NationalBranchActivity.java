/*
 * Shows a paged list of branch schools loaded by POST to "/app/resource/school/query", with
 * pull-to-refresh, load-more and an add button. The counter pageNum, the request object reqEntity
 * and the request handle queryBranchSchool are shared by the refresh and load-more listeners,
 * initData, the location subscriber and both response callbacks. Each request copies pageNum into
 * reqEntity and sends it. A successful page either replaces or extends the adapter rows. A failed
 * page steps pageNum back so the next load-more asks for the same page again. A sticky
 * LocationChangeEvent rebuilds reqEntity with coordinates and queries again.
 */
package com.zalnoza.app.study.function.home.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.QueryBranchReqEntity;
import com.zalnoza.app.study.entity.response.BranchSchoolRespEntity;
import com.zalnoza.app.study.event.LocationChangeEvent;
import com.zalnoza.app.study.function.home.adapter.NationalBranchAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NationalBranchActivity extends MyActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    NationalBranchAdapter adapter;

    /**
     * One-based page counter. Load-more raises it before requesting, and every failure path lowers
     * it again but never below 1.
     */
    int pageNum = 1;
    int pageSize = 10;

    /**
     * Built by initData or onMessageEvent. Later calls only rewrite its page number, so
     * coordinates set by a location event stay in it for every following page.
     */
    QueryBranchReqEntity reqEntity;

    /**
     * The last coordinates received. They stay null until an event carries a location, and they
     * are not cleared when a later event has none.
     */
    Double latitude = null;
    Double longitude = null;

    /**
     * Handle of the most recent request. Refresh, a finishing stop and destroy cancel it, while
     * load-more replaces it without cancelling.
     */
    Disposable queryBranchSchool;

    @Override
    protected void initView() {
        // Because onMessageEvent is sticky, registering also delivers the last posted
        // LocationChangeEvent. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initStatusBarConfig();
        adapter = new NationalBranchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Cancels the in-flight page first so its late reply can't be appended. The rows are
        // cleared before the new request, so the list empties at once instead of showing stale
        // rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            RxHttpConfig.cancel(queryBranchSchool);
            pageNum = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            queryBranchSchool();
        });

        // Raises the page before asking. For example, on page 3 a load-more requests page 4, and
        // if that fails the callbacks set it back to 3.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            ++pageNum;
            queryBranchSchool();
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Here the request is cancelled only when the activity is finishing, and onDestroy cancels
        // it otherwise. A plain stop, such as going to the background, lets it complete.
        if (isFinishing()){
            RxHttpConfig.cancel(queryBranchSchool);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpConfig.cancel(queryBranchSchool);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                startActivity(AddBranchActivity.class);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_national_branch;
    }


    @Override
    protected void initData() {
        // If a location event has already built the request and queried, this skips a duplicate
        // first load.
        if (null != reqEntity) {
            return;
        }
        reqEntity = new QueryBranchReqEntity();
        reqEntity.setPageNum(pageNum);
        reqEntity.setPageSize(pageSize);
        queryBranchSchool();
    }

    /**
     * Runs on the main thread for each location change. It replaces the request with a new one
     * holding the current pageNum and queries again. On page 1 the reply replaces the list, and on
     * a later page it is appended.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationChangeEvent locationEvent) {
        reqEntity = new QueryBranchReqEntity();
        reqEntity.setPageNum(pageNum);
        reqEntity.setPageSize(pageSize);
        AMapLocation location = locationEvent
                .location;
        // Without a location the request goes out with null coordinates, so the query isn't
        // filtered by position.
        if (locationEvent == null || null == location) {
            reqEntity.setLatitude(null);
            reqEntity.setLongitude(null);
        } else {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            reqEntity.setLatitude(latitude);
            reqEntity.setLongitude(longitude);
        }
        queryBranchSchool();
    }


    private void queryBranchSchool() {
        // Refresh and load-more only change the counter. Here it is copied into the request right
        // before each send.
        reqEntity.setPageNum(pageNum);
        queryBranchSchool = RxHttpConfig.post(reqEntity, "/app/resource/school/query", new RxHttpListener() {
            @Override
            public void onSuccess(String body) {
                // Both indicators are stopped because the callback can't tell whether a refresh or
                // a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (TextUtils.isEmpty(body)) {
                    // An empty body counts as a failed page, so the page is rolled back and the
                    // empty view may be shown.
                    if (pageNum > 1) {
                        --pageNum;
                    }
                    EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getActivity(), 2);
                    return;
                }
                BranchSchoolRespEntity respEntity = GsonHelper.toBean(body, BranchSchoolRespEntity.class);
                if (null == respEntity) {
                    if (pageNum > 1) {
                        --pageNum;
                    }
                    EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getActivity(), 2);
                    return;
                }
                // Code 1 is success. Code 14004 leaves the list and the page as they are. Any
                // other code rolls the page back and toasts the server message.
                switch (respEntity.getCode()) {
                    case 1:
                        // A success with no data or list returns here, before the empty-view check
                        // below.
                        if (respEntity.getData() == null || respEntity.getData().getList() == null)
                            return;
                        // Page 1 replaces all rows, and later pages are appended after the last
                        // row. The request page equals pageNum here because of the copy made
                        // before sending.
                        if (reqEntity.getPageNum() == 1) {
                            adapter.getData().clear();
                        }
                        adapter.addData(adapter.getData().size(), respEntity.getData().getList());

                        break;
                    case 14004:

                        break;
                    default:
                        if (pageNum > 1) {
                            --pageNum;
                        }
                        ToastUtils.show(respEntity.getMsg());
                        break;
                }

                // Reached by every response branch except an early return, so an empty list always
                // shows the empty view.
                if (adapter.getData().size() == 0) {
                    EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getActivity(), 2);
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A network or parse failure rolls back a load-more page so the same page is
                // retried. The rows already shown are kept.
                if (pageNum > 1) {
                    --pageNum;
                }

                if (adapter.getData().size() == 0) {
                    EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getActivity(), 2);
                }
            }
        });
    }
}
