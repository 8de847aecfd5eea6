/*
 * Callback with a typed result and an error hook that does nothing unless it is overridden.
 */
package ch.valneza.unity.disco.base.misc.helpers;

public abstract class UniversalCallback<T> {

    public abstract void onResult(T result);

    public void onError(){

    }
}
