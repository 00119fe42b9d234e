// Stand-in for zhpan BannerViewPager 2.x (holder.ViewHolder): the layout of a page and how it is bound.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
