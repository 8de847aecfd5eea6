package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of item_menu_bottom_links: the separator and the list of links at the bottom of the menu.
 */
public final class ItemMenuBottomLinksBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView imblRecyclerView;

  public final View imblTopSeparatorView;

  private ItemMenuBottomLinksBinding(LinearLayout rootView, RecyclerView imblRecyclerView,
      View imblTopSeparatorView) {
    this.rootView = rootView;
    this.imblRecyclerView = imblRecyclerView;
    this.imblTopSeparatorView = imblTopSeparatorView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMenuBottomLinksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMenuBottomLinksBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_bottom_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ItemMenuBottomLinksBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imblRecyclerView;
      RecyclerView imblRecyclerView = rootView.findViewById(id);
      if (imblRecyclerView == null) {
        break missingId;
      }

      id = R.id.imblTopSeparatorView;
      View imblTopSeparatorView = rootView.findViewById(id);
      if (imblTopSeparatorView == null) {
        break missingId;
      }

      return new ItemMenuBottomLinksBinding((LinearLayout) rootView,
          imblRecyclerView,
          imblTopSeparatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
