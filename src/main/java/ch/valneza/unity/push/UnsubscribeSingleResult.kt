package ch.valneza.unity.push

/**
 * Success implementation of a single-channel unsubscription
 * */
fun unsubscribeSingleResult(callback: (Boolean) -> Unit, result: Boolean) {
    // The success result is passed through unchanged, including false.
    callback.invoke(result)
}
