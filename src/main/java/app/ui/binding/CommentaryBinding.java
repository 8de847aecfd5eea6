/*
 * Binds a comment indicator from a LinearLayout root holding an icon and a value TextView. Both
 * are required, and both are kept. ArticleTeaserBinding.bind calls this for its commentary child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class CommentaryBinding implements ViewBinding {
    public final ImageView commentImageView;
    public final TextView commentValueTextView;
    public final LinearLayout rootView;

    /**
     * The second LinearLayout argument is not stored; bind() passes the root in that slot.
     */
    public CommentaryBinding(LinearLayout rootView, LinearLayout iaCommentContainer, ImageView iaCommentImageView, TextView iaCommentValueTextView) {
        this.rootView = rootView;
        this.commentImageView = iaCommentImageView;
        this.commentValueTextView = iaCommentValueTextView;
    }

    public static CommentaryBinding bind(View view) {
        // The cast happens before the lookups, so a non-LinearLayout root fails with
        // ClassCastException instead of a missing-view message.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.iaCommentImageView;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.iaCommentValueTextView;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new CommentaryBinding(linearLayout, linearLayout, imageView, textView);
            }
        }
        // Names the icon if it is absent; otherwise it names the value text view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
