/*
 * An AppInitializer whose init does nothing beyond throwing on a null application. Its companion's
 * constructors are empty, so loading the class has no side effects either.
 */
package app.init;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpInitializer implements AppInitializer {
    static {
        new NoOpInitializerCompanion((DefaultConstructorMarker) null);
    }

    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public static final class NoOpInitializerCompanion {
        public NoOpInitializerCompanion() {
        }

        public NoOpInitializerCompanion(DefaultConstructorMarker marker) {
        }
    }
}
