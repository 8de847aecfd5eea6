package app.session;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import ch.dordario.apgconnect.util.ActivityUtils;

import ch.dordario.apgconnect.ad.OptOutMethod;
import ch.dordario.apgconnect.networking.ProguardVisible;

public class AppInfo implements ProguardVisible {
  public static final String APG_APP_INSTANCE_ID = "APG_APP_INSTANCE_ID";
  private static final String CH_APGSDA_SETTINGS_INSTALLATION = "ch.apgsda.settings.installation";

  private String bundle_identifier;
  private String version_number;
  private int build_number;
  private int location_permission;
  private String sdk_version_number;
  private int sdk_build_number;
  private final boolean manual_optout;

  private String app_instance_id;
  private final int optout_method;

  private static final int LOCATION_PERMISSION_BACKGROUND_COARSE = 11;
  private static final int LOCATION_PERMISSION_BACKGROUND_FINE = 12;
  private static final int LOCATION_PERMISSION_DENIED = 13;
  private static final int LOCATION_PERMISSION_FOREGROUND_COARSE = 14;
  private static final int LOCATION_PERMISSION_FOREGROUND_FINE = 15;

  public AppInfo(Context activity) {
    bundle_identifier = activity.getPackageName();
    try {
      PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(bundle_identifier, 0);
      version_number = packageInfo.versionName;
      build_number = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    sdk_version_number = "2.5.4";
    sdk_build_number = 15;

    // location permission
    setCorrectLocationPermission(activity);

    // app instance id
    this.app_instance_id = getAppInstanceId(activity);

    // optout method
    SharedPreferences prefs = getSharedPreferencesForAppInstanceID(activity);
    // Defaults to the operating-system method's server value when no opt-out method has been
    // stored.
    optout_method = prefs.getInt("APG_AD_OPT_OUT_METHOD", OptOutMethod.OPERATING_SYSTEM.getServerValue());

    manual_optout = ActivityUtils.getManualOptout(activity);
  }

  public static String getAppInstanceId(Context activity) {
    // Returns an empty string, never null, when no instance id has been stored.
    return getSharedPreferencesForAppInstanceID(activity).getString(APG_APP_INSTANCE_ID, "");
  }

  public static SharedPreferences getSharedPreferencesForAppInstanceID(Context activity) {
    return activity.getSharedPreferences(CH_APGSDA_SETTINGS_INSTALLATION, Context.MODE_PRIVATE);
  }

  /**
   * Codes 11 and 12 mean background access and 14 and 15 foreground-only access; 13 means denied.
   */
  private void setCorrectLocationPermission(Context activity) {
    if (ContextCompat.checkSelfPermission(activity,
        Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      // Fine access is checked first, so with both fine and coarse granted the fine code wins.
      location_permission = LOCATION_PERMISSION_BACKGROUND_FINE;
    } else if (ContextCompat.checkSelfPermission(activity,
        Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      location_permission = LOCATION_PERMISSION_BACKGROUND_COARSE;
    } else {
      location_permission = LOCATION_PERMISSION_DENIED;
    }
    // Background location is a separate permission only from Q on; on older versions a granted
    // permission counts as background.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        && location_permission != LOCATION_PERMISSION_DENIED) {
      if (ContextCompat.checkSelfPermission(activity,
          Manifest.permission.ACCESS_BACKGROUND_LOCATION)
          == PackageManager.PERMISSION_GRANTED) {
        //do nothing
      } else {
        // Without the background grant the code drops to its foreground variant, for example 12
        // becomes 15.
        if (location_permission == LOCATION_PERMISSION_BACKGROUND_FINE) {
          location_permission = LOCATION_PERMISSION_FOREGROUND_FINE;
        } else {
          location_permission = LOCATION_PERMISSION_FOREGROUND_COARSE;
        }
      }
    }
  }
}
