/*
 * Base class storing its concrete subclass's canonical name at construction, null for anonymous
 * classes.
 */
package o.tasks.queue;

public abstract class CanonicalNamed {

    public String canonicalName;

    public CanonicalNamed() {
        this.canonicalName = getClass().getCanonicalName();
    }

}
