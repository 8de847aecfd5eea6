package app.di.providers;

import androidx.fragment.app.FragmentManager;

import app.navigation2.CiceroneHolder;
import app.navigation.cicerone.details.WebViewNavigator;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new WebViewNavigator that combines the local Cicerone holder, the activity and the
 * fragment's child manager.
 */
public final class CiceroneRouterFactory implements h.a.a {

    public final FragmentModule module;

    public final h.a.a<c.m.a.l_2> activityProvider;

    public final h.a.a<CiceroneHolder> localCiceroneHolderProvider;

    public CiceroneRouterFactory(FragmentModule module, h.a.a<c.m.a.l_2> activityProvider, h.a.a<CiceroneHolder> localCiceroneHolderProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.localCiceroneHolderProvider = localCiceroneHolderProvider;
    }

    @Override
    public Object get() {
        FragmentModule instance = this.module;
        c.m.a.l_2 activity = this.activityProvider.get();
        CiceroneHolder localCiceroneHolder = this.localCiceroneHolderProvider.get();
        // The module must be non-null because its fragment is read below.
        Objects.requireNonNull(instance);
        Intrinsics.e(activity, "activity");
        Intrinsics.e(localCiceroneHolder, "localCiceroneHolder");
        // Uses the child manager so that screens are placed inside this fragment rather than the
        // activity.
        FragmentManager manager = instance.fragment.getChildFragmentManager();
        Intrinsics.d(manager, "this.fragment.childFragmentManager");
        // A new navigator is created per call; none is shared between requests.
        return new WebViewNavigator(localCiceroneHolder, activity, manager);
    }
}
