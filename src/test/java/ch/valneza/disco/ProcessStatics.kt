package ch.valneza.disco

import ch.brivetro.digital.BeagleNative
import com.melrefen.ILoggerOverlay
import com.melrefen.InternalAlvi

/**
 * The analytics SDK and the event logger are started once per process and keep static state;
 * every test starts a new application in the same process, so its application resets them first.
 */
object ProcessStatics {
    fun reset() {
        for (name in listOf("alviUI", "pendingLoggers")) {
            InternalAlvi::class.java.getDeclaredField(name).apply {
                isAccessible = true
                set(null, if (name == "alviUI") null else ArrayList<ILoggerOverlay>())
            }
        }
        BeagleNative.initialized = false
        BeagleNative.eventTrackers.clear()
        BeagleNative.environment = BeagleNative.Environment.PROD
        BeagleNative.config = null
    }
}
