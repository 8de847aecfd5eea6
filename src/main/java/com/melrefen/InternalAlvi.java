package com.melrefen;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InternalAlvi {
  /**
   * Static state shared by the whole process; enable overwrites the options each time.
   */
  private static AlviOptions sOptions;
  private static AlviUI alviUI;
  private static List<ILoggerOverlay> pendingLoggers = new ArrayList<>();
  private static List<Boolean> pendingOverrides = new ArrayList<>();

  public static void addLoggerOverlay(ILoggerOverlay loggerOverlay) {
    addLoggerOverlay(loggerOverlay, false);
  }

  public static void clear() {
    if (alviUI != null) alviUI.clearText();
  }

  public static void disable() {
    if (alviUI != null) alviUI.disable();
  }

  /**
   * Start using Alvi library.
   *
   * @param context current context
   */
  public static void enable(Context context) {
    enable(
        context,
        new AlviOptions.Builder()
            .backgroundColor(Color.parseColor("#D9d6d6d6")) // semi transparent grey
            .textColor(Color.BLACK)
            .textSize(15)
            .build());
  }

  /**
   * Start using Alvi library.
   *
   * @param context current context
   * @param options - see {@link AlviOptions.Builder} for available options.
   */
  public static void enable(Context context, AlviOptions options) {
    sOptions = options;
    // Uses the application context so no activity is retained by the static UI.
    init(context.getApplicationContext());
  }

  private static void init(Context context) {
    if (alviUI == null) {
      alviUI = new AlviUI();
    }
    alviUI.init(context, sOptions);

    // Overlays added before the first enable are queued and flushed here once, in insertion order,
    // with the override flag given when they were queued.
    Iterator<ILoggerOverlay> iterator = pendingLoggers.iterator();
    Iterator<Boolean> overrides = pendingOverrides.iterator();
    while (iterator.hasNext()) {
      ILoggerOverlay logger = iterator.next();
      alviUI.addLoggerOverlay(logger, overrides.next());
      iterator.remove();
      overrides.remove();
    }
  }

  public static void log(String text, String type) {
    if (alviUI != null) alviUI.displayText(text, type);
  }

  /**
   * Before the UI exists the overlay is queued together with its override flag.
   */
  public static void addLoggerOverlay(ILoggerOverlay loggerOverlay, Boolean override) {
    if (alviUI != null) alviUI.addLoggerOverlay(loggerOverlay, override);
    else {
      pendingLoggers.add(loggerOverlay);
      pendingOverrides.add(override);
    }
  }
}
