// Stand-in for the Polyv live-class SDK (cloudclass.model.PolyvLiveStatusVO): whether a channel is live, as "status,scene".
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {
    private String data;

    public String getData() {
        return data;
    }
}
