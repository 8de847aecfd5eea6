/*
 * Wraps a ShakeDetector so that a shake clears the Alvi overlay. init creates the detector and
 * registers it. enable and disable attach and detach it from the accelerometer and both
 * dereference shakeDetector, so they must run only after init.
 */
package com.melrefen;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.shake.ShakeDetector;

public class LogShakeDetector {

  public ShakeDetector shakeDetector;
  private final Context context;

  public LogShakeDetector(Context context) {
    this.context = context;
  }

  private static void onShakeEvent() {
    Alvi.getInstance().clearUI();
  }

  public void disable() {
    ShakeDetector shakeDetector = this.shakeDetector;
    Sensor sensor = shakeDetector.accelerometer;
    // If the sensor is already null the detector is not registered, so calling disable twice does
    // nothing.
    if (null != sensor) {
      SensorManager sensorManager = shakeDetector.sensorManager;
      sensorManager.unregisterListener(shakeDetector, sensor);
      // Clearing both fields lets the next enable register the detector again.
      shakeDetector.sensorManager = null;
      shakeDetector.accelerometer = null;
    }
  }

  public void enable() {
    SensorManager sensorManager =
        (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    // The null check makes repeated enable calls register the listener only once.
    if (this.shakeDetector.accelerometer == null) {
      // Sensor type 1 is the accelerometer; if the device has none, nothing is registered.
      this.shakeDetector.accelerometer = sensorManager.getDefaultSensor(1);
      if (this.shakeDetector.accelerometer != null) {
        this.shakeDetector.sensorManager = sensorManager;
        sensorManager.registerListener(
            this.shakeDetector, this.shakeDetector.accelerometer, 0);
      }

      Sensor sensor = this.shakeDetector.accelerometer;
    }
  }

  public void init() {
    shakeDetector =
        new ShakeDetector(
            new ShakeDetector.ShakeListener() {
              @Override
              public void hearShake() {
                onShakeEvent();
              }
            });
    enable();
  }
}
