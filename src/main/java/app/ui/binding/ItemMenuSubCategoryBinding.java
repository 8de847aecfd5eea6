package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of item_menu_sub_category, a menu sub-category row.
 */
public final class ItemMenuSubCategoryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final View imSeparatorView;

  public final TextView imscTitleTextView;

  public final View imscView;

  private ItemMenuSubCategoryBinding(RelativeLayout rootView, View imSeparatorView,
      TextView imscTitleTextView, View imscView) {
    this.rootView = rootView;
    this.imSeparatorView = imSeparatorView;
    this.imscTitleTextView = imscTitleTextView;
    this.imscView = imscView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemMenuSubCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMenuSubCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ItemMenuSubCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imSeparatorView;
      View imSeparatorView = rootView.findViewById(id);
      if (imSeparatorView == null) {
        break missingId;
      }

      id = R.id.imscTitleTextView;
      TextView imscTitleTextView = rootView.findViewById(id);
      if (imscTitleTextView == null) {
        break missingId;
      }

      id = R.id.imscView;
      View imscView = rootView.findViewById(id);
      if (imscView == null) {
        break missingId;
      }

      return new ItemMenuSubCategoryBinding((RelativeLayout) rootView,
          imSeparatorView,
          imscTitleTextView,
          imscView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
