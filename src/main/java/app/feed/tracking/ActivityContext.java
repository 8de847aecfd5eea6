/*
 * Wraps one Activity in an activity-scoped holder that dependency injection can hand out.
 */
package app.feed.tracking;

import android.app.Activity;

import ch.valneza.unity.di.ActivityScope;

@ActivityScope
public final class ActivityContext {
    public final Activity activity;

    public ActivityContext(Activity activity) {
        super();
        this.activity = activity;
    }

}
