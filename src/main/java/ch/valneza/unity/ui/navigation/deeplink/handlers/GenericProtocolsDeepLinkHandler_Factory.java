package ch.valneza.unity.ui.navigation.deeplink.handlers;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import dagger.Lazy;

/**
 * Builds a GenericProtocolsDeepLinkHandler, which receives its tracking manager as a Lazy rather
 * than as the value itself.
 */
public final class GenericProtocolsDeepLinkHandler_Factory implements Provider {

    private final Provider<UnityTrackingManager> unityTrackingManagerProvider;

    public GenericProtocolsDeepLinkHandler_Factory(Provider<UnityTrackingManager> unityTrackingManager) {
        this.unityTrackingManagerProvider = unityTrackingManager;
    }

    @Override
    public GenericProtocolsDeepLinkHandler get() {
        // Passes the source wrapped by DoubleCheck.lazy instead of calling get(), so no
        // UnityTrackingManager is obtained while the handler is being built.
        return newInstance(DoubleCheck.lazy(this.unityTrackingManagerProvider));
    }

    public static GenericProtocolsDeepLinkHandler_Factory create(Provider<UnityTrackingManager> unityTrackingManager) {
        return new GenericProtocolsDeepLinkHandler_Factory(unityTrackingManager);
    }

    public static GenericProtocolsDeepLinkHandler newInstance(Lazy<UnityTrackingManager> unityTrackingManager) {
        return new GenericProtocolsDeepLinkHandler(unityTrackingManager);
    }
}
