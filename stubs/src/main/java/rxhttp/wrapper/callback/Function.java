// Stand-in for RxHttp (wrapper.callback.Function): a conversion that may throw.
package rxhttp.wrapper.callback;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
