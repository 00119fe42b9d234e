// Stand-in for the Aliyun player SDK (source.UrlSource): media by its address (http(s), file: or a path).
package com.aliyun.player.source;

public class UrlSource {
    private String uri, title;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
