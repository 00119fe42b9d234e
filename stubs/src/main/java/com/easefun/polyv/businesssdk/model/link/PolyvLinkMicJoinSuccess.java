// Stand-in for the Polyv live-class SDK (businesssdk.model.link.PolyvLinkMicJoinSuccess): a user who joined the co-host microphone.
package com.easefun.polyv.businesssdk.model.link;

public class PolyvLinkMicJoinSuccess {
    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
        private String nick, pic;

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }
    }
}
