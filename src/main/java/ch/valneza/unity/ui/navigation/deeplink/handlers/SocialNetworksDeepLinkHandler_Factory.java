package ch.valneza.unity.ui.navigation.deeplink.handlers;

import ch.valneza.unity.ui.misc.share.WhatsAppUtils;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import dagger.Lazy;

/**
 * Builds a SocialNetworksDeepLinkHandler, which receives WhatsAppUtils as a Lazy rather than as an
 * instance.
 */
public final class SocialNetworksDeepLinkHandler_Factory implements Provider {

    private final Provider<WhatsAppUtils> whatsAppUtilsProvider;

    public SocialNetworksDeepLinkHandler_Factory(Provider<WhatsAppUtils> whatsAppUtils) {
        this.whatsAppUtilsProvider = whatsAppUtils;
    }

    @Override
    public SocialNetworksDeepLinkHandler get() {
        // Passes the source wrapped by DoubleCheck.lazy instead of calling get(), so no
        // WhatsAppUtils is created while the handler is being built.
        return newInstance(DoubleCheck.lazy(this.whatsAppUtilsProvider));
    }

    public static SocialNetworksDeepLinkHandler_Factory create(Provider<WhatsAppUtils> whatsAppUtils) {
        return new SocialNetworksDeepLinkHandler_Factory(whatsAppUtils);
    }

    public static SocialNetworksDeepLinkHandler newInstance(Lazy<WhatsAppUtils> whatsAppUtils) {
        return new SocialNetworksDeepLinkHandler(whatsAppUtils);
    }
}
