/*
 * Holds an inline social card: a RelativeLayout root with a separator, a title TextView and a card
 * view, stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InlineSocialCardBinding implements ViewBinding {
    public final View card;
    public final View separator;
    public final TextView titleText;
    public final RelativeLayout rootView;

    /**
     * No lookup or null check happens; the caller supplies every view.
     */
    public InlineSocialCardBinding(RelativeLayout rootView, View imSeparatorView, TextView imscTitleTextView, View imscView) {
        this.rootView = rootView;
        this.separator = imSeparatorView;
        this.titleText = imscTitleTextView;
        this.card = imscView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
