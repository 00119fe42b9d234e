// Stand-in for the Polyv live-class SDK (cloudclass.chat.PolyvNewMessageListener2): messages of the chat room with their socket event.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvNewMessageListener2 {
    void onNewMessage(String message, String event, String socketListenEvent);

    void onDestroy();
}
