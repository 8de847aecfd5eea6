/*
 * Gson deserializer that builds an insertion-ordered map from a JSON object, decoding each value
 * as the map's value type, which it reads from the second type argument of the requested type.
 * Entries whose value is not a JSON object, or that decode to null, are left out. Any exception is
 * printed, and the entries collected up to that point are returned.
 */
package ch.valneza.unitysdk.data.remote.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class LinkedHashMapDeserializer<T> : JsonDeserializer<LinkedHashMap<String, T>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LinkedHashMap<String, T>? {

        val treeMap = LinkedHashMap<String, T>()

        try {
            if (json != null && json.isJsonObject) {
                val jsonObject = json.asJsonObject

                for (key in jsonObject.keySet()) {
                    val jsonElement = jsonObject.get(key)
                    var newT: T?

                    if (jsonElement.isJsonObject) {
                        // typeOfT must be parameterized, such as LinkedHashMap<String, Foo>, where
                        // index 1 gives Foo; a raw type makes this cast throw on the first object
                        // value, so the result is an empty map.
                        newT = if (context == null) null else context.deserialize<T>(
                            jsonElement,
                            (typeOfT as ParameterizedType).actualTypeArguments[1]
                        )
                        if (newT != null) {
                            treeMap[key] = newT
                        }
                    }
                }
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }

        // Never null, although the return type allows it: null or non-object input gives an empty
        // map.
        return treeMap
    }
}
