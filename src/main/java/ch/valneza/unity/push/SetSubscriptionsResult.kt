package ch.valneza.unity.push

/**
 * Success implementation of a subscription update
 * */
fun setSubscriptionsResult(
    callback: (Boolean) -> Unit,
    result: Boolean
){
    // The success result is passed through unchanged, so a false value still reaches the caller.
    callback.invoke(result)
}
