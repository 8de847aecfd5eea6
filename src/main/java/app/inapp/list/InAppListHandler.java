/*
 * Kotlin callback that casts its argument to a List and passes it to
 * InAppManager.applyProductInfo, returning null; an argument that is not a List fails the cast.
 */
package app.inapp.list;

import ch.valneza.unity.inapp.domain.inapp.InAppManager;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class InAppListHandler implements Function1 {
    public final InAppManager manager;

    public InAppListHandler(InAppManager inAppManager) {
        this.manager = inAppManager;
    }

    @Override
    public final Object invoke(Object obj) {
        InAppManager inAppManager = this.manager;
        List it = (List) obj;
        inAppManager.applyProductInfo(it);
        return null;
    }
}
