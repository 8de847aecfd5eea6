/*
 * Inflates item_section and binds its bottom view, section image and section text into a binding
 * whose root is a ConstraintLayout. bind finds the three children in that order and stops at the
 * first missing one; otherwise the constructor stores every view it receives.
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

public final class ArticleSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View isBottomView;

  /**
   * Set from the same rootView object as rootView, so this field and rootView are one view.
   */
  @NonNull
  public final ConstraintLayout isConstraintLayout;

  @NonNull
  public final ImageView isSectionImageView;

  @NonNull
  public final TextView isSectionTextView;

  public ArticleSectionBinding(@NonNull ConstraintLayout rootView, @NonNull View isBottomView,
      @NonNull ConstraintLayout isConstraintLayout, @NonNull ImageView isSectionImageView,
      @NonNull TextView isSectionTextView) {
    this.rootView = rootView;
    this.isBottomView = isBottomView;
    this.isConstraintLayout = isConstraintLayout;
    this.isSectionImageView = isSectionImageView;
    this.isSectionTextView = isSectionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ArticleSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ArticleSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the result is the section root that bind casts. addView
    // is done afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ArticleSectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.isBottomView;
      View isBottomView = rootView.findViewById(id);
      if (isBottomView == null) {
        break missingId;
      }

      id = R.id.isSectionImageView;
      ImageView isSectionImageView = rootView.findViewById(id);
      if (isSectionImageView == null) {
        break missingId;
      }

      id = R.id.isSectionTextView;
      TextView isSectionTextView = rootView.findViewById(id);
      if (isSectionTextView == null) {
        break missingId;
      }

      // Only the three children are searched. The two ConstraintLayout arguments come from casting
      // the root, which throws ClassCastException if the layout root is another view type.
      return new ArticleSectionBinding((ConstraintLayout) rootView, isBottomView, (ConstraintLayout) rootView, isSectionImageView, isSectionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
