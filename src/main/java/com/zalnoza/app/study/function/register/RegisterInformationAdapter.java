/*
 * Draws one school row: name, address, a 1-based number and a check mark shown only on the
 * selected school. Selected rows use green text and the others dark grey.
 */
package com.zalnoza.app.study.function.register;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.RegisterInformationResponseEntity;

public class RegisterInformationAdapter extends BaseQuickAdapter<RegisterInformationResponseEntity.DataBean, BaseViewHolder> {
    public RegisterInformationAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, RegisterInformationResponseEntity.DataBean item) {
        // Both branches set the colours because recycled holders keep whatever colour the previous
        // item used.
        if (item.isSelected) {
            helper.setTextColor(R.id.tv_school_name, Color.parseColor("#47C88A"));
            helper.setTextColor(R.id.tv_school_address, Color.parseColor("#47C88A"));
        } else {
            helper.setTextColor(R.id.tv_school_name, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_school_address, Color.parseColor("#333333"));
        }
        helper.setVisible(R.id.iv_checked, item.isSelected)
                .setText(R.id.tv_school_name, item.schoolName)
                .setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_school_address, item.address);
    }
}
