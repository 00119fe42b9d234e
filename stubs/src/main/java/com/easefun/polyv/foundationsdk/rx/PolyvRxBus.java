// Stand-in for the Polyv live-class SDK (foundationsdk.rx.PolyvRxBus): an event bus; subscribers get the events of a type posted after they subscribe.
package com.easefun.polyv.foundationsdk.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class PolyvRxBus {
    private static final PolyvRxBus INSTANCE = new PolyvRxBus();
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    private PolyvRxBus() {}

    public static PolyvRxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return mBus.ofType(type);
    }
}
