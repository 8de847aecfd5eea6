/*
 * Runs an action behind a login gate: when a navigator is attached, reports the wall enabled and
 * the session is logged out, it opens the login wall and runs onLoggedIn or onNotLoggedIn
 * according to the result; otherwise onLoggedIn runs at once.
 */
package ch.valneza.unity.domain.usecases.app.loginwall

import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo
import timber.log.Timber

class UnityLoginWallImpl(
    private var sessionInfo: UnityUserSessionInfo,
    private var navigation: UnityLoginWallNavigator?,
) : UnityLoginWall {

  override fun afterLogIn(onLoggedIn: () -> Unit, onNotLoggedIn: (() -> Unit)?) {
    if (navigation == null) {
      Timber.d("UnityLoginWallNavigator not attached. Check UnityLoginWallModule initialization")
    }

    // A missing navigator counts as a disabled wall, so the action is not blocked.
    val isWallOn = navigation?.isLoginWallEnabled ?: false

    if (navigation != null && isWallOn && !sessionInfo.isLoggedIn) {
      navigation?.openLoginWall { loggedIn ->
        if (loggedIn) {
          onLoggedIn()
        } else {
          onNotLoggedIn?.invoke()
        }
      }
    } else {
      onLoggedIn()
    }
  }

}
