package ch.valneza.unity.push

/**
 * Success implementation of a single-channel subscription
 * */
fun subscribeSingleResult(callback: (Boolean) -> Unit, result: Boolean) {
    // The success result is passed through as given, so false can arrive here too.
    callback.invoke(result)
}
