package app.session;

import android.content.Context;

import ch.dordario.apgconnect.networking.ProguardVisible;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The device's language, region and time zone as sent with every APG session.
 */
public class LocaleInfo implements ProguardVisible {
  private String language;
  private String region;
  private String timezone;

  public LocaleInfo(Context activity) {
    Locale locale = activity.getResources().getConfiguration().locale;
    language = locale.getLanguage();
    region = locale.getCountry();
    timezone = TimeZone.getDefault().getID();
  }
}
