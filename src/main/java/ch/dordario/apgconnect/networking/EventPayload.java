package ch.dordario.apgconnect.networking;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The data sent along with publisher and GPS events.
 */
public class EventPayload implements Parcelable {

    public HashMap<String, Serializable> payloadMap;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(payloadMap);
    }

    public EventPayload(HashMap<String, Serializable> customPayloadMap) {
        payloadMap = customPayloadMap;
    }

    public static final Parcelable.Creator<EventPayload> CREATOR
            = new Parcelable.Creator<EventPayload>() {
        public EventPayload createFromParcel(Parcel in) {
            return new EventPayload(in);
        }

        public EventPayload[] newArray(int size) {
            return new EventPayload[size];
        }
    };

    public EventPayload(Parcel in) {
        payloadMap = (HashMap<String, Serializable>) in.readValue(HashMap.class.getClassLoader());
    }
}
