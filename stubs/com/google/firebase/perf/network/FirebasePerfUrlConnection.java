// Stand-in for Firebase Performance's URLConnection instrumentation (com.google.firebase:firebase-perf),
// which no registry serves: the stream is opened as it is, without performance traces.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
