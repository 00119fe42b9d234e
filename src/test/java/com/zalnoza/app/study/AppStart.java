/*
 * Boots the app under Robolectric and records where it lands. It starts TestServer, launches the
 * package's launcher activity and follows the first activity that one starts. Each setup is
 * followed by TestServer.idle(3000) before the next state is read. It then prints the visible
 * texts and writes a PNG snapshot of the final screen, with any showing dialog drawn on top.
 */
package com.zalnoza.app.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The app's start (README): the backend stand-in, the LAUNCHER activity, the screen it reaches. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestServer.start(false);
        // Resolves the launcher from the package manager's launch intent, so the class is not
        // named here.
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        // setup() drives the activity through create, start and resume, so it can start its next
        // activity.
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        TestServer.idle(3000);
        // Only the first started activity is followed; null means the launcher itself is the
        // screen read.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity screen = next == null ? launcher
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestServer.idle(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is read instead, since its views sit in their own window, outside the
        // activity's decor view.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen: " + screen.getClass().getName() + (root != screen.getWindow().getDecorView() ? " (dialog on top)" : ""));
        System.out.println("Texts: " + texts);
        View decor = screen.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1×1, since createBitmap throws on a zero size when
        // the view was never laid out.
        Bitmap b = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        // The dialog is drawn over the activity from the canvas origin.
        if (root != decor) root.draw(c);
        // The relative path resolves against the working directory, and the target directory must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View v, StringBuilder out) {
        // Views that are not VISIBLE are skipped along with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Non-empty texts are joined with " | " in depth-first order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
