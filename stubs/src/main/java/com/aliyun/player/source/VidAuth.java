// Stand-in for the Aliyun player SDK (source.VidAuth): a VOD video by id and play auth. Aliyun's VOD service,
// which turns these into a media address, is not here: the stand-in players and downloaders use the play auth
// as the address when it is one (http(s) or file:), and otherwise fail as without the service.
package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

public class VidAuth {
    private String vid, playAuth, title, region;
    private VidPlayerConfigGen playConfig;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPlayConfig(VidPlayerConfigGen playConfig) {
        this.playConfig = playConfig;
    }

    /** The media address the play auth gives, or null without the VOD service. */
    public String mediaUrl() {
        return playAuth != null && (playAuth.startsWith("http://") || playAuth.startsWith("https://")
                || playAuth.startsWith("file:") || playAuth.startsWith("/")) ? playAuth : null;
    }
}
