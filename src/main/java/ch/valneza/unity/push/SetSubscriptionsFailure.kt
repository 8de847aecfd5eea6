package ch.valneza.unity.push

/**
 * Failure implementation of a subscription update
 * */
fun setSubscriptionsFailure(
    callback: ((Boolean) -> Unit)?
){
    // A null callback makes this a no-op; otherwise the caller always receives false.
    callback?.invoke(false)
}
