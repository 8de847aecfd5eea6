/*
 * Binds an article lead layout by checking, in order, a nested teaser, then keyword, lead and
 * title TextViews. Each missing view stops the chain with a NullPointerException naming its ID.
 * Only the ConstraintLayout root is kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class ArticleLeadBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * All arguments except the root are verified by bind() but not stored.
     */
    public ArticleLeadBinding(ConstraintLayout rootView, ArticleTeaserBinding iaBottomView, TextView iaKeywordTextView, TextView iaLeadTextView, TextView iaTitleTextView) {
        this.rootView = rootView;
    }

    public static ArticleLeadBinding bind(View view) {
        int id = R.id.iaBottomView;
        View bottomView = view.findViewById(id);
        if (bottomView != null) {
            // The teaser is bound before the text views are looked up, so its own missing children
            // are reported first.
            ArticleTeaserBinding teaserBinding = ArticleTeaserBinding.bind(bottomView);
            id = R.id.iaKeywordTextView;
            TextView keywordTextView = (TextView) view.findViewById(id);
            if (keywordTextView != null) {
                id = R.id.iaLeadTextView;
                TextView leadTextView = (TextView) view.findViewById(id);
                if (leadTextView != null) {
                    id = R.id.iaTitleTextView;
                    TextView titleTextView = (TextView) view.findViewById(id);
                    if (titleTextView != null) {
                        return new ArticleLeadBinding((ConstraintLayout) view, teaserBinding, keywordTextView, leadTextView, titleTextView);
                    }
                }
            }
        }
        // id still holds the last ID tried; for example, if the lead text view is absent, the
        // message names it and the title is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
