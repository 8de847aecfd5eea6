package app.prefs;

import android.content.SharedPreferences;

/**
 * Forwards a preference change to the holder's listener only when the key matches the holder's
 * key.
 */
public class ConfigPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  public final ServiceConfigHolder holder;

  public ConfigPrefsListener(ServiceConfigHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    // Assumes a non-null key and relies on KeyFilterListener having already decrypted it; a null
    // key would throw here.
    if (key.equals(holder.key) && holder.listener != null) {
      // Reloads from storage instead of reading the passed preferences, so the listener always
      // gets a decoded object.
      holder.listener.onConfigChanged(holder.load());
    }
  }
}
