/*
 * Inflates item_article_container and binds it into a binding whose root is a FrameLayout. Other
 * bindings here wrap nested views by calling that binding's bind method. This bind instead finds
 * the four views of the inner plus-sign section itself, assembles the IaPlusSignBinding through
 * its constructor, and then passes it to this class's constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class ArticleContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ArticleContainerBinding(@NonNull FrameLayout rootView,
      @NonNull IaPlusSignBinding iaParentConstraint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ArticleContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ArticleContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always false here, so the returned view is the container root that bind later
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.item_article_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ArticleContainerBinding bind(View rootView) {
    int id;
    missingId: {
      // The inner ConstraintLayout is looked up inside the FrameLayout root rather than taken from
      // the root itself, so the container and the plus-sign section are separate views.
      id = R.id.iaParentConstraint;
      ConstraintLayout iaParentConstraintView = rootView.findViewById(id);
      if (iaParentConstraintView == null) {
        break missingId;
      }

      id = R.id.iaKeywordTextView;
      TextView iaKeywordTextView = rootView.findViewById(id);
      if (iaKeywordTextView == null) {
        break missingId;
      }

      id = R.id.iaPlusSignImageView;
      ImageView iaPlusSignImageView = rootView.findViewById(id);
      if (iaPlusSignImageView == null) {
        break missingId;
      }

      id = R.id.iaTitleTextView;
      TextView iaTitleTextView = rootView.findViewById(id);
      if (iaTitleTextView == null) {
        break missingId;
      }

      // The plus-sign binding is built only after all four lookups pass; its root is the inner
      // ConstraintLayout found first.
      IaPlusSignBinding iaParentConstraint = new IaPlusSignBinding(iaParentConstraintView,
          iaKeywordTextView, iaPlusSignImageView, iaTitleTextView);
      return new ArticleContainerBinding((FrameLayout) rootView, iaParentConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
