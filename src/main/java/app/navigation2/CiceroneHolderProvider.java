/*
 * Provider that returns a fresh CiceroneHolder, with its own empty tag map, on every get.
 */
package app.navigation2;

import javax.inject.Provider;

public final class CiceroneHolderProvider implements Provider {

    public static final class Holder {
        /**
         * Has no fields, so sharing it shares no holder.
         */
        public static final CiceroneHolderProvider INSTANCE = new CiceroneHolderProvider();
    }

    @Override
    public Object get() {
        return new CiceroneHolder();
    }
}
