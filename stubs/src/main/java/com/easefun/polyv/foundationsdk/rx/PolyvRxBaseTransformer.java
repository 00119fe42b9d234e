// Stand-in for the Polyv live-class SDK (foundationsdk.rx.PolyvRxBaseTransformer): work on Schedulers.io(), answers on the main thread.
package com.easefun.polyv.foundationsdk.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class PolyvRxBaseTransformer<T, R> implements ObservableTransformer<T, R> {
    public static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource<R> apply(Observable<T> upstream) {
        return (ObservableSource<R>) upstream.subscribeOn(Schedulers.io()).observeOn(MAIN);
    }
}
