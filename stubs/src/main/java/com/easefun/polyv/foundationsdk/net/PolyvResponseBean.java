// Stand-in for the Polyv live-class SDK (foundationsdk.net.PolyvResponseBean): a refused answer of the Polyv service.
package com.easefun.polyv.foundationsdk.net;

public class PolyvResponseBean<T> {
    private final String message;

    public PolyvResponseBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
