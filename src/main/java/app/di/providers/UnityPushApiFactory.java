/*
 * Creates a new UnityPushApi from the Context supplied by contextProvider each time get runs. The
 * ContextModule holds no state and is only null-checked.
 */
package app.di.providers;

import android.content.Context;

import ch.valneza.unity.push.UnityPushApi;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class UnityPushApiFactory implements Provider {

    public final ContextModule module;

    public final Provider<Context> contextProvider;

    public UnityPushApiFactory(ContextModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        ContextModule instance = this.module;
        Context context = contextProvider.get();
        Objects.requireNonNull(instance);
        // A null context stops construction here, before UnityPushApi receives it.
        Intrinsics.checkNotNullParameter(context, "context");
        return new UnityPushApi(context);
    }
}
