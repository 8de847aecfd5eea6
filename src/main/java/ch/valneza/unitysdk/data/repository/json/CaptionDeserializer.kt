/*
 * Parses a caption that arrives either as a bare JSON string or as an object with text and an
 * elements array, handing the array to the Gson context as a list of article elements. Any parse
 * error is printed and swallowed, so the caller always gets a Caption, possibly only partly
 * filled.
 */
package ch.valneza.unitysdk.data.repository.json

import ch.valneza.unity.sdk.model.data.Caption
import ch.valneza.unity.sdk.model.data.UnityArticle

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Custom deserializer for [Caption] objects.
 *
 * @suppress
 */
internal class CaptionDeserializer : JsonDeserializer<Caption?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): Caption? {
        val returnObj = Caption()
        try {
            if (json?.isJsonPrimitive == true) {
                if (json.asJsonPrimitive.isString)
                    returnObj.text = json.asJsonPrimitive.asString
            } else if (json?.isJsonObject == true) {
                val jsonObject = json.asJsonObject
                // If "text" is absent the null element throws here, the catch runs and elements
                // stay unset.
                returnObj.text = jsonObject["text"].asString
                val elementType = object : TypeToken<List<UnityArticle.Element?>?>() {}.type
                returnObj.elements = context?.deserialize(
                    jsonObject.getAsJsonArray("elements"),
                    elementType
                )
            }
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
        return returnObj
    }
}
