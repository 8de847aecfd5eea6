/*
 * Holds an inline article row: a ConstraintLayout root, a nested teaser binding, a keyword
 * TextView and a left line view, stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ArticleInlineBinding implements ViewBinding {
    public final ArticleTeaserBinding bottomView;
    public final TextView keywordText;
    public final View leftLine;
    public final ConstraintLayout rootView;

    /**
     * Only the root, bottom teaser, keyword text and left line are kept; the title, guideline and
     * parent constraint arguments are accepted but not stored.
     */
    public ArticleInlineBinding(ConstraintLayout rootView, ArticleTeaserBinding iaBottomView, TextView iaKeywordTextView, View iaLeftLine, TextView iaTitleTextView, Guideline iaTopGuideline, ConstraintLayout parentConstraint) {
        this.rootView = rootView;
        this.bottomView = iaBottomView;
        this.keywordText = iaKeywordTextView;
        this.leftLine = iaLeftLine;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
