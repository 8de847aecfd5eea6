/*
 * Keeps name/value pairs in one flat string array copied from a builder's list, and reads values
 * and a text dump by pair index. The builder list must alternate name, value, name, value; the
 * constructor copies it into a new array, so later builder changes don't reach an existing
 * instance.
 */
package app.io;

import java.util.ArrayList;
import java.util.List;

public final class HeaderList {
    public final String[] namesAndValues;

    public HeaderList(Builder builder, Object obj) {
        List namesAndValues = builder.namesAndValues;
        this.namesAndValues = (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
    }

    public static final class Builder {
        public final List<String> namesAndValues = new ArrayList(20);
    }

    public String value(int index) {
        String[] strArr = this.namesAndValues;
        // Pair index 2 maps to array slot 5; indexes out of range, including negatives, yield
        // null.
        int i = (index * 2) + 1;
        return (i < 0 || i >= strArr.length) ? null : strArr[i];
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Integer division drops an odd trailing element, so a lone name with no value is never
        // printed.
        int size = this.namesAndValues.length / 2;
        for (int i = 0; i < size; i++) {
            String[] strArr = this.namesAndValues;
            int nameIndex = i * 2;
            String name = null;
            if (nameIndex < 0 || nameIndex >= strArr.length) {
                name = null;
            } else {
                name = strArr[nameIndex];
            }
            sb.append(name);
            sb.append(": ");
            sb.append(value(i));
            sb.append("\n");
        }
        return sb.toString();
    }
}
