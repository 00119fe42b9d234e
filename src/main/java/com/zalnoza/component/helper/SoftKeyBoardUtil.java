/*
 * Static helpers that show or hide the input method through InputMethodManager. Showing is
 * deferred on the view's own message queue. Hiding needs a window token, taken from a given view
 * or from the activity's focused view, and does nothing when there is none.
 */
package com.zalnoza.component.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 操作软键盘
 */

public class SoftKeyBoardUtil {

    /**
     * 显示软键盘
     *
     * @param editView 需要获取焦点的控件
     */
    public static void showSoftKeyboard(final EditText editView) {
        editView.setFocusable(true);
        editView.setFocusableInTouchMode(true);
        // The 200 ms post runs on the UI thread after the current frame, when the view is more
        // likely attached; focus is requested inside the delay, just before showSoftInput.
        editView.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                editView.requestFocus();
                inputManager.showSoftInput(editView, 0);
            }
        }, 200);
    }

    /**
     * 隐藏软键盘
     *
     * @param view 需要键盘依附的控件
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view that is null or not attached to a window has no token, so hideSoftInputFromWindow
        // is never reached.
        if (null != view && null != manager && view.getWindowToken() != null && view.getWindowToken() != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 强制隐藏软键盘
     */
    public static void hideKeyboardForce(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            if (view instanceof EditText) {
                view.setFocusable(true);
                view.requestFocus();
            }
            // The keyboard is first shown with SHOW_FORCED and then hidden with flags 0, which,
            // unlike HIDE_NOT_ALWAYS, hides it even when it was shown forced.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardForce(Activity a) {

        if (a == null) {
            return;
        }
        // Without a focused view there is no window token to hide from; HIDE_NOT_ALWAYS below
        // leaves a keyboard opened with SHOW_FORCED on screen.
        View focus = a.getCurrentFocus();
        if (focus == null) {
            return;
        }
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) a.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(focus.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
