/*
 * Holds one InAppMessagingManager in a final field that only the constructor sets.
 */
package app.inapp.messaging;

import ch.valneza.unity.firebase.events.domain.inappmessaging.InAppMessagingManager;

public final class InAppMessagingHolder {
    public final InAppMessagingManager manager;

    public InAppMessagingHolder(InAppMessagingManager manager) {
        this.manager = manager;
    }
}
