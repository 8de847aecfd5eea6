package app.sdk.core.provider;

import android.content.Context;
import android.database.Cursor;

import app.data.prefs.PreferencesContract;
import app.data.prefs.SelectionBuilder;

import ch.brivetro.digital.provider.exception.ItemNotFoundException;

/**
 * The values one module keeps in the PreferencesProvider.
 */
public class ModulePreferences {
    public final ProviderClient client;
    public final String module;

    public ModulePreferences(Context context, String module) {
        this.client = new ProviderClient(context);
        this.module = module;
    }

    public String getValue(String key) throws ItemNotFoundException {
        SelectionBuilder builder = new SelectionBuilder();
        builder.addSelection("module", new Object[]{module});
        builder.selection.append(" AND ");
        builder.addSelection("key", new Object[]{key});
        Cursor cursor = client.contentResolver.query(PreferencesContract.CONTENT_URI, new String[]{"value"},
                builder.selection.toString(), builder.selectionArgs.toArray(new String[0]), null);
        try {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new ItemNotFoundException("no value for " + module + "/" + key);
            }
            return cursor.getString(0);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
