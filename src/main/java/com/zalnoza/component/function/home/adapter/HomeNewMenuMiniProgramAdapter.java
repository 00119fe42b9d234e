/*
 * Binds menu tiles with a title, a description and a remote icon image. A fire icon is shown next
 * to the title only when the item's hot flag is set.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.HomeDisplayModuleMenuEntity;

public class HomeNewMenuMiniProgramAdapter extends BaseQuickAdapter<HomeDisplayModuleMenuEntity, BaseViewHolder> {

    public HomeNewMenuMiniProgramAdapter() {
        super(R.layout.layout_item_home_new_menu);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDisplayModuleMenuEntity item) {
        RTextView tvMenuTitle = holder.getView(R.id.tv_menu_title);
        tvMenuTitle.setText(item.getTitle());
        // A null drawable removes the icon, so a recycled row that held a hot item loses its fire
        // icon.
        Drawable drawable = item.isHotFlag()
                ? getContext().getResources().getDrawable(R.drawable.icon_fire) : null;
        tvMenuTitle.setIconNormal(drawable);
        holder.setText(R.id.tv_menu_desc, item.getDesc());
        ImageView iconMenu = holder.getView(R.id.iv_menu);
        Glide.with(getContext()).load(item.getIcon()).into(iconMenu);
    }
}
