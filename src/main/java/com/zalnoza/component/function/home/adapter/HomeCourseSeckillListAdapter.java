/*
 * Binds flash-sale rows from string maps with "resId", "title", "major" and "price" entries. The
 * "resId" value is a drawable name, looked up at bind time. There is no divider handling, unlike
 * the group-buying list.
 */
package com.zalnoza.component.function.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;

import java.util.HashMap;

public class HomeCourseSeckillListAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {

    public HomeCourseSeckillListAdapter() {
        super(R.layout.layout_item_home_seckill_list_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
        int position = helper.getLayoutPosition();
        ImageView imageView = helper.getView(R.id.iv_icon);
        // An empty or missing name clears the image; an unknown name gives identifier 0 and
        // likewise shows nothing.
        if (TextUtils.isEmpty(item.get("resId"))) {
            imageView.setImageResource(0);
        } else {
            imageView.setImageResource(getContext().getResources().getIdentifier(item.get("resId"), "drawable", getContext().getPackageName()));
        }
        helper.setText(R.id.tv_title, item.get("title"))
                .setText(R.id.tv_course_major, item.get("major"))
                .setText(R.id.tv_course_price, item.get("price"));
    }
}
