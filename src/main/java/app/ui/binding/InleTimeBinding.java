/*
 * Holds a ConstraintLayout root and four of its children: a background view, a grey view, a line
 * view and a time container, all supplied by the caller. The constructor also receives keyword and
 * title texts, a nested read-state binding and a time text, none of which it keeps.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InleTimeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View backgroundView;

  public final View greyView;

  public final View lineView;

  public final FrameLayout timeContainer;

  public InleTimeBinding(ConstraintLayout rootView, TextView iaKeywordTextView,
      IaReadStateBinding iaReadStateContainer, TextView iaTitleTextView,
      View inleBackgroundView, View inleGreyView, View inleLineView,
      FrameLayout inleTimeContainer, TextView inleTimeTextView) {
    this.rootView = rootView;
    this.backgroundView = inleBackgroundView;
    this.greyView = inleGreyView;
    this.lineView = inleLineView;
    this.timeContainer = inleTimeContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
