/*
 * Cicerone SupportAppScreen that hands out a fragment set beforehand instead of building one, with
 * optional transition options and a screen tag. The fragment must be set, by a constructor or
 * setFragment, before getFragment is called; until then that call throws as for an unset Kotlin
 * lateinit property.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;

import app.client.core.ui.transition.NavigationConfig;

import kotlin.jvm.internal.Intrinsics;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public class FragmentScreen extends SupportAppScreen {
    public Fragment fragment;
    public NavigationConfig transitionOptions;
    public String screenTag;

    /**
     * Leaves fragment null; the subclasses call setFragment in their own constructors.
     */
    public FragmentScreen() {
    }

    /**
     * Wraps the given fragment, as the numbered screens do.
     */
    public FragmentScreen(Fragment fragment) {
        setFragment(fragment);
    }

    @Override
    public Fragment getFragment() {
        // Returns the same stored instance on every call, never a new fragment.
        return getFragmentInstance();
    }

    public final Fragment getFragmentInstance() {
        Fragment fragment = this.fragment;
        if (fragment != null) {
            return fragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentInstance");
        throw null;
    }

    public final void setFragment(Fragment fragment) {
        // Rejects null, so this setter can never return the fragment to null once it is set.
        Intrinsics.checkNotNullParameter(fragment, "<set-?>");
        this.fragment = fragment;
    }
}
