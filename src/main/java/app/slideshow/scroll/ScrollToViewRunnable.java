/*
 * Scrolls a NestedScrollView vertically to the stored view's translationY, with x fixed at 0.
 */
package app.slideshow.scroll;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.Objects;

public final class ScrollToViewRunnable implements Runnable {
    public final NestedScrollView scrollView;
    public final View view;

    public ScrollToViewRunnable(NestedScrollView scrollView, View view) {
        this.scrollView = scrollView;
        this.view = view;
    }

    @Override
    public final void run() {
        NestedScrollView scrollView = this.scrollView;
        View view = this.view;
        // Throws NullPointerException before any scrolling when no scroll view was given.
        Objects.requireNonNull(scrollView);
        // The float translation is cast to int, which truncates toward zero, so 12.7 scrolls to
        // 12.
        scrollView.scrollTo(0, (int) view.getTranslationY());
    }
}
