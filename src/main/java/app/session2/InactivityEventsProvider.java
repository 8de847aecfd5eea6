/*
 * Emits a Unit event to registered listeners when the app resumes after staying paused for more
 * than ten seconds. The constructor subscribes an app-state listener to the
 * ApplicationStateManager. A pause records the monotonic time in pausedAtMillis, and a resume
 * compares the elapsed time against the threshold. Listener registration and notification go
 * through the EventsProvider default implementation, and onDestroy unsubscribes the state
 * listener.
 */
package app.session2;

import android.os.SystemClock;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.domain.events.EventsProvider;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Service to manage inactivity app state and broadcast inactivity events to listeners
 */
@ActivityScope
public final class InactivityEventsProvider implements EventsProvider<Unit> {

    static {
        new Companion(null);
    }

    public InactivityEventsProvider(ApplicationStateManager applicationStateManager) {
        Intrinsics.checkNotNullParameter(applicationStateManager, "applicationStateManager");
        pageChangeListeners = new ArrayList<>();
        // -1 marks that no pause has been seen, so a resume arriving before any pause never fires.
        pausedAtMillis = -1L;
        this.applicationStateManager = applicationStateManager;
        appStateListener = new ApplicationStateManager.AppStateListener() {
            @Override
            public void onApplicationPause() {
                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes, so the measured pause is real elapsed time even if the user changes the
                // clock.
                pausedAtMillis = SystemClock.elapsedRealtime();
            }

            @Override
            public void onApplicationResume() {
                // The comparison is strictly greater. Paused at 5,000 and resumed at 15,000 gives
                // 10,000 ms, so no event fires; resumed at 15,001, it fires. pausedAtMillis is not
                // cleared here, so it keeps the last pause time until the next pause overwrites
                // it.
                if (pausedAtMillis != -1 && SystemClock.elapsedRealtime() - pausedAtMillis > MILLIS_10_SECONDS) {
                    notifyListeners(Unit.INSTANCE);
                }
            }
        };
        applicationStateManager.addAppStateListener(appStateListener);
    }

    /** Called when the activity that owns this provider is destroyed. */
    public void onDestroy() {
        applicationStateManager.removeAppStateListener(appStateListener);
    }

    public List<Function1<Unit, Unit>> pageChangeListeners;
    public long pausedAtMillis;
    private final ApplicationStateManager applicationStateManager;
    private final ApplicationStateManager.AppStateListener appStateListener;
    /**
     * 10,000 ms; an absence must exceed this, not merely equal it.
     */
    private static final long MILLIS_10_SECONDS = 1000 * 10;

    @Override
    public void addListener(Function1<? super Unit, Unit> listener) {
        // Listener operations pass this provider to the interface's default implementations
        // instead of holding the logic here.
        EventsProvider.DefaultImpls.addListener(this, listener);
    }

    @Override
    public java.util.List<Function1<Unit, Unit>> getPageChangeListeners() {
        return this.pageChangeListeners;
    }

    @Override
    public void notifyListeners(Unit data) {
        EventsProvider.DefaultImpls.notifyListeners(this, data);
    }

    @Override
    public void removeListener(Function1<? super Unit, Unit> listener) {
        EventsProvider.DefaultImpls.removeListener(this, listener);
    }

    @Override
    public void setPageChangeListeners(java.util.List<Function1<Unit, Unit>> list) {
        this.pageChangeListeners = list;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
