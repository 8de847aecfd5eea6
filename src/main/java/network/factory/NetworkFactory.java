/*
 * Builds a NetworkClient or NetworkRequest.Builder by reflection from a class held in a static
 * field, so callers can swap the implementation by assigning clientClass or requestBuilderClass
 * before calling the create methods. While a field is still null, the OkHttp implementation is
 * stored in it and kept from then on. Each call returns a new instance, or null when construction
 * fails.
 */
package network.factory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import tv.melsadex.network.NetworkClient;
import tv.melsadex.network.NetworkRequest;
import tv.melsadex.network.okhttp.OkHttpNetworkClient;
import tv.melsadex.network.okhttp.OkHttpNetworkRequest;

public class NetworkFactory {
    /**
     * Static and so shared by every factory instance; a value set here takes effect on the next
     * createClient call.
     */
    public static Class <? extends NetworkClient> clientClass;
    public static Class <? extends NetworkRequest.Builder> requestBuilderClass;

    public NetworkClient createClient() {
        try {
            if (clientClass == null) {
                clientClass = OkHttpNetworkClient.class;
            }
            @SuppressWarnings("unchecked")
            Constructor<NetworkClient> constructor = (Constructor<NetworkClient>) clientClass.getConstructors()[0];
            return constructor.newInstance();
        } catch (Exception e){
            if (e instanceof InstantiationException || e instanceof IllegalAccessException ||
                    e instanceof InvocationTargetException) {
                new InstantiationException("Unable to instantiate the " + NetworkClient.class.getSimpleName())
                        .printStackTrace();
            } else if (e instanceof ClassCastException) {
                new InstantiationException(
                        "Unable to cast the given client to " + NetworkClient.class.getSimpleName())
                        .printStackTrace();
            }
        }
        return null;
    }

    public NetworkRequest.Builder createRequestBuilder() {
        try {
            if (requestBuilderClass == null) {
                requestBuilderClass = OkHttpNetworkRequest.Builder.class;
            }
            @SuppressWarnings("unchecked")
            Constructor<NetworkRequest.Builder> constructor = (Constructor<NetworkRequest.Builder>) requestBuilderClass.getConstructors()[0];
            return constructor.newInstance();
        } catch (Exception e){
            if (e instanceof InstantiationException || e instanceof IllegalAccessException ||
                    e instanceof InvocationTargetException) {
                new InstantiationException("Unable to instantiate the " + NetworkRequest.Builder.class.getSimpleName())
                        .printStackTrace();
            } else if (e instanceof ClassCastException) {
                new InstantiationException(
                        "Unable to cast the given client to " + NetworkRequest.Builder.class.getSimpleName())
                        .printStackTrace();
            }
        }
        return null;
    }
}
