/*
 * PollsManager loads story polls through the repository, keeps them in memory and tells each
 * story's listener to show a poll's details once the user has voted on it and it carries answers.
 * loadPoll records a poll under its story and fetches it. onWebPageLoad registers the listener and
 * replays polls that are already loaded. onVote posts a vote, fetching the poll first if it is not
 * cached. onDestroy drops the story's listener and evicts its polls. The voted ids are read from
 * the database by a coroutine started at construction; until it finishes, calls see an empty list.
 */
package ch.valneza.unitystory.data.repository

import ch.valneza.unity.di.AppScope
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.model.polls.Poll
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

@AppScope
class PollsManager(
    private val pollRepository: UnityPollRepository,
    private val cacheDao: CacheDaoWrapper,
    internal val dispatchers: AppDispatchers,
) {
    /**
     * Ids of polls voted on, oldest first, persisted under VOTED_POLLS.
     */
    private var votedPolls: MutableList<String> = mutableListOf()
    /**
     * Maps a story id to the poll ids loaded for it, so onDestroy can evict exactly those polls.
     */
    private var articlePolls: MutableMap<String, MutableSet<String>> = mutableMapOf()
    /**
     * Written from coroutines on both the io and main dispatchers.
     */
    internal var pollsCache: MutableMap<String, Poll> = ConcurrentHashMap()
    private var listeners: MutableMap<String, PollsManagerListener> = mutableMapOf()

    companion object {
        private const val MAX_POLLS_COUNT = 100
        private const val VOTED_POLLS = "VOTED_POLLS"
    }

    init {
        CoroutineScope(dispatchers.io).launch {
            // This replaces the list rather than merging into it; when no row is stored, the list
            // starts empty.
            votedPolls = (cacheDao.unityDatabase.cacheDao().get(VOTED_POLLS)?.let {
                cacheDao.objectToStringConverter.listFromString(it.value, String::class.java)
            } ?: listOf()).toMutableList()
        }
    }

    private fun addPollToList(storyId: String, pollId: String) {
        if (articlePolls.containsKey(storyId)) {
            articlePolls[storyId]?.add(pollId)
        } else {
            articlePolls[storyId] = mutableSetOf(pollId)
        }
    }


    fun loadPoll(storyId: String?, pollId: String?, callback: (() -> Unit)? = null) {
        storyId?.let { storyId ->
            pollId?.let { pollId ->
                addPollToList(storyId, pollId)
                CoroutineScope(dispatchers.io).launch {
                    // Every SUCCESS emission that has data refreshes the cache, notifies the
                    // listener and runs the callback. Other statuses are ignored, so the callback
                    // may run several times or never.
                    pollRepository.getPollById(pollId).collect {
                        if (it.status == Resource.Status.SUCCESS) {
                            it.data?.let {
                                Timber.d("on poll load action $pollId")
                                pollsCache[pollId] = it
                                notifyListerner(it, storyId)
                                callback?.invoke()
                            }

                        }
                    }
                }
            }
        }
    }

    interface PollsManagerListener {
        fun showPollsDetails(poll: Poll)
    }

    private fun isPollCached(poll: Poll): Boolean {
        // True only for a poll the user voted on whose answers are present.
        return votedPolls.contains(poll.pollId) && !poll.answers.isNullOrEmpty()
    }

    internal fun notifyListerner(data: Poll, storyId: String) {
        if (isPollCached(data)) {
            listeners[storyId]?.showPollsDetails(data)
        }
    }


    fun onDestroy(storyId: String?) {
        listeners.remove(storyId)
        // The poll ids are removed from the shared cache even if another open story also loaded
        // them.
        articlePolls.remove(storyId)?.forEach {
            pollsCache.remove(it)
        }
    }

    /**
     * Triggered when user votes
     */
    fun onVote(
        pollId: String?,
        storyId: String?,
        answerId: String?,
        cb: PollsManagerListener,
    ) {
        if (pollId != null && storyId != null && answerId != null) {
            Timber.d("polls cache ${pollsCache.containsKey(pollId)}")
            // An uncached poll is fetched first, and the vote is sent from the load callback.
            if (pollsCache.containsKey(pollId)) {
                handlePollVoteEvent(pollId, storyId, answerId, cb)
            } else {
                loadPoll(storyId, pollId) {
                    handlePollVoteEvent(pollId, storyId, answerId, cb)
                }
            }
        }
    }

    private fun handlePollVoteEvent(
        pollId: String,
        storyId: String,
        answerId: String,
        cb: PollsManagerListener,
    ) {
        val data = pollsCache[pollId]
        // The vote is posted only if the poll is not already voted on with answers.
        if (data == null || !isPollCached(data)) {
            // The id is recorded before the request, so it is kept even if posting fails.
            savePollId(pollId)
            CoroutineScope(dispatchers.io).launch {
                pollRepository.postPoll(pollId, storyId, answerId).collect {
                    if (it.status == Resource.Status.SUCCESS) {
                        // The listener is called on the main dispatcher, and the cache is updated
                        // after it.
                        CoroutineScope(dispatchers.main).launch {
                            it.data?.let {
                                Timber.d("update poll $it")
                                cb.showPollsDetails(it)
                                pollsCache[pollId] = it
                            }
                        }
                    }
                }
            }
        }
    }

    private fun savePollId(pollId: String) {
        if (votedPolls.contains(pollId)) {
            return
        }
        // Once the list holds 101 ids, each new vote removes the oldest and adds one, so the size
        // stays at 101.
        if (votedPolls.size > MAX_POLLS_COUNT) {
            votedPolls.removeAt(0)
        }
        votedPolls.add(pollId)
        CoroutineScope(dispatchers.io).launch {
            // The whole list is written on each new vote.
            cacheDao.save(VOTED_POLLS, votedPolls)
        }
    }

    /**
     * Registers the listener for the story and shows its already loaded polls
     */
    fun onWebPageLoad(storyId: String?, cb: PollsManagerListener) {
        storyId ?: return
        listeners[storyId] = cb
        // This replays polls that loaded before the page registered its listener.
        articlePolls[storyId]?.forEach {
            if (pollsCache.containsKey(it)) {
                val poll = pollsCache[it]
                poll?.let {
                    notifyListerner(it, storyId)
                }
            }
        }
    }
}
