/*
 * Lists account change records with load-more paging, using a custom footer view set in the
 * constructor. Each row shows a record's creation time and its amount.
 */
package com.zalnoza.app.study.function.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.MyAccountDetailResponseEntity;
import com.zalnoza.app.study.widget.CustomerLoadMoreView;

public class MyAccountDetailAdapter extends BaseQuickAdapter<MyAccountDetailResponseEntity.DataBean.ListBean, BaseViewHolder>
 implements LoadMoreModule {

    public MyAccountDetailAdapter(int layoutResId) {
        super(layoutResId);
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAccountDetailResponseEntity.DataBean.ListBean data) {

        // The amount is shown with a leading plus sign and the 元 unit, e.g. changeAmount 20 shows
        // as +20元.
        baseViewHolder.setText(R.id.tv_time, data.createTime).setText(R.id.tv_price, "+" + data.changeAmount + "元");
    }
}
