package app.audience.cache;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type whose equality, hash and text form carry no fields: any two instances compare equal
 * and share hash 0.
 */
public final class Audiences {


    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj instanceof Audiences) {
            if (Intrinsics.areEqual((Object) null, null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {

        return 0;
    }

    @Override
    public String toString() {

        return "Audiences(audiences=null)";
    }
}
