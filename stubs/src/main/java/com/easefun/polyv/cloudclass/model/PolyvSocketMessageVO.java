// Stand-in for the Polyv live-class SDK (cloudclass.model.PolyvSocketMessageVO): a message from the chat room.
package com.easefun.polyv.cloudclass.model;

public class PolyvSocketMessageVO {
    private final String message, event;

    public PolyvSocketMessageVO(String message, String event) {
        this.message = message;
        this.event = event;
    }

    public String getMessage() {
        return message;
    }

    public String getEvent() {
        return event;
    }
}
