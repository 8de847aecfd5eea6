/*
 * Gson adapter that keeps a JSON value as raw text rather than mapping it to fields.
 */
package ch.valneza.unity.sdk.model.json

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class RawJsonAdapter : TypeAdapter<String>() {

    override fun read(reader: JsonReader?): String =
        JsonParser.parseReader(reader).toString()

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: String?) {
        // Writes the string verbatim as JSON, unquoted and unescaped.
        out?.jsonValue(value)
    }
}
