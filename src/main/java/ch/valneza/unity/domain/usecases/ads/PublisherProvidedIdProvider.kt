/*
 * Returns the UnityBrivetroManager client reference as the publisher-provided ID, asking for it
 * again on each call.
 */
package ch.valneza.unity.domain.usecases.ads

import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager

class PublisherProvidedIdProvider(private val tdaManager: UnityBrivetroManager) {

    fun getPublisherProvidedId() = tdaManager.getClientRef()

}
