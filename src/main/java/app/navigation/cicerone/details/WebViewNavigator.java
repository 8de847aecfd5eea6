/*
 * Navigator that shows a web view screen through a Cicerone router and keeps a list of page-change
 * listeners. The router field must be assigned before getCicerone or openWebView is called,
 * because both throw an uninitialized-property exception while it is null. getCicerone asks the
 * CiceroneHolder for the cicerone under the fixed key "DetailsNavigatorController". Adding,
 * removing and notifying listeners is delegated to DefaultImpls of EventsProvider, which works on
 * the list returned by getPageChangeListeners.
 */
package app.navigation.cicerone.details;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import ch.valneza.disco.model.WebViewDisplaySettings;
import ch.valneza.disco.ui.screens.webView.WebViewFragment;
import ch.valneza.unity.disco.base.domain.events.EventsProvider;

import app.navigation2.BaseNavigator;
import app.navigation2.CiceroneHolder;
import app.navigation2.CiceroneRouter;
import app.navigation2.FragmentScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import ru.terrakok.cicerone.BaseRouter;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.commands.Replace;

import java.util.ArrayList;
import java.util.List;

public final class WebViewNavigator extends BaseNavigator implements EventsProvider {

    /**
     * Each listener receives a pair of fragment screens, and setPageChangeListeners can replace
     * the whole list.
     */
    public List<Function1<Pair<? extends FragmentScreen, ? extends FragmentScreen>, Unit>> pageChangeListeners = new ArrayList<>();
    /**
     * The constructor leaves this null, so callers must assign it before any navigation.
     */
    public CiceroneRouter router;

    static {
        new Companion(null);
    }

    public WebViewNavigator(CiceroneHolder ciceroneHolder, Activity activity, FragmentManager fragmentManager) {
        super(ciceroneHolder, activity, fragmentManager);
        Intrinsics.checkNotNullParameter(ciceroneHolder, "ciceroneHolder");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    }

    @Override
    public Cicerone<Router> getCicerone() {
        CiceroneHolder ciceroneHolder = this.ciceroneHolder;
        CiceroneRouter ciceroneRouter = this.router;
        if (ciceroneRouter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }
        // The key is fixed, so every call asks the holder for the same entry, passing the router
        // assigned at that moment.
        return ciceroneHolder.getOrCreateCicerone("DetailsNavigatorController", ciceroneRouter);
    }

    @Override
    public void addListener(Function1 listener) {
        DefaultImpls.addListener(this, listener);
    }

    @Override
    public List<Function1<Pair<? extends FragmentScreen, ? extends FragmentScreen>, Unit>> getPageChangeListeners() {
        return this.pageChangeListeners;
    }

    @Override
    public void notifyListeners(Object obj) {
        // The argument is cast to Pair, so any other type throws ClassCastException before
        // DefaultImpls is reached.
        DefaultImpls.notifyListeners(this, (Pair) obj);
    }

    @Override
    public void removeListener(Function1 listener) {
        DefaultImpls.removeListener(this, listener);
    }

    @Override
    public void setPageChangeListeners(List list) {
        // Only the reference is replaced, so listeners added to the old list are dropped unless
        // the new list holds them.
        this.pageChangeListeners = list;
    }

    public final void openWebView(WebViewDisplaySettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        // Each call builds a new WebViewFragment from the given settings.
        FragmentScreen fragmentScreen = new FragmentScreen(WebViewFragment.Companion.newInstance(settings));
        BaseRouter ciceroneRouter = this.router;
        if (ciceroneRouter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }
        // Replace swaps the current screen in the stack instead of pushing a new one, so back does
        // not return to the screen shown before.
        ciceroneRouter.executeCommands(new Replace(fragmentScreen));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
