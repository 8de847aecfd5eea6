package app.prefs;

import android.content.SharedPreferences;

import ch.dordario.apgconnect.util.ActivityUtils;

import ch.dordario.apgconnect.util.LogCategory;

public class KeywordPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  public final KeywordStore keywordStore;

  public KeywordPrefsListener(KeywordStore keywordStore) {
    this.keywordStore = keywordStore;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    if (key.equals("apg_keywords")) {
      ActivityUtils.logDebug(LogCategory.STORAGE, "didUpdateKeywords");
      // The listener field and its weak target may both be null; a null field throws here, a
      // cleared target only logs.
      if (keywordStore.listener.get() != null) {
        keywordStore.listener.get().didUpdateKeywords(keywordStore.getKeywords());
      } else {
        ActivityUtils.logDebug(LogCategory.STORAGE, "mKeywordDelegate was null");
      }
    }
  }
}
