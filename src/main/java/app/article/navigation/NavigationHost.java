/*
 * Activity-scoped holder for the activity, a provider of CiceroneHolder, and two lists that start
 * empty: MainNavigator instances and page-change listeners. The provider is stored, not called, so
 * no CiceroneHolder is created while the host is built.
 */
package app.article.navigation;

import android.app.Activity;

import app.navigation.ScreenState;
import app.navigation2.CiceroneHolder;

import ch.valneza.unity.di.ActivityScope;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@ActivityScope
public final class NavigationHost {
    public final Activity activity;
    public final Provider<CiceroneHolder> ciceroneHolderProvider;
    /**
     * The reference is final but the list is mutable; entries are added or removed in place.
     */
    public final List<MainNavigator> navigators;
    /**
     * Not final, so the whole list can be replaced.
     */
    public List<Function1<ScreenState, Unit>> pageChangeListeners;

    public NavigationHost(Provider<CiceroneHolder> ciceroneHolder, Activity activity) {
        Intrinsics.checkNotNullParameter(ciceroneHolder, "ciceroneHolder");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.ciceroneHolderProvider = ciceroneHolder;
        this.activity = activity;
        this.navigators = new ArrayList<>();
        this.pageChangeListeners = new ArrayList<>();
    }
}
