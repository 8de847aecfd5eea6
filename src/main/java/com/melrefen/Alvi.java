/*
 * Singleton entry point for an in-app log viewer that writes each message to a per-type file and,
 * optionally, to an on-screen overlay. Overlay work goes to InternalAlvi; file work goes to the
 * AlviFilesLogger for the stored application context. isEnabled, set by init, gates logging and
 * the shake detector. isUITrackingEnabled, set by the enable methods, gates overlay output and is
 * the value isEnabled() returns. init must run before log or getPathToLogFile, since both use the
 * context it stores.
 */
package com.melrefen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class Alvi {
  private static Alvi alvi = new Alvi();

  public LogShakeDetector logShakeDetector;
  private Context applicationContext;
  public boolean isEnabled = false;
  public boolean isUITrackingEnabled = false;
  public boolean isFileTrackingEnabled = true;
  private AlviOptions alviOptions = new AlviOptions.Builder().build();

  private Alvi() {}

  public static Alvi getInstance() {
    return alvi;
  }

  public void addLoggerOverlay(ILoggerOverlay loggerOverlay) {
    InternalAlvi.addLoggerOverlay(loggerOverlay);
  }

  /**
   * Called by LogShakeDetector on a shake; the call does nothing while overlay tracking is off.
   */
  public void clearUI() {
    if (isUITrackingEnabled) InternalAlvi.clear();
  }

  public void disable() {
    InternalAlvi.disable();
    isUITrackingEnabled = false;
  }

  public void enable(Context context, AlviOptions options) {
    isUITrackingEnabled = true;
    InternalAlvi.enable(context, options);
  }

  public void enableFileLogger(boolean isFileLoggerEnabled) {
    isFileTrackingEnabled = isFileLoggerEnabled;
  }

  public String getPathToLogFile(String type) {
    return AlviFilesLogger.getInstance(applicationContext)
        .getLogger(type)
        .getLoggerFileDirectory(this.applicationContext);
  }

  /**
   * init starts InternalAlvi but leaves isUITrackingEnabled false, so log posts to the overlay
   * only after one of the enable methods has run.
   */
  public void init(Context context, AlviOptions options, boolean isEnabled) {
    if (options == null)
      throw new IllegalArgumentException("please setup AlviOptions in IAnalyticsSdk.init() call");

    this.applicationContext = context;
    this.isEnabled = isEnabled;
    this.alviOptions = options;

    if (isEnabled) {
      // The shake detector exists only when init ran with isEnabled true, which the pause and
      // resume handlers also check.
      logShakeDetector = new LogShakeDetector(context);
      logShakeDetector.init();
    }

    InternalAlvi.enable(context, options);
  }

  public boolean isEnabled() {
    return isUITrackingEnabled;
  }

  public void log(final String message, final String type) {
    if (!isEnabled) return;
    // The file write happens on the caller's thread. The overlay update is posted to the main
    // looper and runs later.
    if (isFileTrackingEnabled)
      AlviFilesLogger.getInstance(this.applicationContext).getLogger(type).log(message);
    if (isUITrackingEnabled)
      new Handler(Looper.getMainLooper())
          .post(
              new Runnable() {
                @Override
                public void run() {
                  InternalAlvi.log(message, type);
                }
              });
  }

  public void onApplicationPause() {
    if (isEnabled) logShakeDetector.disable();
  }

  public void onApplicationResume() {
    if (isEnabled) logShakeDetector.enable();
  }

  public void sendLoggerFileViaEmail(
      Context context, String subject, String body, String dialogText, String type) {
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    // NEW_TASK lets the chooser start from a non-activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setData(Uri.parse("mailto:?body=" + body));
    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    // The attachment path is the one getPathToLogFile builds for this type.
    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + getPathToLogFile(type)));
    Intent chooser = Intent.createChooser(intent, dialogText);
    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(chooser);
  }

  public void addLoggerOverlay(ILoggerOverlay loggerOverlay, Boolean override) {
    InternalAlvi.addLoggerOverlay(loggerOverlay, override);
  }

  /**
   * Reuses the options passed to init, or the builder defaults if init has not run.
   */
  public void enable(Context context) {
    isUITrackingEnabled = true;
    InternalAlvi.enable(context, alviOptions);
  }
}
