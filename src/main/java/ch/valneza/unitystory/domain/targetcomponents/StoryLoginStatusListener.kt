/*
 * Single-method callback reporting whether the user is now logged in.
 */
package ch.valneza.unitystory.domain.targetcomponents

fun interface StoryLoginStatusListener {

    fun onLoginStatusChanged(isUserLoggedIn: Boolean)
}
