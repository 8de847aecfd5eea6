/*
 * Binds R.layout.item_section_above_line, a ConstraintLayout item with a bottom view, an image and
 * a text. inflate creates it and optionally attaches it, then calls bind. bind requires the three
 * children, throws naming the first one missing, and keeps them plus the root as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class IsSectionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View bottomView;

  public final ConstraintLayout constraintLayout;

  public final ImageView sectionImageView;

  public final TextView sectionTextView;

  public IsSectionBinding(ConstraintLayout rootView, View isBottomView,
      ConstraintLayout isConstraintLayout, ImageView isSectionImageView,
      TextView isSectionTextView) {
    this.rootView = rootView;
    this.bottomView = isBottomView;
    this.constraintLayout = isConstraintLayout;
    this.sectionImageView = isSectionImageView;
    this.sectionTextView = isSectionTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IsSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only; attaching is done by hand so the item itself is
    // returned, and attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_section_above_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static IsSectionBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so the throw after the block names the missing view, e.g.
      // ":id/isSectionImageView" when only the image is absent.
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

      // constraintLayout is the root itself, cast a second time, so both fields hold the same
      // object; a root of another type throws ClassCastException.
      return new IsSectionBinding((ConstraintLayout) rootView, isBottomView, (ConstraintLayout) rootView, isSectionImageView, isSectionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
