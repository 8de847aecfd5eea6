/*
 * Resolves the UrlParamsProcessor provider on each get() and wraps the result in a new
 * UrlParamsInitializer, whose constructor throws if the processor is null.
 */
package app.init;

import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;

import javax.inject.Provider;

public final class UrlParamsInitializerFactory implements Provider {
    public final Provider<UrlParamsProcessor> urlParamsProcessorProvider;

    @Override
    public Object get() {
        UrlParamsProcessor urlParamsProcessor = urlParamsProcessorProvider.get();
        return new UrlParamsInitializer(urlParamsProcessor);
    }

    public UrlParamsInitializerFactory(
            Provider<UrlParamsProcessor> urlParamsProcessorProvider) {
        this.urlParamsProcessorProvider = urlParamsProcessorProvider;
    }
}
