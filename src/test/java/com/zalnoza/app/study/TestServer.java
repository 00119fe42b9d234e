package com.zalnoza.app.study;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.ActivityStackManager;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.SPHelper;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rxhttp.RxHttpPlugins;
import stubs.server.Server;

/** Test support: the backend stand-in, the app pointed at it, and the main looper run while replies arrive. */
public final class TestServer {
    /** The other hosts whose full URLs the code sends (news, file preview, live API). */
    private static final String[] HOSTS = {"api.learning-site.example", "api.study-portal.example",
            "api.learnhub.example", "fileview.example", "api.polyv.net",
            "h5.skills.example",
            "h5.skill-content.example"};
    private static Server server;
    private static boolean gifted;

    private TestServer() {}

    public static Server start() {
        return start(true);
    }

    /**
     * gifts: new users get the balance, coupons and exchange codes of wallet-gifts.json, which the stand-in gives
     * no one (the start runs without them). A server started the other way is replaced.
     */
    public static Server start(boolean gifts) {
        if (server != null && gifted != gifts) {
            server.stop();
            server = null;
        }
        if (server == null) {
            server = Server.start(0);
            gifted = gifts;
            if (gifts) {
                JsonObject mine = server.data("mine").getAsJsonObject();
                try (Reader in = new InputStreamReader(TestServer.class.getResourceAsStream("/wallet-gifts.json"), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> mine.add(e.getKey(), e.getValue()));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                server.data("mine", mine);
            }
            offline();
        }
        Constants.setBaseUrl(server.baseUrl() + "/core");
        // What an earlier test left in static state: ButterKnife lifts its tap debounce by a post on the main looper
        // (dropped since) and FileProvider keeps the roots of that test's folders.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Screens an earlier test left open (its pollers still run) are finished: a new process has none.
        ArrayMap<String, Activity> alive = ActivityStackManager.getInstance().getActivitySet();
        for (int i = alive.size() - 1; i >= 0; i--) {
            if (alive.valueAt(i).getApplication() != ApplicationProvider.getApplicationContext()) alive.removeAt(i).finish();
        }
        // A phone always has an ANDROID_ID; Robolectric's is empty.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c4d2b3f6a79");
        for (String host : HOSTS) RxHttpPlugins.setHostAlias(host, server.baseUrl());
        forgetTaps();
        return server;
    }

    /** The clock restarts with each test, but the app's double-tap guard keeps the last test's tap times. */
    private static void forgetTaps() {
        try {
            Field taps = DoubleClickHelper.class.getDeclaredField("TIME_ARRAY");
            taps.setAccessible(true);
            Arrays.fill((long[]) taps.get(null), Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts JSON to the stand-in as the signed-in user and checks that it answered with code 1. */
    public static void post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("x-access-token", SPHelper.getString(UserInfoEnum.TOKEN.name(), ""));
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
    }

    /** A local port that nothing listens on: a request to it is refused at once. */
    public static int closedPort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SDKs' own requests (X5 core download, Sentry, AMap...) go to a closed local port: nothing leaves the machine. */
    private static void offline() {
        List<Proxy> refused = List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closedPort())));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost()) ? List.of(Proxy.NO_PROXY) : refused;
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    /** Runs the main looper for ms of app time, letting background replies reach it. */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) step();
    }

    /** The texts of the visible text views under v (none for no view), each followed by '|'. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Runs the main looper until done holds (30 s of real time at most: a loaded machine is slow). */
    public static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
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
