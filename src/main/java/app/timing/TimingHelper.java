package app.timing;

import android.util.TimingLogger;

import app.network.location.LocationJob;

import app.util.text.StringFormatHelpers;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Records timing splits for location jobs
 */
public abstract class TimingHelper {
  /**
   * Whether timing splits are recorded, disabled by default
   */
  public static boolean enabled = false;
  /**
   * The timing loggers by timer name
   */
  public static ConcurrentHashMap<String, TimingLogger> timers = new ConcurrentHashMap<>();

  /**
   * Does nothing unless enabled; splits for one job share a timer named from its hashCode, such as
   * "LocationTimer#12345".
   */
  public static void logSplit(LocationJob job, String splitName) {
    if (enabled) {
      final String timerName = StringFormatHelpers.newBuilderWithString("LocationTimer#").append(job.hashCode()).toString();
      // A new logger is built on every call, but putIfAbsent keeps only the first, so later splits
      // go to the existing timer.
      final TimingLogger timingLogger = new TimingLogger("APGconnect", timerName);
      timers.putIfAbsent(timerName, timingLogger);
      timers.get(timerName).addSplit(splitName);
    }
  }
}
