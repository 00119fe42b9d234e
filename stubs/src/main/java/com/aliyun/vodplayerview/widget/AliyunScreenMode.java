// Stand-in for the Aliyun player demo module (widget.AliyunScreenMode): small or full-screen player.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
