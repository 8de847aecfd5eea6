/*
 * Gson maps the layout-site-mapping key to a nullable list of SiteConfig.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class SectionConfig(
        @SerializedName("layout-site-mapping")
        val siteMapping: List<SiteConfig>? = null
)
