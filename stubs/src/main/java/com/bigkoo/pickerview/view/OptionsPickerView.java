// Stand-in for Android-PickerView (OptionsPickerView): up to three linked option wheels (e.g. province,
// city, district); each option shows IPickerViewData text or toString().
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Fills the first wheel from setPicker's first list. Moving the first or second wheel refills the
 * wheels after it from the nested lists at the chosen indexes and clamps each selection to the new
 * size. returnData reports the three indexes, and initial needs three entries.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private final NumberPicker mWheel1, mWheel2, mWheel3;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private final int[] mInitial;

    public OptionsPickerView(Context context, ViewGroup decorView, int layoutRes, CustomListener customListener,
                             OnOptionsSelectListener listener, int[] initial) {
        super(context, decorView, layoutRes, customListener);
        mListener = listener;
        mInitial = initial;
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener((p, o, n) -> fill2(0));
        mWheel2.setOnValueChangedListener((p, o, n) -> fill3(0));
    }

    private static String text(Object o) {
        return o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
    }

    private static String[] texts(List<?> list) {
        String[] items = new String[list == null ? 0 : list.size()];
        for (int i = 0; i < items.length; i++) items[i] = text(list.get(i));
        return items;
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1 == null ? Collections.emptyList() : options1;
        mOptions2 = options2;
        mOptions3 = options3;
        setItems(mWheel1, texts(mOptions1));
        mWheel1.setValue(Math.min(mInitial[0], mWheel1.getMaxValue()));
        fill2(mInitial[1]);
        mWheel2.setVisibility(options2 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        mWheel3.setVisibility(options3 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
    }

    private void fill2(int selected) {
        setItems(mWheel2, texts(at(mOptions2, mWheel1.getValue())));
        mWheel2.setValue(Math.min(selected, mWheel2.getMaxValue()));
        fill3(mInitial[2]);
    }

    private void fill3(int selected) {
        setItems(mWheel3, texts(at(at(mOptions3, mWheel1.getValue()), mWheel2.getValue())));
        mWheel3.setValue(Math.min(selected, mWheel3.getMaxValue()));
    }

    @Override
    public void returnData() {
        if (mListener != null) mListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue(), mContentView);
    }
}
