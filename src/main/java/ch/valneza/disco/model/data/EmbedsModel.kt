/*
 * Embed data parsed by Gson. Only url is non-nullable, and mobileHeight maps to the JSON key
 * mobileheight.
 */
package ch.valneza.disco.model.data

import com.google.gson.annotations.SerializedName

data class EmbedsModel(

		@field:SerializedName("mobileheight")
		val mobileHeight: Int? = null,

		val title : String? = null,

		val description : String? = null,

		val url: String,

		val marginBottomSize: String? = null,

		val ctaLink : String? = null,
		val ctaButtonText : String? = null
)
