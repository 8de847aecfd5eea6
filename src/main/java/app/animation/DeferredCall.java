/*
 * Wraps one call to ViewCycler.advance, with the delay and flag fixed at construction, as a
 * Runnable that can be posted or scheduled; each run repeats that same call.
 */
package app.animation;

public final class DeferredCall implements Runnable {
    public final ViewCycler owner;
    public final long delay;
    public final boolean enabled;

    @Override // java.lang.Runnable
    public final void run() {
        ViewCycler viewCycler = this.owner;
        long delay = this.delay;
        boolean enabled = this.enabled;
        viewCycler.advance(delay, enabled);
    }

    public DeferredCall(ViewCycler owner, long delay, boolean enabled) {
        this.owner = owner;
        this.delay = delay;
        this.enabled = enabled;
    }
}
