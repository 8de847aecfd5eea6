package app.feed2;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the callback on each layout pass of the view; with removeAfter it removes itself after the
 * first call.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function0<Unit> callback;
    public final boolean removeAfter;
    public final View view;

    public GlobalLayoutListener(Function0<Unit> callback, boolean removeAfter, View view) {
        this.callback = callback;
        this.removeAfter = removeAfter;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        if (removeAfter) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        callback.invoke();
    }
}
