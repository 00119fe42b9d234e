/*
 * Binds group-buying rows from string maps keyed "resId", "title", "num", "major" and "price". The
 * "resId" value is a drawable name, looked up at bind time in the app's package. The divider is
 * hidden on the last row.
 */
package com.zalnoza.component.function.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;

import java.util.HashMap;

public class HomeCourseGroupBookingListAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {

    public HomeCourseGroupBookingListAdapter() {
        super(R.layout.layout_item_home_group_booking_list_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
        int position = helper.getLayoutPosition();
        ImageView imageView = helper.getView(R.id.iv_icon);
        // An empty or missing name clears the image with resource 0; a name with no matching
        // drawable also gets 0 from getIdentifier.
        if (TextUtils.isEmpty(item.get("resId"))) {
            imageView.setImageResource(0);
        } else {
            imageView.setImageResource(getContext().getResources().getIdentifier(item.get("resId"), "drawable", getContext().getPackageName()));
        }
        // position + 1 equals the data size only on the last row, for example index 4 of 5, which
        // hides that row's divider.
        helper.setText(R.id.tv_title, item.get("title"))
                .setText(R.id.tv_num_flag, item.get("num") + "人成团")
                .setGone(R.id.v_divider, position + 1 == getData().size())
                .setText(R.id.tv_course_major, item.get("major"))
                .setText(R.id.tv_course_price, item.get("price"));
    }
}
