package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.PaywallAccountBinding;
import ch.valneza.disco.R;

/**
 * Views of fragment_paywall_user: the toolbar and the account panel (bound in place into
 * PaywallAccountBinding). The constructor is public because PaywallInfoFragmentBindingInflater
 * builds it.
 */
public final class FragmentPaywallUserBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PaywallAccountBinding aboPaywallLogin;

  public final ImageView fpuBackButton;

  public final RelativeLayout fpuContainerRelativeLayout;

  public final TextView fpuToolbarTextView;

  public FragmentPaywallUserBinding(LinearLayout rootView, PaywallAccountBinding aboPaywallLogin,
      ImageView fpuBackButton, RelativeLayout fpuContainerRelativeLayout,
      TextView fpuToolbarTextView) {
    this.rootView = rootView;
    this.aboPaywallLogin = aboPaywallLogin;
    this.fpuBackButton = fpuBackButton;
    this.fpuContainerRelativeLayout = fpuContainerRelativeLayout;
    this.fpuToolbarTextView = fpuToolbarTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaywallUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaywallUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paywall_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static FragmentPaywallUserBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.abo_paywall_login;
      View aboPaywallLoginView = rootView.findViewById(id);
      if (aboPaywallLoginView == null) {
        break missingId;
      }

      id = R.id.aplBottomContainer;
      FrameLayout aboPaywallLogin_aplBottomContainer = aboPaywallLoginView.findViewById(id);
      if (aboPaywallLogin_aplBottomContainer == null) {
        break missingId;
      }

      id = R.id.aplCarteBlancheButton;
      TextView aboPaywallLogin_aplCarteBlancheButton = aboPaywallLoginView.findViewById(id);
      if (aboPaywallLogin_aplCarteBlancheButton == null) {
        break missingId;
      }

      id = R.id.aplCarteBlancheLinkTextView;
      TextView aboPaywallLogin_aplCarteBlancheLinkTextView = aboPaywallLoginView.findViewById(id);
      if (aboPaywallLogin_aplCarteBlancheLinkTextView == null) {
        break missingId;
      }

      id = R.id.aplCarteBlancheTitleTextView;
      TextView aboPaywallLogin_aplCarteBlancheTitleTextView = aboPaywallLoginView.findViewById(id);
      if (aboPaywallLogin_aplCarteBlancheTitleTextView == null) {
        break missingId;
      }

      id = R.id.aplPaywallAccountAboButton;
      TextView aboPaywallLogin_aplPaywallAccountAboButton = aboPaywallLoginView.findViewById(id);
      if (aboPaywallLogin_aplPaywallAccountAboButton == null) {
        break missingId;
      }

      id = R.id.aplPaywallAccountAboTextView;
      TextView aboPaywallLogin_aplPaywallAccountAboTextView = aboPaywallLoginView.findViewById(id);
      if (aboPaywallLogin_aplPaywallAccountAboTextView == null) {
        break missingId;
      }

      id = R.id.aplPaywallAccountStatusButton;
      TextView aboPaywallLogin_aplPaywallAccountStatusButton = aboPaywallLoginView.findViewById(id);
      if (aboPaywallLogin_aplPaywallAccountStatusButton == null) {
        break missingId;
      }

      id = R.id.aplPaywallAccountStatusTextView;
      TextView aboPaywallLogin_aplPaywallAccountStatusTextView =
          aboPaywallLoginView.findViewById(id);
      if (aboPaywallLogin_aplPaywallAccountStatusTextView == null) {
        break missingId;
      }

      id = R.id.aplScrollView;
      ScrollView aboPaywallLogin_aplScrollView = aboPaywallLoginView.findViewById(id);
      if (aboPaywallLogin_aplScrollView == null) {
        break missingId;
      }

      id = R.id.aplTopLogo;
      TextView aboPaywallLogin_aplTopLogo = aboPaywallLoginView.findViewById(id);
      if (aboPaywallLogin_aplTopLogo == null) {
        break missingId;
      }

      id = R.id.tv_Logout;
      TextView aboPaywallLogin_tv_Logout = aboPaywallLoginView.findViewById(id);
      if (aboPaywallLogin_tv_Logout == null) {
        break missingId;
      }

      PaywallAccountBinding aboPaywallLogin = new PaywallAccountBinding(
          (RelativeLayout) aboPaywallLoginView,
          aboPaywallLogin_aplBottomContainer,
          aboPaywallLogin_aplCarteBlancheButton,
          aboPaywallLogin_aplCarteBlancheLinkTextView,
          aboPaywallLogin_aplCarteBlancheTitleTextView,
          aboPaywallLogin_aplPaywallAccountAboButton,
          aboPaywallLogin_aplPaywallAccountAboTextView,
          aboPaywallLogin_aplPaywallAccountStatusButton,
          aboPaywallLogin_aplPaywallAccountStatusTextView,
          aboPaywallLogin_aplScrollView,
          aboPaywallLogin_aplTopLogo,
          aboPaywallLogin_tv_Logout);

      id = R.id.fpuBackButton;
      ImageView fpuBackButton = rootView.findViewById(id);
      if (fpuBackButton == null) {
        break missingId;
      }

      id = R.id.fpuContainerRelativeLayout;
      RelativeLayout fpuContainerRelativeLayout = rootView.findViewById(id);
      if (fpuContainerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.fpuToolbarTextView;
      TextView fpuToolbarTextView = rootView.findViewById(id);
      if (fpuToolbarTextView == null) {
        break missingId;
      }

      return new FragmentPaywallUserBinding((LinearLayout) rootView,
          aboPaywallLogin,
          fpuBackButton,
          fpuContainerRelativeLayout,
          fpuToolbarTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
