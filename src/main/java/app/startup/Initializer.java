/*
 * Contract for a component factory and the initializers it needs first.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {

    List<Class<? extends Initializer<?>>> dependencies();

    T create(Context context);

}
