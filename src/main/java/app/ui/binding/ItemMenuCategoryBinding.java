package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of item_menu_category, a menu category row with its expand arrow.
 */
public final class ItemMenuCategoryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final View imSeparatorView;

  public final ImageView imcArrowImageView;

  public final TextView imcTitleTextView;

  private ItemMenuCategoryBinding(RelativeLayout rootView, View imSeparatorView,
      ImageView imcArrowImageView, TextView imcTitleTextView) {
    this.rootView = rootView;
    this.imSeparatorView = imSeparatorView;
    this.imcArrowImageView = imcArrowImageView;
    this.imcTitleTextView = imcTitleTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemMenuCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMenuCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ItemMenuCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imSeparatorView;
      View imSeparatorView = rootView.findViewById(id);
      if (imSeparatorView == null) {
        break missingId;
      }

      id = R.id.imcArrowImageView;
      ImageView imcArrowImageView = rootView.findViewById(id);
      if (imcArrowImageView == null) {
        break missingId;
      }

      id = R.id.imcTitleTextView;
      TextView imcTitleTextView = rootView.findViewById(id);
      if (imcTitleTextView == null) {
        break missingId;
      }

      return new ItemMenuCategoryBinding((RelativeLayout) rootView,
          imSeparatorView,
          imcArrowImageView,
          imcTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
