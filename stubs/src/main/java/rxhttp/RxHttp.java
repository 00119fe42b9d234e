// Stand-in for RxHttp 2.x (the generated rxhttp.RxHttp): builds a GET, JSON or form request on the served
// OkHttp and runs it as an RxJava 3 Observable - on Schedulers.io() unless subscribeOnCurrent() - giving the
// body text (asString) or a file written with progress (asDownload, resumable with a Range header).
// Relative paths take the default domain; every request then passes the param-assembly hook and the host
// aliases of RxHttpPlugins. A response that is not 2xx fails with an IOException.
package rxhttp;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Response;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.param.Param;

@SuppressWarnings("unchecked")
public class RxHttp<R extends RxHttp<R>> {
    protected final Param param;
    private boolean mAsync = true;
    private long mRangeStart = -1;
    private boolean mConnectLastProgress;

    protected RxHttp(Param param) {
        this.param = param;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(new Param("GET", url, Param.NO_BODY));
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(new Param("POST", url, Param.JSON));
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(new Param("POST", url, Param.FORM));
    }

    /** Logs each request and its outcome. */
    public static void setDebug(boolean debug) {
        RxHttpPlugins.debug = debug;
    }

    /** Runs on every request, after the default domain is added and before the host aliases. */
    public static void setOnParamAssembly(Function<Param, Param> onParamAssembly) {
        RxHttpPlugins.onParamAssembly = onParamAssembly;
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return (R) this;
    }

    /** Asks for the bytes from startIndex on; connectLastProgress counts them in the progress. */
    public R setRangeHeader(long startIndex, boolean connectLastProgress) {
        return setRangeHeader(startIndex, -1, connectLastProgress);
    }

    /** endIndex -1 means to the end. */
    public R setRangeHeader(long startIndex, long endIndex, boolean connectLastProgress) {
        mRangeStart = startIndex;
        mConnectLastProgress = connectLastProgress;
        if (startIndex >= 0) param.addHeader("Range", "bytes=" + startIndex + "-" + (endIndex >= 0 ? endIndex : ""));
        return (R) this;
    }

    /** Runs the request on the subscribing thread. */
    public R subscribeOnCurrent() {
        mAsync = false;
        return (R) this;
    }

    private <T> Observable<T> schedule(Observable<T> observable) {
        return mAsync ? observable.subscribeOn(Schedulers.io()) : observable;
    }

    private Call newCall() throws Exception {
        String url = param.getUrl();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String domain = RxHttpPlugins.defaultDomain();
            boolean slash = domain.endsWith("/"), leading = url.startsWith("/");
            url = slash && leading ? domain + url.substring(1) : slash || leading ? domain + url : domain + "/" + url;
            param.setUrl(url);
        }
        Function<Param, Param> hook = RxHttpPlugins.onParamAssembly;
        Param p = hook != null ? hook.apply(param) : param;
        p.setUrl(RxHttpPlugins.applyHostAlias(p.getUrl()));
        if (RxHttpPlugins.debug) Log.d("RxHttp", p.cacheKey());
        return RxHttpPlugins.CLIENT.newCall(p.buildRequest());
    }

    private static void fail(ObservableEmitter<?> emitter, Throwable t) {
        if (RxHttpPlugins.debug) Log.d("RxHttp", "failed", t);
        emitter.tryOnError(t);
    }

    /**
     * A non-2xx response fails with a plain IOException whose message holds the code, reason and
     * URL. The library throws its own HttpStatusCodeException, which also carries the body.
     * Because this is an IOException, asString's catch treats it like a network error and can
     * answer from the cache.
     */
    private static IOException statusError(Response response) {
        return new IOException("HTTP " + response.code() + " " + response.message() + " " + response.request().url());
    }

    public Observable<String> asString() {
        return schedule(Observable.create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                String body;
                try (Response response = call.execute()) {
                    body = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) throw statusError(response);
                }
                writeCache(body);
                emitter.onNext(body);
                emitter.onComplete();
            } catch (IOException e) {
                String cached = emitter.isDisposed() ? null : readCache();
                if (cached == null) {
                    fail(emitter, e);
                } else {
                    emitter.onNext(cached);
                    emitter.onComplete();
                }
            } catch (Throwable t) {
                fail(emitter, t);
            }
        }));
    }

    public Observable<String> asDownload(String destPath) {
        return asDownload(destPath, null, null);
    }

    /** Writes the body to destPath and gives destPath; progress and the result arrive on scheduler when given. */
    public Observable<String> asDownload(String destPath, Consumer<Progress> progressConsumer, Scheduler scheduler) {
        Observable<Object> download = schedule(Observable.create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) throw statusError(response);
                    boolean append = response.code() == 206 && mRangeStart > 0;
                    long offset = append && mConnectLastProgress ? mRangeStart : 0;
                    long length = response.body().contentLength();
                    long total = length < 0 ? -1 : length + offset, current = offset;
                    int lastPercent = -1;
                    File file = new File(destPath);
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            current += n;
                            int percent = total > 0 ? (int) (current * 100 / total) : 0;
                            if (progressConsumer != null && percent != lastPercent) {
                                lastPercent = percent;
                                emitter.onNext(new Progress(percent, current, total));
                            }
                        }
                    }
                }
                emitter.onNext(destPath);
                emitter.onComplete();
            } catch (Throwable t) {
                fail(emitter, t);
            }
        }));
        if (scheduler != null) download = download.observeOn(scheduler);
        return download.filter(o -> {
            if (!(o instanceof Progress)) return true;
            progressConsumer.accept((Progress) o);
            return false;
        }).map(o -> (String) o);
    }

    private File cacheFile() throws Exception {
        File dir = RxHttpPlugins.cacheDir;
        // Any cache mode other than REQUEST_NETWORK_FAILED_READ_CACHE turns caching off in this
        // stub, unlike the library, which also has modes that read the cache first or only read
        // it. The mode and folder here are global, not set per request.
        if (dir == null || RxHttpPlugins.cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) return null;
        StringBuilder name = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(param.cacheKey().getBytes(StandardCharsets.UTF_8))) {
            name.append(String.format("%02x", b));
        }
        return new File(dir, name.toString());
    }

    private void writeCache(String body) {
        try {
            File file = cacheFile();
            if (file == null) return;
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
            File[] files = file.getParentFile().listFiles();
            if (files == null) return;
            // Files are deleted oldest-written first until the folder's total size fits
            // cacheMaxSize. Reading a file does not make it newer, as it would in a
            // least-recently-used disk cache.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            long size = 0;
            for (File f : files) size += f.length();
            for (int i = 0; i < files.length && size > RxHttpPlugins.cacheMaxSize; i++) {
                size -= files[i].length();
                files[i].delete();
            }
        } catch (Exception ignored) {
            // a response that cannot be cached is still delivered
        }
    }

    private String readCache() {
        try {
            File file = cacheFile();
            if (file == null || !file.isFile()
                    || System.currentTimeMillis() - file.lastModified() > RxHttpPlugins.cacheValidTime) return null;
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
