package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import ch.brivetro.digital.BeagleNative;

/**
 * The SDK's own shared preferences (opt-out flag, debug settings, activation time).
 */
public class Prefs {

    public static class InstanceHolder {
        public static final Prefs INSTANCE = new Prefs(BeagleNative.getContext());
    }

    public final SharedPreferences preferences;

    public Prefs(Context context) {
        this.preferences = context.getApplicationContext()
                .getSharedPreferences("ch.brivetro.digital.sdk", Context.MODE_PRIVATE);
    }
}
