package app.di.providers;

import app.ui.abo.details.BookmarkPresenter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes the upstream BookmarkPresenter unchanged as the in-app fragment listener.
 */
public final class InAppFragmentListenerFactory implements h.a.a {

    public final FragmentModule module;

    public final h.a.a<BookmarkPresenter> inAppFragmentListenerProvider;

    public InAppFragmentListenerFactory(FragmentModule module, h.a.a<BookmarkPresenter> inAppFragmentListenerProvider) {
        this.module = module;
        this.inAppFragmentListenerProvider = inAppFragmentListenerProvider;
    }

    @Override
    public Object get() {
        FragmentModule instance = this.module;
        BookmarkPresenter inAppFragmentListener = inAppFragmentListenerProvider.get();
        // Requires a non-null module even though it is unused.
        Objects.requireNonNull(instance);
        // A null presenter fails here under the name inAppFragmentListener.
        Intrinsics.e(inAppFragmentListener, "inAppFragmentListener");
        return inAppFragmentListener;
    }
}
