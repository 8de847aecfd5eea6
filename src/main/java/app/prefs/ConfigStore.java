package app.prefs;

import android.content.Context;

import ch.dordario.apgconnect.crypto.EncryptedPreferences;

import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.Set;

/**
 * Owns the encrypted settings that configuration holders and SessionSaver read and write.
 */
public class ConfigStore {

  public final EncryptedPreferences settings;

  public static Moshi moshi;

  public ConfigStore(Context context) {
    settings = new EncryptedPreferences(context, true);
  }

  public final static Set<String> versionKeys = Collections.singleton("API_VERSION_KEY");

}
