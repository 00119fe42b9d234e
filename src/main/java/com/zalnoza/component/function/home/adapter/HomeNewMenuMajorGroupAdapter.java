/*
 * Binds major-group menu entries with their name, a remote icon and, for hot groups, an animated
 * hot badge. tv_menu is registered as a child click view for the host to handle.
 */
package com.zalnoza.component.function.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.HomeDisplayModuleMajorEntity;

public class HomeNewMenuMajorGroupAdapter extends BaseQuickAdapter<HomeDisplayModuleMajorEntity, BaseViewHolder> {

    public HomeNewMenuMajorGroupAdapter() {
        super(R.layout.layout_item_home_new_menu_major_group);
        addChildClickViewIds(R.id.tv_menu);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDisplayModuleMajorEntity item) {
        TextView tvMenu = holder.getView(R.id.tv_menu);
        ImageView iconMenu = holder.getView(R.id.iv_menu);
        ImageView ivHotFlag = holder.getView(R.id.iv_hot_flag);
        tvMenu.setText(item.getMajorGroupName());
        Glide.with(getContext()).load(item.getIcon()).into(iconMenu);
        // Both branches set the badge's visibility, so a recycled row never keeps the state of the
        // item it showed before.
        if (item.isHotFlag()) {
            ivHotFlag.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asGif().load(R.drawable.ic_hot_gif_new).into(ivHotFlag);
        } else {
            ivHotFlag.setVisibility(View.GONE);
            // Clearing the image with resource 0 drops any GIF left over from a hot item that used
            // this row earlier.
            ivHotFlag.setImageResource(0);
        }
    }
}
