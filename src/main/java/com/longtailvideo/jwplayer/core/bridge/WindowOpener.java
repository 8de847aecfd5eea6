/*
 * Opens a URL the player requests by parsing it as an intent URI and starting an activity that can
 * browse it, logging failures instead of throwing.
 */
package com.longtailvideo.jwplayer.core.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.longtailvideo.jwplayer.events.listeners.WindowOpenHandler;

import java.net.URISyntaxException;

public final class WindowOpener implements WindowOpenHandler {
    public Context context;

    public WindowOpener(Context ctx) {
        context = ctx;
    }

    public final void openWindow(String url) {
        try {
            Intent intent = Intent.parseUri(url, 0);
            intent.addCategory("android.intent.category.BROWSABLE");
            // Clearing the component and selector leaves matching to the BROWSABLE category,
            // action and data, so a class or selector named inside the URI is not used.
            intent.setComponent(null);
            intent.setSelector(null);
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            Log.e("JWPlayerSDK", "No activity to handle URI: " + e.getMessage());
        }
    }
}
