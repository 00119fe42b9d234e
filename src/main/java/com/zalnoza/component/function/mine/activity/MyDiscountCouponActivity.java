/*
 * Shows the user's coupons in a list that supports pull-to-refresh and paging. initData and
 * pull-to-refresh both call getCouponList(true), and load-more calls getCouponList(false) only
 * while the last result reported more pages. loadCouponList receives each result. It ends both
 * spinners, stores haveMore and loaded, replaces the list on page 1 and otherwise appends. The
 * history link opens MyHistoryDiscountCouponActivity.
 */
package com.zalnoza.component.function.mine.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.databinding.ActivityMyDiscountCouponBinding;
import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.zalnoza.component.function.mine.adapter.CouponAdapter;
import com.zalnoza.component.function.mine.presenter.CouponPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-优惠券-活动
 */
public class MyDiscountCouponActivity extends BaseDataBindingActivity<ActivityMyDiscountCouponBinding, CouponPresenter> {

    /**
     * Starts empty, and loadCouponList adds to it, so later pages pile up after earlier ones in
     * the same list.
     */
    private CouponAdapter adapter;
    boolean haveMore;
    /**
     * Set to true once the first result arrives, and read only by the load-more listener to decide
     * whether to show the end-of-list toast.
     */
    private boolean loaded;

    @Override
    protected CouponPresenter bindPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();

        adapter = new CouponAdapter(new ArrayList<>());
        binding.rvCouponList.setAdapter(adapter);

        binding.tvCouponHistory.setOnClickListener(view -> {
            MyHistoryDiscountCouponActivity.toThis(this);
        });
        binding.refreshLayout.autoLoadMore();
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // haveMore starts false and is set by each result, so a load-more before the first
                // result only ends the spinner.
                if (haveMore) {
                    mPresenter.getCouponList(false);
                } else {
                    // The toast appears only after a result has come in, so the user is not told
                    // there are no more coupons before any list has loaded.
                    if (loaded) {
                        toast("没有更多优惠券了");
                    }
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh passes true, as initData does, while load-more passes false.
                mPresenter.getCouponList(true);
            }
        });
    }

    public void loadCouponList(List<CouponResponseEntity.ListBean> data, boolean haveMore, int page) {
        // Both spinners are finished here because either a refresh or a load-more may have started
        // this request.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();

        this.haveMore = haveMore;
        this.loaded = true;
        // Page 1 replaces the current items, for example after a pull-to-refresh, while any other
        // page number appends to them.
        if (page == 1) {
            adapter.getData().clear();
        }
        adapter.addData(data);
        adapter.notifyDataSetChanged();

        // The empty view is set only when the first page is empty, so an empty later page leaves
        // the coupons already shown in place.
        if (1 == page && data.size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(adapter, this, "暂无优惠券", R.drawable.ic_empty_coupon, null);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getCouponList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_discount_coupon;
    }

    @Override
    public String getTitleString() {
        return "优惠券";
    }


}
