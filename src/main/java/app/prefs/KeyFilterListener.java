package app.prefs;

import android.content.SharedPreferences;

import ch.dordario.apgconnect.crypto.EncryptedPreferences;

import java.util.Set;

/**
 * The filter listener is a wrapper around the SharedPreferenceChangeListener contract that will
 * check if the notified key needs to be decrypted when infos are provided by the OS
 */
public class KeyFilterListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * The instance maintaining the obfuscation cryptographic engines
   */
  public final EncryptedPreferences settings;
  /**
   * The set of cleartext keys we need to check against the received prefs
   */
  public final Set keys;
  /**
   * The implementation that will receive the corrected KEY
   */
  public final SharedPreferences.OnSharedPreferenceChangeListener delegate;

  /**
   * @param prefs    The preferences accessor used to decrypt obfuscated keys
   * @param keys     The keys that are not obfuscated
   * @param delegate The listener to be notified with the corrected key
   */
  public KeyFilterListener(EncryptedPreferences prefs,
                    Set keys,
                    SharedPreferences.OnSharedPreferenceChangeListener delegate) {
    this.settings = prefs;
    this.keys = keys;
    this.delegate = delegate;
  }

  /**
   * The filter implementation, that will check for the key passed by the OS
   * @param sharedPreferences The OS provided SharedPreferences instance with the changed value
   * @param key The OS provided KEY with the updated value
   */
  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // decrypt the key if it has been obfuscated and not handled by decorator
    if (settings.obfuscateKeys && !keys.contains(key)) {
      key = settings.decrypt(key, settings.ecbDecryptCipher);
    }
    // Every change is forwarded, with the key decrypted when needed, so the delegate does its own
    // filtering.
    delegate.onSharedPreferenceChanged(sharedPreferences, key);
  }
}
