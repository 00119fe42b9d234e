/*
 * A RecyclerView item decoration that gives every item the same fixed offsets. Each constructor
 * sets some of the four spaces, and the rest stay 0. getItemOffsets writes the four values into
 * outRect for each item. Spacing between neighbours therefore adds up: a top of 10 and a bottom of
 * 10 leave 20 between items. The first and last items get the same offsets as every other item.
 */
package com.zalnoza.component.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RvSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftSpace = 0;
    private int topSpace = 0;
    private int rightSpace = 0;
    private int bottomSpace = 0;
    public static final String TOP_DECORATION = "top_decoration"; // 上
    public static final String LEFT_DECORATION = "left_decoration"; //左
    public static final String RIGHT_DECORATION = "right_decoration"; // 右
    public static final String BOTTOM_DECORATION = "bottom_decoration"; //底
    /**
     * Lint checks that the single-direction constructor receives one of these four constants;
     * source retention means nothing is kept at runtime.
     */
    @StringDef({TOP_DECORATION, LEFT_DECORATION, RIGHT_DECORATION, BOTTOM_DECORATION})
    @Retention(RetentionPolicy.SOURCE)
    private @interface Decoration {}

    //给底部加一个padding
    public RvSpaceItemDecoration(int bottomSpace){
        this.bottomSpace = bottomSpace;
    }

    //只加右边距和底部边距
    public RvSpaceItemDecoration(int rightSpace, int bottomSpace){
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
    }

    //自定义 全方向
    public RvSpaceItemDecoration(int leftSpace, int topSpace, int rightSpace, int bottomSpace){
        this.leftSpace = leftSpace;
        this.topSpace = topSpace;
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
    }

    //自定义 单方向
    public RvSpaceItemDecoration(@Decoration String decoration, int space){
        // An unrecognised string matches no case and leaves all spaces at 0; a null string throws
        // NullPointerException.
        switch (decoration){
            case TOP_DECORATION:
                this.topSpace = space;
                break;
            case BOTTOM_DECORATION:
                this.bottomSpace = space;
                break;
            case LEFT_DECORATION:
                this.leftSpace = space;
                break;
            case RIGHT_DECORATION:
                this.rightSpace = space;
                break;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Assigned after super, so these values replace whatever the default set. The same values
        // apply at every adapter position.
        outRect.top = topSpace;
        outRect.left = leftSpace;
        outRect.right = rightSpace;
        outRect.bottom = bottomSpace;
    }
}
