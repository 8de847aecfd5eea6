/*
 * Creates a new ApplicationStateReceiver on each get() call, resolving both providers at that
 * moment. Each receiver adds its own app-state listener in its constructor. Repeated get() calls
 * therefore produce several receivers that all register on resume and unregister on pause.
 */
package app.state.receiver;

import android.content.Context;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

import javax.inject.Provider;

public final class ApplicationStateReceiverFactory implements Provider<ApplicationStateReceiver> {
    public final Provider<ApplicationStateManager> applicationStateManagerProvider;

    public final Provider<Context> contextProvider;

    public ApplicationStateReceiverFactory(
            Provider<ApplicationStateManager> applicationStateManagerProvider,
            Provider<Context> contextProvider
    ) {
        this.applicationStateManagerProvider = applicationStateManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ApplicationStateReceiver get() {
        return new ApplicationStateReceiver(
                applicationStateManagerProvider.get(),
                contextProvider.get()
        );
    }
}
