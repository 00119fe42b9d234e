// Stand-in for RxHttp (RxHttpPlugins): the settings every request shares - the OkHttp client, the response
// cache, and a host alias table that works like a hosts file.
//
// Host aliases: setHostAlias("api.example", "http://127.0.0.1:8080") sends every request whose URL names the
// host api.example (any scheme or port) to http://127.0.0.1:8080 instead, keeping its path and query, e.g.
// https://api.example/core/app/x?y=1 -> http://127.0.0.1:8080/core/app/x?y=1. Relative paths first take the
// default domain - the app's base URL, Constants.getBaseUrl(), read at each request as generated code reads its
// @DefaultDomain field, so Constants.setBaseUrl applies to the next request - and the alias applies to the result.
// setHostAlias(host, null) removes an alias. applyHostAlias(url) gives the URL a request would go to.
package rxhttp;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
    private static final Map<String, String> HOST_ALIASES = new ConcurrentHashMap<>();
    static volatile boolean debug;
    static volatile Function<Param, Param> onParamAssembly;
    static volatile File cacheDir;
    static volatile long cacheMaxSize, cacheValidTime;
    static volatile CacheMode cacheMode = CacheMode.ONLY_NETWORK;

    private RxHttpPlugins() {}

    /** Caches responses in dir (at most maxSize bytes) for validTime ms, used as mode says. */
    public static void setCache(File dir, long maxSize, CacheMode mode, long validTime) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
        cacheValidTime = validTime;
    }

    /** Sends requests for host to baseUrl (scheme://host[:port]); null removes the alias. */
    public static void setHostAlias(String host, String baseUrl) {
        if (baseUrl == null) HOST_ALIASES.remove(host.toLowerCase());
        else HOST_ALIASES.put(host.toLowerCase(), baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl);
    }

    public static String applyHostAlias(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        String base = parsed == null ? null : HOST_ALIASES.get(parsed.host());
        if (base == null) return url;
        String query = parsed.encodedQuery();
        return base + parsed.encodedPath() + (query != null ? "?" + query : "");
    }

    /** The default domain of relative paths: the app's Constants.getBaseUrl() (read by name: the stubs compile apart). */
    static String defaultDomain() {
        try {
            return (String) Class.forName("com.zalnoza.app.study.common.Constants").getMethod("getBaseUrl").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's Constants.getBaseUrl() is not there", e);
        }
    }
}
