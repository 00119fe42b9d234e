// Stand-in for the Polyv live-class SDK (businesssdk.api.common.player.PolyvPlayError): why a live or replay video did not play.
package com.easefun.polyv.businesssdk.api.common.player;

public class PolyvPlayError {
    public int errorCode;
    public String errorDescribe;
    public String playPath;
    public int playStage;
}
