/*
 * Supplies WhatsAppUtils objects through the Provider interface, with one shared factory reached
 * by create() and a fresh instance built on every get() or newInstance() call.
 */
package ch.valneza.unity.ui.misc.share;

import javax.inject.Provider;

public final class WhatsAppUtils_Factory implements Provider {
    @Override
    public WhatsAppUtils get() {
        return newInstance();
    }

    public static WhatsAppUtils_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static WhatsAppUtils newInstance() {
        return new WhatsAppUtils();
    }

    public static final class InstanceHolder {
        private static final WhatsAppUtils_Factory INSTANCE = new WhatsAppUtils_Factory();

        private InstanceHolder() {}
    }
}
