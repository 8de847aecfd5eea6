/*
 * Locks the activity's orientation when fullscreen is toggled, then releases the lock once the
 * device is physically held in the matching pose. setFullscreen stores the flag, requests an
 * orientation and calls enableOrientationDetection; the listener checks the auto-rotate setting
 * and the angle, posts restoreOrientation after 200 ms and disables itself. A false
 * orientationEnabled skips exactly one enable and is then reset to true.
 */
package com.longtailvideo.jwplayer.fullscreen.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.OrientationEventListener;

public final class AutoRotationController {
    public Context activity;

    public boolean fullscreen;
    public boolean orientationEnabled = true;

    public Handler handler;
    public Runnable restoreOrientation;
    public OrientationEventListener orientationListener;

    public AutoRotationController(final Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;

        // Hands the orientation back to the sensor
        this.restoreOrientation = new Runnable() {
            public void run() {
                ((Activity) AutoRotationController.this.activity).setRequestedOrientation(-1);
            }
        };

        this.orientationListener = new OrientationEventListener(this.activity, 3) {
            public void onOrientationChanged(int orientation) {
                // Nothing happens unless the system auto-rotate setting is switched on.
                if (Settings.System.getInt(AutoRotationController.this.activity.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                    if (AutoRotationController.this.fullscreen) {
                        // In fullscreen the lock is released within 5 degrees of 90 or 270; for
                        // example 92 qualifies and 80 does not.
                        if (85 < orientation && orientation < 95 || 265 < orientation && orientation < 275) {
                            AutoRotationController.this.handler.postDelayed(AutoRotationController.this.restoreOrientation, 200L);
                            // Disabling at once stops later angle callbacks from posting the
                            // restore again; only enableOrientationDetection starts detection
                            // again.
                            AutoRotationController.this.orientationListener.disable();
                        }
                    } else if (-5 < orientation && orientation < 5 || 355 < orientation && orientation < 365) {
                        AutoRotationController.this.handler.postDelayed(AutoRotationController.this.restoreOrientation, 200L);
                        AutoRotationController.this.orientationListener.disable();
                    }
                }
            }
        };
    }

    public final void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        Activity activity = (Activity) this.activity;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (fullscreen) {
            // Display rotation 3 selects request 8 and every other rotation selects 0, so the
            // request follows how the display is currently rotated.
            if (rotation != 3) {
                activity.setRequestedOrientation(0);
            } else {
                activity.setRequestedOrientation(8);
            }
        } else {
            activity.setRequestedOrientation(1);
        }

        this.enableOrientationDetection();
    }

    public final void setOrientationEnabled(boolean orientationEnabled) {
        this.orientationEnabled = orientationEnabled;
    }

    public final void enableOrientationDetection() {
        // Detection starts only when it is allowed and the device has a usable orientation sensor.
        if (this.orientationEnabled && this.orientationListener.canDetectOrientation()) {
            this.orientationListener.enable();
        }

        // A skipped enable resets the flag, so the next call enables detection again.
        if (!this.orientationEnabled) {
            this.orientationEnabled = true;
        }

    }

    public final void resumeOrientationDetection() {
        // While the flag is false this does nothing and, unlike enableOrientationDetection, leaves
        // the flag false.
        if (this.orientationEnabled) {
            this.enableOrientationDetection();
        }

    }
}
