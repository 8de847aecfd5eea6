package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import ch.dordario.apgconnect.ad.IKeywordsListener;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class KeywordStore {
  private static final String KEYWORD_KEY = "apg_keywords";

  /**
   * Always returns a non-null set, empty when nothing is stored.
   */
  public Set<String> getKeywords() {
    Set<String> ret = new HashSet<>();
    if (prefs.contains(KEYWORD_KEY)) {
      Set<String> set = prefs.getStringSet(KEYWORD_KEY, null);
      if (set != null) {
        // The returned set comes straight from SharedPreferences, so callers should not modify it.
        ret = set;
      }
    }
    return ret;
  }

  public final SharedPreferences prefs;
  /**
   * The listener to be notified upon keyword change, can be null
   */
  public WeakReference<IKeywordsListener> listener;

  public KeywordStore(final Context context) {
    prefs = context.getSharedPreferences("ch.apgsda.settings.keywords", Context.MODE_PRIVATE);
  }
}
