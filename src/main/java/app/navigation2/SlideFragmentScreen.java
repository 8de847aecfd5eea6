/*
 * Wraps a fragment and sets transitions so that it slides in from the right on entry and slides
 * out to the right when popped. The screen it covers neither animates on leaving nor on returning,
 * because both of those animations are set to no_anim.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;

import app.client.core.ui.transition.NavigationConfig;

import ch.valneza.disco.R;

import kotlin.jvm.internal.Intrinsics;

public final class SlideFragmentScreen extends FragmentScreen {
    public SlideFragmentScreen(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        setFragment(fragment);
        NavigationConfig.Builder builder = new NavigationConfig.Builder();
        builder.enterAnim = R.anim.slide_in_from_right;
        builder.popEnterAnim = R.anim.no_anim;
        builder.popExitAnim = R.anim.slide_out_to_right;
        builder.exitAnim = R.anim.no_anim;
        this.transitionOptions = builder.build();
    }
}
