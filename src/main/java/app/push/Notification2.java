package app.push;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Title and body of a push notification, without a dependency on the
 * underlying push service.
 */
public final class Notification2 {

    public final String title;
    public final String body;

    public Notification2(String str, String str2) {
        this.title = str;
        this.body = str2;
    }

    /**
     * Bit 1 of the mask drops the passed title and bit 2 the passed body, so each becomes null;
     * mask 3 clears both.
     */
    public Notification2(String str, String str2, int i, DefaultConstructorMarker marker) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            str2 = null;
        }
        this.title = str;
        this.body = str2;
    }

    public Notification2() {
        this(null, null, 3, null);
    }
}
