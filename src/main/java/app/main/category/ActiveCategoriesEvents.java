/*
 * Collects the page-change listeners and the category navigators of the open main screens, and
 * passes each navigator's page changes on to its own listeners. Adding, removing and notifying
 * listeners go through the EventsProvider default methods. Those methods work on the list exposed
 * by getPageChangeListeners and setPageChangeListeners, so that pair must keep returning and
 * storing the same field.
 */
package app.main.category;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.ui.screens.main.domain.ActiveCategoryForwarder;
import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.domain.events.EventsProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

@ActivityScope
public final class ActiveCategoriesEvents implements EventsProvider {
    /**
     * Read and replaced through the getter and setter by the interface's default methods, so it
     * can be swapped for another list at any time.
     */
    public List<Function1<DomainCategoryItem, Unit>> pageChangeListeners = new ArrayList<>();
    public List<CategoryNavigator> managers = new ArrayList<>();

    /**
     * Registers the manager of a newly created main screen; its page changes are passed on to this
     * hub's listeners.
     */
    public void addActiveCategory(CategoryNavigator manager) {
        this.managers.add(manager);
        manager.addListener(new ActiveCategoryForwarder(this));
    }

    @Override
    public void addListener(Function1 listener) {
        EventsProvider.DefaultImpls.addListener(this, listener);
    }

    @Override
    public List<Function1<DomainCategoryItem, Unit>> getPageChangeListeners() {
        return this.pageChangeListeners;
    }

    @Override
    public void notifyListeners(Object item) {
        // Only DomainCategoryItem values can be notified; any other object fails the cast with a
        // ClassCastException before a listener runs.
        EventsProvider.DefaultImpls.notifyListeners(this, (DomainCategoryItem) item);
    }

    @Override
    public void removeListener(Function1 listener) {
        EventsProvider.DefaultImpls.removeListener(this, listener);
    }

    @Override
    public void setPageChangeListeners(List list) {
        this.pageChangeListeners = list;
    }
}
