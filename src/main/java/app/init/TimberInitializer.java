package app.init;

import android.app.Application;

import app.logging.CrashesLogTree;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.List;

public final class TimberInitializer implements AppInitializer {
    @Override
    public void init(Application application) {
        Intrinsics.e(application, "application");
        CrashesLogTree tree = new CrashesLogTree();
        Timber.Tree[] emptyTrees = Timber.a_4;
        // Mirrors the library guard against planting the root tree into itself.
        if (tree == Timber.d) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        } else {
            List forest = Timber.b;
            // The forest is updated and the array snapshot rebuilt under one lock, so logging
            // never sees a partial state.
            synchronized (forest) {
                forest.add(tree);
                Timber.c = (Timber.Tree[]) forest.toArray(new Timber.Tree[forest.size()]);
            }
        }
    }

}
