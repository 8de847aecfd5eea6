/*
 * Reports which share target the user chose: for each chosenComponent value it classifies the
 * component and passes the controller's current share model to the tracker.
 */
package app.feed.tracking;

import android.content.ComponentName;

import androidx.lifecycle.Observer;

import app.di.analytics.LoginStateSyncer;

import ch.valneza.unity.sdk.model.domain.tda.TDAShareStoryModel;

public final class ShareTargetObserver implements Observer {
    public final ShareController controller;

    @Override
    public final void onChanged(Object value) {
        ShareController controller_ = this.controller;
        ComponentName componentName = (ComponentName) value;
        // Nothing is reported for a null component or when no share has been started yet.
        if (componentName != null) {
            TDAShareStoryModel shareModel = controller_.shareStoryModel;
            if (shareModel != null) {
                String componentStr = componentName.toShortString();
                // The checks run in order and the first package-name match wins; a short string
                // containing "clipboard" gives "copyLink", and any unmatched target gives "other".
                // The label is written into the stored model before it is sent.
                shareModel.setSharingPlatform(componentStr.contains("com.whatsapp") ? "whatsapp" : (componentStr.contains("com.facebook.katana") ? "facebook" : (componentStr.contains("com.samsung.android.email.provider") ? "email" : (componentStr.contains("com.google.android.gm") ? "email" : (componentStr.contains("clipboard") ? "copyLink" : "other")))));
                LoginStateSyncer tracker_ = controller_.discoTDATracker;
                tracker_.unityManager.shareStory(shareModel);
            }
        }

    }

    public ShareTargetObserver(ShareController controller) {
        this.controller = controller;
    }
}
