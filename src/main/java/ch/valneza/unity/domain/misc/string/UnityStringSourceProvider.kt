package ch.valneza.unity.domain.misc.string

/**
 * Lets a component expose one UnityStringSource for others to read.
 */
interface UnityStringSourceProvider {
    val unitStringSource: UnityStringSource
}
