/*
 * Click handler that makes the comments fragment's host activity handle a back press.
 */
package app.comments;

import android.view.View;

import androidx.activity.ComponentActivity;

import ch.valneza.disco.ui.screens.comments.CommentsContainerFragment;

public final class CommentsBackClickListener implements View.OnClickListener {
    public final CommentsContainerFragment fragment;

    public CommentsBackClickListener(CommentsContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ComponentActivity activity = fragment.getActivity();
        // The activity is null when the fragment is not attached, and then the click does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
