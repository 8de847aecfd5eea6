/*
 * Receives broadcasts with the "shareIntentAction" action and publishes the
 * Intent.EXTRA_CHOSEN_COMPONENT extra through a one-shot LiveData. Registration follows the app
 * state. A listener added in the constructor registers this receiver on resume and unregisters it
 * on pause, so broadcasts sent while the app is paused are not received here. The context passed
 * in is the one used for both calls.
 */
package app.state.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import ch.valneza.unity.di.AppScope;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.ui.misc.livedata.OneShotMutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@AppScope
public final class ApplicationStateReceiver extends BroadcastReceiver {

    static {
        // Builds a Companion whose constructor does nothing, and discards the result.
        new Companion(null);
    }

    /**
     * Observers read the chosen component from here. It is written only by onReceive.
     */
    public final OneShotMutableLiveData<ComponentName> chosenComponent;

    public final Context context;

    public ApplicationStateReceiver(ApplicationStateManager applicationStateManager, Context context) {
        Intrinsics.checkNotNullParameter(applicationStateManager, "applicationStateManager");
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        OneShotMutableLiveData<ComponentName> oneShotLiveData = new OneShotMutableLiveData<>();
        this.chosenComponent = oneShotLiveData;
        applicationStateManager.addAppStateListener(new ApplicationStateManager.SimpleAppStateListener() {

            @Override
            public void onApplicationPause() {
                try {
                    // Pause can arrive without a matching earlier resume. Swallowing the exception
                    // keeps that case from crashing.
                    ApplicationStateReceiver.this.context.unregisterReceiver(ApplicationStateReceiver.this);
                } catch (IllegalArgumentException e) {
                    // receiver was not registered
                }
            }

            @Override
            public void onApplicationResume() {
                // From API 33 the overload taking export flags is used. RECEIVER_NOT_EXPORTED
                // restricts delivery to broadcasts from this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ApplicationStateReceiver.this.context.registerReceiver(
                            ApplicationStateReceiver.this, new IntentFilter("shareIntentAction"),
                            Context.RECEIVER_NOT_EXPORTED
                    );
                } else {
                    ApplicationStateReceiver.this.context.registerReceiver(
                            ApplicationStateReceiver.this, new IntentFilter("shareIntentAction")
                    );
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, or one without the extra, posts null.
        ComponentName componentName = intent == null ?
                null :
                intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        ;
        chosenComponent.postValue(componentName);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
