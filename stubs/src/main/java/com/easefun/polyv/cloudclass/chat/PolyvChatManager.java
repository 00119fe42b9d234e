// Stand-in for the Polyv live-class SDK (cloudclass.chat.PolyvChatManager): the chat room of a live class. Its server is not here, so, as on a
// phone that cannot reach it, login() ends with the connect listeners told DISCONNECT and the error, no message
// ever arrives and nobody is counted online.
package com.easefun.polyv.cloudclass.chat;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PolyvChatManager {
    public static final int DISCONNECT = 1, CONNECTING = 2, CONNECTED = 3;
    private static final PolyvChatManager INSTANCE = new PolyvChatManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<PolyvConnectStatusListener> mConnectStatusListeners = new ArrayList<>();
    private final List<Object> mMessageListeners = new ArrayList<>();
    public String roomId;
    public String userType;

    private PolyvChatManager() {}

    public static PolyvChatManager getInstance() {
        return INSTANCE;
    }

    public void setAccountId(String accountId) {
    }

    public void addConnectStatusListener(PolyvConnectStatusListener listener) {
        mConnectStatusListeners.add(listener);
    }

    public void addNewMessageListener(PolyvNewMessageListener listener) {
        mMessageListeners.add(listener);
    }

    public void addNewMessageListener(PolyvNewMessageListener2 listener) {
        mMessageListeners.add(listener);
    }

    public void login(String userId, String channelId, String nickName, String avatarUrl) {
        for (PolyvConnectStatusListener l : new ArrayList<>(mConnectStatusListeners)) l.onConnectStatusChange(CONNECTING, null);
        mHandler.post(() -> {
            Throwable error = new IOException("the Polyv chat service is not available");
            for (PolyvConnectStatusListener l : new ArrayList<>(mConnectStatusListeners)) l.onConnectStatusChange(DISCONNECT, error);
        });
    }

    public int getOnlineCount() {
        return 0;
    }

    public void destroy() {
        for (Object l : mMessageListeners) {
            if (l instanceof PolyvNewMessageListener) ((PolyvNewMessageListener) l).onDestroy();
            else ((PolyvNewMessageListener2) l).onDestroy();
        }
        mMessageListeners.clear();
        mConnectStatusListeners.clear();
    }

    public interface PolyvConnectStatusListener {
        void onConnectStatusChange(int status, Throwable t);
    }
}
