/*
 * Lists the user's balance records page by page. getData posts a MyAccountDetailRequestEntity with
 * the current mPageNum to /app/user/balance/query. It then replaces the adapter's list for page 1
 * or appends to it for later pages. Pull-to-refresh resets to page 1 and cancels the pending
 * request, while the adapter's load-more module increments mPageNum as the list nears its end.
 * These paths share mPageNum, isRefreshing and mDisposable, and each request overwrites
 * mDisposable, so only the latest can be cancelled.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.MyAccountDetailRequestEntity;
import com.zalnoza.app.study.entity.response.MyAccountDetailResponseEntity;
import com.zalnoza.app.study.function.mine.adapter.MyAccountDetailAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class MyAccountDetailActivity extends MyActivity {


  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.smartRefresh)
  SmartRefreshLayout smartRefresh;

  private MyAccountDetailAdapter mAdapter;


  /**
   * Page to request, starting at 1. Load-more increments it before the request, and a load-more
   * answered with a code other than 1 or 14004 steps it back.
   */
  private int mPageNum = 1;

  private Disposable mDisposable;

  /**
   * Set only by pull-to-refresh, so that onEnd stops the refresh animation just for requests that
   * refresh started.
   */
  private boolean isRefreshing;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_account_detail;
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

  /**
   * 初始化列表
   */
  private void initRecyclerView() {
    // SmartRefreshLayout handles only the pull-down; paging is left to the adapter's load-more
    // module.
    smartRefresh.setEnableLoadMore(false);
    smartRefresh.setOnRefreshListener(refreshLayout -> {
      // Load-more is disabled while page 1 reloads so that a scroll cannot request a later page
      // meanwhile; a response with code 1 turns it back on.
      mAdapter.getLoadMoreModule().setEnableLoadMore(false);
      // Cancelling the older request keeps its late response from writing an outdated page into
      // the list after the reset.
      RxHttpConfig.cancel(mDisposable);
      isRefreshing = true;
      mPageNum = 1;
      getData();
    });
    rvList.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new MyAccountDetailAdapter(R.layout.item_my_account_detail);
    rvList.setAdapter(mAdapter);
    // With auto load-more and a preload number of 5, onLoadMore fires as the list scrolls within
    // five items of its end. setEnableLoadMoreIfNotFullPage lets it fire even when the first page
    // does not fill the screen.
    mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    mAdapter.getLoadMoreModule().setPreLoadNumber(5);
    mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        mPageNum++;
        getData();
      }
    });
  }

  private void getData() {
    MyAccountDetailRequestEntity requestEntity = new MyAccountDetailRequestEntity();
    requestEntity.changeType = 10;
    requestEntity.pageNum = mPageNum;
    // pageSize must stay equal to the 10 in the end-of-list check below.
    requestEntity.pageSize = 10;
    mDisposable = RxHttpConfig.post(requestEntity, "/app/user/balance/query", new RxHttpListener() {
      @Override
      public void onSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
          MyAccountDetailResponseEntity entity = GsonHelper.toBean(data, MyAccountDetailResponseEntity.class);
          if (entity != null) {
            switch (entity.code) {
              case 1:
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (mPageNum == 1) {
                  // A missing or empty first page puts the common empty view from
                  // EmptyAdapterHelper in place of the list.
                  if (entity.data == null || entity.data.list.size() == 0) {
                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 11);
                  } else {
                    mAdapter.setList(entity.data.list);
                  }
                } else if (entity.data != null) {
                  mAdapter.addData(entity.data.list);
                }
                // With pageSize 10, a page of 10 items calls loadMoreComplete, so the next scroll
                // asks for mPageNum + 1. A page of 7 items, or no data, calls loadMoreEnd and
                // stops further load-more requests.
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
                // The page is stepped back only if a load-more was in progress, so a retry asks
                // again for the same page; a rejected page-1 request leaves mPageNum at 1.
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
      public void onError(Throwable e) {
        // Load-more is marked failed, and the adapter gets the network error view from
        // EmptyAdapterHelper, whose click reruns getData with the current mPageNum.
        if (mAdapter.getLoadMoreModule().isLoading()) {
          mAdapter.getLoadMoreModule().loadMoreFail();
        }
        EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), view -> {
          getData();
        });
      }
    }, new RxHttpDialogListener() {
      @Override
      public void onStart() {
      }

      @Override
      public void onEnd() {
        // Stops the refresh animation only for refresh-started requests, then clears the flag for
        // the next one.
        if (isRefreshing && smartRefresh != null) {
          smartRefresh.finishRefresh();
          isRefreshing = false;
        }
      }
    });
  }
}
