package com.zalnoza.app.study.function.live.polyv.chat;

/**
 * 回放聊天室
 */
public class PolyvChatPlaybackFragment extends PolyvChatBaseFragment {
}
