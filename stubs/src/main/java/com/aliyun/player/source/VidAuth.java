// Stand-in for the Aliyun player SDK (source.VidAuth): a VOD video by id and play auth. Aliyun's VOD service,
// which turns these into a media address, is not here. Like Aliyun's, the play auth is Base64 of a JSON object;
// the stand-in player and downloader take the address from its "playUrl" and refuse it after its "expireTime"
// (ms); any other play auth fails as without the service.
package com.aliyun.player.source;

import android.util.Base64;

import com.aliyun.player.VidPlayerConfigGen;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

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

    /** The media address the play auth gives. */
    public String mediaUrl() throws IOException {
        try {
            JSONObject auth = new JSONObject(new String(Base64.decode(playAuth, Base64.DEFAULT), StandardCharsets.UTF_8));
            if (auth.optLong("expireTime", Long.MAX_VALUE) < System.currentTimeMillis()) throw new IOException("the play auth has expired");
            return auth.getString("playUrl");
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            throw new IOException("the VOD service is not available");
        }
    }
}
