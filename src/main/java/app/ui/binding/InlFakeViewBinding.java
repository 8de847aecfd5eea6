/*
 * Binds R.layout.item_newsticker_light, a ConstraintLayout item holding a FrameLayout container
 * and a RecyclerView. inflate creates it and optionally attaches it to a parent, then calls bind.
 * bind requires both children, throws naming the first one missing, and keeps them as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class InlFakeViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout fakeViewContainer;

  public final RecyclerView recyclerView;

  public InlFakeViewBinding(ConstraintLayout rootView, FrameLayout inlFakeViewContainer,
      ConstraintLayout inlFrameLayout, RecyclerView inlRecyclerView) {
    this.rootView = rootView;
    this.fakeViewContainer = inlFakeViewContainer;
    this.recyclerView = inlRecyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InlFakeViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InlFakeViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false means the returned view is the item itself; the parent only lends layout
    // params until the manual attach below.
    View root = inflater.inflate(R.layout.item_newsticker_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static InlFakeViewBinding bind(View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so the throw after the block names the view that caused
      // the break.
      id = R.id.inlFakeViewContainer;
      FrameLayout inlFakeViewContainer = rootView.findViewById(id);
      if (inlFakeViewContainer == null) {
        break missingId;
      }

      id = R.id.inlRecyclerView;
      RecyclerView inlRecyclerView = rootView.findViewById(id);
      if (inlRecyclerView == null) {
        break missingId;
      }

      // The root is cast once for rootView and again for the inlFrameLayout slot, so both refer to
      // the same object and a non-ConstraintLayout root throws here.
      return new InlFakeViewBinding((ConstraintLayout) rootView, inlFakeViewContainer, (ConstraintLayout) rootView, inlRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
