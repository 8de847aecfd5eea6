/*
 * Process-wide holder for file loggers. The first getInstance call fixes the context; getLogger
 * returns the AlviFileLogger mapped to a type, or else builds a new one from that context.
 */
package com.melrefen;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AlviFilesLogger {

  private final Context context;
  private final Map<String, AlviFileLogger> fileLoggersMap = new HashMap<>();

  public static AlviFilesLogger getInstance(Context context) {
    return AlviFilesLogger.AlviFilesLoggerHolder.INSTANCE(context);
  }

  public AlviFileLogger getLogger(String type) {
    AlviFileLogger logger = fileLoggersMap.get(type);
    return logger == null ? new AlviFileLogger(context, type) : logger;
  }

  private AlviFilesLogger(Context context) {
    this.context = context;
  }

  public static class AlviFilesLoggerHolder {
    public static AlviFilesLogger logger = null;

    private AlviFilesLoggerHolder() {}

    private static final AlviFilesLogger INSTANCE(Context context) {
      // Only the first caller's context is kept; the contexts passed in later calls are ignored.
      if (logger == null) logger = new AlviFilesLogger(context);
      return logger;
    }
  }
}
