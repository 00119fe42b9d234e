// Stand-in for haibin CalendarView (MonthView): draws the six weeks of a month through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mItemWidth == 0) return;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean selected = isSelected(calendar), scheme = calendar.hasScheme();
            if (scheme) {
                boolean drawn = selected && onDrawSelected(canvas, calendar, x, y, true);
                if (drawn || !selected) onDrawScheme(canvas, calendar, x, y);
            } else if (selected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, scheme, selected);
        }
    }

    protected abstract void onLoopStart(int x, int y);

    /** @return true to draw the scheme too */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
