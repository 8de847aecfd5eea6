/*
 * Passes every link, in its full string form, to the shared custom-URL processing and reports its
 * result as whether the link was handled; the navigator and callback are checked for null but not
 * otherwise used.
 */
package app.deeplink2;

import android.content.Context;
import android.net.Uri;

import ch.valneza.unity.disco.base.misc.utils.UrlProcessing;
import ch.valneza.unity.ui.base.navigation.AppNavigator;
import ch.valneza.unity.ui.navigation.deeplink.handlers.DeepLinkHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CustomUrlDeepLinkHandler implements DeepLinkHandler {
    @Override
    public boolean handleUri(AppNavigator appNavigator, Context context, Uri uri, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(appNavigator, "navigator");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The third argument is always true here.
        return UrlProcessing.customUrlProcess(context, uri.toString(), true);
    }
}
