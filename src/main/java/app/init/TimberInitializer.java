package app.init;

import android.app.Application;

import app.logging.CrashesLogTree;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.List;

public final class TimberInitializer implements AppInitializer {
    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        CrashesLogTree tree = new CrashesLogTree();
        // Timber refuses to plant the root tree into itself, and adds the tree and rebuilds its
        // array snapshot under one lock, so logging never sees a partial state.
        Timber.plant(tree);
    }

}
