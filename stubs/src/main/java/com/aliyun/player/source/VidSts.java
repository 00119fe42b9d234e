// Stand-in for the Aliyun player SDK (source.VidSts): a VOD video by id and temporary (STS) credentials, which
// the VOD service turns into media (the old download manager stand-in asks the backend stand-in, see there).
package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

public class VidSts {
    private String vid, accessKeyId, accessKeySecret, securityToken, title;
    private VidPlayerConfigGen playConfig;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public VidPlayerConfigGen getPlayConfig() {
        return playConfig;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPlayConfig(VidPlayerConfigGen playConfig) {
        this.playConfig = playConfig;
    }
}
