package com.melrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.Spinner;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import app.lifecycle.ProcessLifecycleHost;
import ch.valneza.disco.DiscoApplication;
import ch.valneza.disco.ui.screens.MainActivity;
import ch.valneza.disco.ui.screens.splash.SplashActivity;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import com.melrefen.analytics.AnalyticsConfiguration;
import com.melrefen.analytics.IAnalyticsSdk;
import com.melrefen.internal.LoggerOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The event logger overlay: with the event logger switched on in the hidden settings, the app's
 * analytics SDK lays the overlay over its activities; with the logger enabled (the configuration of
 * a debug build) the Firebase events the app tracks show on it, shaking the phone clears it, and in
 * the background the shake detector lets go of the sensor.
 */
@RunWith(RobolectricTestRunner.class)
public class AlviShakeOverlayTest {

    @Test
    public void trackedEventsShowOnTheOverlayAndAShakeClearsThem() {
        DiscoApplication app = (DiscoApplication) RuntimeEnvironment.getApplication();
        ProcessLifecycleHost.INSTANCE.attachStarted(app);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // The hidden settings' event logger switch.
        new UnityPreferenceUtils(app, app.getUnityTargetConfig().getUnityDataConfig()).setEventLoggerEnabled(true);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle(7);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        IAnalyticsSdk analytics = IAnalyticsSdk.getInstance(app);
        assertTrue("the switch turns the overlay on", analytics.isLoggerOverlayEnabled());
        // A debug build enables the logger and shows the Firebase events.
        analytics.init(new AnalyticsConfiguration(true, false, new AlviOptions.Builder().build(), true));
        idle(2);

        LoggerOverlay overlay = main.get().findViewById(com.uiloggerlib.R.id.alvi_logger_overlay);
        assertNotNull("the overlay is laid over the main screen", overlay);
        Spinner types = overlay.getTypeSpinner();
        int firebase = -1;
        for (int i = 0; i < types.getCount(); i++) {
            if ("Firebase".equals(types.getItemAtPosition(i))) {
                firebase = i;
            }
        }
        types.getOnItemSelectedListener().onItemSelected(types, null, firebase, firebase);
        String lines = overlay.getLinesView().getText().toString();
        assertTrue(lines, lines.startsWith("EventName: app_open "));

        // A still phone is no shake: the lines stay.
        sendAccelerations(sensors, accelerometer, 0f, 0L);
        idle(0);
        assertFalse(overlay.getLinesView().getText().toString().isEmpty());
        // Strong acceleration for more than a quarter second is a shake.
        sendAccelerations(sensors, accelerometer, 20f, 1_000_000_000L);
        idle(0);
        assertEquals("", overlay.getLinesView().getText().toString());

        // In the background the detector lets go of the sensor.
        main.pause().stop();
        idle(1);
        assertFalse(sensors.hasListener(Alvi.getInstance().logShakeDetector.shakeDetector));
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Eight samples 50 ms apart with the given acceleration on each axis. */
    private static void sendAccelerations(ShadowSensorManager sensors, Sensor sensor, float value, long start) {
        for (int i = 0; i < 8; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensor)
                    .setValues(new float[]{value, value, value})
                    .setTimestamp(start + i * 50_000_000L)
                    .build());
        }
    }
}
