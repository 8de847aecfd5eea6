package app.audience.cache;

import android.os.Handler;
import android.os.Looper;

import ch.brivetro.digital.audience.AudienceCache;

import app.device.info.BeagleLog;

import com.google.gson.Gson;


import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses a successful HTTP body into Audiences, delivers it on the main thread and then schedules
 * a cache save.
 */
public final class AudienceParseTask implements Runnable {


    public final AudienceService service;
    public final Response response;
    public final AudienceService.AudienceCallback listener;
    public final String audienceGroup;
    public final String clientRef;


    public AudienceParseTask(
            AudienceService service, Response response, AudienceService.AudienceCallback listener,
            String audienceGroup, String clientRef) {

        this.service = service;
        this.response = response;
        this.listener = listener;
        this.audienceGroup = audienceGroup;
        this.clientRef = clientRef;
    }


    @Override
    public final void run() {


        // A non-2xx response is reported here on the executor thread, whereas parse results are
        // posted to the main thread.
        if (response.isSuccessful()) {

            Audiences parsed = null;
            Throwable error = null;
            ResponseBody body = response.body();
            try {
                Gson gson = service.gson;
                parsed = gson.fromJson(body != null ? body.charStream() : null, Audiences.class);
            } catch (Throwable tr) {
                error = tr;
            } finally {
                if (body != null) {
                    body.close();
                }
            }
            if (error != null) {
                BeagleLog.logDebugThrowable("AudienceProvider", "Error parse audiences", error);
            }

            final Audiences finalParsed = parsed;
            final Throwable finalError = error;
            Runnable listenerTask = new Runnable() {

                @Override
                public final void run() {

                    // A null parse result without an error calls neither onLoaded nor onError, so
                    // the listener gets no callback at all.
                    Audiences audiences = finalParsed;
                    if (audiences != null) {
                        // The listener is told before the save is queued, so delivery never waits
                        // on disk I/O.
                        listener.onLoaded(audiences);
                        AudienceCache cache = service.audienceCache;
                        AudienceSaveTask saveTask = new AudienceSaveTask(cache, audienceGroup, clientRef, audiences);
                        cache.taskExecutor.executor.execute(saveTask);
                    }
                    Throwable error2 = finalError;
                    if (error2 != null) {
                        listener.onError(error2);
                    }
                }
            };
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(listenerTask);
        } else {
            int code = response.code();
            ResponseBody errorBody = response.body();
            if (errorBody != null) {
                errorBody.close();
            }
            Exception error = new Exception("http error code = " + code);
            listener.onError(error);
        }
    }
}
