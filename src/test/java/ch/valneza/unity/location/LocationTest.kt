package ch.valneza.unity.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.location.injection.LocationInfoHolder
import app.location.injection.LocationInfoImpl
import ch.valneza.disco.R
import ch.valneza.disco.domain.initializers.LocationInfoInitializer
import ch.valneza.unity.disco.base.data.local.PermissionPreferences
import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences
import ch.valneza.unity.location.data.LocationPreferences
import ch.valneza.unity.location.domain.LocationFinder
import ch.valneza.unity.location.domain.LocationPermissionRequestManager
import ch.valneza.unity.location.domain.initializers.LocationActivityInitializer
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker
import ch.valneza.unity.location.prompt.domain.LocationPromptContentProvider
import ch.valneza.unity.location.prompt.model.LocationPromptModel
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.misc.executors.AppExecutors
import com.google.gson.Gson
import ch.valneza.contentserver.ContentServer
import ch.valneza.geoserver.GeoServer
import ch.valneza.unity.domain.config.UnityApgGeoConfig
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityTdaConfig
import ch.valneza.unity.domain.di.UnityTenantSpecificModule
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.config.UnityAdsParameters
import ch.valneza.unity.ui.base.config.UnityBbwAdsConfig
import ch.valneza.unity.ui.base.config.UnityDfpAdsConfig
import ch.valneza.unity.ui.base.config.UnityMelsadexConfig
import ch.valneza.unity.ui.base.config.UnityPrerollAdsConfig
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.config.UnityUIConfig
import ch.valneza.unity.ui.base.config.UnityUIStoryConfig
import ch.valneza.unity.ui.base.di.UnityBaseAppComponent
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unity.domain.usecases.weather.UnityWeatherInfoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.BeforeClass
import java.io.FileInputStream
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The location job on an activity, wired as the activity component wires it for MainActivity
 * (LocationActivityInitializer, LocationInfoInitializer, one PermissionManager and LocationFinder)
 * on the unity base graph that DiscoApplication extends, with the app's LocationInfoHolder as its
 * location info; the device's location comes from Robolectric's LocationManager through the fused
 * client, the weather and geo answers from the content and geo stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = LocationTest.LocationApplication::class,
    shadows = [PlayServicesShadows.ShadowGoogleApiAvailability::class, PlayServicesShadows.ShadowLocationServices::class]
)
class LocationTest {

    class LocationApplication : UnityBaseApplication() {
        val locationInfoHolder = LocationInfoHolder()

        override fun getUnityTenantsSpecificInfoModule() = object : UnityTenantSpecificModule() {
            override fun provideUnityLocationInfo(): UnityLocationInfo = locationInfoHolder
        }

        override fun getUnityTargetConfig() = UnityTargetConfig(
            adsParameters = UnityAdsParameters(
                dfp = UnityDfpAdsConfig(R.layout.unity_ad_view, "${content.baseUrl}ads/sizes", getString(R.string.base_ad_unit)),
                bbw = UnityBbwAdsConfig(R.layout.unity_ad_view, false),
                melsadex = UnityMelsadexConfig(R.layout.unity_ad_view, null, false),
                preroll = UnityPrerollAdsConfig()
            ),
            unityUIConfig = UnityUIConfig(getString(R.string.cmd_deep_link_host), getString(R.string.app_scheme)),
            unityUIStoryConfig = UnityUIStoryConfig("${content.baseUrl}story/", "${content.baseUrl}story/"),
            unityDomainConfig = UnityDomainConfig(
                appName = getString(R.string.app_name),
                appVersionName = "1",
                appVersionCode = "1",
                debug = false,
                userAgentName = getString(R.string.user_agent_name),
                ttsLocale = Locale.GERMAN,
                tdaConfig = UnityTdaConfig(getString(R.string.tda_app_id), getString(R.string.tda_target), "${geo.baseUrl}tda/geo"),
                apgGeoConfig = UnityApgGeoConfig(getString(R.string.apg_auth_token), "${geo.baseUrl}apg/geo/"),
                weatherMetaInfoEndpoint = "${content.baseUrl}weather/meta"
            ),
            unityDataConfig = UnityDataConfig(
                defaultApiEndpoints = ApiEndpoints(default = content.baseUrl, search = "${content.baseUrl}search/"),
                defaultRootURLs = RootURLs(null, null, null, null),
                tenantId = resources.getInteger(R.integer.tenant_id),
                storyActivityDefaultEndpoint = "${content.baseUrl}story/activity/",
                defaultWhitelistedCookieHosts = listOf("127.0.0.1")
            ),
            unityTenantsGroup = UnityTenantsGroup.DISCO
        )
    }

    companion object {
        lateinit var content: ContentServer
        lateinit var geo: GeoServer

        @BeforeClass
        @JvmStatic
        fun startServers() {
            content = ContentServer(FileInputStream("src/main/assets/" + ContentServer.DATA_ASSET), 0, 10).start()
            geo = GeoServer().start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            content.stop()
            geo.stop()
        }
    }

    private lateinit var app: LocationApplication
    private lateinit var component: UnityBaseAppComponent
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity
    private lateinit var permissionManager: PermissionManager
    private lateinit var finder: LocationFinder
    private lateinit var tracker: LocationPermissionResponseTracker
    private lateinit var wrapper: UnityLocationWrapper
    private lateinit var holder: LocationInfoHolder
    private val disk = Executors.newSingleThreadExecutor()
    private val tracked = mutableListOf<String>()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val tracking = object : UnityTrackingManager {
        override fun trackLocationEnable(hasGranted: Boolean) { tracked += "enable:$hasGranted" }
        override fun trackLocationHit(eventKey: String?) { tracked += "hit:$eventKey" }
        override fun trackLocationInteraction(eventKey: String?) { tracked += "interaction:$eventKey" }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as LocationApplication
        component = app.provideUnityBaseComponent()
        wrapper = component.provideUnityLocationProvider()
        holder = app.locationInfoHolder
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION, true)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

        controller = Robolectric.buildActivity(FragmentActivity::class.java)
        activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        permissionManager = PermissionManager(activity, PermissionPreferences(app))
        tracker = LocationPermissionResponseTracker(permissionManager, tracking)
        finder = LocationFinder(
            app, tracker, permissionManager, AppExecutors(disk),
            LocationPreferences(app, ObjectToStringConverter(Gson())), LocalConfigMessagesPreferences(app)
        )
        LocationActivityInitializer(LocationPermissionRequestManager(permissionManager, finder, activity, wrapper)).init(activity)
        LocationInfoInitializer(holder, LocationInfoImpl(finder, permissionManager)).init(activity)
    }

    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        accuracy = 20f
        time = System.currentTimeMillis()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /**
     * As the app does on resume: off the main thread, collecting the answers until [until] holds
     * (the weather flow stays open for later answers).
     */
    private fun updateWeather(weather: UnityWeatherInfoManager, until: () -> Boolean) {
        val update = CoroutineScope(Dispatchers.IO).launch { weather.updateWeatherMetaInfo() }
        waitFor { update.isCompleted || until() }
        update.cancel()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        disk.submit {}.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun grantedPermissionFindsTheLocationAndPassesItOn() {
        val geoTargeting = component.provideUnityBrivetroGeoManager()
        val weather = component.provideUnityWeatherInfoManager()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        controller.setup()
        idle()
        assertNull(holder.location)
        // No location, no weather asked for.
        updateWeather(weather) { false }
        assertEquals(emptyMap<String, String>(), weather.weatherInfo)

        val here = fix(47.37, 8.54)
        shadowOf(locationManager).simulateLocation(here)
        idle()

        assertEquals(here, holder.location)
        assertEquals(here, wrapper.lastKnownLocation)
        assertTrue(holder.isLocationEnabled)
        // The location goes on to the geo targeting and the weather info.
        waitFor { geoTargeting.tdaGeoInfo.isNotEmpty() }
        assertEquals(mapOf("geo_cell" to listOf("473_85")), geoTargeting.tdaGeoInfo)
        updateWeather(weather) { weather.weatherInfo.isNotEmpty() }
        assertEquals("local", weather.weatherInfo["provider"])

        // One fix per start: the updates stop after the first usable one.
        shadowOf(locationManager).simulateLocation(fix(46.0, 7.0))
        idle()
        assertEquals(here, holder.location)

        // The activity gone, the holder no longer answers for it.
        controller.pause().stop().destroy()
        assertNull(holder.location)
    }

    @Test
    fun promptRequestsThePermissionAndARefusalIsRecorded() {
        controller.setup()
        val prompt = LocationPromptDialogFragment.newInstance("board_location_1").apply {
            promptContentProvider = LocationPromptContentProvider(StringProvider(app), permissionManager, LocalConfigMessagesPreferences(app))
            firebaseStatisticsManager = tracking
            locationFinder = finder
            locationPermissionResponseTracker = tracker
        }
        prompt.show(activity.supportFragmentManager, LocationPromptDialogFragment.TAG)
        idle()
        val view = prompt.requireView()
        assertEquals(app.getString(R.string.GPSTextFreshInstall), view.findViewById<TextView>(R.id.fpDescriptionTextView)!!.text)

        view.findViewById<Button>(R.id.fpActionButton)!!.performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(PermissionManager.PERMISSION_REQUEST_CODE_GPS, request.requestCode)
        assertEquals(permissionManager.gpsPermissions.toList(), request.requestedPermissions.toList())

        // MainActivity hands the system's answer to the permission manager.
        permissionManager.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        )
        idle()

        assertEquals(listOf("hit:board_location_1", "interaction:board_location_1", "enable:false"), tracked)
        assertTrue(permissionManager.isGPSPermissionAsked)
        assertFalse(permissionManager.lastGrantResultForLocation)
        assertFalse(LocalConfigMessagesPreferences(app).getLastLocationPermissionGrantResult())
        assertNull(holder.location)
        // The next prompt asks to turn the location on in the settings.
        assertEquals(
            LocationPromptModel.DISABLED,
            LocationPromptContentProvider(StringProvider(app), permissionManager, LocalConfigMessagesPreferences(app)).promptModel.status
        )
    }
}
