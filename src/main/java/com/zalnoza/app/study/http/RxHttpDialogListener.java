/*
 * Hooks run when a request is subscribed and when it finishes.
 */
package com.zalnoza.app.study.http;

public interface RxHttpDialogListener {
    void onStart();

    void onEnd();
}
