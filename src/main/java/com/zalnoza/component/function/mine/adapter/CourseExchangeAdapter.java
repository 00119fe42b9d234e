/*
 * Shows one exchange record per row, with goods name, major, exchange type label and creation
 * time, in a layout chosen by the caller.
 */
package com.zalnoza.component.function.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.common.GoodsTypeConst;
import com.zalnoza.component.entity.third.CourseExchangeEntity;

public class CourseExchangeAdapter extends BaseQuickAdapter<CourseExchangeEntity.DataBean, BaseViewHolder> {


    /**
     * The layout passed in must contain tv_name, tv_major_name, tv_exchange_type and tv_time.
     */
    public CourseExchangeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseExchangeEntity.DataBean item) {
        // GoodsTypeConst turns the numeric goodsType into the text that is shown.
        helper
                .setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_major_name, item.majorName)
                .setText(R.id.tv_exchange_type, GoodsTypeConst.getType(item.goodsType))
                .setText(R.id.tv_time, item.createTime);
    }
}
