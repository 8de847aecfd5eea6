/*
 * Serves requests under a fixed intercept prefix from app assets, content providers or the network
 * when the rest of the URL is on a whitelist, and answers any other prefixed request with an empty
 * 403. When a page finishes loading, it injects a script that records key details and registers an
 * internal plugin whose body is the stored init script. It then notifies every page-ready listener
 * with the view. Every link navigation goes to a window-open handler instead of loading in the
 * view. Entries must be added to the whitelist before the page requests those resources.
 */
package com.longtailvideo.jwplayer.core.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.longtailvideo.jwplayer.core.control.WindowOpener;
import com.longtailvideo.jwplayer.events.listeners.WindowOpenHandler;
import com.longtailvideo.jwplayer.helpers.WebViewUtils;
import com.longtailvideo.jwplayer.setup.PlayerReadyListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InterceptingWebViewClient extends WebViewClient {
    /**
     * Created lazily on the first navigation if nothing has been assigned.
     */
    public WindowOpenHandler windowOpenHandler;
    /**
     * Entries are exact-match strings compared against the request URL with the prefix stripped,
     * so any query string must match too.
     */
    public HashSet<String> whitelist = new HashSet<>();
    public final Context context;
    public String initScript;
    public final CopyOnWriteArraySet<PageReadyListener> pageListeners;

    public interface PageReadyListener {
        public void onPageReady(WebView view);
    }

    /**
     * The player-ready listener is stored as the first page-ready listener, so it is told only
     * after the injected script has been issued on page finish.
     */
    public InterceptingWebViewClient(Context context, final PlayerReadyListener listener, String script) {
        this.context = context;
        pageListeners = new CopyOnWriteArraySet<>();
        pageListeners.add(listener);
        this.initScript = script;
    }

    public void addToWhitelist(String entry) {
        whitelist.add(entry);
    }

    /**
     * Returns null for URLs without the prefix so the WebView loads them itself; every prefixed
     * URL gets a response.
     */
    public WebResourceResponse interceptUrl(String url) {
        String prefix1 = "https://intercept.jw/";
        if (url.startsWith(prefix1)) {
            String uri = url.substring(prefix1.length());
            if (this.whitelist.contains(uri)) {
                try {
                    URI resolved = new URI("file:///android_asset/").resolve(uri);
                    // Normalize asset URIs to the form "asset:/path"
                    if (resolved.getScheme().equals("asset") && resolved.getAuthority() != null && !resolved.getAuthority().isEmpty()) {
                        String path = "/" + resolved.getSchemeSpecificPart();
                        resolved = new URI("asset", path, resolved.getFragment());
                    }
                    if (resolved.getScheme().equals("file") && resolved.getPath().startsWith("/android_asset")) {
                        String path = resolved.getPath().substring(14);
                        resolved = new URI("asset", null, path, resolved.getQuery(), resolved.getFragment());
                    }
                    String scheme = resolved.getScheme();
                    InputStream inputStream;
                    if ("asset".equals(scheme)) {
                        String path = resolved.getPath();
                        // AssetManager paths are relative, so the leading slash is dropped, giving
                        // "js/a.js".
                        String assetPath = path.startsWith("/") ? path.substring(1) : path;
                        inputStream = context.getAssets().open(assetPath);
                    } else if ("content".equals(scheme)) {
                        inputStream = context.getContentResolver().openInputStream(Uri.parse(resolved.toString()));
                    } else {
                        // Any other scheme, such as http or https, is fetched through the Firebase
                        // Performance wrapper around URL connections.
                        inputStream = FirebasePerfUrlConnection.openStream(resolved.toURL());
                    }
                    // A content resolver may return null; that case falls through to the 403
                    // response below.
                    if (inputStream != null) {
                        // The type comes from the extension of the full request URL; unknown
                        // extensions are served as application/octet-stream.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        String mimeType = mime.getMimeTypeFromExtension(extension);
                        if (null == mimeType) {
                            mimeType = "application/octet-stream";
                        }
                        return new WebResourceResponse(mimeType, "UTF-8", inputStream);
                    }
                } catch (IOException|URISyntaxException e) {
                    // Failures to open or parse are only logged, and the request then gets the
                    // same 403 as a non-whitelisted one.
                    e.printStackTrace();
                }
            }
            InputStream disallowed = new ByteArrayInputStream(new byte[]{});
            return new WebResourceResponse("text/plain", "UTF-8", 403, "Resource not whitelisted", new HashMap<String, String>(), disallowed);
        } else {
            return null;
        }
    }

	@Override
	public void onPageFinished(WebView view, String url) {        
        // initScript is passed as a format argument, so percent signs inside it are not read as
        // format specifiers. It becomes the body of the plugin callback, where playerInstance has
        // already been replaced by the internal API.
        String playerHelper = String.format(
                "var licenseInfo = {};" +
                        "licenseInfo.key = new jwplayer.utils.key(jwplayer.key);" +
                        "licenseInfo.edition = licenseInfo.key.edition();" +
                        "if (['free','premium','platinum'].includes(licenseInfo.edition)){" +
                        "   jwplayer.key = 'INVALID_KEY';" +
                        "}" +
                        "licenseInfo.token = licenseInfo.key.token();" +
                        "licenseInfo.expiration = licenseInfo.key.expiration();" +
                        "licenseInfo.expiration = licenseInfo.expiration == null ? -1 : licenseInfo.expiration.getTime();" +
                        "InitializationHandler.storeKeyInformation(licenseInfo.edition, licenseInfo.token, licenseInfo.expiration);" +
                        "InitializationHandler.storeWebplayerVersion(jwplayer.version);" +        
                        "var playerInstance = jwplayer(\"container\");" +
                        "playerInstance.registerPlugin('internal', '8.0', function(internalPlayerApi) {" +
                        "    playerInstance = internalPlayerApi;" +
                        "  %s " +
                        "});" +
                        "var sharingPlugin = null;" +
                        "var relatedPlugin = null;", this.initScript
        );
		WebViewUtils.evaluate(view, playerHelper);
        // Listeners run after the evaluate call is issued; null entries are skipped because the
        // set accepts them.
        for (PageReadyListener listener : pageListeners) {
            if (listener != null) {
                listener.onPageReady(view);
            }
        }
	}

    @Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // This string overload does no interception; only the request-based overload below
        // consults interceptUrl.
        return super.shouldInterceptRequest(view, url);
	}

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (null == windowOpenHandler) {
            windowOpenHandler = new WindowOpener(context);
        }
        windowOpenHandler.openWindow(url);
        // Returning true stops the WebView from navigating itself, so the player page stays loaded
        // for every link.
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String url = uri.toString();
        WebResourceResponse response = interceptUrl(url);
        if (null == response) {
            return super.shouldInterceptRequest(view, request);
        }
        return response;
    }
}
