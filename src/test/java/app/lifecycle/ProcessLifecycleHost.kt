package app.lifecycle

import android.app.Application
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import android.os.Looper
import ch.brivetro.digital.BeagleNative
import org.robolectric.Shadows.shadowOf
import ch.brivetro.digital.utils.AppLifecycleObserver
import ch.valneza.disco.DiscoApplication
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import com.melrefen.internal.ApplicationStateController
import java.lang.ref.WeakReference

/**
 * On a device the lifecycle-process library's provider (ProcessLifecycleOwnerInitializer, from the
 * merged manifest) attaches the process lifecycle to the application before Application.onCreate.
 * Robolectric installs no content providers, and every test starts a new application in the same
 * process, so the process lifecycle is started again here for each application, from no started
 * activity, keeping only the observers that a process registers once (those of the analytics SDK
 * and of the event logger).
 */
object ProcessLifecycleHost {
    private var attachedTo = WeakReference<Application>(null)

    /** Before Application.onCreate, as on a device. */
    fun attach(app: Application) {
        if (attachedTo.get() === app) return
        attachedTo = WeakReference(app)
        // What the application posted when it started (the SDK adds its observer so) runs first.
        shadowOf(Looper.getMainLooper()).idle()
        val owner = ProcessLifecycleOwner.get()
        val type = ProcessLifecycleOwner::class.java
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val old = field("mRegistry").get(owner) as LifecycleRegistry
        val processWide = LifecycleRegistry::class.java.getDeclaredField("mObserverMap").apply { isAccessible = true }
            .get(old).let { map -> (map as SafeIterableMap<*, *>).map { it.key as LifecycleObserver } }
            .filter { it is AppLifecycleObserver || it.javaClass.enclosingClass == ApplicationStateController::class.java }
        field("mStartedCounter").set(owner, 0)
        field("mResumedCounter").set(owner, 0)
        field("mPauseSent").set(owner, true)
        field("mStopSent").set(owner, true)
        val registry = LifecycleRegistry(owner)
        field("mRegistry").set(owner, registry)
        type.getDeclaredMethod("init", android.content.Context::class.java).apply { isAccessible = true }.invoke(null, app)
        processWide.forEach { registry.addObserver(it) }
        // The SDK adds its observer once per process, in a post that an earlier test may have left
        // unrun; in a new process it runs.
        if (processWide.none { it is AppLifecycleObserver }) registry.addObserver(AppLifecycleObserver(BeagleNative.appLifecycle))
    }

    /**
     * In a test, after the application started: attaches it, and the application's state manager
     * (which observes the process lifecycle from Application.onCreate) observes it again.
     */
    fun attachStarted(app: DiscoApplication) {
        if (attachedTo.get() === app) return
        attach(app)
        ApplicationStateManager::class.java.getDeclaredMethod("setupLifecycleListener").apply { isAccessible = true }
            .invoke(DiscoApplication.getApplicationComponent().provideApplicationStateManager())
    }
}
