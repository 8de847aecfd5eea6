package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.ConfigStore;
import app.prefs.KeywordStore;

import ch.dordario.apgconnect.crypto.EncryptedPreferences;
import ch.dordario.apgconnect.networking.ProguardVisible;
import ch.dordario.apgconnect.networking.ServiceConfiguration;
import ch.dordario.apgconnect.service.IServiceConfiguration;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Set;

public class SessionSaver implements ProguardVisible {
  private String user_id;
  private ServiceConfiguration configuration;
  private Set<String> keywords;

  public void save(Context context) {
    ConfigStore store = new ConfigStore(context);

    final EncryptedPreferences prefs = store.settings;

    int APILevel = 15;

    prefs.preferences.edit().putInt("API_VERSION_KEY", APILevel).commit();

    for (IServiceConfiguration config : configuration.toList()) {
      // Shares the lazily created Moshi instance with ServiceConfigHolder.load.
      if (ConfigStore.moshi == null) {
        ConfigStore.moshi = new Moshi.Builder().build();
      }
      String json = ((JsonAdapter) ConfigStore.moshi.adapter(config.getClass())).toJson(config);
      final int type = config.getType();
      String key;
      // Must match the type-to-key mapping in ServiceConfigHolder.create, or listeners would watch
      // a different key.
      switch (type) {
        case 0:
          key = "gps";
          break;
        case 3:
          key = "keyword";
          break;
        default:
          key = null;
          break;
      }

      // The stored value is compared with the new JSON so unchanged configurations cause no write
      // and no change callbacks.
      final String previousValue = prefs.read(key);

      if (previousValue == null || !previousValue.equals(json)) {
        if (json == null) {
          // Keys are encrypted with the ECB cipher so the same name always maps to the same stored
          // key; values use the CBC cipher.
          prefs.preferences.edit().remove(prefs.obfuscateKeys ? prefs.encrypt(key, prefs.ecbEncryptCipher) : key).commit();
        } else {
          prefs.preferences.edit()
              .putString(
                  prefs.obfuscateKeys ? prefs.encrypt(key, prefs.ecbEncryptCipher) : key,
                  prefs.encrypt(json, prefs.cbcEncryptCipher)
              )
              .commit();
        }
      }
    }

    KeywordStore keywordStore = new KeywordStore(context);
    // The keyword set is written only when it differs, which stops needless keyword listener
    // callbacks.
    if (!keywordStore.getKeywords().equals(keywords)) {
      SharedPreferences.Editor editor = keywordStore.prefs.edit();
      editor.putStringSet("apg_keywords", keywords);
      editor.apply();
    }
  }
}
