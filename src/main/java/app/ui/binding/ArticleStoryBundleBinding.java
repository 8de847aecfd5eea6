/*
 * Inflates item_story_bundle and binds it, requiring only the background view below the image. The
 * ConstraintLayout root is reused as the story-bundle parent view, so bind performs one lookup and
 * two casts of the same root before calling the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class ArticleStoryBundleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View iaViewBelowImageBackground;

  public ArticleStoryBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iaParentStoryBundle, @NonNull View iaViewBelowImageBackground) {
    this.rootView = rootView;
    this.iaViewBelowImageBackground = iaViewBelowImageBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ArticleStoryBundleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ArticleStoryBundleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so that the inflated view, not the parent, reaches bind; attaching
    // happens afterwards through addView when requested.
    View root = inflater.inflate(R.layout.item_story_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ArticleStoryBundleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iaViewBelowImageBackground;
      View iaViewBelowImageBackground = rootView.findViewById(id);
      if (iaViewBelowImageBackground == null) {
        break missingId;
      }

      // Both casts are of the same object; if the layout root is not a ConstraintLayout this
      // throws ClassCastException instead of the missing-view error.
      return new ArticleStoryBundleBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, iaViewBelowImageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
