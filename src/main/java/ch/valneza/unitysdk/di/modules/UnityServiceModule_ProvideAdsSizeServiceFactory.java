/*
 * Supplies AdSizeService objects by asking the shared UnityServiceModule.INSTANCE, and needs no
 * other dependency. One factory object is shared through a holder class, and get does no caching
 * of its own.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.AdSizeService;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityServiceModule_ProvideAdsSizeServiceFactory implements Provider<AdSizeService> {

    public static UnityServiceModule_ProvideAdsSizeServiceFactory create(){
        return InstanceHolder.INSTANCE;
    }

    public static AdSizeService provideAdsSizeService(){
        // requireNonNull turns a null result from the module into a NullPointerException with this
        // message, so callers never receive null.
        return Objects.requireNonNull(UnityServiceModule.INSTANCE.provideAdsSizeService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AdSizeService get() {
        return provideAdsSizeService();
    }

    public static final class InstanceHolder{
        /**
         * Created once, the first time InstanceHolder is initialised, which happens on the first
         * create call, so every create call returns this same object.
         */
        private static final UnityServiceModule_ProvideAdsSizeServiceFactory INSTANCE = new UnityServiceModule_ProvideAdsSizeServiceFactory();

        private InstanceHolder() {}
    }
}
