/*
 * Shows coupon history as two tabbed pages, each a HistoryDiscountFragment created with 1 or 2, in
 * a ViewPager linked to a tab layout. It is opened through toThis, and it loads no data itself,
 * since initData is empty and the fragments supply the content.
 */
package com.zalnoza.component.function.mine.activity;

import android.app.Activity;
import android.content.Intent;

import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.base.BaseFragmentAdapter;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.databinding.ActivityMyHistoryDiscountCouponBinding;
import com.zalnoza.component.function.mine.fragment.HistoryDiscountFragment;

import java.util.ArrayList;

/**
 * 我的-历史记录-活动
 */
public class MyHistoryDiscountCouponActivity extends BaseDataBindingActivity<ActivityMyHistoryDiscountCouponBinding, BasePresenter> {


    @Override
    protected void initView() {
        //TabLayout
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager());
        // The order in which fragments are added sets their page position: the fragment built with
        // 1 is at position 0 and the one built with 2 is at position 1.
        ArrayList fragments = new ArrayList<>();
        fragments.add(HistoryDiscountFragment.getInstance(1));
        fragments.add(HistoryDiscountFragment.getInstance(2));
        adapter.setFragment(fragments);
        binding.page.setAdapter(adapter);
        // Links the pager to the tab layout so the selected tab and the current page follow each
        // other.
        ViewPager1Delegate.Companion.install(binding.page, binding.tabLayout);


    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void toThis(Activity activity) {
        Intent intent = new Intent(activity, MyHistoryDiscountCouponActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_history_discount_coupon;
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitleString() {
        return "历史记录";
    }
}
