/*
 * Numbers the rows of a list by adapter position: the first three rows show a drawable badge
 * instead of text, and every later row shows its one-based rank padded to two digits.
 */
package com.zalnoza.app.study.function.study.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;

public class CourseDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String itemData) {

        TextView tvPosition = (TextView) helper.findView(R.id.tv_position);
        // Clears any badge a recycled holder still carries, so rows from position 3 onward show
        // only their number.
        tvPosition.setBackgroundResource(0);

        if (helper.getAdapterPosition() == 0) {
            tvPosition.setBackgroundResource(R.drawable.ic_29);
            tvPosition.setText("");
        } else if (helper.getAdapterPosition() == 1) {
            tvPosition.setBackgroundResource(R.drawable.ic_30);
            tvPosition.setText("");
        } else if (helper.getAdapterPosition() == 2) {
            tvPosition.setBackgroundResource(R.drawable.ic_31);
            tvPosition.setText("");
        } else if (helper.getAdapterPosition() < 9) {
            tvPosition.setText("0" + (helper.getAdapterPosition() + 1));
        } else {
            tvPosition.setText((helper.getAdapterPosition() + 1) + "");
        }

    }

}
