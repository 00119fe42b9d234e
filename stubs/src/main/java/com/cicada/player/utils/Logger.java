// Stand-in for the Cicada player (utils.Logger): the native player's log settings; the stand-in player has no
// native log, so there is nothing to set and the callback is never called.
package com.cicada.player.utils;

import android.content.Context;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public enum LogLevel {AF_LOG_LEVEL_NONE, AF_LOG_LEVEL_ERROR, AF_LOG_LEVEL_WARNING, AF_LOG_LEVEL_INFO}

    public interface OnLogCallback {
        void onLog(LogLevel level, String msg);
    }

    private Logger() {}

    public static Logger getInstance(Context context) {
        return INSTANCE;
    }

    public void enableConsoleLog(boolean enable) {
    }

    public void setLogLevel(LogLevel level) {
    }

    public void setLogCallback(OnLogCallback callback) {
    }
}
