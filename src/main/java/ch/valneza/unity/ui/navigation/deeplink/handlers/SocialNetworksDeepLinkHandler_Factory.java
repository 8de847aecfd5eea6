package ch.valneza.unity.ui.navigation.deeplink.handlers;

import ch.valneza.unity.ui.misc.share.WhatsAppUtils;

import f.c.b_2;

import h.a.a;

/**
 * Builds a SocialNetworksDeepLinkHandler, which receives WhatsAppUtils as an f.a rather than as an
 * instance.
 */
public final class SocialNetworksDeepLinkHandler_Factory implements a {

    private final a<WhatsAppUtils> whatsAppUtilsProvider;

    public SocialNetworksDeepLinkHandler_Factory(a<WhatsAppUtils> whatsAppUtils) {
        this.whatsAppUtilsProvider = whatsAppUtils;
    }

    @Override
    public SocialNetworksDeepLinkHandler get() {
        // Passes the source wrapped by b_2.a instead of calling get(), so no WhatsAppUtils is
        // created while the handler is being built.
        return newInstance(b_2.a(this.whatsAppUtilsProvider));
    }

    public static SocialNetworksDeepLinkHandler_Factory create(a<WhatsAppUtils> whatsAppUtils) {
        return new SocialNetworksDeepLinkHandler_Factory(whatsAppUtils);
    }

    public static SocialNetworksDeepLinkHandler newInstance(f.a<WhatsAppUtils> whatsAppUtils) {
        return new SocialNetworksDeepLinkHandler(whatsAppUtils);
    }
}
