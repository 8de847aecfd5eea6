package app.location.tracking;

import android.content.Context;

/**
 * Mutable holder for the context used to read location settings.
 */
public class LocationContextHolder {

    public Context context;

    public LocationContextHolder(Context context) {

        this.context = context;
    }
}
