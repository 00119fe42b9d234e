/*
 * Subclass of AttachButton whose only change is returning false from isAttachToEdge; both
 * constructors pass straight through.
 */
package com.zalnoza.app.study.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可在父布局内自由拖动的容器，松手后停在当前位置
 */
public class MoveViewGroup extends AttachButton {

    public MoveViewGroup(Context context) {
        super(context);
    }

    public MoveViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isAttachToEdge() {
        return false;
    }
}
