/*
 * Runnable that returns the top navigator controller to its root screen and then sends a menu
 * model for the category named by urlPath through the navigator's screen model manager.
 */
package app.navigation3;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.model.domain.MenuScreenSharedModel;

import kotlin.jvm.internal.Intrinsics;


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
        // The stack is popped to its root before the menu event is sent, so the event goes out
        // only after that reduction.
        topAppNavigator.topNavigatorController.popToRoot();
        // The category is given by its path only; it is loaded and is not a tag.
        MenuScreenSharedModel menuScreenSharedModel = new MenuScreenSharedModel(new DomainCategoryItem(null, null, null, urlPath, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null), true, false);
        topAppNavigator.screenSharedModelManager.sendEvent(menuScreenSharedModel);
    }
}
