package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of fragment_bookmarks: the bookmark list and the empty-state container.
 */
public final class FragmentBookmarksBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView fbBookmarksRecyclerView;

  public final LinearLayout fbNoBookmarksContainer;

  private FragmentBookmarksBinding(LinearLayout rootView, RecyclerView fbBookmarksRecyclerView,
      LinearLayout fbNoBookmarksContainer) {
    this.rootView = rootView;
    this.fbBookmarksRecyclerView = fbBookmarksRecyclerView;
    this.fbNoBookmarksContainer = fbNoBookmarksContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBookmarksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBookmarksBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static FragmentBookmarksBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fbBookmarksRecyclerView;
      RecyclerView fbBookmarksRecyclerView = rootView.findViewById(id);
      if (fbBookmarksRecyclerView == null) {
        break missingId;
      }

      id = R.id.fbNoBookmarksContainer;
      LinearLayout fbNoBookmarksContainer = rootView.findViewById(id);
      if (fbNoBookmarksContainer == null) {
        break missingId;
      }

      return new FragmentBookmarksBinding((LinearLayout) rootView,
          fbBookmarksRecyclerView,
          fbNoBookmarksContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
