/*
 * Deep link listener that passes each received URI on to the deep links handler held by the
 * injected URL processing initializer.
 */
package app.initializers;

import android.net.Uri;

import ch.valneza.disco.domain.initializers.UrlProcessingListenerInitializer;
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing;

public final class DeepLinkListener implements UrlProcessing.UrlProcessingListener {

    public final UrlProcessingListenerInitializer urlProcessingListenerInitializer;

    public DeepLinkListener(UrlProcessingListenerInitializer urlProcessingListenerInitializer) {
        this.urlProcessingListenerInitializer = urlProcessingListenerInitializer;
    }

    @Override
    public final void handleDeepLink(Uri uri) {
        // Looks up the handler on every call instead of caching it, so it uses whichever handler
        // the initializer returns at that moment; the second argument is passed as null.
        urlProcessingListenerInitializer.getDeepLinksHandler().handleDeepLink(uri, null);
    }
}
