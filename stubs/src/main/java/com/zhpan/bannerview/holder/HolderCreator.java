// Stand-in for zhpan BannerViewPager 2.x (holder.HolderCreator): makes the ViewHolder of a page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
