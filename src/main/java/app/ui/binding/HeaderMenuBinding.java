/*
 * Inflates item_header_menu and binds its arrow image and title text into a binding rooted at a
 * ConstraintLayout. bind looks up the arrow first and the title second, so when both are absent
 * the reported id is the arrow's.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class HeaderMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ihmpArrowImageView;

  @NonNull
  public final TextView ihmpTitleTextView;

  public HeaderMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ihmpArrowImageView, @NonNull TextView ihmpTitleTextView) {
    this.rootView = rootView;
    this.ihmpArrowImageView = ihmpArrowImageView;
    this.ihmpTitleTextView = ihmpTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static HeaderMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the header root for bind; the
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static HeaderMenuBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ihmpArrowImageView;
      ImageView ihmpArrowImageView = rootView.findViewById(id);
      if (ihmpArrowImageView == null) {
        break missingId;
      }

      id = R.id.ihmpTitleTextView;
      TextView ihmpTitleTextView = rootView.findViewById(id);
      if (ihmpTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found; another root type
      // throws ClassCastException.
      return new HeaderMenuBinding((ConstraintLayout) rootView, ihmpArrowImageView, ihmpTitleTextView);
    }
    // getResourceName turns the stored id into a package:id/name string, so a missing title yields
    // a message ending in id/ihmpTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
