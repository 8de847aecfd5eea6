/*
 * Bundles a frame root with three inner FrameLayouts, a nested loading-overlay binding and a
 * nested top-bar binding, all passed in ready-made. getRoot returns the outer frame.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FmContainerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout contentContainer;

  public final FrameLayout fragmentsContainer;

  public final InitialLoadingOverlayBinding initialLoadingOverlay;

  /**
   * A nested binding rather than a view, so the top bar's own children are reached through this
   * object and not through fields here.
   */
  public final MainTopBarBinding toolbarView;

  public final FrameLayout topContainer;

  /**
   * Fields are filled from the arguments one by one, so a caller that swaps two FrameLayout
   * arguments compiles but gets the containers crossed.
   */
  public FmContainerBinding(FrameLayout rootView, FrameLayout fmContentContainer,
      FrameLayout fmFragmentsContainer, InitialLoadingOverlayBinding fmInitialLoadingOverlay,
      ViewStub fmSearchContailerStub, MainTopBarBinding fmToolbarView,
      FrameLayout fmTopContainer) {
    this.rootView = rootView;
    this.contentContainer = fmContentContainer;
    this.fragmentsContainer = fmFragmentsContainer;
    this.initialLoadingOverlay = fmInitialLoadingOverlay;
    this.toolbarView = fmToolbarView;
    this.topContainer = fmTopContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
