package ch.valneza.unity.domain.usecases.app.loginwall

/**
 * Supplies the wall's on/off state and opens the login flow.
 */
interface UnityLoginWallNavigator {
  val isLoginWallEnabled: Boolean

  /**
   * onLoggedInCallback receives whether the user ended up logged in
   */
  fun openLoginWall(onLoggedInCallback: ((Boolean) -> Unit)? = null)
}
