package androidx.core.app;

/**
 * JobIntentService that survives the SecurityException some devices throw when the next work item
 * is taken off the job ("Caller no longer running"): the service then ends its batch instead of
 * crashing the app. It lives in androidx.core.app to reach JobIntentService's package-private
 * dequeueWork().
 */
public abstract class CallbackSaveJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
