package ch.valneza.unity.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.push.MessagingListeners
import ch.valneza.disco.R
import ch.valneza.unity.push.service.PushFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The push library from its own entry points (UnityPushApi, the FCM service) against a local
 * push server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTest {

    private lateinit var server: HttpServer
    private val requests = CopyOnWriteArrayList<String>()
    private lateinit var app: Application
    private lateinit var api: UnityPushApi
    private val base get() = "http://127.0.0.1:${server.address.port}"

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val body = ex.requestBody.readBytes().decodeToString()
                requests += "${ex.requestMethod} ${URLDecoder.decode(ex.requestURI.toString(), "UTF-8")} $body".trim()
                val answer = if (ex.requestURI.path == "/push/subscriptions")
                    "<groups><group_name>sport</group_name></groups>" else "OK"
                ex.sendResponseHeaders(200, answer.length.toLong())
                ex.responseBody.use { it.write(answer.toByteArray()) }
            }
            start()
        }
        app = RuntimeEnvironment.getApplication()
        MessagingListeners.listeners.clear()
        // A device that already got its FCM token on an earlier run.
        app.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit()
            .putString("KEY_PUSH_TOKEN", "tok-1").commit()
        api = UnityPushApi(app)
        val done = CountDownLatch(1)
        var initialized = false
        api.init(
            jsonConfig = { config() },
            icon16Up = R.mipmap.ic_launcher,
            icon21Up = R.drawable.ic_silhouette,
            startIntent = Intent().setClassName(app, "ch.valneza.disco.ui.screens.MainActivity"),
            token = { "tok-1" },
            dispatcher = Dispatchers.Unconfined,
            callback = { initialized = it; done.countDown() }
        )
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(initialized)
    }

    @After
    fun tearDown() = server.stop(0)

    private fun config() = """{"send_token":{"each_change":true,"allow_manual":true},
        "public_push_groups":[{"type":"pushgroup","label":"News","name":"news","default":true},
          {"type":"separator","label":"More"},{"type":"pushgroup","label":"Sport","name":"sport"}],
        "urls_android":{"apns_receivermanager_url":"$base/push/register?token={token}",
          "push_getlist_url":"$base/push/subscriptions?token={token}",
          "push_subscription_url":"$base/push/subscribe?token={token}"},
        "single_push_group_subscription":"$base/push/single?token={token}&group={group_name}",
        "production":{"contentUrl":"$base/story/{story_id}"}}"""

    private fun awaitRequest(prefix: String): String {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            requests.firstOrNull { it.startsWith(prefix) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no request $prefix in $requests")
    }

    private fun notifications(count: Int): List<android.app.Notification> {
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val end = System.currentTimeMillis() + 5_000
        while (manager.allNotifications.size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        return manager.allNotifications
    }

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(PushFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender").setData(data.toMap()).build())
    }

    @Test
    fun initSendsTheTokenToTheReceiverManager() {
        assertEquals("GET /push/register?token=tok-1", awaitRequest("GET /push/register"))
    }

    @Test
    fun receivedPushShowsANotificationThatOpensTheStory() {
        receive("alert" to "Breaking", "title" to "Title", "story_id" to "42", "pushID" to "p1")

        val notification = notifications(1).single()
        assertEquals("Title", shadowOf(notification).contentTitle.toString())
        assertEquals("Breaking", shadowOf(notification).contentText.toString())
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("ch.valneza.disco.ui.screens.MainActivity", intent.component?.className)
        assertEquals("42", intent.getStringExtra(UnityPushConfig.PARAM_STORY_ID))
        assertEquals("p1", intent.getStringExtra(UnityPushConfig.PARAM_PUSH_ID))
        assertEquals("Breaking", intent.getStringExtra(UnityPushConfig.PARAM_PUSH_ALERT))
        assertEquals("$base/story/42", intent.getStringExtra(UnityPushConfig.PARAM_STORY_URL))
    }

    @Test
    fun emptyPushesAreNotShown() {
        // Neither data nor notification part; then data without alert, title or body.
        receive()
        receive("story_id" to "1")
        receive("alert" to "Shown")

        val shown = notifications(1)
        Thread.sleep(200)
        assertEquals(listOf("Shown"), notifications(1).map { shadowOf(it).contentText.toString() })
        assertEquals(1, shown.size)
    }

    @Test
    fun topicsAreSubscribedAndListed() {
        val subscribed = CountDownLatch(1)
        var result = false
        api.setSubscriptions(listOf("news", "sport"), Dispatchers.Unconfined) { result = it; subscribed.countDown() }
        assertTrue(subscribed.await(5, TimeUnit.SECONDS))
        assertTrue(result)
        assertEquals(
            "GET /push/subscribe?token=tok-1&group_name[]=news&group_name[]=sport",
            awaitRequest("GET /push/subscribe")
        )
        assertEquals(listOf("news", "sport"), api.subscribedPushGroupsList)

        // The server now reports only "sport"; the separator splits the config groups in two.
        val listed = CountDownLatch(1)
        var groups: List<List<ch.valneza.unity.push.model.PushGroupItemSub>> = emptyList()
        api.requestAllSubscriptionsGroups(Dispatchers.Unconfined) { groups = it; listed.countDown() }
        assertTrue(listed.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(listOf("news" to false), listOf("sport" to true)),
            groups.map { g -> g.map { it.name to it.isSubscribed } })
        assertTrue(groups[0][0].default)

        val single = CountDownLatch(1)
        api.subscribeSingle("culture", Dispatchers.Unconfined) { single.countDown() }
        assertTrue(single.await(5, TimeUnit.SECONDS))
        assertEquals("GET /push/single?token=tok-1&group=culture", awaitRequest("GET /push/single"))
        assertEquals(listOf("sport", "culture"), api.subscribedPushGroupsList)
    }
}
