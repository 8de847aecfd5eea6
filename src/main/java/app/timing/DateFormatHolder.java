package app.timing;

import java.text.SimpleDateFormat;

/**
 * The DateFormatHolder class holds a shared formatter for ISO-8601 timestamps
 */
public class DateFormatHolder {
  /**
   * The formatter used to analyze timestamps
   */
  public static SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
}
