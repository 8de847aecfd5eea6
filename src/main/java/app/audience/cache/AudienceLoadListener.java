package app.audience.cache;

import ch.brivetro.digital.audience.AudienceCache;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.sdk.core.http.HttpClients;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Cache lookup result: a cached set is handed straight to the listener, otherwise a network GET is
 * started and its answer later saved to the cache.
 */
public final class AudienceLoadListener implements AudienceCache.CacheCallback {

    public final AudienceService service;
    public final String url;
    public final String audienceGroup;
    public final String clientRef;
    public final AudienceService.AudienceCallback listener;


    public AudienceLoadListener(
            AudienceService service, String url,
            String audienceGroup, String clientRef,
            AudienceService.AudienceCallback listener) {

        this.service = service;
        this.url = url;
        this.audienceGroup = audienceGroup;
        this.clientRef = clientRef;
        this.listener = listener;
    }

    @Override
    public void onResult(Audiences audiences) {

        if (audiences == null) {
            // Nothing cached, load from network
            HttpClients provider = HttpClients.Holder.INSTANCE;
            OkHttpClient client = provider.client;
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.get();
            // Enqueued through the Firebase Performance wrapper so the call is measured; the
            // request runs asynchronously.
            FirebasePerfOkHttpClient.enqueue(client.newCall(builder.build()),
                    new AudienceHttpCallback(service, listener, audienceGroup, clientRef));
        } else {
            listener.onLoaded(audiences);
        }
    }
}
