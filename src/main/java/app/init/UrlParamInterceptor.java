/*
 * Rewrites a Uri by turning it into a string, letting UrlProcessing.addParametersToUrl extend it,
 * and parsing the result back into a new Uri.
 */
package app.init;

import android.net.Uri;

import ch.valneza.unity.disco.base.misc.utils.UrlProcessing;
import ch.valneza.unity.domain.usecases.app.UrlParamProcessorInterceptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the app's url parameters to the uris processed by the unity sdk.
 */
public final class UrlParamInterceptor implements UrlParamProcessorInterceptor {
    @Override
    public Uri processUrlParams(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Uri parsedUri = Uri.parse(UrlProcessing.addParametersToUrl(uri.toString()));
        // Throws if parsing gave null, so callers always receive a non-null Uri.
        Intrinsics.checkNotNullExpressionValue(parsedUri, "parse(UrlProcessing.addParametersToUrl(uri.toString()))");
        return parsedUri;
    }
}
