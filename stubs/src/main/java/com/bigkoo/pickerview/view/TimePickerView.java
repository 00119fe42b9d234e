// Stand-in for Android-PickerView (TimePickerView): wheels for the year, month, day, hour, minute and second
// fields the type asks for, kept inside the date range, each value followed by its label.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Makes a wheel for each true entry of type, all editing one Calendar; type needs six entries, and
 * so does labels when given. Each change is clamped into start..end, then every wheel is rebuilt.
 * Months show Calendar's value plus one. Without start or end, years span the date's year ±100.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener mListener;
    private final Calendar mDate, mStart, mEnd;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final String[] mLabels;

    public TimePickerView(Context context, ViewGroup decorView, int layoutRes, CustomListener customListener,
                          OnTimeSelectListener listener, boolean[] type, String[] labels, Calendar date, Calendar start, Calendar end) {
        super(context, decorView, layoutRes, customListener);
        mListener = listener;
        mLabels = labels;
        mStart = start;
        mEnd = end;
        mDate = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        if (start != null && mDate.before(start)) mDate.setTimeInMillis(start.getTimeInMillis());
        if (end != null && mDate.after(end)) mDate.setTimeInMillis(end.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            final int field = FIELDS[i];
            mWheels[i] = addWheel();
            mWheels[i].setOnValueChangedListener((p, o, n) -> {
                mDate.set(field, n);
                if (mStart != null && mDate.before(mStart)) mDate.setTimeInMillis(mStart.getTimeInMillis());
                if (mEnd != null && mDate.after(mEnd)) mDate.setTimeInMillis(mEnd.getTimeInMillis());
                update();
            });
        }
        update();
    }

    private void update() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) continue;
            int field = FIELDS[i];
            int min = mDate.getActualMinimum(field), max = mDate.getActualMaximum(field);
            if (i == 0) {
                min = mStart != null ? mStart.get(field) : mDate.get(field) - 100;
                max = mEnd != null ? mEnd.get(field) : mDate.get(field) + 100;
            }
            String[] items = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                items[v - min] = (field == Calendar.MONTH ? v + 1 : v) + (mLabels != null ? mLabels[i] : "");
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setDisplayedValues(items);
            wheel.setValue(mDate.get(field));
        }
    }

    @Override
    public void returnData() {
        if (mListener != null) mListener.onTimeSelect(mDate.getTime(), mContentView);
    }
}
