/*
 * Inflates and binds the item_article_card layout, turning its view tree into one object with
 * typed fields. The one-argument inflate delegates to the three-argument form, which inflates the
 * layout, optionally attaches it and then calls bind. bind looks up each child by id in a fixed
 * order and wraps the four included containers in their own binding classes. Only after that does
 * it call the constructor. An instance cannot be changed once built and holds nothing but view
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;
import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView;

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

  /**
   * Binding for the included read-state container; callers reach that container's children through
   * it rather than through this class.
   */
  @NonNull
  public final IaReadStateBinding iaReadStateContainer;

  @NonNull
  public final IaLiveUpdateBinding iaTimeContainerFrameLayout;

  public ArticleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView iaAuthorCardContainer,
      @NonNull ArticleFocusImageView iaAuthorImageView, @NonNull TextView iaAuthorNameTextView,
      @NonNull ImageView iaBrandImageView, @NonNull BreakingNewsBinding iaBreakingNewsContainer,
      @NonNull CommentaryBinding iaCommentaryView, @NonNull FrameLayout iaContainerRightView,
      @NonNull TextView iaKeywordTextView, @NonNull TextView iaLeadTextView,
      @NonNull IaReadStateBinding iaReadStateContainer,
      @NonNull IaLiveUpdateBinding iaTimeContainerFrameLayout,
      @NonNull TextView iaTitleTextView) {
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

  /**
   * Inflates with no parent and no attachment, so layout params declared on the card root are not
   * applied. Use the three-argument form when the card will live inside a known ViewGroup.
   */
  @NonNull
  public static ArticleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching, so LayoutInflater returns the card root itself
    // rather than the parent. That root is what bind casts to ConstraintLayout, and attaching,
    // when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.item_article_card, parent, false);
    // With attachToParent true the parent must not be null, or addView fails with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  @NonNull
  public static ArticleCardBinding bind(@NonNull View rootView) {
    // Holds the id being checked. When a lookup fails, the labeled block is left with id still set
    // to that view's id, which is how the message at the end names the right one.
    int id;
    missingId: {
      id = R.id.iaAuthorCardContainer;
      CardView iaAuthorCardContainer = rootView.findViewById(id);
      if (iaAuthorCardContainer == null) {
        break missingId;
      }

      id = R.id.iaAuthorImageView;
      ArticleFocusImageView iaAuthorImageView = rootView.findViewById(id);
      if (iaAuthorImageView == null) {
        break missingId;
      }

      id = R.id.iaAuthorNameTextView;
      TextView iaAuthorNameTextView = rootView.findViewById(id);
      if (iaAuthorNameTextView == null) {
        break missingId;
      }

      id = R.id.iaBrandImageView;
      ImageView iaBrandImageView = rootView.findViewById(id);
      if (iaBrandImageView == null) {
        break missingId;
      }

      id = R.id.iaBreakingNewsContainer;
      // The breaking-news area is an included layout, so it is found as a plain View and handed to
      // BreakingNewsBinding.bind, which applies whatever checks that class makes for its own
      // children.
      View iaBreakingNewsContainer = rootView.findViewById(id);
      if (iaBreakingNewsContainer == null) {
        break missingId;
      }
      BreakingNewsBinding binding_iaBreakingNewsContainer = BreakingNewsBinding.bind(iaBreakingNewsContainer);

      id = R.id.iaCommentaryView;
      View iaCommentaryView = rootView.findViewById(id);
      if (iaCommentaryView == null) {
        break missingId;
      }
      CommentaryBinding binding_iaCommentaryView = CommentaryBinding.bind(iaCommentaryView);

      id = R.id.iaContainerRightView;
      FrameLayout iaContainerRightView = rootView.findViewById(id);
      if (iaContainerRightView == null) {
        break missingId;
      }

      id = R.id.iaKeywordTextView;
      TextView iaKeywordTextView = rootView.findViewById(id);
      if (iaKeywordTextView == null) {
        break missingId;
      }

      id = R.id.iaLeadTextView;
      TextView iaLeadTextView = rootView.findViewById(id);
      if (iaLeadTextView == null) {
        break missingId;
      }

      id = R.id.iaReadStateContainer;
      View iaReadStateContainer = rootView.findViewById(id);
      if (iaReadStateContainer == null) {
        break missingId;
      }
      // Same include pattern for the read-state and, below, the live-update containers. Because
      // their bind methods run here, anything those bindings require is required for the card as
      // well.
      IaReadStateBinding binding_iaReadStateContainer = IaReadStateBinding.bind(iaReadStateContainer);

      id = R.id.iaTimeContainerFrameLayout;
      View iaTimeContainerFrameLayout = rootView.findViewById(id);
      if (iaTimeContainerFrameLayout == null) {
        break missingId;
      }
      IaLiveUpdateBinding binding_iaTimeContainerFrameLayout = IaLiveUpdateBinding.bind(iaTimeContainerFrameLayout);

      id = R.id.iaTitleTextView;
      TextView iaTitleTextView = rootView.findViewById(id);
      if (iaTitleTextView == null) {
        break missingId;
      }

      // All lookups succeeded, so the root is cast to ConstraintLayout; a layout whose root is
      // another view type throws ClassCastException here instead of the missing-view error.
      return new ArticleCardBinding((ConstraintLayout) rootView, iaAuthorCardContainer,
          iaAuthorImageView, iaAuthorNameTextView, iaBrandImageView,
          binding_iaBreakingNewsContainer, binding_iaCommentaryView, iaContainerRightView,
          iaKeywordTextView, iaLeadTextView, binding_iaReadStateContainer,
          binding_iaTimeContainerFrameLayout, iaTitleTextView);
    }
    // Converts the numeric id to its full resource name for the message. For example, a card
    // missing iaLeadTextView passes the first eight checks, fails the ninth, and reports a name
    // ending in id/iaLeadTextView; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
