/*
 * Lists the user's saved delivery addresses. Edit and delete taps on each row are registered as
 * child clicks, so they arrive through the adapter's child-click listener.
 */
package com.zalnoza.app.study.function.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.UserAddressListResponseEntity;

public class UserAddressAdapter extends BaseQuickAdapter<UserAddressListResponseEntity.DataBean, BaseViewHolder> {
    public UserAddressAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_edit, R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserAddressListResponseEntity.DataBean item) {
        // The group view is visible only for the default address. The shown address joins areaName
        // and addressDetail directly, with no separator.
        baseViewHolder.setGone(R.id.group, !item.defaultFlag)
                .setText(R.id.tv_name, item.receiveName)
                .setText(R.id.tv_phone, item.receivePhone)
                .setText(R.id.tv_address, item.areaName + item.addressDetail);
    }
}
