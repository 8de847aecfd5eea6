/*
 * Holds the application context and three preference stores in one object so session code can
 * receive them together. The references are kept as given and exposed as public final fields.
 */
package app.session2;

import android.content.Context;

import ch.valneza.unity.disco.base.data.local.AppStatusPreferences;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * A container which holds shared dependencies for app sessions
 */
public final class AppDependencies {

    public AppDependencies(Context context, AppStatusPreferences preferences,
                           DiscoPreferences discoPreferences,
                           LocalEventsPreferences localEventsPreferences) {
        // Any null argument throws here with its parameter name, so every field is non-null once
        // construction completes.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(discoPreferences, "discoPreferences");
        Intrinsics.checkNotNullParameter(localEventsPreferences, "localEventsPreferences");
        this.context = context;
        // The field is named appStatusPreferences although the parameter is called preferences;
        // callers reach it only under the field name.
        appStatusPreferences = preferences;
        this.discoPreferences = discoPreferences;
        this.localEventsPreferences = localEventsPreferences;
    }

    public final AppStatusPreferences appStatusPreferences;
    public final Context context;
    public final DiscoPreferences discoPreferences;
    public final LocalEventsPreferences localEventsPreferences;
}
