/*
 * Updates the menu's account area whenever new paywall flags arrive: it toggles the bottom abo
 * button and chooses the toolbar title and icon. Nothing changes while the fragment has no
 * context, and each view is skipped when the binding or the view is null.
 */
package app.ui.menu;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.menu.MenuFragment;
import ch.valneza.unity.ui.base.misc.extensions.ViewExtensionKt;

import ch.valneza.disco.databinding.FragmentMenuBinding;
import app.menu.item.PaywallFlags;

import kotlin.jvm.internal.Intrinsics;

public final class MenuProfileObserver implements Observer {
    public final  MenuFragment fragment;

    public MenuProfileObserver(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MenuFragment menuFragment = this.fragment;
        PaywallFlags paywallFlags = (PaywallFlags) obj;
        MenuFragment.Companion companion = MenuFragment.Companion;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(paywallFlags, "it");
        Context context = menuFragment.getContext();
        // The context is fetched once and reused for every applyTheme call below.
        if (context != null) {
            FragmentMenuBinding binding = (FragmentMenuBinding) menuFragment.getBinding();
            LinearLayout linearLayout = null;
            if (binding != null) {
                linearLayout = binding.fmBottomAboButton;
            }
            if (linearLayout != null) {
                // The button shows only when both showMyAccount and hideAboButton are false; for
                // example showMyAccount true with hideAboButton false hides it.
                ViewExtensionKt.beVisibleIf(linearLayout, !paywallFlags.showMyAccount && !paywallFlags.hideAboButton);
            }
            // Flags are checked in order, so showUserProfile wins over showMyAccount: with both
            // true the title is UserProfile, and only when neither is set do the Login title and
            // login icon apply.
            if (paywallFlags.showUserProfile) {
                FragmentMenuBinding binding2 = (FragmentMenuBinding) menuFragment.getBinding();
                TextView textView = binding2 == null ? null : binding2.fmToolbarTextView;
                if (textView != null) {
                    textView.setText(menuFragment.getString(R.string.UserProfile));
                }
                // Both account branches share the profile icon and differ only in the title
                // string.
                menuFragment.applyTheme(context, R.drawable.ic_profile);
            } else if (paywallFlags.showMyAccount) {
                FragmentMenuBinding binding3 = (FragmentMenuBinding) menuFragment.getBinding();
                TextView textView2 = binding3 == null ? null : binding3.fmToolbarTextView;
                if (textView2 != null) {
                    textView2.setText(menuFragment.getString(R.string.MyAccount));
                }
                menuFragment.applyTheme(context, R.drawable.ic_profile);
            } else {
                FragmentMenuBinding binding4 = (FragmentMenuBinding) menuFragment.getBinding();
                TextView textView3 = binding4 == null ? null : binding4.fmToolbarTextView;
                if (textView3 != null) {
                    textView3.setText(menuFragment.getString(R.string.Login));
                }
                menuFragment.applyTheme(context, R.drawable.ic_login);
            }
        }
    }
}
