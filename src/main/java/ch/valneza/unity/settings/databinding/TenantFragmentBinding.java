/*
 * Binds the tenant_fragment layout: a LinearLayout root holding a RecyclerView with ID list and a
 * TextView with ID text. inflate builds the layout and optionally adds it to parent, then bind
 * finds both children by ID and returns them in a new instance. If either child is not found, bind
 * throws a NullPointerException naming the first ID that failed.
 */
package ch.valneza.unity.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.settings.R;

public final class TenantFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView list;

  public final TextView text;

  private TenantFragmentBinding(LinearLayout rootView, RecyclerView list, TextView text) {
    this.rootView = rootView;
    this.list = list;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TenantFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TenantFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is attached with addView instead of through inflate, so bind always gets the layout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tenant_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TenantFragmentBinding bind(View rootView) {
    int id;
    // list is checked before text, so if both are absent the message names list.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new TenantFragmentBinding((LinearLayout) rootView, list, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
