/*
 * A Serializable pair of pattern and replacement strings, read by Gson from the keys pattern and
 * replacementString.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NowVideoDomainReplacement : Serializable {
    @SerializedName("pattern")
    var pattern: String? = null
    @SerializedName("replacementString")
    var replacement: String? = null
}
