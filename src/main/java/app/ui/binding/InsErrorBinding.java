/*
 * Holds a LinearLayout root with an error message TextView, a ProgressBar and a retry Button, all
 * supplied ready-made. Each is exposed as a public final field, and getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InsErrorBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView errorMsg;

  public final ProgressBar progressBar;

  public final Button retryButton;

  public InsErrorBinding(LinearLayout rootView, TextView insErrorMsg,
      ProgressBar insProgressBar, Button insRetryButton) {
    this.rootView = rootView;
    this.errorMsg = insErrorMsg;
    this.progressBar = insProgressBar;
    this.retryButton = insRetryButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
