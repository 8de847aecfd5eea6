/*
 * Decides whether the app should go back to the front screen after a long absence. A listener
 * registered in the constructor stamps the wall-clock time on pause and clears the flag. On resume
 * it sets shouldResetToFront if more than one hour has passed, then clears the pause time. Readers
 * check shouldResetToFront after a resume.
 */
package app.session2;

import ch.valneza.unity.di.AppScope;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Flags that the app should reset to the front screen once it resumes after an inactivity time has been exceeded
 */
@AppScope
public final class SessionResetTracker {

    static {
        new Companion(null);
    }

    public SessionResetTracker(ApplicationStateManager applicationStateManager) {
        Intrinsics.checkNotNullParameter(applicationStateManager, "applicationStateManager");
        pausedAtMillis = -1;
        applicationStateManager.addAppStateListener(new ApplicationStateManager.SimpleAppStateListener() {
            @Override
            public void onApplicationPause() {
                pausedAtMillis = System.currentTimeMillis();
                // The flag is cleared at pause so that a true left from an earlier resume cannot
                // survive into the next one.
                shouldResetToFront = false;
            }

            @Override
            public void onApplicationResume() {
                shouldResetToFront = isSessionExpired(pausedAtMillis);
                // Reset to -1 so that a later resume without a new pause is judged not expired.
                pausedAtMillis = -1;
            }
        });
    }

    public final boolean isSessionExpired(long pausedAtMillis) {
        // Non-positive times, such as the -1 sentinel, never count as expired. Paused at 1,000,000
        // and checked at 4,600,000 gives exactly 3,600,000 ms, which is not expired; one more
        // millisecond is. Because this uses currentTimeMillis, moving the device clock changes the
        // result.
        return pausedAtMillis > 0 && System.currentTimeMillis() - pausedAtMillis > INACTIVITY_TIME_MILLIS;
    }

    /** Keeps the save time, which MainActivity reads back to tell whether the session expired. */
    public final void saveCurrentTimeForConfigurationState(android.os.Bundle outState) {
        // Uses the same wall clock as isSessionExpired, so the saved value can be passed to it
        // directly.
        outState.putLong("configuration_save_state_time", System.currentTimeMillis());
    }

    public boolean shouldResetToFront;
    public long pausedAtMillis;
    /**
     * 3,600,000 ms, one hour.
     */
    private static final long INACTIVITY_TIME_MILLIS = 1000 * 60 * 60;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
