package ch.valneza.unitysdk.data.paging

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps at most one running request per [RequestType] for a paged data source, remembers the last
 * failed request of each type so [retryAllFailed] can run it again, and reports every status change
 * to its listeners.
 *
 * @param retryService the executor on which failed requests are run again
 */
class PagingRequestHelper(private val retryService: Executor) {

    private val lock = Any()
    private val requestQueues = RequestType.values().map { RequestQueue(it) }
    private val listeners = CopyOnWriteArrayList<Listener>()

    enum class RequestType { INITIAL, AFTER }

    enum class Status { RUNNING, SUCCESS, FAILED }

    fun interface Listener {
        fun onStatusChange(report: StatusReport)
    }

    fun interface Request {
        fun run(callback: Callback)

        /** Each request must call exactly one of these once; later calls are ignored. */
        class Callback internal constructor(
            private val wrapper: RequestWrapper,
            private val helper: PagingRequestHelper
        ) {
            private val called = AtomicBoolean()

            fun recordSuccess() {
                if (called.compareAndSet(false, true)) helper.recordResult(wrapper, null)
            }

            fun recordFailure(throwable: Throwable) {
                if (called.compareAndSet(false, true)) helper.recordResult(wrapper, throwable)
            }
        }
    }

    class StatusReport internal constructor(
        private val status: Map<RequestType, Status?>,
        private val errors: Map<RequestType, Throwable?>
    ) {
        fun hasRunning(): Boolean = status.values.any { it == Status.RUNNING }

        fun hasError(): Boolean = status.values.any { it == Status.FAILED }

        fun getErrorFor(type: RequestType): Throwable? = errors[type]
    }

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    fun removeListener(listener: Listener): Boolean = listeners.remove(listener)

    /**
     * Runs the request at once on the calling thread unless one of the same type is running.
     * @return true if the request was run
     */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        val report: StatusReport
        synchronized(lock) {
            val queue = requestQueues[type.ordinal]
            if (queue.running != null) return false
            queue.running = request
            queue.status = Status.RUNNING
            queue.failed = null
            queue.lastError = null
            report = prepareStatusReport()
        }
        dispatchReport(report)
        RequestWrapper(request, this, type).run()
        return true
    }

    /**
     * Runs every failed request again on the retry executor.
     * @return true if any request was retried
     */
    fun retryAllFailed(): Boolean {
        val toRetry = arrayOfNulls<RequestWrapper>(requestQueues.size)
        var retried = false
        synchronized(lock) {
            for (queue in requestQueues) {
                toRetry[queue.type.ordinal] = queue.failed
                queue.failed = null
            }
        }
        for (wrapper in toRetry) {
            if (wrapper != null) {
                wrapper.retry(retryService)
                retried = true
            }
        }
        return retried
    }

    internal fun recordResult(wrapper: RequestWrapper, throwable: Throwable?) {
        val report: StatusReport
        val success = throwable == null
        synchronized(lock) {
            val queue = requestQueues[wrapper.type.ordinal]
            queue.running = null
            queue.lastError = throwable
            if (success) {
                queue.failed = null
                queue.status = Status.SUCCESS
            } else {
                queue.failed = wrapper
                queue.status = Status.FAILED
            }
            report = prepareStatusReport()
        }
        dispatchReport(report)
    }

    private fun prepareStatusReport(): StatusReport = StatusReport(
        requestQueues.associate { it.type to it.status },
        requestQueues.associate { it.type to it.lastError }
    )

    private fun dispatchReport(report: StatusReport) {
        for (listener in listeners) listener.onStatusChange(report)
    }

    class RequestWrapper internal constructor(
        private val request: Request,
        private val helper: PagingRequestHelper,
        internal val type: RequestType
    ) : Runnable {
        override fun run() {
            request.run(Request.Callback(this, helper))
        }

        internal fun retry(service: Executor) {
            service.execute { helper.runIfNotRunning(type, request) }
        }
    }

    private class RequestQueue(val type: RequestType) {
        var failed: RequestWrapper? = null
        var running: Request? = null
        var lastError: Throwable? = null
        var status: Status? = null
    }
}
