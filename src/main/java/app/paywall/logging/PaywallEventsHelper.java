/*
 * Records paywall session-validation outcomes by writing one formatted line per call into
 * PaywallEventsPreferences.
 */
package app.paywall.logging;

import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PaywallEventsHelper {
    public PaywallEventsPreferences preferences;

    public PaywallEventsHelper(PaywallEventsPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

    public final void logValidateSession(String sessionId, String pass, Integer status) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        // Example: session s1, status 200 and pass p give Validate:s1|200|p| followed by the
        // current epoch millis; a null status or pass is written as null.
        preferences.saveValidateSessionResponse("Validate:" + sessionId + '|' + status + '|' + pass + '|' + System.currentTimeMillis());
    }
}
