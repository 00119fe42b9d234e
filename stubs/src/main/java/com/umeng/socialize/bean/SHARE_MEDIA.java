// Stand-in for Umeng share (SHARE_MEDIA): the platforms the app shares to and signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ;

    public String getName() {
        return name().toLowerCase();
    }
}
