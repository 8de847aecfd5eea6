package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView;

/**
 * Binding for an article card, mixing plain views with nested bindings for breaking news, read
 * state and live update. The brand image, commentary view, keyword, lead and title arguments are
 * accepted but not exposed.
 */
public final class ArticleCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView iaAuthorCardContainer;

  @NonNull
  public final ArticleFocusImageView iaAuthorImageView;

  @NonNull
  public final TextView iaAuthorNameTextView;

  @NonNull
  public final BreakingNewsBinding iaBreakingNewsContainer;

  @NonNull
  public final FrameLayout iaContainerRightView;

  @NonNull
  public final IaReadStateBinding iaReadStateContainer;

  @NonNull
  public final IaLiveUpdateBinding iaTimeContainerFrameLayout;

  /**
   * Thirteen arguments, several of the same type (TextView, bindings). Positional mistakes compile
   * silently, so keep this order in step with the field list.
   */
  public ArticleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView iaAuthorCardContainer,
      @NonNull ArticleFocusImageView iaAuthorImageView, @NonNull TextView iaAuthorNameTextView,
      @NonNull ImageView iaBrandImageView, @NonNull BreakingNewsBinding iaBreakingNewsContainer,
      @NonNull CommentaryBinding iaCommentaryView, @NonNull FrameLayout iaContainerRightView,
      @NonNull TextView iaKeywordTextView, @NonNull TextView iaLeadTextView,
      @NonNull IaReadStateBinding iaReadStateContainer,
      @NonNull IaLiveUpdateBinding iaTimeContainerFrameLayout,
      @NonNull TextView iaTitleTextView) {
    // Only the eight fields declared above are assigned; the remaining arguments end up unused.
    this.rootView = rootView;
    this.iaAuthorCardContainer = iaAuthorCardContainer;
    this.iaAuthorImageView = iaAuthorImageView;
    this.iaAuthorNameTextView = iaAuthorNameTextView;
    this.iaBreakingNewsContainer = iaBreakingNewsContainer;
    this.iaContainerRightView = iaContainerRightView;
    this.iaReadStateContainer = iaReadStateContainer;
    this.iaTimeContainerFrameLayout = iaTimeContainerFrameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
