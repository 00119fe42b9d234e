/*
 * Receives a request's raw response string or the Throwable that failed it.
 */
package com.zalnoza.app.study.http;

public interface RxHttpListener {
    void onSuccess(String t);
    void onError(Throwable e);
}
