/*
 * Wraps a RecyclerView root and a second RecyclerView reference, recyclerView, both passed in by
 * the caller; getRoot returns the first.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IracRecyclerBinding implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView recyclerView;

  public IracRecyclerBinding(RecyclerView rootView, RecyclerView iracRecyclerView) {
    this.rootView = rootView;
    this.recyclerView = iracRecyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
