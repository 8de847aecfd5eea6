package ch.valneza.disco.misc.appintializers;

import kotlin.jvm.functions.Function0;

/**
 * The push library configuration that PushInitObserver hands to UnityPushApi.updateConfiguration:
 * read when the library asks for it, from the Remote Config "push_library" value.
 */
public final class PushLibraryConfigSupplier implements Function0<String> {
    public final PushInitializer pushInitializer;

    public PushLibraryConfigSupplier(PushInitializer pushInitializer) {
        this.pushInitializer = pushInitializer;
    }

    @Override
    public String invoke() {
        return pushInitializer.getFirebaseValuesProvider().getPushLibraryConfig();
    }
}
