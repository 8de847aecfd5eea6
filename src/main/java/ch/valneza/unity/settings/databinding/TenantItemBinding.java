/*
 * Binds one tenant_item row: a LinearLayout root with a CheckBox with ID checkBox and a TextView
 * with ID title. inflate builds the row, adds it to parent only if asked, and passes the root to
 * bind. bind resolves both children and throws a NullPointerException naming the resource if one
 * is not found.
 */
package ch.valneza.unity.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.settings.R;

public final class TenantItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox checkBox;

  public final TextView title;

  private TenantItemBinding(LinearLayout rootView, CheckBox checkBox, TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TenantItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TenantItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so layout parameters resolve against it even when the row is not attached
    // yet; addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.tenant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TenantItemBinding bind(View rootView) {
    int id;
    // checkBox is checked first, so it is the name reported when both lookups fail.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new TenantItemBinding((LinearLayout) rootView, checkBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
