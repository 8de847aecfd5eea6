/*
 * Moves a player view that sits inside a ListView into a dialog for fullscreen and back, saving
 * and restoring the list's scroll state around the move. Entering saves the parent and params,
 * finds the nearest ListView ancestor and, unless that ListView is the direct parent, keeps the
 * index and a placeholder. Leaving re-adds the player, dismisses the dialog and restores the saved
 * list state 50 ms later through the handler.
 */
package com.longtailvideo.jwplayer.fullscreen.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;

import com.longtailvideo.jwplayer.JWPlayerView;

public final class ListViewFullscreenHandler implements FullscreenListener {
    public Handler handler;
    public ViewGroup.LayoutParams originalLayoutParams;
    public int originalIndex;
    public ViewGroup originalParent;
    public Dialog dialog;
    public View placeholder;
    public boolean inListView;
    public JWPlayerView playerView;
    public ListView listView;
    public Parcelable listState;

    public ListViewFullscreenHandler(JWPlayerView playerView, Handler handler, Dialog dialog) {
        this.playerView = playerView;
        this.handler = handler;
        this.dialog = dialog;
        throw new RuntimeException("This class is not currently functional, please modify it to make it work before using!");
    }

    @Override
    public void setFullscreen(boolean flag) {
        if (flag) {
            this.originalParent = (ViewGroup) this.playerView.getParent();
            this.originalLayoutParams = this.playerView.getLayoutParams();
            // A ListView parent is handled apart: no index or placeholder is kept, and the view is
            // removed with removeViewInLayout.
            this.inListView = this.playerView.getParent() instanceof ListView;
            if (!this.inListView) {
                this.originalIndex = this.originalParent.indexOfChild(this.playerView);
            }

            ViewParent parent = this.playerView.getParent();

            // Uses the nearest ListView ancestor; the state save below requires one to exist.
            while (parent != null) {
                if (parent instanceof ListView) {
                    this.listView = (ListView) parent;
                    break;
                }

                parent = parent.getParent();
            }

            // Saved before the player is detached, so the list position can be put back after the
            // player returns.
            this.listState = this.listView.onSaveInstanceState();
            if (!this.inListView) {
                this.placeholder = new View(this.playerView.getContext());
                this.placeholder.setLayoutParams(this.originalLayoutParams);
                this.originalParent.removeView(this.playerView);
            } else {
                this.originalParent.removeViewInLayout(this.playerView);
            }

            if (!this.inListView) {
                this.originalParent.addView(this.placeholder, this.originalIndex);
            }

            this.dialog.setContentView(this.playerView, new ViewGroup.LayoutParams(-1, -1));
            this.dialog.show();
        } else if (this.originalParent != null) {
            ((ViewGroup) this.playerView.getParent()).removeView(this.playerView);
            // Runs only if originalParent was set, i.e. fullscreen was entered at least once.
            this.playerView.setLayoutParams(this.originalLayoutParams);
            if (this.placeholder != null) {
                this.originalParent.removeView(this.placeholder);
            }

            // Under a ListView parent the player is appended; under any other parent it goes back
            // to its saved index in the placeholder's place.
            if (this.inListView) {
                this.originalParent.addView(this.playerView);
            } else {
                this.originalParent.addView(this.playerView, this.originalIndex);
            }

            // Posted with a 50 ms delay rather than run inline; listView and listState are read
            // when it runs.
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    listView.onRestoreInstanceState(listState);
                }
            }, 50L);
            this.dialog.dismiss();
        }
    }
}
