/*
 * Generic wrapper keeping one instance of a Dispatcher subtype in a public field.
 */
package o.tasks.queue;

public class DispatcherHolder<T extends Dispatcher> {

    public T dispatcher;

    public DispatcherHolder(T dispatcher) {
        this.dispatcher = dispatcher;
    }

}
