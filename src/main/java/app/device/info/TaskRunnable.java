/*
 * Wraps a lifecycle observer in a Runnable that registers it with the process-wide lifecycle.
 * Because androidx expects addObserver to be called on the main thread, this runnable should be
 * executed there.
 */
package app.device.info;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class TaskRunnable implements Runnable {
    public final LifecycleObserver task;

    public TaskRunnable(LifecycleObserver task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            // Adding the observer also delivers the lifecycle events that lead up to the current
            // state.
            ProcessLifecycleOwner.get().getLifecycle()
                    .addObserver(task);
        } catch(ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            // Only ArrayIndexOutOfBoundsException is caught and printed; any other exception
            // propagates to the caller.
            arrayIndexOutOfBoundsException.printStackTrace();
        }
    }
}
