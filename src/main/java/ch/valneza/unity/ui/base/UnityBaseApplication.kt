/*
 * Abstract application that builds its Dagger base component lazily, injects its own managers from
 * it in onCreate, then runs the app initializers. Subclasses supply the target config and may
 * replace the tenant-specific module; both are used only once, when the component is built. String
 * resources reach callers through the same component. The steps in onCreate must keep their order:
 * publish the instance, inject, then initialize.
 */
package ch.valneza.unity.ui.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import ch.valneza.unity.domain.di.UnityTenantSpecificModule
import ch.valneza.unity.domain.misc.app.AppInstanceHolder
import ch.valneza.unity.domain.misc.string.UnityStringSource
import ch.valneza.unity.domain.misc.string.UnityStringSourceProvider
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.di.BaseUnityModule
import ch.valneza.unity.ui.base.di.DaggerUnityBaseAppComponent
import ch.valneza.unity.ui.base.di.UnityBaseAppComponent
import ch.valneza.unity.ui.base.initializers.UnityInitializers
import javax.inject.Inject

abstract class UnityBaseApplication : Application(), UnityStringSourceProvider {

    @Inject
    lateinit var adsManager : UnityAdsManager
    /**
     * Wraps this application and the given config in the base module; called only while the
     * component is first built.
     */
    fun getBaseUnityModule(unityTargetConfig: UnityTargetConfig): BaseUnityModule {
        return BaseUnityModule(this, unityTargetConfig)
    }
    /**
     * Override to supply a different tenant module; it is read only once, when the component is
     * first built.
     */
    open  fun getUnityTenantsSpecificInfoModule(): UnityTenantSpecificModule {
        return UnityTenantSpecificModule()
    }

    /**
     * Null until the first call to provideUnityBaseComponent, which fills it.
     */
    private  var baseComponent:  UnityBaseAppComponent? = null

    @Inject
    lateinit var applicationStateManager: ApplicationStateManager

    @Inject
    lateinit var  firebaseConfigManager: FirebaseConfigManager

    @Inject
    lateinit var   unityInitializers: UnityInitializers

    /**
     * Resolved through the component on each read, so reading it before onCreate builds the
     * component early.
     */
    override val unitStringSource: UnityStringSource
       get() = provideUnityBaseComponent().provideUnityString()

    override fun onCreate() {
        super.onCreate()
        // Set before the component is built and injected, so anything that reads AppInstanceHolder
        // during that work sees this instance.
        AppInstanceHolder.application = this

       provideUnityBaseComponent().inject(this)

        // Must come after inject, because unityInitializers is a lateinit field that throws if
        // read before injection.
        unityInitializers.init(this)
    }

    open fun provideUnityBaseComponent(): UnityBaseAppComponent {
        // Built on the first call from onCreate or unitStringSource; later calls return the same
        // instance.
        if (baseComponent == null) {
            baseComponent = DaggerUnityBaseAppComponent.builder()
                .baseUnityModule(getBaseUnityModule(getUnityTargetConfig()))
                .unityTenantSpecificModule(getUnityTenantsSpecificInfoModule())
                .build()
        }
        return baseComponent!!
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called after the base context is attached, since MultiDex.install works through the
        // application's context.
        MultiDex.install(this)
    }

    /**
     * Supplies the config passed into the base module when the component is first built.
     */
    abstract fun getUnityTargetConfig(): UnityTargetConfig
}
