// Stand-in for com.hjq:toast (ToastUtils): shows the text with android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static Context sContext;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {}

    public static void init(Application application) {
        sContext = application;
    }

    public static void show(CharSequence text) {
        // Before init() this stub drops the text without a word, unlike the real ToastUtils, which
        // throws an IllegalStateException.
        if (sContext == null || TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(() -> Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show());
        }
    }
}
