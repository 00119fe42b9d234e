/*
 * FrameLayout that reports each setVisibility call to one optional listener once the superclass
 * has applied it. The listener runs even when the value does not change, and only for calls to
 * this view's own setVisibility, not when an ancestor is hidden.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListenerVisibleFrameLayout extends FrameLayout {
    /**
     * Single listener slot: setListener replaces any earlier listener, and null stops the
     * callbacks.
     */
    VisibleListener listener;

    public ListenerVisibleFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ListenerVisibleFrameLayout(@NonNull Context context,
                                      @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerVisibleFrameLayout(@NonNull Context context,
                                      @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListenerVisibleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(VisibleListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass call comes first, so the listener sees the view already in its new state.
        super.setVisibility(visibility);
        if (listener != null) {
            listener.visibleChange(visibility);
        }
    }

    public interface VisibleListener {
        void visibleChange(int visibility);
    }
}
