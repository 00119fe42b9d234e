/*
 * Lists a user's past coupons, either expired or used, in a vertical list filled from a server
 * query. getInstance stores an integer type in the fragment arguments. initView attaches an empty
 * CouponAdapter, and initData then reads the type, passes it to the adapter and calls getUsedData.
 * initView must therefore run before initData, because initData uses the adapter it creates.
 * getUsedData posts the request and puts the response list into that adapter.
 */
package com.zalnoza.component.function.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.request.MyCouponListReqEntity;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.zalnoza.component.function.mine.activity.MyHistoryDiscountCouponActivity;
import com.zalnoza.component.function.mine.adapter.CouponAdapter;

import java.util.ArrayList;

public class HistoryDiscountFragment extends BaseLazyFragment<MyHistoryDiscountCouponActivity, BasePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_discount;
    }

    @Override
    protected void initView() {
        RecyclerView list = findViewById(R.id.list);
        list.setAdapter(adapter = new CouponAdapter(new ArrayList<>()));
    }

    @Override
    protected void initData() {
        // A missing key falls back to 0, which getUsedData treats like any other value that is not
        // 2.
        type = getArguments().getInt(TYPE, 0);
        adapter.setType(type);
        getUsedData();
    }

    /**
     * Created in initView and used by initData and the response callback, so both depend on
     * initView having run first.
     */
    private CouponAdapter adapter;
    MyCouponListReqEntity reqEntity;


    /**
     * Set from the arguments in initData; 2 selects the expired-coupon query and any other value
     * selects the used-coupon query.
     */
    int type;

    /**
     * The request body is created once and reused on later calls. A response whose page number is
     * 1 replaces the adapter's items, and any other page appends to them.
     */
    public void getUsedData() {
        if (reqEntity == null) {
            reqEntity = new MyCouponListReqEntity();
        }
        // type 2 lists expired coupons, everything else lists used ones
        RxHttpConfig.post(type == 2 ? "/app/coupon/user/expired/query" : "/app/coupon/user/used/query",
                new EntityConsumer<CouponResponseEntity>() {
                    @Override
                    public void success(CouponResponseEntity entity) {
                        Logger.e(entity.getList().size() + "--");
                        if (entity.getPageNum() == 1) {
                            adapter.setNewInstance(entity.getList());
                        } else {
                            adapter.addData(entity.getList());
                        }
                    }
                }, reqEntity);
    }

    private static final String TYPE = "type";

    /**
     * Use this to construct the fragment, because initData reads the type from the arguments set
     * here.
     */
    public static HistoryDiscountFragment getInstance(int type) {
        HistoryDiscountFragment fragment = new HistoryDiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

}
