/*
 * Plain FragmentScreen over a required non-null fragment; no transitions or screen tag are set.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PaywallInfoFragmentScreen extends FragmentScreen {
    public PaywallInfoFragmentScreen(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        setFragment(fragment);
    }
}
