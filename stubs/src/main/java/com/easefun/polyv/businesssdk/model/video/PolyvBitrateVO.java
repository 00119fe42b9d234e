// Stand-in for the Polyv live-class SDK (businesssdk.model.video.PolyvBitrateVO): stream quality data a media controller is given.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvBitrateVO {
}
