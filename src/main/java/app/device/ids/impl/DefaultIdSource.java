package app.device.ids.impl;

import app.device.ids.IdSource;

/**
 * The default source: the advertising id of Google Play services.
 */
public final class DefaultIdSource implements IdSource {
    public static final DefaultIdSource INSTANCE = new DefaultIdSource();

    private DefaultIdSource() {
    }
}
