/*
 * Turns raw touches on a RecyclerView into tap and long-press callbacks through a gesture
 * detector. The callbacks receive only the RecyclerView, not the touched item or the MotionEvent,
 * so subclasses must work out which item was hit themselves.
 */
package com.zalnoza.component.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerClickListener implements View.OnTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public OnRecyclerClickListener(RecyclerView rv) {
        recyclerView = rv;
        gestureDetector = new GestureDetectorCompat(rv.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
        // handles its own clicks while the detector watches.
        return false;
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onClick(recyclerView);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            onLongClick(recyclerView);
        }
    }

    public abstract void onClick(RecyclerView rv);

    public abstract void onLongClick(RecyclerView rv);
}
