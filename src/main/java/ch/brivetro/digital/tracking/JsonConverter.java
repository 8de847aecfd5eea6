/*
 * Converts objects to JSON strings. The factory's default converter is null, so a subclass must
 * supply one.
 */
package ch.brivetro.digital.tracking;

import java.io.IOException;

public interface JsonConverter<F, T> {

    String convert(F object) throws IOException;

    abstract class Factory {

        public JsonConverter<Object, String> objectToJsonConverter() {
            return null;
        }
    }

}
