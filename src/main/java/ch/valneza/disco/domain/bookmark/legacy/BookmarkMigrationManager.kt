/*
 * Moves bookmarks from a legacy "Bookmarks" JSON file into the current bookmark store by fetching
 * each article from the backend and saving it through BookmarkManager. migrateData reads the file
 * on an IO coroutine and hands each item to processItem, which runs the fetch on a fixed thread
 * pool. A latch and a shared counter let onCompleted wait for every item and decide whether the
 * whole run succeeded. Two preference files persist the migrated and in-progress flags and the
 * per-bookmark failure counts across runs.
 */
package ch.valneza.disco.domain.bookmark.legacy

import android.content.Context
import android.content.SharedPreferences
import ch.valneza.disco.domain.bookmark.legacy.model.LegacyBookmarkItem
import ch.valneza.disco.domain.bookmark.legacy.model.LegacyBookmarkModel
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager
import ch.valneza.unity.push.data.utils.ObjectConverter
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.connectivity.NetworkUtils
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.remote.BookmarkService
import ch.valneza.unitysdk.misc.extensions.save
import com.google.gson.Gson
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Response

class BookmarkMigrationManager(
    private val context: Context,
    private var bookmarkDao: BookmarkDao,
    private val bookmarkService: BookmarkService,
    private var targetConfig: UnityTargetConfig,
    private var preferenceUtils: UnityPreferenceUtils,
    private var bookmarkManager: BookmarkManager,
    private var networkUtils: NetworkUtils,
    dispatchers: AppDispatchers,
) {
    /**
     * Counted down exactly once per item, whether it is skipped, saved or fails, so onCompleted
     * stops waiting once every item is settled.
     */
    private lateinit var latch: CountDownLatch
    private lateinit var computationExecutor: ExecutorService
    private val objectConverter: ObjectConverter by lazy {
        ObjectConverter(Gson())
    }
    @JvmField
    internal val scope: CoroutineScope = CoroutineScope(dispatchers.io)
    /**
     * Guards the processedCount increments and the legacy file read.
     */
    private val lock = Object()
    private val preference: SharedPreferences = context.getSharedPreferences(
        PREFERENCE_MIGRATION_NAME,
        Context.MODE_PRIVATE
    )
    private val preferenceProgress: SharedPreferences by lazy {
        context.getSharedPreferences(
            PREFERENCE_MIGRATION_PROGRESS_NAME,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Counts only skipped and saved items; failed items never raise it, so a run with any failure
     * stays short of the total.
     */
    @Volatile
    private var processedCount = 0

    /**
     * Failure counter kept in the progress preferences under the bookmark id; a stored 2 becomes
     * 3, and processItem then skips that id on later runs.
     */
    private fun addAttempt(id: String) {
        val attempts = preferenceProgress.getInt(id, 0)
        preferenceProgress.save(id, attempts + 1)
    }

    /**
     * The story URL template is filled with the tenant id first and the bookmark id second.
     */
    private suspend fun getResponse(bookmarkId: String): Response<UnityArticle> =
        bookmarkService.getArticle(
            String.format(
                targetConfig.unityUIStoryConfig.storyUrl,
                preferenceUtils.tenantId,
                bookmarkId
            )
        )

    /**
     * Waits up to 300 seconds. With 5 of 5 items counted it sets the migrated flag and clears all
     * attempt counts; with 4 of 5 the flag stays unset and the counts remain, so a later
     * migrateData call retries. The in-progress flag is cleared in either case.
     */
    private fun onCompleted(data: List<LegacyBookmarkItem>) {
        try {
            latch.await(300, TimeUnit.SECONDS)
            if (processedCount == data.size) {
                setBookmarksMigrated(true)
                preferenceProgress.edit().clear().apply()
            }
        } catch (e: InterruptedException) {
            // ignore
        }
        setInProgress(false)
    }

    /**
     * runBlocking lets the suspend task run to completion on a pool thread.
     */
    private fun runOnComputationPool(task: suspend () -> Unit) = computationExecutor.execute {
        runBlocking { task() }
    }

    private fun processItem(item: LegacyBookmarkItem) {
        val bookmarkId = item.bookmarkId

        // Items without an id or that already failed three times are skipped
        if (bookmarkId.isNullOrEmpty() || preferenceProgress.getInt(bookmarkId, 0) >= 3) {
            synchronized(lock) { processedCount++ }
            latch.countDown()
            return
        }

        runOnComputationPool(
            task = {
                try {
                    val response = getResponse(item.bookmarkId!!)
                    val data = response.body()

                    // An unsuccessful response or an empty body is a failed attempt: the latch is
                    // counted down but processedCount is not.
                    if (!response.isSuccessful || data == null) {
                        addAttempt(item.bookmarkId!!)
                        latch.countDown()
                        return@runOnComputationPool
                    }
                    // The legacy id is used when the fetched article carries none.
                    data.id = data.id ?: item.bookmarkId

                    data.id?.let { id ->
                        val result = bookmarkDao.isExist(id)

                        // Saves unless the DAO reports exactly 1 for this id, so articles already
                        // stored are not saved twice.
                        if (result == null || result != 1) {
                            bookmarkManager.saveBookmark(data)
                        }
                    }
                    synchronized(lock) { processedCount++ }
                    latch.countDown()
                } catch (e: Exception) {
                    // The attempt is recorded only while the network is available, so offline
                    // errors do not use up the three tries.
                    if (networkUtils.isNetworkAvailable()) {
                        addAttempt(item.bookmarkId!!)
                    }
                    latch.countDown()
                }
            },
        )
    }

    private fun readArticles(): List<LegacyBookmarkItem>? {
        var data: ByteArray? = null
        try {
            synchronized(lock) {
                // Read errors are swallowed and leave data null.
                data = context.openFileInput("Bookmarks").use { it.readBytes() }
            }
        } catch (e: Exception) {
            // ignore
        }
        // Yields null when the converter returns nothing, which migrateData treats as an empty
        // list.
        return objectConverter.fromString(data?.toString(Charsets.UTF_8) ?: "", LegacyBookmarkModel::class.java)?.articles
    }

    private fun setBookmarksMigrated(
        success: Boolean,
    ) {
        preference.save(PREFERENCE_MIGRATION_KEY, success)
    }

    fun migrateData() {
        // Skips when migration is done, a run is flagged in progress, or there is no network.
        if (preference.getBoolean(PREFERENCE_MIGRATION_KEY, false) ||
            preference.getBoolean(PREFERENCE_KEY_IN_PROGRESS, false) ||
            !networkUtils.isNetworkAvailable()) return

        setInProgress(true)

        scope.launch {
            val data = readArticles() ?: emptyList()

            if (data.isEmpty()) {
                setBookmarksMigrated(true)
                return@launch
            }

            // Each run gets a fresh latch sized to the item count, a pool with one thread per
            // processor, and a zeroed counter.
            latch = CountDownLatch(data.size)
            computationExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
            processedCount = 0

            data.forEach { item ->
                processItem(item)
            }

            // Queued tasks still finish after shutdown; onCompleted then blocks on the latch until
            // they do.
            computationExecutor.shutdown()

            onCompleted(data)
        }
    }

    fun setInProgress(inProgress: Boolean) {
        preference.save(PREFERENCE_KEY_IN_PROGRESS, inProgress)
    }

    companion object {
        private const val PREFERENCE_KEY_IN_PROGRESS = "IN_PROGRESS"
        private const val PREFERENCE_MIGRATION_NAME = "BookmarkMigrationManager"
        private const val PREFERENCE_MIGRATION_KEY = "KEY_MIGRATED_NEW_2"
        private const val PREFERENCE_MIGRATION_PROGRESS_NAME = "${PREFERENCE_MIGRATION_NAME}Progress"
    }
}
