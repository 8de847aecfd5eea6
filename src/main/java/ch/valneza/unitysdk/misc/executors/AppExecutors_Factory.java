/*
 * Supplies AppExecutors through its no-argument constructor. The factory itself is one shared
 * holder instance, but each get creates a separate AppExecutors.
 */
package ch.valneza.unitysdk.misc.executors;

import javax.inject.Provider;

public final class AppExecutors_Factory implements Provider<AppExecutors> {

    public static AppExecutors_Factory create(){
        return InstanceHolder.INSTANCE;
    }

    public static AppExecutors newInstance(){
        return new AppExecutors();
    }

    @Override
    public AppExecutors get() {
        return newInstance();
    }

    public static final class InstanceHolder{
        private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

        private InstanceHolder() {}
    }
}
