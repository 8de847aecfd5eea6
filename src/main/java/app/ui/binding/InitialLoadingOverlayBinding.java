/*
 * Binds a loading overlay made of a LinearLayout holding a ProgressBar. FfContentBinding and
 * FmContainerBinding both hold one of these.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class InitialLoadingOverlayBinding implements ViewBinding {
  public final LinearLayout rootView;

  public InitialLoadingOverlayBinding(LinearLayout rootView, ProgressBar progressBar) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InitialLoadingOverlayBinding bind(View rootView) {
    // The single required child; when absent, the NullPointerException message carries the full
    // resource name of R.id.progressBar.
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progressBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The progress bar is required by bind but not stored, so callers needing it must look it up
    // again.
    return new InitialLoadingOverlayBinding((LinearLayout) rootView, progressBar);
  }
}
