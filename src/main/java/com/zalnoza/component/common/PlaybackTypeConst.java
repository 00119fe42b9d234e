/*
 * Two playback kinds: live replay is 1 and video is 2.
 */
package com.zalnoza.component.common;

public class PlaybackTypeConst {
	
	/**
	 * 直播回放
	 */
	public static final int LIVE_PLAYBACK = 1;
	
	/**
	 * 视频
	 */
	public static final int VIDEO = 2;

}
