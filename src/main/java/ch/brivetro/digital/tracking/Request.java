/*
 * Builds and sends HTTP requests through a shared OkHttpClient. The static factories set the URL,
 * the method and an optional map or list body. execute turns these into an okhttp3 request with
 * the stored headers and, for POST, a JSON body serialized by the converter from BeagleNative's
 * factory, then sends it through FirebasePerfOkHttpClient. runSync wraps execute and turns any
 * failure into null. runAsync runs runSync on AsyncTask's thread pool and posts a RequestTask
 * carrying the request and response to the main thread.
 */
package ch.brivetro.digital.tracking;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.BrivetroException;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.sdk.core.http.HttpClients;
import app.tracking.RequestTask;
import app.tracking.TrackingBase;
import app.device.info.BeagleLog;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Request {
    /**
     * POST content type only when the converter returned null and no mediaType was set.
     */
    public static final MediaType MEDIA_TYPE_MARKDOWN = okhttp3.MediaType.parse("text/x-markdown; charset=utf-8");
    public static final MediaType MEDIA_TYPE_APPLICATION_JSON = MediaType.parse("application/json; charset=utf-8");
    public final OkHttpClient client;
    public String method;
    public Map<String, Object> mapBody;
    public List<Object> listBody;
    public String url;
    public MediaType mediaType;
    public String payload;

    /**
     * Requests start as POST with an empty header map and share the client held by HttpClients.
     */
    public Request() {
        this.client = HttpClients.Holder.INSTANCE.client;
        this.method = "POST";
        this.headers = new HashMap<>();
    }

    public static Request withUrl(String url) {
        final Request request = new Request();

        request.url = url;

        return request;
    }

    /**
     * The only factory that yields GET; any body fields are ignored on that path.
     */
    public static Request get(TrackingBase base, String url) {
        Request request = new Request();

        request.method = "GET";
        request.url = url;

        return request;
    }

    public static Request post(Map<String, Object> body, TrackingBase base, String url) {
        Request request = withUrl(url);
        request.mapBody = body;

        return request;
    }

    public static Request post(List<Object> body, TrackingBase base, String url) {
        Request request = withUrl(url);
        request.listBody = body;

        return request;
    }

    public static Request post(TrackingBase base, String url) {
        // POST with neither body set, so execute sends an empty payload.
        Request request = Request.withUrl(url);

        return request;
    }

    /**
     * Every entry is copied onto the outgoing request in execute.
     */
    public Map<String, String> headers;

    public final Response execute(String urlString) {
        Response response = null;
        URL url;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            // runSync catches this and returns null, so async callers get a null response rather
            // than an exception.
            throw new BrivetroException("could not construct URL for request", e);
        }

        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(url);
        for (String key :
                this.headers.keySet()) {
            builder.header(key, headers.get(key));
        }

        okhttp3.Request request;
        if (this.method.equals("POST")) {

            String payloadCreated;

            // The map body takes precedence over the list body. A missing factory, no body or a
            // converter exception each give an empty payload. A factory without a converter throws
            // IllegalStateException, which runSync turns into null.
            JsonConverter.Factory jsonConverterFactory = BeagleNative.getJsonConverterFactory();
            if (jsonConverterFactory != null) {
                JsonConverter<Object, String> jsonConverter = jsonConverterFactory.objectToJsonConverter();
                if (jsonConverter == null){
                    throw new IllegalStateException("Please setup JsonConverter.Factory in TDA");
                }
                try {
                    if (this.mapBody != null) {
                        payloadCreated = jsonConverter.convert(mapBody);
                    } else if (this.listBody != null) {
                        payloadCreated = jsonConverter.convert(listBody);
                    } else {
                        payloadCreated = "";
                    }
                } catch (Exception e) {
                    Log.e("BeagleNativeRequest", "error during payload creation");
                    payloadCreated = "";
                }
            } else {
                payloadCreated = "";
            }

            // Keeps the body last sent by this request, readable after execute.
            payload = payloadCreated;

            MediaType type = this.mediaType != null ? this.mediaType : MEDIA_TYPE_MARKDOWN;

            // Any non-null payload, including "", is sent as application/json whatever mediaType
            // is set. For example, a map body {"a":1} goes out as JSON, and a GET never reaches
            // this code.
            if (payloadCreated == null) {
                payload = "";
            } else {
                type = MEDIA_TYPE_APPLICATION_JSON;
            }

            RequestBody requestBody = RequestBody.create(type, payload);

            builder.post(requestBody);
            request = builder.build();

        } else {

            builder.get();
            request = builder.build();
        }


        try {
            // The caller owns the returned Response and must close its body.
            response = FirebasePerfOkHttpClient.execute(this.client.newCall(request));
        } catch (IOException e) {
            throw new BrivetroException("could not construct request body", e);
        }

        return response;
    }

    /**
     * Execute request asynchronously.
     */
    public final void runAsync() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread; the response may be null after a failure.
                Response runSync = runSync();

                RequestTask requestTask = new RequestTask(Request.this, runSync);

                // Post result to Main thread
                Handler mainThread = new Handler(Looper.getMainLooper());
                // RequestTask receives both the request and the possibly null response and runs on
                // the main looper.
                mainThread.post(requestTask);
            }
        });
    }

    /**
     * @return Response
     */
    public final Response runSync() {
        Response response;
        try {
            response = execute(this.url);
            try {
                Protocol protocol = response.protocol();
                // The protocol is logged only when bit 2 of BeagleLog.level is set. Logging errors
                // are ignored so they never turn a good response into null.
                if ((BeagleLog.level & 2) == 2) {
                    BeagleLog.logDebug("BeagleNativeRequest",
                            "HTTP Protocol is (HTTP_1_0(\"http/1.0\"), HTTP_1_1(\"http/1.1\"), SPDY_3(\"spdy/3.1\"), HTTP_2(\"h2\")): "
                            + protocol.toString());
                }
            } catch (Exception e) {

            }
        } catch (Exception e) {
            // Every failure from execute, whether a bad URL, a network error or a missing
            // converter, ends here as null.
            BeagleLog.logDebugException("BeagleNativeRequest", "runSyncError", e);
            response = null;
        }

        return response;
    }

    @Override
    public String toString() {
        // listBody is null for GET and map-body requests, in which case "null" is returned.
        return String.valueOf(listBody);
    }
}
