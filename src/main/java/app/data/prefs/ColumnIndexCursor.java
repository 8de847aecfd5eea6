package app.data.prefs;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.HashMap;

public class ColumnIndexCursor extends CursorWrapper {

    /**
     * Column name cache.
     */
    public final HashMap<String, Integer> columnIndexCache;
    /**
     * Creates a new CursorWrapper that wraps the specified cursor. It creates a lookup map for column names for speeding up mapping to column indexes.
     *
     * @param cursor The cursor to be wrapped.
     */
    public ColumnIndexCursor(Cursor cursor) {
        super(cursor);
        // Sized so the map holds one entry per column without rehashing at load factor 0.75; for 6
        // columns the capacity is 8.
        columnIndexCache = new HashMap<String, Integer>(cursor.getColumnCount() * 4 / 3, 0.75f);
    }

}
