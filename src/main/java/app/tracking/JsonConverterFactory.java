/*
 * Hands out the same GsonJsonConverter instance, held in one field, on every objectToJsonConverter
 * call.
 */
package app.tracking;

import ch.brivetro.digital.tracking.JsonConverter;

public class JsonConverterFactory extends JsonConverter.Factory {

    public final GsonJsonConverter converter = new GsonJsonConverter();

    @Override
    public JsonConverter<Object, String> objectToJsonConverter() {
        return converter;
    }
}
