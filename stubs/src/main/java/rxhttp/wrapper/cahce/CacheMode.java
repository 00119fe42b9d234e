// Stand-in for RxHttp 2.x (wrapper.cahce.CacheMode, the old spelling of the package): when responses are cached.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** No cache. */
    ONLY_NETWORK,
    /** Ask the network; when it fails, answer from a cached response that is still valid. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
