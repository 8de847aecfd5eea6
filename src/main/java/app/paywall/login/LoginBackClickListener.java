/*
 * Click listener that turns any click into a back press on the login fragment's host activity, so
 * the activity's own back handling decides what happens next.
 */
package app.paywall.login;

import android.view.View;

import androidx.activity.ComponentActivity;

import ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginBackClickListener implements View.OnClickListener {

  public final PaywallLoginContainerFragment loginFragment;

  public LoginBackClickListener(final PaywallLoginContainerFragment loginFragment) {
    this.loginFragment = loginFragment;
  }

  @Override
  public final void onClick(View view) {
    PaywallLoginContainerFragment fragment = this.loginFragment;
    PaywallLoginContainerFragment.Companion companion = PaywallLoginContainerFragment.Companion;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    ComponentActivity fragmentActivity = fragment.getActivity();
    // getActivity is null while the fragment is not attached, and the click is then ignored.
    if (fragmentActivity != null) {
      fragmentActivity.onBackPressed();
    }
  }
}
