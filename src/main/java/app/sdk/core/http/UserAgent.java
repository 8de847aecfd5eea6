package app.sdk.core.http;

import android.content.Context;

import ch.brivetro.digital.BeagleNative;

/**
 * The user agent sent with events; Event builds it on first use and keeps it here.
 */
public class UserAgent {

    public static class SharedHolder {
        public static final UserAgent INSTANCE = new UserAgent(BeagleNative.getContext());
    }

    public final Context context;
    public String userAgent;

    public UserAgent(Context context) {
        this.context = context.getApplicationContext();
    }
}
