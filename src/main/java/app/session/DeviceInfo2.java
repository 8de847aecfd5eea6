package app.session;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import ch.dordario.apgconnect.util.ActivityUtils;

import ch.dordario.apgconnect.networking.ProguardVisible;
import ch.dordario.apgconnect.util.LogCategory;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class DeviceInfo2 implements ProguardVisible {
  private final String os;
  private String os_version;
  private String model;
  private String carrier_type;
  private String carrier_name;
  private Integer user_interface_idiom;
  private String mobile_network_code;
  private String mobile_country_code;
  private String ad_id;
  private boolean ad_tracking_enabled;

  public DeviceInfo2(Context activity) {
    os = "android";
    final androidx.core.util.Pair<String, Boolean> advertisementIdentifier = getAdvertisementIdentifier(activity);
    // When the ad id cannot be read or ad tracking is limited, this is the all-zero id with
    // tracking false.
    ad_id = advertisementIdentifier.first;
    ad_tracking_enabled = advertisementIdentifier.second;
    os_version = Build.VERSION.RELEASE;
    model = Build.MANUFACTURER + " " + Build.MODEL;
    user_interface_idiom = getUserInterfaceIdiom(activity);
    TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
    carrier_type = getCarrierType(activity);
    carrier_name = telephonyManager != null ? getCarrierName(telephonyManager) : null;
    if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getNetworkOperator())) {
      // The operator string is split as the first 3 characters, then the rest; for example "22801"
      // gives "228" and "01".
      mobile_country_code = telephonyManager.getNetworkOperator().substring(0, 3);
      mobile_network_code = telephonyManager.getNetworkOperator().substring(3);
    }
  }

  public String getAdId() {
    return ad_id;
  }
  private static androidx.core.util.Pair<String, Boolean> getAdvertisementIdentifier(Context context) {
    String id = "00000000-0000-0000-0000-000000000000";
    Boolean adTrackingEnabled = false;
    try {
      AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
      if (idInfo != null && !idInfo.isLimitAdTrackingEnabled()) {
        id = idInfo.getId();
        // Lowercased so the id has the same format as the all-zero default.
        id = id.toLowerCase();
        adTrackingEnabled = true;
      }
    } catch (Exception e) {
      ActivityUtils.logException(LogCategory.SYSTEM, "Unable to retrieve advertising id", e);
    }
    return new androidx.core.util.Pair<>(id, adTrackingEnabled);
  }
  private String getCarrierName(TelephonyManager telephonyManager) {
    String carrierName = telephonyManager.getNetworkOperatorName();
    if (TextUtils.isEmpty(carrierName)) {
      return null;
    }
    return carrierName;
  }

  private String getCarrierType(Context context) {
    NetworkInfo activeNetwork;
    ConnectivityManager connectivityManager;

    connectivityManager = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager != null) {
      activeNetwork = connectivityManager.getActiveNetworkInfo();
    } else {
      activeNetwork = null;
    }
    if (null != activeNetwork) {
      if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
        return "WIFI";
      } else {
        switch (activeNetwork.getSubtype()) {
          case TelephonyManager.NETWORK_TYPE_1xRTT:
            return "CDMA1x";
          case TelephonyManager.NETWORK_TYPE_CDMA:
            return "CDMA";
          case TelephonyManager.NETWORK_TYPE_EDGE:
            return "Edge";
          case TelephonyManager.NETWORK_TYPE_EHRPD:
            return "eHRPD";
          case TelephonyManager.NETWORK_TYPE_EVDO_0:
            return "CDMAEVDORev0";
          case TelephonyManager.NETWORK_TYPE_EVDO_A:
            return "CDMAEVDORevA";
          case TelephonyManager.NETWORK_TYPE_EVDO_B:
            return "CDMAEVDORevB";
          case TelephonyManager.NETWORK_TYPE_GPRS:
            return "GPRS";
          case TelephonyManager.NETWORK_TYPE_HSDPA:
            return "HSDPA";
          case TelephonyManager.NETWORK_TYPE_HSPA:
            return "HSPA";
          case TelephonyManager.NETWORK_TYPE_HSPAP:
            return "HSPAP";
          case TelephonyManager.NETWORK_TYPE_HSUPA:
            return "HSUPA";
          case TelephonyManager.NETWORK_TYPE_IDEN:
            return "IDEN";
          case TelephonyManager.NETWORK_TYPE_LTE:
            return "LTE";
          case TelephonyManager.NETWORK_TYPE_UMTS:
            return "WCDMA";
          case TelephonyManager.NETWORK_TYPE_GSM:
            return "GSM";
          case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            return "TD_SCDMA";
          case TelephonyManager.NETWORK_TYPE_IWLAN:
            return "IWLAN";
          case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            return "UNKNOWN";
          default:
            return "UNKNOWN";
        }
      }
    } else {
      // Also returned when there is no ConnectivityManager.
      return "Offline";  // offline
    }
  }

  /**
   * Returns 1 for tablet, -1 for an undefined screen size, and 0 otherwise.
   */
  private Integer getUserInterfaceIdiom(Context activity) {
    Configuration configuration = activity.getResources().getConfiguration();
    if (isTablet(configuration)) {
      return 1; // tablet
    }

    if ((configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_UNDEFINED) {
      return -1; // undefined
    }
    return 0; // phone
  }

  /**
   * A large or extra large screen counts as a tablet
   */
  private boolean isTablet(Configuration ressourceConfig) {
    // 4 is the value of Configuration.SCREENLAYOUT_SIZE_XLARGE.
    boolean xlarge = ((ressourceConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
    boolean large = ((ressourceConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
    return (xlarge || large);
  }

  /**
   * Does a full advertising-id lookup on every call.
   */
  public static boolean isAdTrackingDisabled(Context context) {
    return !getAdvertisementIdentifier(context).second;
  }
}
