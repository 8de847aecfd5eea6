/*
 * Binds a navigator to one Cicerone, kept in a shared CiceroneHolder under the fixed tag
 * "MainNavigatorController", and publishes ScreenState events to page-change listeners. The router
 * field must be assigned before getCicerone is called, or that call throws as for an unset Kotlin
 * lateinit property. Adding, removing and notifying listeners are handed to EventsProvider's
 * default implementations, which receive this object. The listener list is read through
 * getPageChangeListeners and can be replaced whole by setPageChangeListeners.
 */
package app.article.navigation;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.navigation.ScreenState;
import app.navigation2.BaseNavigator;
import app.navigation2.CiceroneHolder;
import app.navigation2.CiceroneRouter;

import ch.valneza.unity.disco.base.domain.events.EventsProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class MainNavigator extends BaseNavigator implements EventsProvider<ScreenState> {
    /**
     * Starts empty and mutable; setPageChangeListeners swaps the whole list, so listeners added
     * before a swap are no longer reachable through this navigator.
     */
    public List<Function1<ScreenState, Unit>> pageChangeListeners = new ArrayList<>();
    /**
     * Has no initial value; getCicerone reads it and fails until some caller assigns it.
     */
    public CiceroneRouter router;
    // Run once the stack navigator has applied the next navigation; null when nothing waits.
    public Function0<Unit> pendingCallback;

    static {
        new Companion(null);
    }

    public MainNavigator(CiceroneHolder ciceroneHolder, Activity activity, FragmentManager fragmentManager) {
        super(ciceroneHolder, activity, fragmentManager);
        // The parent constructor must run first in Java, so it receives these arguments before
        // they are null-checked here.
        Intrinsics.checkNotNullParameter(ciceroneHolder, "ciceroneHolder");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public Cicerone<Router> getCicerone() {
        CiceroneHolder ciceroneHolder = this.ciceroneHolder;
        CiceroneRouter router2 = this.router;
        if (router2 != null) {
            // The tag is constant, so every MainNavigator sharing one holder gets the same
            // Cicerone, built over whichever router asked first; the router passed by later
            // callers is ignored.
            return ciceroneHolder.getOrCreateCicerone("MainNavigatorController", router2);
        }
        // Always throws; the following throw null only tells the compiler that the method cannot
        // fall through.
        Intrinsics.throwUninitializedPropertyAccessException("router");
        throw null;
    }

    @Override
    public void addListener(Function1 listener) {
        EventsProvider.DefaultImpls.addListener(this, listener);
    }

    @Override
    public List<Function1<ScreenState, Unit>> getPageChangeListeners() {
        return this.pageChangeListeners;
    }

    @Override
    public void notifyListeners(ScreenState obj) {
        EventsProvider.DefaultImpls.notifyListeners(this, obj);
    }

    @Override
    public void removeListener(Function1 listener) {
        EventsProvider.DefaultImpls.removeListener(this, listener);
    }

    @Override
    public void setPageChangeListeners(List<Function1<ScreenState, Unit>> list) {
        // Stores the caller's list itself, so later changes the caller makes to that list are seen
        // here.
        this.pageChangeListeners = list;
    }
}
