package sdk.shared.core.storage

/**
 * The SDK's shared storage, reached through [instance].
 */
class Storage private constructor() {
    companion object {
        @JvmStatic
        val instance: Storage by lazy { Storage() }
    }
}
