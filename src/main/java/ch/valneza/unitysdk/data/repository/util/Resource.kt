/*
 * Wraps a result in one of three states, SUCCESS, ERROR or LOADING, with optional data and an
 * optional Throwable. The companion factories build each state, and only the error factory sets
 * the Throwable; all three may carry data, so cached data can be shown while loading or after a
 * failure.
 */
package ch.valneza.unitysdk.data.repository.util

data class Resource<out T>(
        val status: Status,
        val data: T?,
        val error: Throwable?
) {
        companion object {
                fun <T> success(data: T?): Resource<T> =
                        Resource(
                                Status.SUCCESS,
                                data,
                                null
                        )

                fun <T> error(error: Throwable, data: T?): Resource<T> =
                        Resource(
                                Status.ERROR,
                                data,
                                error
                        )

                fun <T> loading(data: T?): Resource<T> =
                        Resource(
                                Status.LOADING,
                                data,
                                null
                        )
        }

        enum class Status { SUCCESS, ERROR, LOADING }
}
