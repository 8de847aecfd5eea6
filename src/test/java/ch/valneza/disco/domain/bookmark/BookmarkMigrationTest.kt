package ch.valneza.disco.domain.bookmark

import android.content.Context
import android.os.Looper
import ch.valneza.contentserver.ContentServer
import ch.valneza.disco.DiscoApplication
import app.init.BookmarkMigrationInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Bookmark migration job from the start: five seconds after the application starts, its
 * BookmarkMigrationInitializer reads the legacy "Bookmarks" file and fetches every old bookmark's
 * article from the content stand-in (the story URL of the app's target config) into
 * UnityBookmarkDatabase. A fetch that fails keeps the migration pending; it is retried on the next
 * run, at most three times per bookmark.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkMigrationTest {
    private val app = RuntimeEnvironment.getApplication() as DiscoApplication
    private val server = ContentServer(app.assets.open(ContentServer.DATA_ASSET), ContentServer.DEFAULT_PORT, 10).start()
    private val graph = DiscoApplication.getApplicationComponent()
    private val state = app.getSharedPreferences("BookmarkMigrationManager", Context.MODE_PRIVATE)
    private val attempts = app.getSharedPreferences("BookmarkMigrationManagerProgress", Context.MODE_PRIVATE)

    @After
    fun stop() = server.stop()

    private fun legacyBookmarks(json: String) = app.openFileOutput("Bookmarks", Context.MODE_PRIVATE).use { it.write(json.toByteArray()) }

    private val migrated get() = state.getBoolean("KEY_MIGRATED_NEW_2", false)

    private fun awaitRun() {
        val end = System.currentTimeMillis() + 10_000
        while (state.getBoolean("IN_PROGRESS", false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(state.getBoolean("IN_PROGRESS", false))
    }

    private fun isBookmarked(id: String) = runBlocking { graph.provideBookmarkDao().isExist(id) } == 1

    @Test
    fun legacyBookmarksAreFetchedAtStartAndAFailedOneIsRetriedUpToThreeTimes() {
        legacyBookmarks("""{"articles":[{"id":"1001"},{"id":"1","legacy_id":"9999"}]}""")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The run goes on off the main thread, and the bookmark may be stored after its item is
        // counted: wait for the failed attempt and the stored bookmark.
        val end = System.currentTimeMillis() + 10_000
        while ((attempts.getInt("9999", 0) == 0 || !isBookmarked("1001")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        awaitRun()

        assertTrue(isBookmarked("1001"))
        // Article 9999 is unknown to the server: the run counts one failed attempt.
        assertFalse(migrated)
        assertEquals(1, attempts.getInt("9999", 0))

        // Later runs (each opening of the bookmarks list starts one) retry it.
        val manager = app.initializers.initializers.filterIsInstance<BookmarkMigrationInitializer>().single().bookmarkManager
        for (run in 2..3) {
            manager.migrateData()
            awaitRun()
            assertFalse(migrated)
            assertEquals(run, attempts.getInt("9999", 0))
        }
        // After three failures the bookmark is skipped, so the migration completes and its
        // attempt counters are cleared.
        manager.migrateData()
        awaitRun()
        assertTrue(migrated)
        assertEquals(0, attempts.getInt("9999", 0))
    }

    @Test
    fun withoutLegacyBookmarksTheMigrationAtStartIsDoneAtOnce() {
        assertFalse(migrated)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val end = System.currentTimeMillis() + 10_000
        while (!migrated && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(migrated)
    }
}
