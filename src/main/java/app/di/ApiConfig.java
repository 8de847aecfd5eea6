package app.di;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ApiConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * Origins are matched as exact strings, so each entry needs its scheme and no trailing slash.
     * The list comes from CollectionsKt.listOf and is shared by every caller.
     */
    public static final List<String> allowedOrigins = CollectionsKt.listOf(new String[]{"https://embed.streamboatserver.ch", "https://testing.streamboatserver.ch"});

    /**
     * Holds no state. The second constructor only takes the Kotlin default-argument marker and
     * ignores it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
