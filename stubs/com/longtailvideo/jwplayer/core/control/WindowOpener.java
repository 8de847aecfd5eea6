/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.core.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.longtailvideo.jwplayer.events.listeners.WindowOpenHandler;

/** Opens a link the web player navigates to in the app that handles it. */
public class WindowOpener implements WindowOpenHandler {
    private final Context context;

    public WindowOpener(Context context) {
        this.context = context;
    }

    @Override
    public void openWindow(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
