/*
 * Wraps a required non-null fragment as a FragmentScreen; transition options and screen tag stay
 * null.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarksFragmentScreen extends FragmentScreen {
    public BookmarksFragmentScreen(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        setFragment(fragment);
    }
}
