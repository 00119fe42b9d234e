/*
 * Save status codes for a playback, 1 to 4, with NONE as 4 rather than 0.
 */
package com.zalnoza.component.common;

public class PlaybackStatusConst {
	
	/**
	 * 待保存
	 */
	public static final int WAIT_SAVE = 1;
	
	/**
	 * 保存中
	 */
	public static final int SAVING = 2;
	
	/**
	 * 已保存
	 */
	public static final int SAVED = 3;
	
	/**
	 * 无状态
	 */
	public static final int NONE = 4;

}
