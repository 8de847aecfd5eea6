/*
 * Activity initializer that makes the in-app messaging manager register its listeners when an
 * activity is initialized.
 */
package app.initializers;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer;
import ch.valneza.unity.firebase.events.domain.inappmessaging.InAppMessagingManager;

public final class InAppMessagingInitializer implements ActivityInitializer {

    public InAppMessagingManager inAppMessagingManager;

    public InAppMessagingInitializer(InAppMessagingManager inAppManager) {
        this.inAppMessagingManager = inAppManager;
    }

    @Override
    public void init(FragmentActivity activity) {
        // Runs on every init call, whichever activity is passed in.
        inAppMessagingManager.registerListeners();
    }
}
