// Stand-in for the Polyv common UI (commonui.utils.PolyvSingleRelayBus): a bus that keeps the last event it was
// given, for a subscriber that comes later, until clear().
package com.easefun.polyv.commonui.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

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
