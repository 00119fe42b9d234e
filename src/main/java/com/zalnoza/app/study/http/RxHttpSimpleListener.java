/*
 * No-op RxHttpListener; subclass it to override only onSuccess or onError.
 */
package com.zalnoza.app.study.http;

public class RxHttpSimpleListener implements RxHttpListener {
    @Override
    public void onSuccess(String t) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
