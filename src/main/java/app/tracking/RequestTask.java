/*
 * Runnable that stores a request and an OkHttp Response. run reads the request and a markdown
 * media type constant, and throws NullPointerException if the request is null.
 */
package app.tracking;

import ch.brivetro.digital.tracking.Request;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.Response;

public class RequestTask implements Runnable {

    public final Request request;
    public final Response callback;

    /**
     * Default class constructor.
     * @param request given request
     * @param callback request callback
     */
    public RequestTask(Request request, Response callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        Request request = this.request;
        MediaType mediaType = Request.MEDIA_TYPE_MARKDOWN;
        Objects.requireNonNull(request);
    }

}
