// Stand-in for the Polyv live-class SDK (cloudclass.model.bulletin.PolyvBulletinVO): a bulletin posted in the chat room.
package com.easefun.polyv.cloudclass.model.bulletin;

public class PolyvBulletinVO {
    private String content;

    public String getContent() {
        return content;
    }
}
