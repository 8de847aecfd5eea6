/*
 * Mutable caption style settings that Gson fills by key; being Serializable, instances can pass
 * through Java serialization.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class JwCaptions : Serializable {

    /**
     * Each field starts null and stays so unless the JSON sets it.
     */
    @SerializedName("windowOpacity")
    var windowOpacity: String? = null

    @SerializedName("fontName")
    var fontName: String? = null

    @SerializedName("windowColor")
    var windowColor: String? = null

    @SerializedName("textOpacity")
    var textOpacity: String? = null

    /**
     * Font size is the only numeric field; colors and opacities stay strings.
     */
    @SerializedName("fontSize")
    var fontSize: Int? = null

    @SerializedName("textColor")
    var textColor: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("edgeStyle")
    var edgeStyle: String? = null

    @SerializedName("bgOpacity")
    var bgOpacity: String? = null
}
