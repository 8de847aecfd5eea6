/*
 * Moves the player view into a dialog for fullscreen and puts it back afterwards. Entering saves
 * the parent, the child index and the layout params, leaves a placeholder with the same params in
 * that slot and hides the root group. Leaving undoes these steps using the saved state.
 */
package com.longtailvideo.jwplayer.fullscreen.view;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.longtailvideo.jwplayer.JWPlayerView;

public final class DialogFullscreenHandler extends FullscreenContainer implements FullscreenListener {
    public ViewGroup.LayoutParams originalLayoutParams;
    public int originalIndex;
    public ViewGroup originalParent;
    public Dialog dialog;
    public View placeholder;

    public DialogFullscreenHandler(JWPlayerView playerView, Dialog dialog) {
        super(playerView);
        this.dialog = dialog;
    }

    @Override
    public void setFullscreen(boolean flag) {
        if (flag) {
            this.originalParent = (ViewGroup) playerView.getParent();
            this.originalLayoutParams = playerView.getLayoutParams();
            // The index lets the placeholder, and later the player, take the same position among
            // the siblings.
            this.originalIndex = this.originalParent.indexOfChild(this.playerView);
            this.placeholder = new View(this.playerView.getContext());
            this.placeholder.setLayoutParams(this.originalLayoutParams);
            // Must run while the player is still attached, because it walks up from the player's
            // current parent.
            this.findRootGroup();
            this.originalParent.removeView(this.playerView);
            this.originalParent.addView(this.placeholder, this.originalIndex);
            this.dialog.setContentView(this.playerView, new ViewGroup.LayoutParams(-1, -1));
            this.dialog.show();
            this.hideRootGroup();
        } else {
            // Null params mean fullscreen was never entered or has already been left, so a
            // repeated exit does nothing.
            if (this.originalLayoutParams == null) {
                return;
            }

            ((ViewGroup) this.playerView.getParent()).removeView(this.playerView);
            this.playerView.setLayoutParams(this.originalLayoutParams);
            this.showRootGroup();
            this.originalParent.removeView(this.placeholder);
            this.originalParent.addView(this.playerView, this.originalIndex);
            this.dialog.dismiss();
            // Clearing the params marks the handler as out of fullscreen.
            this.originalLayoutParams = null;
        }
    }
}
