/*
 * Holds the single BaseActivity that the activity-scoped factories in this package read; the
 * constructor rejects a null activity.
 */
package app.di.providers;

import ch.valneza.disco.ui.screens.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityModule {

    public final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

}
