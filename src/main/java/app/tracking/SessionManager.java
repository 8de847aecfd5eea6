/*
 * Keeps one SessionInfo and decides on each updateSession call whether the session continues or a
 * new one starts, based on the seconds since the last event; the outcome is written to disk every
 * time. The info is created lazily by updateSession or getSessionInfo. A listener registered with
 * the app state notifier hands a ResumeCheckTask to the executor whenever the app goes to the
 * background.
 */
package app.tracking;

import app.device.info.AppStateNotifier;

import ch.brivetro.digital.tracking.SessionInfo;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The manager of the session timeout. After the given amount
 * of time of user inactivity, the session will be refreshed.
 */
public class SessionManager {

    /**
     * Lazy initialisation holder.
     */
    public static class SessionManagerHolder {
        public static final SessionManager INSTANCE = new SessionManager();
    }

    public SessionInfo sessionInfo;
    /**
     * With a single thread, submitted tasks run one at a time in submission order.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final AppStateNotifier appLifecycle;
    public final AppStateNotifier.StateListener lifecycleListener;
    public long sessionTimeoutSeconds = 30 * 60;
    public boolean active = true;

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // Construction
    // ///////////////////////////////////////////////////////////////////////////////////////////
    public SessionManager() {
        this.appLifecycle = AppStateNotifier.InstanceHolder.INSTANCE;
        this.lifecycleListener = new LifecycleListener(this);
        this.appLifecycle.addListener(lifecycleListener);
    }

    static public class LifecycleListener implements AppStateNotifier.StateListener {

        final SessionManager owner;
        LifecycleListener(SessionManager owner) {
            this.owner = owner;
        }

        SessionManager getSessionManager() {
            return owner;
        }

        @Override
        public void onForeground() {
        }

        @Override
        public void onBackground() {
            // The task receives this listener, whose getSessionManager returns the owning manager.
            Runnable onResumeTask = new ResumeCheckTask(this);
            owner.executor.execute(onResumeTask);
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // Basic operation
    // ///////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Updates the session info based on the time of previous event.
     */
    public final synchronized void updateSession() {
        if (sessionInfo == null) {
            sessionInfo = new SessionInfo();
        }

        if (sessionInfo == null) {
            return;
        }

        long now = System.currentTimeMillis();
        // Integer division truncates. With the default 1800 seconds, 1799500 ms elapsed gives
        // 1799, so the session continues with its last event time moved to now. 1800000 ms gives
        // 1800 and starts a new session.
        long elapsedSeconds = (now - sessionInfo.getSessionLastEventTimeMs()) / 1000;

        if (elapsedSeconds >= sessionTimeoutSeconds) {
            sessionInfo.newSession();
        }
        else {
            sessionInfo.setSessionLastEventTimeMs(now);
        }

        // Persisted after both branches, so the stored copy reflects either the new session or the
        // refreshed timestamp.
        sessionInfo.writeSessionToDisk();
    }

    /**
     * Gets the session info.
     * @return session info object
     */
    public SessionInfo getSessionInfo() {
        // Created on first use, so this method never returns null.
        if (sessionInfo == null) {
            sessionInfo = new SessionInfo();
        }

        return sessionInfo;
    }

}
