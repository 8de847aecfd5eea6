package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of item_menu_header, a header row of the menu.
 */
public final class ItemMenuHeaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View imSeparatorView;

  public final TextView imhTextView;

  private ItemMenuHeaderBinding(FrameLayout rootView, View imSeparatorView, TextView imhTextView) {
    this.rootView = rootView;
    this.imSeparatorView = imSeparatorView;
    this.imhTextView = imhTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemMenuHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMenuHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ItemMenuHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imSeparatorView;
      View imSeparatorView = rootView.findViewById(id);
      if (imSeparatorView == null) {
        break missingId;
      }

      id = R.id.imhTextView;
      TextView imhTextView = rootView.findViewById(id);
      if (imhTextView == null) {
        break missingId;
      }

      return new ItemMenuHeaderBinding((FrameLayout) rootView, imSeparatorView, imhTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
