package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of fragment_menu: the top bar, the menu list and the settings and subscription buttons.
 */
public final class FragmentMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout fmBottomAboButton;

  public final ImageView fmCloseButton;

  public final ConstraintLayout fmContainerRelativeLayout;

  public final RecyclerView fmRecyclerView;

  public final LinearLayout fmSettingsButton;

  public final TextView fmToolbarTextView;

  public final ImageView fmTopBarImage;

  private FragmentMenuBinding(LinearLayout rootView, LinearLayout fmBottomAboButton,
      ImageView fmCloseButton, ConstraintLayout fmContainerRelativeLayout,
      RecyclerView fmRecyclerView, LinearLayout fmSettingsButton, TextView fmToolbarTextView,
      ImageView fmTopBarImage) {
    this.rootView = rootView;
    this.fmBottomAboButton = fmBottomAboButton;
    this.fmCloseButton = fmCloseButton;
    this.fmContainerRelativeLayout = fmContainerRelativeLayout;
    this.fmRecyclerView = fmRecyclerView;
    this.fmSettingsButton = fmSettingsButton;
    this.fmToolbarTextView = fmToolbarTextView;
    this.fmTopBarImage = fmTopBarImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static FragmentMenuBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fmBottomAboButton;
      LinearLayout fmBottomAboButton = rootView.findViewById(id);
      if (fmBottomAboButton == null) {
        break missingId;
      }

      id = R.id.fmCloseButton;
      ImageView fmCloseButton = rootView.findViewById(id);
      if (fmCloseButton == null) {
        break missingId;
      }

      id = R.id.fmContainerRelativeLayout;
      ConstraintLayout fmContainerRelativeLayout = rootView.findViewById(id);
      if (fmContainerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.fmRecyclerView;
      RecyclerView fmRecyclerView = rootView.findViewById(id);
      if (fmRecyclerView == null) {
        break missingId;
      }

      id = R.id.fmSettingsButton;
      LinearLayout fmSettingsButton = rootView.findViewById(id);
      if (fmSettingsButton == null) {
        break missingId;
      }

      id = R.id.fmToolbarTextView;
      TextView fmToolbarTextView = rootView.findViewById(id);
      if (fmToolbarTextView == null) {
        break missingId;
      }

      id = R.id.fmTopBarImage;
      ImageView fmTopBarImage = rootView.findViewById(id);
      if (fmTopBarImage == null) {
        break missingId;
      }

      return new FragmentMenuBinding((LinearLayout) rootView,
          fmBottomAboButton,
          fmCloseButton,
          fmContainerRelativeLayout,
          fmRecyclerView,
          fmSettingsButton,
          fmToolbarTextView,
          fmTopBarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
