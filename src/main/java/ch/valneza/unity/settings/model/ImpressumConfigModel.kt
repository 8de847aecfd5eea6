/*
 * Gson-mapped impressum config; supportMail reads JSON "support_mail", null when absent.
 */
package ch.valneza.unity.settings.model

import com.google.gson.annotations.SerializedName

class ImpressumConfigModel(
    @SerializedName("support_mail") val supportMail: String? = null
)
