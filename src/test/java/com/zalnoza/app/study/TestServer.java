package com.zalnoza.app.study;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalnoza.app.study.common.Constants;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import rxhttp.RxHttpPlugins;
import stubs.server.Server;

/** Test support: the backend stand-in, the app pointed at it, and the main looper run while replies arrive. */
public final class TestServer {
    /** The other hosts whose full URLs the code sends (news, file preview, live API). */
    private static final String[] HOSTS = {"api.learning-site.example", "api.study-portal.example",
            "api.learnhub.example", "fileview.example", "api.polyv.net"};
    private static Server server;

    private TestServer() {}

    public static Server start() {
        if (server == null) server = Server.start(0);
        Constants.setBaseUrl(server.baseUrl() + "/core");
        for (String host : HOSTS) RxHttpPlugins.setHostAlias(host, server.baseUrl());
        return server;
    }

    /** Runs the main looper for ms of app time, letting background replies reach it. */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) step();
    }

    /** Runs the main looper until done holds (10 s of real time at most). */
    public static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            step();
        }
        return true;
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
