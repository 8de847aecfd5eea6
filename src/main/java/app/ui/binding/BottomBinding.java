package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;
import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView;

/**
 * Views of item_visual, the visual teaser: its image and bottom teaser bar.
 */
public final class BottomBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ArticleFocusImageView articleImageView;

  public final ArticleTeaserBinding bottomView;

  private BottomBinding(ConstraintLayout rootView, ArticleFocusImageView articleImageView,
      ArticleTeaserBinding bottomView) {
    this.rootView = rootView;
    this.articleImageView = articleImageView;
    this.bottomView = bottomView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_visual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static BottomBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iaArticleImageView;
      ArticleFocusImageView articleImageView = rootView.findViewById(id);
      if (articleImageView == null) {
        break missingId;
      }

      id = R.id.iaBottomView;
      View bottomViewView = rootView.findViewById(id);
      if (bottomViewView == null) {
        break missingId;
      }

      ArticleTeaserBinding bottomView = ArticleTeaserBinding.bind(bottomViewView);

      return new BottomBinding((ConstraintLayout) rootView, articleImageView, bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
