/*
 * Interceptor chain for inflation: intercept reads chain.request() and can call proceed to get a
 * result.
 */
package app.layout.inflate;

public interface LayoutInflaterInterceptor {
    public static interface Chain {
        InflateRequest request();

        InflateResult proceed(InflateRequest inflateRequest);
    }

    InflateResult intercept(Chain chain);
}
