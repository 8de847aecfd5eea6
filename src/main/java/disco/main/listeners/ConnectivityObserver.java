/*
 * Observes connectivity for CategoryViewModel and re-posts the shared trigger LiveData when the
 * connection comes back, so that anything switched from the trigger rebuilds. It reads and then
 * updates the view model's connectivityState on each change.
 */
package disco.main.listeners;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityObserver implements Observer {

    public final CategoryViewModel viewModel;
    public final MediatorLiveData categoryData;

    public ConnectivityObserver(CategoryViewModel viewModel, MediatorLiveData categoryData) {
        this.viewModel = viewModel;
        this.categoryData = categoryData;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object obj) {
        CategoryViewModel this$0 = viewModel;
        MediatorLiveData<Boolean> $categoryData = categoryData;
        Boolean isConnected = (Boolean) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($categoryData, "$categoryData");
        Boolean connectivityState = this$0.connectivityState;
        // Re-post the current value when connectivity comes back after being lost
        if (Intrinsics.areEqual(connectivityState, Boolean.FALSE)) {
            if (Intrinsics.areEqual(isConnected, Boolean.TRUE)) {
                Boolean bool = $categoryData.getValue();
                // A trigger with no value yet is not re-posted, so a reconnect before the first
                // trigger value starts nothing.
                if (bool != null) {
                    $categoryData.postValue(bool);
                }
            }
        }

        // Stored on every change, null included. For example, FALSE then TRUE causes a re-post,
        // while TRUE then TRUE or null then TRUE does not.
        this$0.connectivityState = isConnected;
    }
}
