// Stand-in for the Polyv live-class SDK (businesssdk.model.chat.PolyvChatDomain): the chat server of a channel.
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {
    private String chatApiDomain;

    public PolyvChatDomain() {}

    public PolyvChatDomain(String chatApiDomain) {
        this.chatApiDomain = chatApiDomain;
    }

    public String getChatApiDomain() {
        return chatApiDomain;
    }
}
