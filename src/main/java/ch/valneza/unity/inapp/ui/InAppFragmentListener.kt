/*
 * Callbacks the purchase screen fires for registration, info, FAQ and contact taps.
 */
package ch.valneza.unity.inapp.ui

interface InAppFragmentListener {

    fun aboRegisterClick(isPurchaseLogin : Boolean)

    fun aboInfoClick()

    fun aboFAQClick()

    fun aboContactClick()


}
