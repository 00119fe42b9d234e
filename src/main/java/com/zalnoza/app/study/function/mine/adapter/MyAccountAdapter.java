/*
 * Renders a grid or list of amount options from MyAccountRequestEntity items, each showing its
 * priceText. The isChecked flag stored on each entity decides its look, so changing the selection
 * means updating those flags and rebinding the affected rows.
 */
package com.zalnoza.app.study.function.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.request.MyAccountRequestEntity;

public class MyAccountAdapter extends BaseQuickAdapter<MyAccountRequestEntity, BaseViewHolder> {

    public MyAccountAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAccountRequestEntity myAccountRequestEntity) {
       TextView textView = baseViewHolder.getView(R.id.tv_text);
        textView.setText(myAccountRequestEntity.priceText);
        // Both branches set the text color and background, so a reused row never keeps a previous
        // item's checked look. Checked rows use orange text on one drawable, and unchecked rows
        // use grey text on another.
        if (myAccountRequestEntity.isChecked){
            textView.setTextColor(Color.parseColor("#F85801"));
            textView.setBackgroundResource(R.drawable.ic_98);

        }else{
            textView.setTextColor(Color.parseColor("#555555"));
            textView.setBackgroundResource(R.drawable.ic_96);
        }

    }
}
