/*
 * Gson model of one push group from configuration, open so PushGroupItemSub can add subscription
 * state; each field maps to the JSON key in its annotation and has a default.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

open class PushGroupItem(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("label")
    var label: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("info")
    var info: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("onlyShowWhenLoggedIn")
    var onlyShowWhenLoggedIn: Boolean = true,
    @SerializedName("default")
    var default: Boolean = false,
    @SerializedName("priority")
    var priority: Boolean? = null,

)
