package app.audience.cache;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives the network answer for one group and client; parsing is moved onto the executor so the
 * HTTP callback thread is not held.
 */
public final class AudienceHttpCallback implements Callback {

    public final AudienceService service;
    public final AudienceService.AudienceCallback listener;

    public final String audienceGroup;
    public final String clientRef;


    public AudienceHttpCallback(
            AudienceService service, AudienceService.AudienceCallback listener,
            String audienceGroup, String clientRef) {

        this.service = service;
        this.listener = listener;
        this.audienceGroup = audienceGroup;
        this.clientRef = clientRef;
    }


    @Override
    public void onFailure(Call call, IOException e) {

        // Network failures go to the listener on the OkHttp callback thread, not the main thread.
        listener.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) {

        AudienceParseTask task = new AudienceParseTask(
                service, response, listener, audienceGroup, clientRef);
        service.executors.executor.execute(task);
    }
}
