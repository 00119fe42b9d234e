/*
 * Adds a Logger adapter with a pretty format and a global tag, and lets one flag turn all of its
 * output on or off.
 */
package com.zalnoza.app.study.helper;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LoggerInit {

    /**
     * Each call adds another adapter rather than replacing earlier ones. The flag is fixed at call
     * time and applies to every priority and tag.
     */
    public static void init(String tag, final Boolean isLoggable) {

        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag(tag)        // 全局TAG
                .build();

        // 自定义Logger日志输出
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // 是否输出日志由调用方传入
                return isLoggable;
            }
        });
    }

}
