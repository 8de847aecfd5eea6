/*
 * Holds the collaborators of a paywall info screen: the host activity, the top navigator, the
 * presenter, the profile target config and the links handler, each of which is rejected if null.
 * Its only behaviour is to create the default back-click listener, which is handed this
 * controller.
 */
package app.paywall.ui;

import android.app.Activity;
import android.view.View;

import ch.valneza.unity.inapp.domain.app.CartBlancheLinksHandler;
import ch.valneza.unity.paywall.config.UserProfileTargetConfig;

import app.navigation3.TopNavigatorController;
import app.paywall2.PaywallInfoPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PaywallInfoController {

  public final PaywallInfoPresenter paywallViewModel;
  public final TopNavigatorController topNavigatorController;

  /**
   * Starts as null; nothing in this class assigns or invokes it.
   */
  public Function0<Unit> onDismiss;
  /**
   * Mutable, so the default listener set in the constructor can be replaced after construction.
   */
  public View.OnClickListener backClickListener;

  public final CartBlancheLinksHandler cartBlancheLinksHandler;

  public final UserProfileTargetConfig userProfileTargetConfig;

  public final Activity activity;

  public PaywallInfoController(final Activity activity,
                               final TopNavigatorController topNavigatorController,
                               final PaywallInfoPresenter paywallViewModel,
                               final UserProfileTargetConfig userProfileTargetConfig,
                               final CartBlancheLinksHandler cartBlancheLinksHandler) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
    Intrinsics.checkNotNullParameter(paywallViewModel, "paywallViewModel");
    Intrinsics.checkNotNullParameter(userProfileTargetConfig, "userProfileTargetConfig");
    Intrinsics.checkNotNullParameter(cartBlancheLinksHandler, "cartBlancheLinksHandler");

    this.activity = activity;
    this.topNavigatorController = topNavigatorController;
    this.paywallViewModel = paywallViewModel;
    this.userProfileTargetConfig = userProfileTargetConfig;
    this.cartBlancheLinksHandler = cartBlancheLinksHandler;
    // Assigned last, once every final field is set, because the listener receives this controller
    // while it is still being built.
    this.backClickListener = new PaywallAccountClickListener(this);

  }
}
