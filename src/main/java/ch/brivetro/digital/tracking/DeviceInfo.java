/*
 * Holds one snapshot of device properties in public fields with setters, and turns it into a
 * parameter map for tracking requests. The constructor gives each string field "" and each numeric
 * field -1 as "not set" markers, with rooted false and both connectivity flags null.
 * getDeviceInfoParams adds groups of fields only when BeagleNative.shouldParameterBeAdded accepts
 * their property name for the given requiredProperties. It nests model and OS details through
 * getDeviceInfo and also reads the persisted AppIdMap to attach its entries under "tdIds".
 */
package ch.brivetro.digital.tracking;

import ch.brivetro.digital.BeagleNative;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeviceInfo implements Serializable {

  private static final String TAG = DeviceInfo.class.getCanonicalName();

  /**
   * Shared default for every string field, so unset strings serialize as "" rather than null.
   */
  public static final String empty = "";
  public String packageName;
  public String packagesInstalled;
  public String wallpaperSha256;
  public String kernel;
  public String timezone;
  public String locale;
  public String operator;
  public String model;
  public String hardwareModel;
  public String systemVersion;
  public String systemFullName;
  public String systemFullVersion;
  public String interfaceIdiom;
  /**
   * -1 marks an unknown level; getDeviceInfo leaves batteryLevel out at exactly that value.
   */
  public float batteryLevel;
  /**
   * Boxed so null can stand for unknown; both flags are put into osDetails even when null.
   */
  public Boolean hasActiveWLAN;
  public Boolean hasActiveWWAN;
  /**
   * Like the other numeric fields, -1 here is copied into the params unchanged, with no check for
   * the unset marker.
   */
  public int width;
  public int height;
  public double density;
  public int cores;
  public long externalStorage;
  public long externalStorageLeft;
  public String ringtones;
  public String defaultRingtone;
  public boolean rooted;

  public DeviceInfo() {
    packageName = empty;
    packagesInstalled = empty;
    wallpaperSha256 = empty;
    kernel = empty;
    timezone = empty;
    locale = empty;
    operator = empty;
    model = empty;
    hardwareModel = empty;
    systemVersion = empty;
    systemFullName = empty;
    systemFullVersion = empty;
    interfaceIdiom = empty;
    batteryLevel = -1;
    hasActiveWLAN = null;
    hasActiveWWAN = null;
    width = -1;
    height = -1;
    density = -1;
    cores = -1;
    externalStorage = -1;
    externalStorageLeft = -1;
    ringtones = empty;
    defaultRingtone = empty;
    rooted = false;
  }

  /**
   * Builds the nested "deviceInfo" value: model and hardwareModel at the top level, plus an
   * "osDetails" map whose systemName is always "Android". For example, a batteryLevel of 0.5 adds
   * batteryLevel 0.5 to osDetails, while -1 leaves the key out.
   */
  private static Map<String,Object> getDeviceInfo(DeviceInfo device) {
    Map<String,Object> retValue = new HashMap<>();
    Map<String,Object> deviceInfo = new HashMap<>();

    retValue.put("model", device.model);
    retValue.put("hardwareModel", device.hardwareModel);

    deviceInfo.put("systemName", "Android");
    deviceInfo.put("systemVersion", device.systemVersion);
    deviceInfo.put("systemFullName", device.systemFullName);
    deviceInfo.put("systemFullVersion", device.systemFullVersion);
    deviceInfo.put("kernel", device.kernel);
    deviceInfo.put("interfaceIdiom", device.interfaceIdiom);
    // The float is compared with -1 exactly, so only that value is skipped; any other negative
    // value is still sent.
    if (device.batteryLevel != -1)
      deviceInfo.put("batteryLevel", device.batteryLevel);
    deviceInfo.put("hasActiveWLAN", device.hasActiveWLAN);
    deviceInfo.put("hasActiveWWAN", device.hasActiveWWAN);
    retValue.put("osDetails", deviceInfo);

    return retValue;
  }

  /**
   * Each accepted property name adds one or more keys: "storage" adds storage and storage_left,
   * "screenSize" adds width, height and density, "ringtones" adds ringtones and defaultRingtone,
   * and "model" adds the nested deviceInfo map. For example, if only "cores" and "tdIds" are
   * accepted, cores is 8 and the stored map holds a→x, the result is {cores=8, tdIds={a=x}}.
   */
  public static Map<String, Object> getDeviceInfoParams(DeviceInfo deviceInfo,
                                                        Set<String> requiredProperties) {

    Map<String, Object> params = new HashMap<>();

    if (BeagleNative.shouldParameterBeAdded("storage", requiredProperties)) {
      params.put("storage", deviceInfo.externalStorage);
      params.put("storage_left", deviceInfo.externalStorageLeft);
    }
    if (BeagleNative.shouldParameterBeAdded("package", requiredProperties))
      params.put("package", deviceInfo.packageName);
    if (BeagleNative.shouldParameterBeAdded("installed", requiredProperties))
      params.put("installed", deviceInfo.packagesInstalled);
    if (BeagleNative.shouldParameterBeAdded("wallpaperSha256", requiredProperties))
      params.put("wallpaperSha256", deviceInfo.wallpaperSha256);
    if (BeagleNative.shouldParameterBeAdded("timezone", requiredProperties))
      params.put("timezone", deviceInfo.timezone);
    if (BeagleNative.shouldParameterBeAdded("locale", requiredProperties))
      params.put("locale", deviceInfo.locale);
    if (BeagleNative.shouldParameterBeAdded("operator", requiredProperties))
      params.put("operator", deviceInfo.operator);
    if (BeagleNative.shouldParameterBeAdded("screenSize", requiredProperties)) {
      params.put("width", deviceInfo.width);
      params.put("height", deviceInfo.height);
      params.put("density", deviceInfo.density);
    }
    if (BeagleNative.shouldParameterBeAdded("cores", requiredProperties))
      params.put("cores", deviceInfo.cores);
    if (BeagleNative.shouldParameterBeAdded("ringtones", requiredProperties))
      params.put("ringtones", deviceInfo.ringtones);
    // The defaultRingtone key is gated by the "ringtones" name as well, so both ringtone keys are
    // added or left out together.
    if (BeagleNative.shouldParameterBeAdded("ringtones", requiredProperties))
      params.put("defaultRingtone", deviceInfo.defaultRingtone);
    if (BeagleNative.shouldParameterBeAdded("rooted", requiredProperties))
      params.put("rooted", deviceInfo.rooted);
    // The property name "model" controls the whole nested structure, OS details included.
    if (BeagleNative.shouldParameterBeAdded("model", requiredProperties)) {
      params.put("deviceInfo", DeviceInfo.getDeviceInfo(deviceInfo));
    }

    // Reads the persisted map from the provider on every call through AppIdMap.read(), which calls
    // BeagleNative.sdkInitialized first.
    AppIdMap appIdMap = AppIdMap.read();

    // An empty stored map leaves tdIds out even when "tdIds" is requested.
    if (!appIdMap.isEmpty() &&
        BeagleNative.shouldParameterBeAdded("tdIds", requiredProperties)) {
        // Puts the AppIdMap's own map instance into the params, not a copy.
        params.put("tdIds", appIdMap.getMap());
    }

    return params;
  }

  public int getCores() {
    return cores;
  }

  public String getOperator() {
    return operator;
  }

  public void setBatteryLevel(float batteryLevel) {
    this.batteryLevel = batteryLevel;
  }

  public void setCores(int cores) {
    this.cores = cores;
  }

  public void setDefaultRingtone(String defaultRingtone) {
    this.defaultRingtone = defaultRingtone;
  }

  public void setDensity(double density) {
    this.density = density;
  }

  public void setExternalStorage(long externalStorage) {
    this.externalStorage = externalStorage;
  }

  public void setExternalStorageLeft(long externalStorageLeft) {
    this.externalStorageLeft = externalStorageLeft;
  }

  public void setHardwareModel(String hardwareModel) {
    this.hardwareModel = hardwareModel;
  }

  public void setHasActiveWLAN(Boolean hasActiveWLAN) {
    this.hasActiveWLAN = hasActiveWLAN;
  }

  public void setHasActiveWWAN(Boolean hasActiveWWAN) {
    this.hasActiveWWAN = hasActiveWWAN;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setInterfaceIdiom(String interfaceIdiom) {
    this.interfaceIdiom = interfaceIdiom;
  }

  public void setKernel(String kernel) {
    this.kernel = kernel;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setPackagesInstalled(String packagesInstalled) {
    this.packagesInstalled = packagesInstalled;
  }

  public void setRingtones(String ringtones) {
    this.ringtones = ringtones;
  }

  public void setRooted(boolean rooted) {
    this.rooted = rooted;
  }

  public void setSystemFullName(String systemFullName) {
    this.systemFullName = systemFullName;
  }

  public void setSystemFullVersion(String systemFullVersion) {
    this.systemFullVersion = systemFullVersion;
  }

  public void setSystemVersion(String systemVersion) {
    this.systemVersion = systemVersion;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  public void setWallpaperSha256(String wallpaperSha256) {
    this.wallpaperSha256 = wallpaperSha256;
  }

  public void setWidth(int width) {
    this.width = width;
  }
}
