/*
 * Inflates item_section_header and binds its single section TextView to a ConstraintLayout root.
 * bind performs one lookup, and the ConstraintLayout passed as the third constructor argument is
 * the root itself, cast again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView idSectionTextView;

  public SectionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idSectionTextView,
      @NonNull ConstraintLayout isConstraintLayout) {
    this.rootView = rootView;
    this.idSectionTextView = idSectionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static SectionHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false during inflation so that bind gets the header root. addView follows only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static SectionHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.idSectionTextView;
      TextView idSectionTextView = rootView.findViewById(id);
      if (idSectionTextView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the text view lookup has
      // already passed.
      return new SectionHeaderBinding((ConstraintLayout) rootView, idSectionTextView, (ConstraintLayout) rootView);
    }
    // Reached only when idSectionTextView is missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
