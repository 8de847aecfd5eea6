/*
 * Binds the content_rating_view layout, exposing a title TextView, a RecyclerView and two divider
 * Views under a ConstraintLayout root. The inflate overloads create the view tree and then hand it
 * to bind. bind looks up every child by ID and throws if any of them is absent. Because the
 * constructor is private, each instance holds four non-null child references.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;

public final class ContentRatingViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View bigDivider;

  public final TextView crvTitle;

  public final RecyclerView ratingRecyclerView;

  public final View smallDivider;

  private ContentRatingViewBinding(ConstraintLayout rootView, View bigDivider, TextView crvTitle,
                                   RecyclerView ratingRecyclerView, View smallDivider) {
    this.rootView = rootView;
    this.bigDivider = bigDivider;
    this.crvTitle = crvTitle;
    this.ratingRecyclerView = ratingRecyclerView;
    this.smallDivider = smallDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentRatingViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentRatingViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentRatingViewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a view is missing, the break leaves
    // id holding that view's ID, and the code after the block uses it for the error message.
    missingId: {
      id = R.id.bigDivider;
      View bigDivider = rootView.findViewById(id);
      if (bigDivider == null) {
        break missingId;
      }

      id = R.id.crvTitle;
      TextView crvTitle = rootView.findViewById(id);
      if (crvTitle == null) {
        break missingId;
      }

      id = R.id.ratingRecyclerView;
      RecyclerView ratingRecyclerView = rootView.findViewById(id);
      if (ratingRecyclerView == null) {
        break missingId;
      }

      id = R.id.smallDivider;
      View smallDivider = rootView.findViewById(id);
      if (smallDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of any other type
      // throws ClassCastException instead of the missing-view error.
      return new ContentRatingViewBinding((ConstraintLayout) rootView, bigDivider, crvTitle,
          ratingRecyclerView, smallDivider);
    }
    // getResourceName turns the numeric ID into its full resource name. If crvTitle were absent,
    // the message would name the id resource crvTitle in this package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
