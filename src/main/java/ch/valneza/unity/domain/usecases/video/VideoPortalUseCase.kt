/*
 * Reads ad and video settings from the remote config provider and decides whether a story's video
 * portal link applies.
 */
package ch.valneza.unity.domain.usecases.video

import ch.valneza.unity.sdk.model.data.firebase.AdConfig
import ch.valneza.unity.sdk.model.data.firebase.VideoConfig
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

class VideoPortalUseCase(
    private val fbConfigValuesProvider: UnityFBConfigValuesProvider
) {

    fun getAdConfig(): AdConfig? {
        return fbConfigValuesProvider.adConfig
    }

    fun getVideoConfig(): VideoConfig? {
        return fbConfigValuesProvider.videoConfig
    }

    /**
     * Example: "" or "0" gives false; "42" gives true only when enabledVideoportalLink is true,
     * and a missing config counts as false.
     */
    fun isUseVideoPortalLinkInStoryDetails(metadataId: String?)
        = !(metadataId.isNullOrEmpty() || metadataId == "0")
            && getVideoConfig()?.settings?.enabledVideoportalLink == true

}
