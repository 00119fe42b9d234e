// Stand-in for the Polyv live-class SDK (cloudclass.chat.PolyvNewMessageListener): messages of the chat room.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvNewMessageListener {
    void onNewMessage(String message, String event);

    void onDestroy();
}
