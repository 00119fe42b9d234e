/*
 * Shows the dragon-boat layout as a transparent-themed dialog that dismisses itself when the view
 * with id close is tapped, so callers only need to create and show it.
 */
package com.zalnoza.component.function.festival;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalnoza.app.study.R;

public class FestivalDialog extends Dialog {

    public FestivalDialog(Context context) {
        super(context, R.style.TransparentTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_dragon_boat, null);
        setContentView(view);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }
}
