package com.melrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.melrefen.internal.LoggerOverlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The event logger overlay: logged events show on the overlay laid over each started activity,
 * and shaking the phone (the accelerometer's shake detector) clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlviShakeOverlayTest {

    /** The logger keeps static state; other test classes in this process may have filled it. */
    @Before
    public void resetLogger() throws Exception {
        for (String name : new String[] {"alviUI", "pendingLoggers"}) {
            java.lang.reflect.Field field = InternalAlvi.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("alviUI") ? null : new java.util.ArrayList<ILoggerOverlay>());
        }
    }

    @Test
    public void loggedEventsShowOnTheOverlayAndAShakeClearsThem() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);

        Alvi alvi = Alvi.getInstance();
        alvi.init(app, new AlviOptions.Builder().build(), true);
        alvi.enableFileLogger(false);
        alvi.enable(app);
        ILoggerOverlay events = new ILoggerOverlay() {
            @Override
            public String getType() {
                return "Test events";
            }
        };
        alvi.addLoggerOverlay(events);
        assertTrue(shadowSensors.hasListener(alvi.logShakeDetector.shakeDetector, accelerometer));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoggerOverlay overlay = activity.findViewById(com.uiloggerlib.R.id.alvi_logger_overlay);
        assertNotNull("the overlay is laid over the started activity", overlay);

        // Choose this logger's type in the overlay's drop-down.
        android.widget.Spinner types = overlay.getTypeSpinner();
        int index = -1;
        for (int i = 0; i < types.getCount(); i++) {
            if ("Test events".equals(types.getItemAtPosition(i))) {
                index = i;
            }
        }
        types.getOnItemSelectedListener().onItemSelected(types, null, index, index);

        events.logMessage("articleRead sent");
        events.logMessage("screenView sent");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("articleRead sent\nscreenView sent", overlay.getLinesView().getText().toString());

        // A still phone is no shake: the lines stay.
        sendAccelerations(shadowSensors, accelerometer, 0f, 0L);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlay.getLinesView().getText().toString().isEmpty());

        // Strong acceleration for more than a quarter second is a shake.
        sendAccelerations(shadowSensors, accelerometer, 20f, 1_000_000_000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", overlay.getLinesView().getText().toString());

        // In the background the detector lets go of the sensor.
        alvi.onApplicationPause();
        assertFalse(shadowSensors.hasListener(alvi.logShakeDetector.shakeDetector));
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
