/*
 * Binds R.layout.item_newsticker_button, a LinearLayout row holding a FrameLayout and a TextView.
 * inflate creates the row and optionally attaches it, then calls bind. bind requires both children
 * and keeps the FrameLayout as buttonContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class InbButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout buttonContainer;

  public InbButtonBinding(LinearLayout rootView, FrameLayout inbButtonFrameLayout,
      TextView inbButtonTextView) {
    this.rootView = rootView;
    this.buttonContainer = inbButtonFrameLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InbButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InbButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params but is not attached to by the inflater; the manual addView
    // below does that only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_newsticker_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static InbButtonBinding bind(View rootView) {
    int id;
    missingId: {
      // The frame is checked before the text, so if both are missing the message names
      // inbButtonFrameLayout, e.g. a message ending in ":id/inbButtonFrameLayout".
      id = R.id.inbButtonFrameLayout;
      FrameLayout inbButtonFrameLayout = rootView.findViewById(id);
      if (inbButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.inbButtonTextView;
      TextView inbButtonTextView = rootView.findViewById(id);
      if (inbButtonTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type throws
      // ClassCastException after both lookups succeed.
      return new InbButtonBinding((LinearLayout) rootView, inbButtonFrameLayout, inbButtonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
