/*
 * Adds left padding by column, taken as adapter position modulo span: column 0 gets the full
 * space, column 1 half of it, later columns none. With span 3 and space 20, positions 0, 1, 2 get
 * 20, 10, 0; with span 1 every item gets the full space. span must be non-zero.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 水平居中时布局需要右移（代码左侧生成间距）
 *
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private int space;
    private int span;

    public SpaceItemDecoration(Context mContext, int space, int span){
        this.mContext = mContext;
        this.space = space;
        this.span = span;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if(parent.getChildAdapterPosition(view) % span == 0) {
            outRect.left = space;
        }else if (parent.getChildAdapterPosition(view) % span == 1){
            outRect.left = space / 2 ;
        }
    }
}
