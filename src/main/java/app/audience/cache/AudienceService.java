package app.audience.cache;

import android.content.Context;

import ch.brivetro.digital.audience.AudienceCache;

import com.google.gson.Gson;

import analytics.sdk.core.common.TaskExecutor;

/**
 * Holds the shared Gson, executors and audience cache that the loading callbacks and tasks reach
 * through this object.
 */
public final class AudienceService {


    /**
     * onLoaded and onError may be called on different threads; see the parse task.
     */
    public interface AudienceCallback {

        void onLoaded(Audiences audiences);

        void onError(Throwable th);
    }


    public final Context context;
    public final Gson gson;
    public final TaskExecutor executors;
    public final AudienceCache audienceCache;


    public AudienceService(Context context) {

        this.context = context;
        this.gson = new Gson();
        this.executors = new TaskExecutor();
        this.audienceCache = new AudienceCache(context);
    }
}
