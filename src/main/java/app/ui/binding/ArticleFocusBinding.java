/*
 * Binds an inflated ConstraintLayout to its article image and type icon, failing fast if either is
 * absent. bind() looks up each required child by ID in turn, casts the root itself to
 * ConstraintLayout, and only then constructs the binding. The constructor keeps only the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;
import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView;

public final class ArticleFocusBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ArticleFocusBinding(ConstraintLayout rootView, ArticleFocusImageView iaArticleImageView, ConstraintLayout iaArticleImageViewContainer, ImageView iaTypeIconImageView) {
        this.rootView = rootView;
    }

    public static ArticleFocusBinding bind(View view) {
        int id = R.id.iaArticleImageView;
        ArticleFocusImageView articleFocusImageView = (ArticleFocusImageView) view.findViewById(id);
        if (articleFocusImageView != null) {
            // The root also serves as the image view container argument, so the passed view must
            // itself be a ConstraintLayout or this cast throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.iaTypeIconImageView;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                return new ArticleFocusBinding(constraintLayout, articleFocusImageView, constraintLayout, imageView);
            }
        }
        // id holds the last ID tried, so the message names the first missing view; if neither
        // child exists it names the image view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
