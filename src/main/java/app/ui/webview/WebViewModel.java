/*
 * View model holding the network helper and top navigator controller given at construction. Both
 * are checked non-null and kept in public final fields.
 */
package app.ui.webview;

import app.feed.tracking.ApplicationContextModule;
import app.navigation3.TopNavigatorController;

import ch.valneza.unity.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WebViewModel extends BaseViewModel {

   @NotNull
   public final ApplicationContextModule networkUtils;

   @NotNull
   public final TopNavigatorController topNavigatorController;


   public WebViewModel(@NotNull ApplicationContextModule networkUtils, @NotNull TopNavigatorController topNavigatorController) {
      // A null argument fails here at construction instead of at first use.
      Intrinsics.checkNotNullParameter(networkUtils, "networkUtils");
      Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");

      this.networkUtils = networkUtils;
      this.topNavigatorController = topNavigatorController;
   }
}
