/*
 * Concrete Dispatcher with no additions, giving an instantiable form of the abstract base.
 */
package o.tasks.queue;

public class SimpleDispatcher extends Dispatcher {
}
