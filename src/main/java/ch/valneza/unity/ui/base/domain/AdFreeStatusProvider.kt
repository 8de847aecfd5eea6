/*
 * Reports ad-free status to AdStatusController, which holds it through a weak reference.
 */
package ch.valneza.unity.ui.base.domain

interface AdFreeStatusProvider {

    fun isAdFree(): Boolean
}
