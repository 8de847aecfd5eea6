package ch.valneza.disco.ui.screens.push

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.factory.PushPromptLauncher
import app.push.MessagingListeners
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.R
import ch.valneza.disco.assertApart
import ch.valneza.disco.layOutScreen
import ch.valneza.disco.tapCentre
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment
import ch.valneza.pushserver.PushServer
import ch.valneza.unity.push.UnityPushApi
import ch.valneza.unity.push.UnityPushConfig
import ch.valneza.unity.push.service.PushFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Push notifications in the app: DiscoApplication's PushInitializer hands the push library the
 * Remote Config "push_library" JSON (here pointed at the push stand-in) and re-hands it on every
 * config fetch; FCM's part is played by handing PushFirebaseMessagingService a message, its token
 * comes from the token stand-in that FirebaseMessaging asks.
 */
@RunWith(RobolectricTestRunner::class)
class PushAppTest {

    private lateinit var server: PushServer
    private lateinit var app: DiscoApplication
    private lateinit var pushApi: UnityPushApi

    @Before
    fun setUp() {
        server = PushServer().start(0)
        app = RuntimeEnvironment.getApplication() as DiscoApplication
        // Listeners of the applications of earlier tests in this process are left out.
        MessagingListeners.listeners.retainAll(setOf(MessagingListeners.listeners.last()))
        pushApi = DiscoApplication.getApplicationComponent().provideUnityPushApi()
        // The push library starts with the application, before a test can store a token or hand it
        // a config: it sends the FCM token to the push_library config it finds then (an earlier
        // test's or the bundled one, where nothing listens) and stores the token. That start-up is
        // let finish here and the token it stored forgotten, so each test begins with the device's
        // own state and its config fetch is what sends the token.
        waitFor { pushApi.appPreferences.pushToken.isNotEmpty() }
        app.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit().remove("KEY_PUSH_TOKEN").commit()
    }

    /** The config fetch hands the push library the push_library JSON that points at the stand-in. */
    private fun fetchConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("push_library" to config(server.baseUrl)))
        DiscoApplication.getApplicationComponent().provideFirebaseConfigManager().fbConfigRepository.fetchConfig()
        waitFor { pushApi.appPreferences.config?.urlsAndroid?.groupList?.startsWith(server.baseUrl) == true }
    }

    /** The FCM token the device got on an earlier run. */
    private fun storedToken() =
        app.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit().putString("KEY_PUSH_TOKEN", TOKEN).commit()

    @After
    fun tearDown() = server.stop()

    private fun config(base: String) = """{"send_token":{"each_change":true,"allow_manual":true},
        "public_push_groups":[{"type":"pushgroup","label":"Breaking News","name":"breaking_news","default":true},
          {"type":"pushgroup","label":"Sport","name":"sport"}],
        "urls_android":{"apns_receivermanager_url":"${base}register?token={token}&app={package}",
          "push_getlist_url":"${base}subscriptions?token={token}",
          "push_subscription_url":"${base}subscribe?token={token}"},
        "single_push_group_subscription":"${base}subscribe_single?token={token}&group_name={group_name}",
        "production":{"contentUrl":"http://127.0.0.1:8765/story/{story_id}"}}"""

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun subscribedAtServer() = URL("${server.baseUrl}subscriptions?token=$TOKEN").readText()

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(PushFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender").setData(data.toMap()).build())
    }

    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun tokenFromFirebaseMessagingIsRegisteredAtThePushServer() {
        fetchConfig()
        waitFor { pushApi.appPreferences.registeredToken.isNotEmpty() }

        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(token, pushApi.appPreferences.registeredToken)
    }

    @Test
    fun aChangedTokenHandedToTheLibraryIsRegisteredAtThePushServer() {
        fetchConfig()
        waitFor { pushApi.appPreferences.registeredToken.isNotEmpty() }

        // The app starts the library again and hands it a token other than the stored one.
        pushApi.init(jsonConfig = { config(server.baseUrl) }, icon16Up = R.mipmap.ic_launcher,
            icon21Up = R.drawable.ic_silhouette, token = { "tok-2" })
        waitFor { pushApi.appPreferences.registeredToken == "tok-2" }
    }

    @Test
    fun receivedPushShowsANotificationThatOpensTheStory() {
        storedToken()
        fetchConfig()
        receive("alert" to "Breaking", "title" to "Title", "story_id" to "42", "pushID" to "p1")
        waitFor { notifications.size == 1 }

        val notification = notifications.single()
        assertEquals("Title", shadowOf(notification).contentTitle.toString())
        assertEquals("Breaking", shadowOf(notification).contentText.toString())
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals("42", intent.getStringExtra(UnityPushConfig.PARAM_STORY_ID))
        assertEquals("p1", intent.getStringExtra(UnityPushConfig.PARAM_PUSH_ID))
        assertEquals("http://127.0.0.1:8765/story/42", intent.getStringExtra(UnityPushConfig.PARAM_STORY_URL))

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("42", main.discoPreferences.lastHandledPushStoryId)
    }

    @Test
    fun pushesFailingValidationShowNoNotification() {
        storedToken()
        fetchConfig()
        receive()
        receive("story_id" to "1", "pushID" to "p2")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, notifications.size)
    }

    @Test
    fun topicsPromptSubscribesTheChosenGroups() {
        storedToken()
        fetchConfig()
        val view = openPrompt(settings = false)
        val apply = view.findViewById<Button>(R.id.ppfApplyButton)!!

        // Notifications allowed: "choose your topics", then the groups from the server.
        apply.performClick()
        val list = groupList(view)
        // Breaking news is preselected (default); the reader adds sport.
        assertEquals(listOf(true, false), switches(list))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        apply.performClick()

        waitFor { subscribedAtServer().contains("sport") }
        assertEquals(
            "<groups><group_name>breaking_news</group_name><group_name>sport</group_name></groups>",
            subscribedAtServer()
        )
        assertEquals(listOf("breaking_news", "sport"), pushApi.subscribedPushGroupsList)
        // the server's answer reaches the prompt on the main thread
        waitFor { view.findViewById<android.widget.TextView>(R.id.ppfTitleTextView)!!.text.toString() == app.getString(R.string.NotificationPromptSuccessTitle) }
    }

    @Test
    fun laterTappedOnTheTopicsPromptClosesIt() {
        storedToken()
        fetchConfig()
        val view = openPrompt(settings = false)
        val fragment = view.findFragment<PushPromptFragment>()
        val fragments = fragment.parentFragmentManager
        layOutScreen(fragment.requireDialog().window!!.decorView)
        val ids = listOf(R.id.ppfImageView, R.id.ppfTitleTextView, R.id.ppfBodyContainer, R.id.ppfApplyButton, R.id.ppfCancelButton)
        assertApart(*ids.map { view.findViewById<android.view.View>(it)!! }.toTypedArray())

        tapCentre(view.findViewById(R.id.ppfCancelButton)!!)
        assertNull(fragments.findFragmentByTag("PushDialogFragment"))
    }

    @Test
    fun settingsShowTheGroupsSubscribedAtTheServer() {
        storedToken()
        fetchConfig()
        URL("${server.baseUrl}subscribe_single?token=$TOKEN&group_name=sport").readText()
        // Opened from the settings once before: the groups at once, as the server has them.
        app.discoPreferences.isPushSettingsWasOpened = true
        val list = groupList(openPrompt(settings = true))

        assertEquals(listOf(false, true), switches(list))
    }

    private fun openPrompt(settings: Boolean): android.view.View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PushPromptLauncher(main.supportFragmentManager, main).openPushPromptDialog(settings)
        shadowOf(Looper.getMainLooper()).idle()
        return (main.supportFragmentManager.findFragmentByTag("PushDialogFragment") as PushPromptFragment).requireView()
    }

    private fun groupList(view: android.view.View): RecyclerView {
        val list = view.findViewById<RecyclerView>(R.id.ppfRecyclerView)!!
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return list
    }

    private fun switches(list: RecyclerView) = (0 until 2).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.ppiSwitcher)!!.isChecked
    }

    companion object {
        const val TOKEN = "tok-1"
    }
}
