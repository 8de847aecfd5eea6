package ch.valneza.unity.push

/**
 * Failure implementation of a single-channel unsubscription
 * */
fun unsubscribeSingleFailure(callback: ((Boolean) -> Unit)?) {
    // A null callback is skipped; otherwise the caller always receives false.
    callback?.invoke(false)
}
