/*
 * Holds a paywall account screen with a RelativeLayout root. Of the views it receives it keeps
 * only the root and a bottom FrameLayout container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PaywallAccountBinding implements ViewBinding {
    public final FrameLayout aplBottomContainer;
    public final RelativeLayout rootView;

    /**
     * Twelve views are accepted and only two are stored; the buttons, text views and scroll view
     * are not reachable through this object.
     */
    public PaywallAccountBinding(RelativeLayout rootView, FrameLayout aplBottomContainer, TextView aplCarteBlancheButton, TextView aplCarteBlancheLinkTextView, TextView aplCarteBlancheTitleTextView, TextView aplPaywallAccountAboButton, TextView aplPaywallAccountAboTextView, TextView aplPaywallAccountStatusButton, TextView aplPaywallAccountStatusTextView, ScrollView aplScrollView, TextView aplTopLogo, TextView tvLogout) {
        this.rootView = rootView;
        this.aplBottomContainer = aplBottomContainer;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
