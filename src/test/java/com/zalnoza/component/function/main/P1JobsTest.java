package com.zalnoza.component.function.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class P1JobsTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void launch() throws Exception {
        AppLauncherActivity a = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_view_continue).performClick();
        TestServer.idle(2000);
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("NEXT " + next);
        Activity sel = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestServer.idle(2000);
        System.out.println("TEXTS " + texts(sel.getWindow().getDecorView()));
        click(sel.getWindow().getDecorView(), "护士执业资格");
        TestServer.idle(500);
        Intent main = shadowOf(sel).getNextStartedActivity();
        System.out.println("NEXT2 " + main);
        Activity m = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        TestServer.idle(4000);
        System.out.println("TEXTS2 " + texts(m.getWindow().getDecorView()));
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static void click(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
