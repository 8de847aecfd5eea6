/*
 * Holds the Application instance passed in at construction in a final field.
 */
package app.feed.tracking;

import android.app.Application;

public final class ApplicationContextModule {
    public final Application application;

    public ApplicationContextModule (Application context) {
        super();
        this.application = context;
    }

}
