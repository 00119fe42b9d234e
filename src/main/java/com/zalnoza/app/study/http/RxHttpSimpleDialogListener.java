/*
 * No-op RxHttpDialogListener, so callers can override only the hook they need.
 */
package com.zalnoza.app.study.http;

public class RxHttpSimpleDialogListener implements RxHttpDialogListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onEnd() {

    }
}
