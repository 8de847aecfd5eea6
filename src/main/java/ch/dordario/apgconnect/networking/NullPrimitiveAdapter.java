package ch.dordario.apgconnect.networking;

import com.squareup.moshi.FromJson;

/**
 * A custom adapter for moshi to prevent unwanted null exceptions in Java when converting the JSON into POJOs.
 */
public class NullPrimitiveAdapter {

    @FromJson
    public boolean booleanFromJson(Boolean value) {
        return value == null ? false : value;
    }

    @FromJson
    public double doubleFromJson(Double value) {
        return value == null ? 0 : value;
    }

    @FromJson
    public int intFromJson(Integer value) {
        return value == null ? 0 : value;
    }
}
