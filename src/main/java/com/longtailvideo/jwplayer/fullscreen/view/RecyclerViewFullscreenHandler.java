/*
 * Moves a player view that sits inside a RecyclerView into a dialog for fullscreen and back,
 * saving the layout manager's state before the move and restoring it afterwards. Entering saves
 * the parent and params, keeps an index and a placeholder unless the RecyclerView is the direct
 * parent, and hides the root group once the dialog is shown. Leaving re-inserts the player, shows
 * the root group again and dismisses the dialog, and the scroll state is restored 50 ms later
 * through the handler.
 */
package com.longtailvideo.jwplayer.fullscreen.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.longtailvideo.jwplayer.JWPlayerView;

/**
 * Handles transitions to and from fullscreen
 */
public final class RecyclerViewFullscreenHandler extends FullscreenContainer implements FullscreenListener {
    public Handler handler;
    public ViewGroup.LayoutParams originalLayoutParams;
    public int originalIndex;
    public ViewGroup originalParent;
    public Dialog dialog;
    public boolean inRecyclerView;
    public View placeholder;

    public RecyclerView recyclerView;
    public Parcelable recyclerState;

    public RecyclerViewFullscreenHandler(JWPlayerView playerView, Handler handler, Dialog dialog) {
        super(playerView);
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void setFullscreen(boolean flag) {
        if (flag) {
            this.originalParent = (ViewGroup) this.playerView.getParent();
            this.originalLayoutParams = this.playerView.getLayoutParams();
            // When the RecyclerView is the direct parent, no index or placeholder is kept and the
            // player is appended again on exit.
            inRecyclerView = this.playerView.getParent() instanceof RecyclerView;
            if (!inRecyclerView) {
                this.originalIndex = this.originalParent.indexOfChild(this.playerView);
            }
            ViewParent parent = this.playerView.getParent();

            // The nearest RecyclerView ancestor is used; the save below requires one to exist and
            // to have a layout manager.
            while (parent != null) {
                if (parent instanceof RecyclerView) {
                    recyclerView = (RecyclerView) parent;
                    break;
                }
                parent = parent.getParent();
            }
            // Saved before the player is detached, so the scroll position can be restored later.
            recyclerState = this.recyclerView.getLayoutManager().onSaveInstanceState();
            if (!inRecyclerView) {
                this.placeholder = new View(this.playerView.getContext());
                this.placeholder.setLayoutParams(this.originalLayoutParams);
            }

            // Runs before removeView because it walks up from the player's current parent.
            this.findRootGroup();
            this.originalParent.removeView(this.playerView);

            if (!inRecyclerView) {
                this.originalParent.addView(this.placeholder, this.originalIndex);
            }

            this.dialog.setContentView(this.playerView, new ViewGroup.LayoutParams(-1, -1));
            this.dialog.show();
            this.hideRootGroup();
        } else if (this.originalParent != null) {
            ((ViewGroup) this.playerView.getParent()).removeView(this.playerView);
            this.playerView.setLayoutParams(this.originalLayoutParams);
            if (this.placeholder != null) {
                this.originalParent.removeView(this.placeholder);
            }
            if (inRecyclerView) {
                this.originalParent.addView(this.playerView);
            } else {
                this.originalParent.addView(this.playerView, this.originalIndex);
            }

            // Posted with a 50 ms delay rather than run inline; the layout manager is fetched
            // again at that point.
            handler.postDelayed(new Runnable() {
                public void run() {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    layoutManager.onRestoreInstanceState(recyclerState);
                }
            }, 50L);

            this.showRootGroup();
            this.dialog.dismiss();
        }
    }
}
