// Stand-in for the Aliyun player SDK (VidPlayerConfigGen): extra play settings of a vid source.
package com.aliyun.player;

import java.util.LinkedHashMap;
import java.util.Map;

public class VidPlayerConfigGen {
    final Map<String, Object> configs = new LinkedHashMap<>();
    String mtsHlsUriToken;

    public void setMtsHlsUriToken(String token) {
        mtsHlsUriToken = token;
    }

    public void addPlayerConfig(String key, String value) {
        configs.put(key, value);
    }

    public Object getPlayerConfig(String key) {
        return configs.get(key);
    }
}
