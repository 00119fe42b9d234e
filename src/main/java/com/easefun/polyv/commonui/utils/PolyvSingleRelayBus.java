package com.easefun.polyv.commonui.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * 保留最后一个事件的总线：之后订阅的也能收到，直到 clear()
 */
public final class PolyvSingleRelayBus {
    private static volatile PolyvSingleRelayBus sInstance = new PolyvSingleRelayBus();
    private final Subject<Object> mRelay = BehaviorSubject.create().toSerialized();

    private PolyvSingleRelayBus() {}

    public static PolyvSingleRelayBus get() {
        return sInstance;
    }

    /** Forgets the kept event. */
    public static void clear() {
        sInstance = new PolyvSingleRelayBus();
    }

    public void post(Object event) {
        mRelay.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return mRelay.ofType(type);
    }
}
