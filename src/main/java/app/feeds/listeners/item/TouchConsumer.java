/*
 * Touch listener that reports every touch as handled, so the view it is set on never gets touches
 * for its own click or scroll handling. One shared INSTANCE serves all views, as it keeps no
 * state.
 */
package app.feeds.listeners.item;

import android.view.MotionEvent;
import android.view.View;

import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController;

public final class TouchConsumer implements View.OnTouchListener {

    public static final TouchConsumer INSTANCE = new TouchConsumer();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ArticleItemViewHolderController.Companion companion = ArticleItemViewHolderController.Companion;
        return true;
    }
}
