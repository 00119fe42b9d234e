/*
 * Supplies rows for a ListView-style popup from a plain String array and colours the row that
 * equals the selected string in the main colour. The array can be passed to the constructor or set
 * later through setDataArr. A null array gives zero rows. Neither setter notifies the view, so the
 * caller must refresh it after changing the data or the selection.
 */
package com.zalnoza.component.function.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnoza.app.study.R;

public class ListPopupAdapter extends BaseAdapter{
    private Context mContext;
    private String[] mCateArr;
    /**
     * Compared with equals against each entry; a null selection matches nothing, so every row
     * stays in the default colour.
     */
    private String selectItem;

    public ListPopupAdapter(Context context) {
        mContext = context;
    }

    public ListPopupAdapter(Context context, String[] cateArr) {
        mContext = context;
        mCateArr = cateArr;
    }

    public void setDataArr(String[] cateArr) {
        mCateArr = cateArr;
    }

    public void setSelectItem(String selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the constructor without an array is safe to show before
        // data arrives.
        return mCateArr != null ? mCateArr.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return mCateArr[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused as is; only a missing one is inflated, with no parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_menu_item, null);
        }

        TextView tvItem = (TextView) convertView.findViewById(R.id.tv_item);
        tvItem.setText(mCateArr[position]);
        // Equality is checked on the array entry itself, so entries must not be null; the colour
        // is set in both branches so reused rows lose an old highlight.
        if (mCateArr[position].equals(selectItem)) {
            tvItem.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            tvItem.setTextColor(mContext.getResources().getColor(R.color.text_color_666));
        }

        return convertView;
    }
}
