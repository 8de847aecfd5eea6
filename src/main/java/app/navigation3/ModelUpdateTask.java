package app.navigation3;

import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.ScreenSharedModelManager$sendEvent$1$1;
import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.model.domain.MenuScreenSharedModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Returns the top navigator to its root, then sends a menu model carrying urlPath to the
 * subscribers registered for that model class.
 */
public final class ModelUpdateTask implements Runnable {
    public final TopAppNavigator navigator;
    public final String urlPath;

    public ModelUpdateTask(TopAppNavigator topAppNavigator, String urlPath) {
        this.navigator = topAppNavigator;
        this.urlPath = urlPath;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TopAppNavigator topAppNavigator = this.navigator;
        String urlPath = this.urlPath;
        Intrinsics.checkNotNullParameter(topAppNavigator, "this$0");
        Intrinsics.checkNotNullParameter(urlPath, "$urlPath");
        // The pop to root happens first, so subscribers get the update with the stack already at
        // its root.
        topAppNavigator.topNavigatorController.popToRoot();
        ScreenSharedModelManager screenSharedModelManager = topAppNavigator.screenSharedModelManager;
        // Only urlPath is set on the category item.
        MenuScreenSharedModel menuScreenSharedModel = new MenuScreenSharedModel(new DomainCategoryItem(null, null, null, urlPath, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524279, null), false, false, 6, null);
        // Prunes the subscriber list, then notifies the subscribers registered for this model type
        synchronized (screenSharedModelManager) {
            CollectionsKt.removeAll(screenSharedModelManager.subscribers, ScreenSharedModelManager$sendEvent$1$1.INSTANCE);
            Iterable subscribers = screenSharedModelManager.subscribers;
            // Matches are collected into a separate list first, so receiveUpdate calls iterate
            // over a copy, not the live subscriber list.
            ArrayList matchingReferences = new ArrayList();
            for (Object reference : subscribers) {
                ScreenSharedModelManager.Subscriber subscriber = (ScreenSharedModelManager.Subscriber) ((WeakReference) reference).get();
                // Matching uses exact class equality, so a subscriber registered for a supertype
                // of MenuScreenSharedModel is not notified.
                if (subscriber != null && Intrinsics.areEqual(subscriber.modelClass, menuScreenSharedModel.getClass())) {
                    matchingReferences.add(reference);
                }
            }
            for (Object reference : matchingReferences) {
                // The reference is read again and cleared references are skipped.
                ScreenSharedModelManager.Subscriber subscriber = (ScreenSharedModelManager.Subscriber) ((WeakReference) reference).get();
                if (subscriber == null) {
                    continue;
                }
                subscriber.receiveUpdate(menuScreenSharedModel);
            }
        }
    }
}
