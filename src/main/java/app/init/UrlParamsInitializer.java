/*
 * On init, installs a new UrlParamInterceptor on the injected UrlParamsProcessor.
 */
package app.init;

import android.app.Application;

import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registers the url params interceptor at the unity url params processor.
 */
public final class UrlParamsInitializer implements AppInitializer {
    public final UrlParamsProcessor urlParamsProcessor;

    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Each call creates a fresh interceptor instance and hands it to the processor. The
        // constructor already rejected a null processor, so only the application is checked here.
        urlParamsProcessor.setUrlParamProcessorInterceptor(new UrlParamInterceptor());
    }

    public UrlParamsInitializer(
            UrlParamsProcessor urlParamsProcessor
    ) {
        Intrinsics.checkNotNullParameter(urlParamsProcessor, "urlParamsProcessor");
        this.urlParamsProcessor = urlParamsProcessor;
    }
}
