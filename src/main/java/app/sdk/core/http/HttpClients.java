package app.sdk.core.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the analytics SDK (settings, batches and audiences).
 */
public class HttpClients {

    public static class Holder {
        public static final HttpClients INSTANCE = new HttpClients();
    }

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
}
