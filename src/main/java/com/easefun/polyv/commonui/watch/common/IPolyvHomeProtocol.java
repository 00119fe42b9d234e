/*
 * Declares, without behaviour, what a host page hands to its child pages: access to the hosting
 * Activity, a session id, a video view, a chat manager, an input field and two container views,
 * two boolean state queries and four notifications. Implementing classes decide what each does.
 */
package com.easefun.polyv.commonui.watch.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.sub.gif.GifEditText;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;

/**
 * 直播观看页提供给聊天室等子页面的能力
 */
public interface IPolyvHomeProtocol {

    Activity getThisActivity();

    String getSessionId();

    PolyvCommonVideoView getVideoView();

    PolyvChatManager getChatManager();

    GifEditText getPageInputText();

    ViewGroup getChatEditContainer();

    ViewGroup getImageViewerContainer();

    boolean isSelectedChat();

    boolean isShowInput();

    void addUnreadChat(int unreadCount);

    void moveChatLocation(boolean isShow);

    void sendDanmu(CharSequence message);

    void updatePaintStatus(boolean isBan);
}
