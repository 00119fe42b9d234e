// Stand-in for the Polyv live-class SDK (businesssdk.PolyvChatDomainManager): keeps the chat server the sign-in answered with.
package com.easefun.polyv.businesssdk;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;

public final class PolyvChatDomainManager {
    private static final PolyvChatDomainManager INSTANCE = new PolyvChatDomainManager();
    private PolyvChatDomain mChatDomain = new PolyvChatDomain();

    private PolyvChatDomainManager() {}

    public static PolyvChatDomainManager getInstance() {
        return INSTANCE;
    }

    public PolyvChatDomain getChatDomain() {
        return mChatDomain;
    }

    public void setChatDomain(PolyvChatDomain chatDomain) {
        mChatDomain = chatDomain != null ? chatDomain : new PolyvChatDomain();
    }
}
