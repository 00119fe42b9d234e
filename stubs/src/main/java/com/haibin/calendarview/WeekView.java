// Stand-in for haibin CalendarView (WeekView): draws the week of the selected day through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mItemWidth == 0) return;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth;
            onLoopStart(x);
            boolean selected = isSelected(calendar), scheme = calendar.hasScheme();
            if (scheme) {
                boolean drawn = selected && onDrawSelected(canvas, calendar, x, true);
                if (drawn || !selected) onDrawScheme(canvas, calendar, x);
            } else if (selected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, scheme, selected);
        }
    }

    protected abstract void onLoopStart(int x);

    /** @return true to draw the scheme too */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
