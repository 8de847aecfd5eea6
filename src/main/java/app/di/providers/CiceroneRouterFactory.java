/*
 * Creates a WebViewNavigator from a local CiceroneHolder, the hosting FragmentActivity and the
 * child fragment manager of the fragment held by FragmentModule. The activity and the holder come
 * from their providers and are null-checked before the fragment manager is read. Each get call
 * returns a new navigator instance.
 */
package app.di.providers;

import androidx.fragment.app.FragmentManager;

import app.navigation2.CiceroneHolder;
import app.navigation.cicerone.details.WebViewNavigator;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import javax.inject.Provider;

public final class CiceroneRouterFactory implements Provider {

    public final FragmentModule module;

    public final Provider<FragmentActivity> activityProvider;

    public final Provider<CiceroneHolder> localCiceroneHolderProvider;

    public CiceroneRouterFactory(FragmentModule module, Provider<FragmentActivity> activityProvider, Provider<CiceroneHolder> localCiceroneHolderProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.localCiceroneHolderProvider = localCiceroneHolderProvider;
    }

    @Override
    public Object get() {
        FragmentModule instance = this.module;
        FragmentActivity activity = this.activityProvider.get();
        CiceroneHolder localCiceroneHolder = this.localCiceroneHolderProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(localCiceroneHolder, "localCiceroneHolder");
        // Uses the fragment's child manager rather than the activity's support manager, so
        // fragments added through it are nested inside the module's fragment.
        FragmentManager manager = instance.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "this.fragment.childFragmentManager");
        return new WebViewNavigator(localCiceroneHolder, activity, manager);
    }
}
