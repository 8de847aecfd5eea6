/*
 * Click listener that runs the controller's Callback2. The callback is read at click time, so one
 * set after the listener is attached still applies, and a click does nothing while it is null.
 */
package app.main.menu.click;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final CategoryPagerController owner;

    public CallbackClickListener(CategoryPagerController categoryPagerController) {
        this.owner = categoryPagerController;
    }

    @Override
    public final void onClick(View view) {
        CategoryPagerController.Callback2 callback = this.owner.callback;
        if (callback != null) {
            callback.onAction();
        }
    }
}
