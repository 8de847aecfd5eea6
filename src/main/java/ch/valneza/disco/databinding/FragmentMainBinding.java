package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.InitialLoadingOverlayBinding;
import app.ui.binding.MainTopBarBinding;
import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.main.widgets.CustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of fragment_main: the top bar (bound in place into MainTopBarBinding), the fragment
 * container, the search stub and the initial loading overlay.
 */
public final class FragmentMainBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout fmContentContainer;

  public final FrameLayout fmFragmentsContainer;

  public final InitialLoadingOverlayBinding fmInitialLoadingOverlay;

  public final ViewStub fmSearchContailerStub;

  public final MainTopBarBinding fmToolbarView;

  public final FrameLayout fmTopContainer;

  private FragmentMainBinding(FrameLayout rootView, FrameLayout fmContentContainer,
      FrameLayout fmFragmentsContainer, InitialLoadingOverlayBinding fmInitialLoadingOverlay,
      ViewStub fmSearchContailerStub, MainTopBarBinding fmToolbarView, FrameLayout fmTopContainer) {
    this.rootView = rootView;
    this.fmContentContainer = fmContentContainer;
    this.fmFragmentsContainer = fmFragmentsContainer;
    this.fmInitialLoadingOverlay = fmInitialLoadingOverlay;
    this.fmSearchContailerStub = fmSearchContailerStub;
    this.fmToolbarView = fmToolbarView;
    this.fmTopContainer = fmTopContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static FragmentMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fmContentContainer;
      FrameLayout fmContentContainer = rootView.findViewById(id);
      if (fmContentContainer == null) {
        break missingId;
      }

      id = R.id.fmFragmentsContainer;
      FrameLayout fmFragmentsContainer = rootView.findViewById(id);
      if (fmFragmentsContainer == null) {
        break missingId;
      }

      id = R.id.fmInitialLoadingOverlay;
      View fmInitialLoadingOverlayView = rootView.findViewById(id);
      if (fmInitialLoadingOverlayView == null) {
        break missingId;
      }

      InitialLoadingOverlayBinding fmInitialLoadingOverlay =
          InitialLoadingOverlayBinding.bind(fmInitialLoadingOverlayView);

      id = R.id.fmSearchContailerStub;
      ViewStub fmSearchContailerStub = rootView.findViewById(id);
      if (fmSearchContailerStub == null) {
        break missingId;
      }

      id = R.id.fmToolbarView;
      View fmToolbarViewView = rootView.findViewById(id);
      if (fmToolbarViewView == null) {
        break missingId;
      }

      id = R.id.navigationLogoBarrier;
      Barrier fmToolbarView_navigationLogoBarrier = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_navigationLogoBarrier == null) {
        break missingId;
      }

      id = R.id.tvBackButton;
      ImageView fmToolbarView_tvBackButton = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvBackButton == null) {
        break missingId;
      }

      id = R.id.tvCategoryNameTextView;
      TextView fmToolbarView_tvCategoryNameTextView = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvCategoryNameTextView == null) {
        break missingId;
      }

      id = R.id.tvHomeImageView;
      ImageView fmToolbarView_tvHomeImageView = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvHomeImageView == null) {
        break missingId;
      }

      id = R.id.tvHomeSeparatorView;
      View fmToolbarView_tvHomeSeparatorView = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvHomeSeparatorView == null) {
        break missingId;
      }

      id = R.id.tvLogoImageView;
      ImageView fmToolbarView_tvLogoImageView = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvLogoImageView == null) {
        break missingId;
      }

      id = R.id.tvMenuImageView;
      ImageView fmToolbarView_tvMenuImageView = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvMenuImageView == null) {
        break missingId;
      }

      id = R.id.tvSearchBackImageView;
      ImageView fmToolbarView_tvSearchBackImageView = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvSearchBackImageView == null) {
        break missingId;
      }

      id = R.id.tvSearchCloseImageView;
      ImageView fmToolbarView_tvSearchCloseImageView = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvSearchCloseImageView == null) {
        break missingId;
      }

      id = R.id.tvSearchContainer;
      RelativeLayout fmToolbarView_tvSearchContainer = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvSearchContainer == null) {
        break missingId;
      }

      id = R.id.tvSearchEditText;
      EditText fmToolbarView_tvSearchEditText = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvSearchEditText == null) {
        break missingId;
      }

      id = R.id.tvSearchImageView;
      ImageView fmToolbarView_tvSearchImageView = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvSearchImageView == null) {
        break missingId;
      }

      id = R.id.tvTabContainer;
      LinearLayout fmToolbarView_tvTabContainer = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvTabContainer == null) {
        break missingId;
      }

      id = R.id.tvTabs;
      CustomTabLayout fmToolbarView_tvTabs = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvTabs == null) {
        break missingId;
      }

      id = R.id.tvTotalHipsTextView;
      TextView fmToolbarView_tvTotalHipsTextView = fmToolbarViewView.findViewById(id);
      if (fmToolbarView_tvTotalHipsTextView == null) {
        break missingId;
      }

      MainTopBarBinding fmToolbarView = new MainTopBarBinding(
          (AppBarLayout) fmToolbarViewView,
          (AppBarLayout) fmToolbarViewView,
          fmToolbarView_navigationLogoBarrier,
          fmToolbarView_tvBackButton,
          fmToolbarView_tvCategoryNameTextView,
          fmToolbarView_tvHomeImageView,
          fmToolbarView_tvHomeSeparatorView,
          fmToolbarView_tvLogoImageView,
          fmToolbarView_tvMenuImageView,
          fmToolbarView_tvSearchBackImageView,
          fmToolbarView_tvSearchCloseImageView,
          fmToolbarView_tvSearchContainer,
          fmToolbarView_tvSearchEditText,
          fmToolbarView_tvSearchImageView,
          fmToolbarView_tvTabContainer,
          fmToolbarView_tvTabs,
          fmToolbarView_tvTotalHipsTextView);

      id = R.id.fmTopContainer;
      FrameLayout fmTopContainer = rootView.findViewById(id);
      if (fmTopContainer == null) {
        break missingId;
      }

      return new FragmentMainBinding((FrameLayout) rootView,
          fmContentContainer,
          fmFragmentsContainer,
          fmInitialLoadingOverlay,
          fmSearchContailerStub,
          fmToolbarView,
          fmTopContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
