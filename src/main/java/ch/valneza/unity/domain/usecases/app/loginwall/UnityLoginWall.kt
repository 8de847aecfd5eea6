package ch.valneza.unity.domain.usecases.app.loginwall

/**
 *
 * For usage in case when user should be logged in to perform certain action
 */
interface UnityLoginWall {

  /**
   * will be invoked after login.
   * or immediately if user already logged in or login wall is disabled
   *
   * onNotLoggedIn can be null if appropriate step is considered
   */
  fun afterLogIn(onLoggedIn: () -> Unit, onNotLoggedIn: (() -> Unit)? = null)
}
