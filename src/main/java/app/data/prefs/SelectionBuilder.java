/*
 * Builds a SQL WHERE fragment with "?" placeholders and a parallel list of string arguments, plus
 * an unused-by-this-class sort-order buffer, one column condition per addSelection call.
 * Successive calls append straight after each other with no connector, so the caller must insert "
 * AND " or " OR " between conditions.
 */
package app.data.prefs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectionBuilder {
    public final StringBuilder selection = new StringBuilder();
    public final List<String> selectionArgs = new ArrayList<String>(5);
    public final StringBuilder sortOrder = new StringBuilder();

    /**
     * A null array or a single null element gives "col IS NULL" with no argument, one value gives
     * "col=?", and two or more give an IN list, e.g. {1,2,3} yields "col IN (?,?,?)" with
     * arguments "1","2","3". An empty array is not handled: element 0 is read, so callers must
     * pass at least one value.
     */
    public void addSelection(String column, Object[] selectionValues) {
        selection.append(column);
        if (selectionValues == null) {
            selection.append(" IS NULL");
        } else if (selectionValues.length > 1) {
            selection.append(" IN (");
            for (int i = 0; i < selectionValues.length; i++) {
                selection.append("?");
                if (i < selectionValues.length - 1) {
                    selection.append(",");
                }
                selectionArgs.add(toSelectionArg(selectionValues[i]));
            }
            selection.append(")");
        } else {
            if (selectionValues[0] == null) {
                selection.append(" IS NULL");
            } else {
                selection.append("=?");
                selectionArgs.add(toSelectionArg(selectionValues[0]));
            }
        }
    }

    /**
     * A Date becomes epoch milliseconds, a Boolean "1" or "0", an enum its ordinal (so reordering
     * enum constants changes what matches), and anything else String.valueOf, which turns null
     * into "null".
     */
    public final String toSelectionArg(Object object) {
        String arg;
        if (object instanceof Date) {
            Date date = (Date) object;
            arg = String.valueOf(date.getTime());
        } else if (object instanceof Boolean) {
            Boolean b = (Boolean) object;
            arg = b ? "1" : "0";
        } else if (object instanceof Enum) {
            Enum e = (Enum) object;
            arg = String.valueOf(e.ordinal());
        } else {
            arg = String.valueOf(object);
        }
        return arg;
    }

}
