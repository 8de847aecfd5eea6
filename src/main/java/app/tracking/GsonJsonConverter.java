/*
 * Serializes any object to a JSON string with one Gson instance, and offers that conversion
 * through the JsonConverter interface.
 */
package app.tracking;

import app.device.info.BeagleLog;

import ch.brivetro.digital.tracking.JsonConverter;

import com.google.gson.Gson;

import java.io.IOException;

public class GsonJsonConverter implements JsonConverter<Object, String> {

    public final Gson gson = new Gson();

    @Override
    public String convert(Object value) throws IOException {
        // If serialization throws, the error is logged and null is returned instead of an
        // exception.
        String result = null;
        try {
            result = gson.toJson(value);
        }
        catch(Exception e){
            BeagleLog.logDebugException("GsonConverter","error convert to json string", e);
        }
        return result;
    }
}
