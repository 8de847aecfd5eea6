/*
 * Runnable that scrolls the tab strip to a fixed tab index; displayModel posts it so the scroll
 * happens on a later turn of the view's message queue.
 */
package app.main.menu.click;

import app.ui.binding.MainTopBarBinding;

public final class ScrollToPositionTask implements Runnable {
    public final MainTopBarBinding binding;
    public final int position;

    public ScrollToPositionTask(MainTopBarBinding mainTopBarBinding, int position) {
        this.binding = mainTopBarBinding;
        this.position = position;
    }

    @Override
    public final void run() {
        // An offset of 0 places the strip exactly on the tab; both flags are passed as false.
        this.binding.tabs.setScrollPosition(this.position, 0.0F, false, false);
    }
}
