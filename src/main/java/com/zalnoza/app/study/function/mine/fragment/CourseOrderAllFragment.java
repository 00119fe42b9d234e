/*
 * Shows one tab of the user's course orders as a paged list and handles paying for and cancelling
 * orders from it. getData posts the tab's status filter, the host activity's search text and the
 * current page to the order query endpoint. It either replaces the list on page 1 or appends later
 * pages, and it ends paging when a page holds fewer than 10 orders. Pull-to-refresh, a changed
 * search, ChangeKeyEvent, a successful cancel and a successful PayResultEvent all reset mPageNum
 * to 1 before calling getData. Tapping pay first fetches the balance and then opens the pay-type
 * sheet. EventBus is registered in initView and unregistered in onDestroy.
 */
package com.zalnoza.app.study.function.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.request.CancelOrderRequestEntity;
import com.zalnoza.app.study.entity.request.CourseOrderRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.CourseOrderResponseEntity;
import com.zalnoza.app.study.entity.response.UserBalanceResponseEntity;
import com.zalnoza.app.study.event.ChangeKeyEvent;
import com.zalnoza.app.study.event.PayResultEvent;
import com.zalnoza.app.study.function.mine.activity.CourseOrderActivity;
import com.zalnoza.app.study.function.mine.activity.CourseOrderDetailActivity;
import com.zalnoza.app.study.function.mine.adapter.CourseOrderAllAdapter;
import com.zalnoza.app.study.function.mine.presenter.CourseOrderPresenter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.dialog.SelectPayTypeDialogBuilder;
import com.zalnoza.component.function.payment.activity.PaymentResultActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseOrderAllFragment extends MyLazyFragment<CourseOrderActivity, CourseOrderPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page number sent as pageNum. It is reset to 1 whenever the list reloads from the
     * top: pull-to-refresh, a changed search, a ChangeKeyEvent, a cancel, a payment or a retry.
     */
    private int mPageNum = 1;

    /**
     * Status filter sent as orderStatus. Tabs 2, 3 and 4 set 10, 20 and 60; every other position
     * leaves it null.
     */
    private Integer mOrderStatus = null;

    /**
     * Created lazily and shared by the balance and cancel requests, so only one loading dialog
     * exists per fragment.
     */
    private BaseDialog mLoadingDialog;

    private CourseOrderAllAdapter mAdapter;

    /**
     * Each field holds only the latest request of its kind, since every new call overwrites it;
     * onStop cancels these when the host is finishing.
     */
    private Disposable mCancelOrderDisposable;
    private Disposable mGetDataDisposable;
    private Disposable mQueryBalanceDisposable;

    /**
     * Set on every successful balance query; the abandon prompt's cancel button dismisses it.
     */
    private BaseBottomSheetDialog payDialog;

    /**
     * Search text of the last load. Because it starts empty, a non-empty activity search on the
     * first resume triggers a reload.
     */
    private String searchText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_order_all;
    }

    @Override
    protected void initView() {
        initRecyclerView();

        EventBus.getDefault().register(this);
    }

    @Override
    protected CourseOrderPresenter bindPresenter() {
        return new CourseOrderPresenter();
    }

    @Override
    protected void initData() {
        // Without arguments the position stays 0, which no case matches, so the status filter
        // stays null.
        int position = 0;

        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }

        // Map the tab position to the order status filter
        switch (position) {
            case 1: {
                mOrderStatus = null;
                break;
            }
            case 2: {
                mOrderStatus = 10;
                break;
            }
            case 3: {
                mOrderStatus = 20;
                break;
            }
            case 4: {
                mOrderStatus = 60;
                break;
            }
        }

        // The listener does nothing, so typing alone loads nothing here; reloads come from
        // onResume and ChangeKeyEvent.
        getAttachActivity().setOnTextChangedListener(text -> {
        });

        getData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: the user searched "java" while this tab was hidden; "java" differs from the
        // stored "", so the tab reloads from page 1.
        if (!getAttachActivity().searchText.equals(searchText)) {
            searchText = getAttachActivity().searchText;
            mPageNum = 1;
            getData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Requests are cancelled only when the host activity is finishing. A plain stop, such as
        // opening the detail screen, lets them finish and update the list.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(mCancelOrderDisposable);
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mQueryBalanceDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the tab position in the fragment arguments, where initData reads it back.
     */
    public static CourseOrderAllFragment getInstance(int position) {
        CourseOrderAllFragment courseOrderAllFragment = new CourseOrderAllFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);

        courseOrderAllFragment.setArguments(bundle);

        return courseOrderAllFragment;
    }

    /**
     * Set only by pull-to-refresh, so onEnd stops the refresh animation only for loads that a pull
     * started.
     */
    private boolean isRefreshing;

    private void initRecyclerView() {
        // Paging is handled by the adapter's load-more module, not by the refresh layout.
        smartRefresh.setEnableLoadMore(false);

        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Turned off so a load-more cannot advance mPageNum while page 1 is reloading; only a
            // response with code 1 turns it back on.
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            isRefreshing = true;
            mPageNum = 1;
            getData();
        });

        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));

        mAdapter = new CourseOrderAllAdapter(R.layout.item_course_order_all);
        rvList.setAdapter(mAdapter);

        // Load-more fires when the list scrolls within 5 items of its end. It never fires while
        // the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, so the success handler sees mPageNum above
                // 1 and appends.
                mPageNum++;
                getData();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // The cast assumes the adapter holds only ListBean items.
                CourseOrderResponseEntity.DataBean.ListBean bean = (CourseOrderResponseEntity.DataBean.ListBean) baseAdapter.getData().get(position);

                Intent intent = new Intent(getAttachActivity(), CourseOrderDetailActivity.class);
                intent.putExtra("orderId", bean.orderId);
                startActivityForResult(intent, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent resultData) {
                        // Result code 10003 from the detail screen triggers autoRefresh, which
                        // goes through the refresh listener above and reloads from page 1.
                        if (resultCode == 10003) {
                            smartRefresh.autoRefresh();
                        }
                    }
                });
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                CourseOrderResponseEntity.DataBean.ListBean bean = (CourseOrderResponseEntity.DataBean.ListBean) baseAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_pay: {
                        // The actual pay price is passed on so the pay sheet can set it against
                        // the balance.
                        queryUserBalance(bean.orderId, bean.actualPayPrice);
                        // Logs the first item's goods name, or an empty string when itemList is
                        // null or empty.
                        mPresenter.addUserAction(bean.itemList != null && bean.itemList.size() > 0 ? bean.itemList.get(0).goodsName : "", "支付", bean.orderId);
                        UmengEventHelper.Builder(getActivity(), "Mine_Order_Pay", true, false)
                                .flowPutData("orderId", bean.orderId)
                                .sendEvent();
                        break;
                    }
                    case R.id.tv_cancel: {
                        // The order is cancelled only on confirm; dismissing the prompt does
                        // nothing.
                        new MessageDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("确认取消订单吗?")
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        cancelOrder(bean.orderId);
                                        mPresenter.addUserAction(bean.itemList != null && bean.itemList.size() > 0 ? bean.itemList.get(0).goodsName : "", "取消支付", bean.orderId);

                                        UmengEventHelper.Builder(getActivity(), "Mine_Order_Cancel", true, false)
                                                .flowPutData("orderId", bean.orderId)
                                                .sendEvent();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                })
                                .show();

                        break;
                    }
                }
            }
        });
    }

    private void getData() {
        CourseOrderRequestEntity requestBean = new CourseOrderRequestEntity();
        requestBean.endDate = null;
        requestBean.orderId = null;
        requestBean.orderStage = null;
        requestBean.orderStatus = mOrderStatus;
        requestBean.orderTransactionType = null;
        requestBean.orderType = null;
        requestBean.pageNum = mPageNum;
        // Must match the 10 in the page-end check below; changing one without the other breaks
        // end-of-list detection.
        requestBean.pageSize = 10;
        requestBean.paymentType = null;
        requestBean.startDate = null;
        requestBean.searchWord = searchText;

        mGetDataDisposable = RxHttpConfig.post(requestBean, "/app/order/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    CourseOrderResponseEntity responseBean = GsonHelper.toBean(response, CourseOrderResponseEntity.class);

                    if (responseBean != null) {
                        switch (responseBean.code) {
                            case 1: {
                                // Re-enables load-more after pull-to-refresh disabled it.
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);

                                if (mPageNum == 1) {
                                    if (responseBean.data == null || responseBean.data.list.size() == 0) {
                                        // An empty first page shows the shared empty view instead
                                        // of a list.
                                        EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 1);
                                    } else {
                                        mAdapter.setList(responseBean.data.list);
                                    }

                                } else if (responseBean.data != null) {
                                    // Later pages are appended; a null data block appends nothing.
                                    mAdapter.addData(responseBean.data.list);
                                }

                                // Example: page 3 returns 7 orders, so loadMoreEnd stops paging.
                                // Exactly 10 calls loadMoreComplete, and another page may be
                                // requested even if it comes back empty.
                                if (responseBean.data == null || responseBean.data.list.size() < 10)
                                    mAdapter.getLoadMoreModule().loadMoreEnd();
                                else
                                    mAdapter.getLoadMoreModule().loadMoreComplete();
                                break;
                            }
                            case 14004: {
                                // Code 14004 hands control to the host activity's goToLogin.
                                getAttachActivity().goToLogin();
                                break;
                            }
                            default: {
                                toast(responseBean.msg);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // Only a load-more that is in flight is marked failed. The whole list is then
                // replaced by the network-error view, whose click reloads it from page 1.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }

                EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getAttachActivity(), v -> {
                    mPageNum = 1;
                    getData();
                });
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // The refresh animation is stopped only for loads started by a pull, and only
                // while the layout is still bound.
                if (isRefreshing && smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    isRefreshing = false;
                }
            }
        });
    }

    /**
     * Fetches the user's balance, then opens the pay-type sheet for this order with both the price
     * and the balance.
     */
    private void queryUserBalance(String orderId, double pay) {
        mQueryBalanceDisposable = RxHttpConfig.get("/app/user/balance", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    UserBalanceResponseEntity responseBean = GsonHelper.toBean(response, UserBalanceResponseEntity.class);

                    if (responseBean != null) {
                        switch (responseBean.code) {
                            case 1: {
                                int comparison = Double.compare(responseBean.data.balanceAmount, pay);

                                SelectPayTypeDialogBuilder builder = new SelectPayTypeDialogBuilder(getActivity(), orderId, pay, responseBean.data.balanceAmount);
                                // A fresh abandon prompt is built each time. Its confirm button
                                // closes only the prompt and keeps the pay sheet open; its cancel
                                // button closes both.
                                cancelDialog = new MessageDialog.Builder(getActivity())
                                        .setMessage("是否放弃支付")
                                        .setCancel("放弃支付")
                                        .setConfirm("继续支付")
                                        .setListener(new MessageDialog.OnListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                cancelDialog.dismiss();
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                                cancelDialog.dismiss();
                                                payDialog.dismiss();
                                            }
                                        }).create();
                                // Cancelling the pay sheet does not close it directly; it shows
                                // the abandon prompt first.
                                builder.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        cancelDialog.show();
                                    }
                                });
                                // payDialog must be assigned here, before any click, because the
                                // abandon prompt's cancel handler dismisses it by reading this
                                // field.
                                payDialog = builder.build();
                                payDialog.show();
                                break;
                            }
                            case 14004: {
                                getAttachActivity().goToLogin();
                                break;
                            }
                            default: {
                                toast(responseBean.msg);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }

                // Showing a dialog on a finishing activity is skipped.
                if (!getAttachActivity().isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Reassigned on each successful balance query; the prompt's own listeners read this field to
     * dismiss it.
     */
    BaseDialog cancelDialog;

    /**
     * Posts the cancel request for one order, showing the shared loading dialog while it runs.
     */
    private void cancelOrder(String orderId) {
        CancelOrderRequestEntity requestBean = new CancelOrderRequestEntity();
        requestBean.orderId = orderId;

        mCancelOrderDisposable = RxHttpConfig.post(requestBean, "/app/order/cancel", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    CommonResponseEntity responseBean = GsonHelper.toBean(response, CommonResponseEntity.class);

                    if (responseBean != null) {
                        switch (responseBean.code) {
                            case 1: {
                                toast("取消成功");
                                // Reloads from page 1 with the current filter so the cancelled
                                // order's new state appears.
                                mPageNum = 1;
                                getData();
                                break;
                            }
                            case 14004: {
                                getAttachActivity().goToLogin();
                                break;
                            }
                            default: {
                                toast(responseBean.msg);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }

                if (!getAttachActivity().isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Delivered on the main thread to every registered tab. Only a successful payment reloads the
     * list from page 1 and opens the result screen; the activity's 500 ms launch check lets only
     * the first tab's open through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paymentResult(PayResultEvent event) {
        // Failed payment events are ignored; only success reloads the list and opens the result
        // screen.
        if (event.isSuccess) {
            mPageNum = 1;
            getData();
            startActivity(PaymentResultActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeKey(ChangeKeyEvent event) {
        // Takes the activity's current search text regardless of the event's contents. Unlike
        // onResume, it reloads even when the text is unchanged.
        searchText = getAttachActivity().searchText;
        mPageNum = 1;
        getData();
    }
}
