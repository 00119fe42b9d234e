// Stand-in for the Polyv live-class SDK (foundationsdk.net.PolyvResponseExcutor): runs a request off the main thread and answers on it.
package com.easefun.polyv.foundationsdk.net;

import com.easefun.polyv.foundationsdk.rx.PolyvRxBaseTransformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class PolyvResponseExcutor {
    private PolyvResponseExcutor() {}

    public static <T> Disposable excuteUndefinData(Observable<T> request, PolyvrResponseCallback<T> callback) {
        return request.compose(new PolyvRxBaseTransformer<T, T>()).subscribe(callback::onSuccess, callback::onError);
    }
}
