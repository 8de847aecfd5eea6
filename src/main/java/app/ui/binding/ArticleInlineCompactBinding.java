/*
 * Binds a compact inline article layout by finding its image, barrier, nested teaser, keyword and
 * title views in a fixed order. The first one that is missing stops the lookup with a
 * NullPointerException naming its resource. The nested teaser is bound through
 * ArticleTeaserBinding.bind. The resulting object keeps only the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;
import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView;

public final class ArticleInlineCompactBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Only the root is stored; the other view arguments are checked by bind() but then discarded.
     */
    public ArticleInlineCompactBinding(ConstraintLayout rootView, ArticleFocusImageView iaArticleImageView, Barrier iaBottomBarrier, ArticleTeaserBinding iaBottomView, TextView iaKeywordTextView, TextView iaTitleTextView) {
        this.root = rootView;
    }

    public static ArticleInlineCompactBinding bind(View view) {
        int id = R.id.iaArticleImageView;
        ArticleFocusImageView articleFocusImageView = (ArticleFocusImageView) view.findViewById(id);
        if (articleFocusImageView != null) {
            id = R.id.iaBottomBarrier;
            Barrier barrier = (Barrier) view.findViewById(id);
            if (barrier != null) {
                id = R.id.iaBottomView;
                View bottomView = view.findViewById(id);
                if (bottomView != null) {
                    // The bottom view is bound as a nested teaser right away, so a missing child
                    // inside it throws from ArticleTeaserBinding.bind before the keyword and title
                    // are checked.
                    ArticleTeaserBinding teaserBinding = ArticleTeaserBinding.bind(bottomView);
                    id = R.id.iaKeywordTextView;
                    TextView keywordTextView = (TextView) view.findViewById(id);
                    if (keywordTextView != null) {
                        id = R.id.iaTitleTextView;
                        TextView titleTextView = (TextView) view.findViewById(id);
                        if (titleTextView != null) {
                            // The root is cast only after every child is found, so a wrongly typed
                            // root fails with ClassCastException instead of the missing-view
                            // message.
                            return new ArticleInlineCompactBinding((ConstraintLayout) view, articleFocusImageView, barrier, teaserBinding, keywordTextView, titleTextView);
                        }
                    }
                }
            }
        }
        // Reports the first missing view in lookup order: image, barrier, bottom view, keyword,
        // title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
