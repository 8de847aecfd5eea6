/*
 * Click handler that asks the PaywallInfoFragment's hosting activity to handle a back press, so
 * the button acts like system back. When the fragment has no activity, the click does nothing.
 */
package app.paywall2;

import android.view.View;

import androidx.activity.ComponentActivity;

import ch.valneza.disco.ui.screens.paywallInfo.PaywallInfoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final PaywallInfoFragment fragment;

    public BackClickListener(PaywallInfoFragment fragment) {
        this.fragment = fragment;
    }


    public final void onClick(View v) {
        PaywallInfoFragment fragment = this.fragment;
        int code = PaywallInfoFragment.initialCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ComponentActivity val = fragment.getActivity();
        if (val != null) {
            val.onBackPressed();
        }

    }
}
