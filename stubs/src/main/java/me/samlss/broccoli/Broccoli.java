// Stand-in for Broccoli: while content loads, covers views with a placeholder drawable (a grey block by
// default), hides their text and runs the given animation; removing puts each view back as it was.
package me.samlss.broccoli;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public class Broccoli {
    private final Map<View, PlaceholderParameter> mParameters = new LinkedHashMap<>();
    private final Map<View, Object[]> mSaved = new LinkedHashMap<>();

    public Broccoli addPlaceholder(PlaceholderParameter parameter) {
        if (parameter != null && parameter.view != null) mParameters.put(parameter.view, parameter);
        return this;
    }

    public Broccoli addPlaceholders(PlaceholderParameter... parameters) {
        for (PlaceholderParameter p : parameters) addPlaceholder(p);
        return this;
    }

    public Broccoli addPlaceholders(Activity activity, int... viewIds) {
        for (int id : viewIds) {
            View view = activity.findViewById(id);
            if (view != null) addPlaceholder(new PlaceholderParameter(view, new ColorDrawable(Color.parseColor("#DDDDDD")), null));
        }
        return this;
    }

    public void show() {
        for (PlaceholderParameter p : mParameters.values()) {
            View view = p.view;
            if (!mSaved.containsKey(view)) {
                mSaved.put(view, new Object[]{view.getBackground(),
                        view instanceof TextView ? ((TextView) view).getTextColors() : null});
            }
            Drawable drawable = p.drawable != null ? p.drawable : new ColorDrawable(Color.parseColor("#DDDDDD"));
            view.setBackground(drawable);
            if (view instanceof TextView) ((TextView) view).setTextColor(Color.TRANSPARENT);
            if (p.animation != null) view.startAnimation(p.animation);
        }
    }

    /** Puts the views back as they were before show() and forgets them. */
    public void removeAllPlaceholders() {
        for (Map.Entry<View, Object[]> e : mSaved.entrySet()) {
            View view = e.getKey();
            view.clearAnimation();
            view.setBackground((Drawable) e.getValue()[0]);
            if (view instanceof TextView) ((TextView) view).setTextColor((ColorStateList) e.getValue()[1]);
        }
        mSaved.clear();
        mParameters.clear();
    }

    public void clearAllPlaceholders() {
        removeAllPlaceholders();
    }
}
