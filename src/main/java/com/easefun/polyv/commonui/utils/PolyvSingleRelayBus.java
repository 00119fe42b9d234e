/*
 * A single app-wide event bus backed by a serialized BehaviorSubject: post pushes an event, and
 * each new subscriber first receives the latest one. clear pushes a private sentinel in its place,
 * which toObservable filters out before narrowing to the requested type.
 */
package com.easefun.polyv.commonui.utils;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * 保留最后一个事件的总线：之后订阅的也能收到，直到 clear()
 */
public final class PolyvSingleRelayBus {
    private static volatile PolyvSingleRelayBus sInstance = new PolyvSingleRelayBus();
    private final Subject<Object> mRelay = BehaviorSubject.create().toSerialized();
    private static final Object CLEARED = new Object();

    private PolyvSingleRelayBus() {}

    public static PolyvSingleRelayBus get() {
        return sInstance;
    }

    /** Forgets the kept event. */
    public static void clear() {
        // The subject now holds only the sentinel, so later subscribers get nothing until the next
        // post.
        sInstance.mRelay.onNext(CLEARED);
    }

    public void post(Object event) {
        mRelay.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return mRelay.filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) {
                // Compared by identity, so only the CLEARED object itself is dropped; ofType then
                // skips events of other classes.
                return o != CLEARED;
            }
        }).ofType(type);
    }
}
