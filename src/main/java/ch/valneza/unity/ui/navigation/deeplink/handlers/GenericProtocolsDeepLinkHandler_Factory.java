package ch.valneza.unity.ui.navigation.deeplink.handlers;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import f.c.b_2;

import h.a.a;

/**
 * Builds a GenericProtocolsDeepLinkHandler, which receives its tracking manager as an f.a rather
 * than as the value itself.
 */
public final class GenericProtocolsDeepLinkHandler_Factory implements a {

    private final a<UnityTrackingManager> unityTrackingManagerProvider;

    public GenericProtocolsDeepLinkHandler_Factory(a<UnityTrackingManager> unityTrackingManager) {
        this.unityTrackingManagerProvider = unityTrackingManager;
    }

    @Override
    public GenericProtocolsDeepLinkHandler get() {
        // Passes the source wrapped by b_2.a instead of calling get(), so no UnityTrackingManager
        // is obtained while the handler is being built.
        return newInstance(b_2.a(this.unityTrackingManagerProvider));
    }

    public static GenericProtocolsDeepLinkHandler_Factory create(a<UnityTrackingManager> unityTrackingManager) {
        return new GenericProtocolsDeepLinkHandler_Factory(unityTrackingManager);
    }

    public static GenericProtocolsDeepLinkHandler newInstance(f.a<UnityTrackingManager> unityTrackingManager) {
        return new GenericProtocolsDeepLinkHandler(unityTrackingManager);
    }
}
