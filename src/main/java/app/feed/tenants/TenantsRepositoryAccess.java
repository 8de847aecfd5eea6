/*
 * Holds a static accessor declared to return a UnityRepository and an empty static method; calling
 * the accessor throws instead of returning.
 */
package app.feed.tenants;

import ch.valneza.unitysdk.data.repository.UnityRepository;

public final class TenantsRepositoryAccess {

    public static final UnityRepository access$getRepository$p(TenantsRepositoryAccess instance) {
        throw null;
    }

    public static void getTenantsSource$annotations() {
    }
}
