package ch.valneza.disco

import androidx.arch.core.internal.SafeIterableMap
import androidx.core.app.JobIntentService
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import ch.brivetro.digital.BeagleNative
import ch.dordario.apgconnect.APGSDKManager
import com.melrefen.ILoggerOverlay
import com.melrefen.InternalAlvi
import com.melrefen.internal.ApplicationStateController

/**
 * The analytics SDK, the event logger, the ad-targeting SDK, the push listeners, the job services'
 * work enqueuers and the process lifecycle are set up once per process and keep static state; every
 * test starts a new application in the same process, so its application resets them first.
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
        app.push.MessagingListeners.listeners.clear()
        for (name in listOf("instance", "sAPIToken")) {
            APGSDKManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // JobIntentService keeps each service's work enqueuer, and with it an earlier application's
        // job scheduler.
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The process lifecycle's observers belong to earlier applications, except the event
        // logger's state controller, which a process registers once: a new registry with it.
        val registryField = ProcessLifecycleOwner::class.java.getDeclaredField("mRegistry").apply { isAccessible = true }
        val kept = (LifecycleRegistry::class.java.getDeclaredField("mObserverMap").apply { isAccessible = true }
            .get(registryField.get(ProcessLifecycleOwner.get())) as SafeIterableMap<*, *>)
            .map { it.key as LifecycleObserver }.filter { it.javaClass.enclosingClass == ApplicationStateController::class.java }
        val registry = LifecycleRegistry(ProcessLifecycleOwner.get())
        registryField.set(ProcessLifecycleOwner.get(), registry)
        kept.forEach { registry.addObserver(it) }
    }
}
