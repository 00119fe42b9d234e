// Stand-in for the Polyv live-class SDK (foundationsdk.net.PolyvrResponseCallback): the outcome of a request to the Polyv service.
package com.easefun.polyv.foundationsdk.net;

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

public abstract class PolyvrResponseCallback<T> {
    public abstract void onSuccess(T t);

    public void onFailure(PolyvResponseBean<T> bean) {
        PolyvCommonLog.d("PolyvrResponseCallback", "failure: " + bean.getMessage());
    }

    public void onError(Throwable e) {
        PolyvCommonLog.exception(e);
    }
}
