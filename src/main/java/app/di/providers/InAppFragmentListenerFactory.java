/*
 * Returns the BookmarkPresenter obtained from its provider unchanged, so code asking for this
 * dependency receives that presenter. The FragmentModule plays no part beyond a null check.
 */
package app.di.providers;

import app.ui.abo.details.BookmarkPresenter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class InAppFragmentListenerFactory implements Provider {

    public final FragmentModule module;

    public final Provider<BookmarkPresenter> inAppFragmentListenerProvider;

    public InAppFragmentListenerFactory(FragmentModule module, Provider<BookmarkPresenter> inAppFragmentListenerProvider) {
        this.module = module;
        this.inAppFragmentListenerProvider = inAppFragmentListenerProvider;
    }

    @Override
    public Object get() {
        FragmentModule instance = this.module;
        BookmarkPresenter inAppFragmentListener = inAppFragmentListenerProvider.get();
        Objects.requireNonNull(instance);
        // The provider is queried before the module check, so its get still runs when the module
        // is null.
        Intrinsics.checkNotNullParameter(inAppFragmentListener, "inAppFragmentListener");
        return inAppFragmentListener;
    }
}
