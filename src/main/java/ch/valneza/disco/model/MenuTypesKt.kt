package ch.valneza.disco.model

// Finds the enum constant whose mapped value equals the given value
inline fun <reified T : Enum<T>, V> ((T) -> V).find(value: V): T? =
        enumValues<T>().firstOrNull { this(it) == value }
