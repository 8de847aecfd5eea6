package app.push;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Title and body of a push notification, without a dependency on the
 * underlying push service.
 */
public final class PushNotificationContent {

    public final String title;
    public final String body;

    public PushNotificationContent(String title, String body) {
        this.title = title;
        this.body = body;
    }

    /**
     * Bit 1 of the mask drops the passed title and bit 2 the passed body, so each becomes null;
     * mask 3 clears both.
     */
    public PushNotificationContent(String title, String body, int i, DefaultConstructorMarker marker) {
        if ((i & 1) != 0) {
            title = null;
        }
        if ((i & 2) != 0) {
            body = null;
        }
        this.title = title;
        this.body = body;
    }

    public PushNotificationContent() {
        this(null, null, 3, null);
    }
}
