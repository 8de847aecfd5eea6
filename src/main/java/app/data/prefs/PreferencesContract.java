package app.data.prefs;

import android.net.Uri;
import android.provider.BaseColumns;

import ch.brivetro.digital.provider.PreferencesProvider;

/**
 * It is a description of the URI and the content organization of the provider.
 */
public class PreferencesContract implements BaseColumns {
    /* The content URI of the preferences table */
    public static Uri CONTENT_URI = Uri.parse(PreferencesProvider.CONTENT_URI_BASE + "/preferences");
}
