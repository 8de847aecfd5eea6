/*
 * Clears the session manager's active flag once and, unless the activity tracker reports an active
 * session, refreshes the session; a run that finds the flag already clear does nothing.
 */
package app.tracking;

import ch.brivetro.digital.BeagleNative;

final public class ResumeCheckTask implements Runnable {

    public final SessionManager.LifecycleListener owner;

    public ResumeCheckTask (SessionManager.LifecycleListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SessionManager parent = owner.getSessionManager();

        if (!parent.active) {
            return;
        }

        parent.active = false;
        BeagleNative.sdkInitialized();

        if (!ActivityTracker.Instance.INSTANCE.sessionActive) {
            owner.getSessionManager().updateSession();
        }
    }

}
