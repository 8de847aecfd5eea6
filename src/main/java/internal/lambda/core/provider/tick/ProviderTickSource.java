package internal.lambda.core.provider.tick;

import com.longtailvideo.jwplayer.core.provider.Provider;
import com.longtailvideo.jwplayer.core.provider.ProviderProxy;

/**
 * The tick source ProviderProxy.getWebTickData hands to blockingTickData: it carries the provider
 * whose tick data fillTickData reads on the handler's thread.
 */
public final class ProviderTickSource implements ProviderProxy.TickSource {
    public final Provider provider;

    public ProviderTickSource(Provider provider) {
        this.provider = provider;
    }
}
