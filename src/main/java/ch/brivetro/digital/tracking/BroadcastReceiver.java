/*
 * Shares a client reference between installed apps through a permission-guarded broadcast.
 * sendClientRefBroadcast packs the reference and this app's id into an intent, and
 * sendImplicitBroadcast delivers a copy of it to each matching receiver. onReceive stores the
 * sender's app id with its client reference in the AppIdMap saved under the application context.
 */
package ch.brivetro.digital.tracking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.BrivetroException;

import app.device.info.BeagleLog;

import java.util.List;

public class BroadcastReceiver extends android.content.BroadcastReceiver {

  private static final String TAG = BroadcastReceiver.class.getCanonicalName();

  private static void sendImplicitBroadcast(Context ctx, Intent implicitIntent) {
    PackageManager pm = ctx.getPackageManager();
    List<ResolveInfo> matches = pm.queryBroadcastReceivers(implicitIntent, 0);
    for (ResolveInfo resolveInfo : matches) {
      // Each resolved receiver gets its own explicit copy, because the loop sets a different
      // component on each; the receiving app must hold the named permission to get it.
      Intent explicitIntent = new Intent(implicitIntent);
      ComponentName cn = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName,
                                           resolveInfo.activityInfo.name);
      explicitIntent.setComponent(cn);
      ctx.sendBroadcast(explicitIntent, "ch.brivetro.digital.permission.ID_BROADCAST");
    }
  }

  public static void sendClientRefBroadcast(String clientRef) {
    // A null reference sends nothing.
    if (clientRef == null) {
      return;
    }
    Intent intent = new Intent();
    String appId = BeagleNative.getApplicationIdAndroid();
    intent.setAction("ch.brivetro.digital.intent.action.ID_BROADCAST");
    intent.putExtra("userid", clientRef);
    intent.putExtra("appid", appId);
    BeagleLog.logDebug(TAG, appId + " SENDS " + clientRef);
    sendImplicitBroadcast(BeagleNative.getContext(), intent);
  }

  @Override public void onReceive(Context context, Intent intent) {
    try {

      Context appContext = context.getApplicationContext();

      if (appContext == null) {
        return;
      }

      if (intent == null || intent.getExtras() == null) {
        return;
      }

      String ourAppId = null;
      try {
        ourAppId = BeagleNative.getApplicationIdAndroid();
      } catch (BrivetroException e) {
        // Ignore
      }

      String appId = intent.getExtras().getString("appid");
      // If our id can't be read, ourAppId stays null and every message is stored, including our
      // own.
      if (ourAppId != null && ourAppId.equals(appId)) {
        // don't react on own message!
        return;
      }
      String clientId = intent.getExtras().getString("userid");

      // The map is loaded, extended and saved in that order so earlier entries persist; any
      // failure is swallowed by the outer catch.
      AppIdMap appIdMap = AppIdMap.read(appContext);
      appIdMap.add(appId, clientId);
      AppIdMap.write(appContext, appIdMap);
      BeagleLog.logDebug(TAG, ourAppId + " RECEIVES " + appId + "<--->" + clientId);
    } catch (Exception e) {
      // Ignore
    }
  }
}
