package ch.dordario.apgconnect.ad;

import android.content.Context;

import app.prefs.KeywordPrefsListener;
import app.prefs.KeywordStore;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Manager providing access to ad configuration.
 */
public class AdManager {

    private final KeywordStore mKeywordsStore;

    private KeywordPrefsListener mPrefsListener;

    public AdManager(Context context) {
        mKeywordsStore = new KeywordStore(context);
    }

    /**
     * Returns a set of advertising keywords.
     *
     * @return a set of keywords
     */
    public Set<String> getKeywords() {
        return mKeywordsStore.getKeywords();
    }

    /**
     * Sets listener for updated keywords.
     *
     * @param listener the listener for updated keywords
     */
    public void setKeywordsListener(IKeywordsListener listener) {
        mKeywordsStore.listener = new WeakReference<>(listener);
        mPrefsListener = new KeywordPrefsListener(mKeywordsStore);
        mKeywordsStore.prefs.registerOnSharedPreferenceChangeListener(mPrefsListener);
    }
}
