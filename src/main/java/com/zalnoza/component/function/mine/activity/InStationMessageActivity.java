/*
 * Shows the user's notification messages as a list fetched from "/app/notify/query", ten per page.
 * The first load, every pull-to-refresh and every load-more call getMessageList and readAllMessage
 * together. mPageNum and isRefreshing are shared by the refresh listener, the load-more listener
 * and the response callback. mPageNum decides whether a response replaces or extends the list. A
 * success code fills the list, 14004 goes to login, and any other code shows the empty view and
 * the server's message. Both pending requests are cancelled in onStop once the activity is
 * finishing.
 */
package com.zalnoza.component.function.mine.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.NotificationMessageRequestEntity;
import com.zalnoza.app.study.entity.response.NotificationMessageResponseEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.event.MainSwitchEvent;
import com.zalnoza.app.study.function.message.NotificationMessageAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class InStationMessageActivity extends MyActivity {

    /**
     * Holds the most recent query request; each call overwrites it, so onStop can cancel only the
     * latest one.
     */
    Disposable getMessageList;
    /**
     * Holds the most recent readAll request, overwritten on every refresh or load-more just like
     * getMessageList.
     */
    Disposable readAllMessage;

    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    private NotificationMessageAdapter mAdapter;
    /**
     * Page sent in the next query; 1 makes a success replace the list, and any higher value
     * appends to it.
     */
    private int mPageNum = 1;
    /**
     * Set only by pull-to-refresh, so finishRefresh stops the refresh header once per gesture and
     * not after load-more responses.
     */
    private boolean isRefreshing;//是否正在刷新中

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main3;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getMessageList();
        readAllMessage();
    }

    /**
     * Needs to run before initData, because both listeners and the first response dereference
     * mAdapter, which is created here.
     */
    private void initRecyclerView() {
        //设置下拉刷新
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Load-more is switched off while page 1 reloads so a scroll cannot bump mPageNum
            // mid-reset; the success branch switches it back on.
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            isRefreshing = true;
            mPageNum = 1;
            getMessageList();
            readAllMessage();
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NotificationMessageAdapter(getActivity());
        rvRecord.setAdapter(mAdapter);
        // Automatic load-more fires 5 items before the end, but not when the first page doesn't
        // fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // After page 1 this requests page 2, which the success branch appends.
            mPageNum++;
            getMessageList();
            readAllMessage();
        });
    }

    private void getMessageList() {
        NotificationMessageRequestEntity entity = new NotificationMessageRequestEntity();
        entity.pageSize = 10;
        entity.pageNum = mPageNum;
        getMessageList = RxHttpConfig.post(entity, "/app/notify/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Called first so the refresh header stops on every response, including empty or
                // unparsable ones.
                finishRefresh();
                // An empty body leaves mPageNum and the load-more state as they are and only swaps
                // in the empty view.
                if (TextUtils.isEmpty(response)) {
                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 13);
                    return;
                }
                ResponseEntity<NotificationMessageResponseEntity> responseEntity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<NotificationMessageResponseEntity>>() {
                }.getType());
                if (responseEntity == null) {
                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 13);
                    return;
                }
                switch (responseEntity.getCode()) {
                    case 1:
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (mPageNum == 1) {
                            mAdapter.setList(responseEntity.getData().list);
                        } else {
                            mAdapter.addData(responseEntity.getData().list);
                        }
                        // A short page ends paging: 7 items on page 3 calls loadMoreEnd. Exactly
                        // 10 keeps load-more open, so one more request is needed to find the end.
                        if (responseEntity.getData().list.size() < 10) {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // Checked after merging, so the empty view appears only when page 1
                        // returned nothing.
                        if (mAdapter.getData().size() == 0) {
                            EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 13);
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 13);
                        toast(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable error) {
                finishRefresh();
                // The isLoading check limits the rollback to failed load-more calls; a failed
                // first load or refresh keeps mPageNum at 1.
                if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading()) {
                    // If page 3 fails, mPageNum drops back to 2 so the next load-more asks for
                    // page 3 again.
                    mPageNum--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * 一键已读
     */
    private void readAllMessage() {
        // Sent with no listener, so its response is never read here.
        readAllMessage = RxHttpConfig.get("/app/notify/readAll", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only when the screen is closing for good, so a stopped but retained screen keeps
        // its requests running.
        if (isFinishing()) {
            RxHttpConfig.cancel(getMessageList);
            RxHttpConfig.cancel(readAllMessage);
        }
    }

    /**
     * 完成刷新
     */
    private void finishRefresh() {
        // The null check covers responses that arrive after the views were unbound.
        if (isRefreshing && smartRefresh != null) {
            smartRefresh.finishRefresh();
            isRefreshing = false;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 响应习题消息
     */
    public void receiveExercisesMessage() {
        // Posts MainSwitchEvent(2) on the default EventBus for subscribers elsewhere, then closes
        // this screen.
        EventBus.getDefault().post(new MainSwitchEvent(2));
        finish();
    }
}
