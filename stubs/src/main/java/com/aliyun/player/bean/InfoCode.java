// Stand-in for the Aliyun player SDK (bean.InfoCode): what an InfoBean reports.
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart, CurrentPosition, NetworkRetry, LoopingStart
}
