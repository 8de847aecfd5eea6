/*
 * Keeps one Cicerone per container tag in a HashMap, so navigators asking with the same tag share
 * one router and navigator holder. A Cicerone is created from the given router only on the first
 * request for a tag.
 */
package app.navigation2;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class CiceroneHolder {
    public final HashMap<String, Cicerone<Router>> containers = new HashMap<>();

    public final Cicerone<Router> getOrCreateCicerone(String containerTag, Router router) {
        Intrinsics.checkNotNullParameter(containerTag, "containerTag");
        Intrinsics.checkNotNullParameter(router, "router");
        // Example: a first call with tag A and router r1 stores a Cicerone over r1; a later call
        // with tag A and router r2 returns that same Cicerone, still over r1.
        if (!this.containers.containsKey(containerTag)) {
            Map<String, Cicerone<Router>> containers = this.containers;
            Cicerone<Router> create = Cicerone.create(router);
            Intrinsics.checkNotNullExpressionValue(create, "create(router)");
            containers.put(containerTag, create);
        }
        Cicerone<Router> holder = this.containers.get(containerTag);
        // Holds after the put above, as Cicerone.create's result is checked non-null before it is
        // stored.
        Intrinsics.checkNotNull(holder);
        return holder;
    }
}
