/*
 * Holds the injected set of AppInitializer implementations. The constructor rejects a null set but
 * accepts an empty one.
 */
package app.init;

import ch.valneza.unity.di.AppScope;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

@AppScope
public final class AppInitializers {
    public final Set<AppInitializer> initializers;

    public AppInitializers(
            Set<AppInitializer> initializers
    ) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }


}
