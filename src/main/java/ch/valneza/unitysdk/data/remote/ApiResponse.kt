package ch.valneza.unitysdk.data.remote

import retrofit2.Response

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
@Suppress("unused") // T is used in extending classes
sealed class ApiResponse<T> {
    companion object {
        /**
         * Exceptions without a message map to "unknown error".
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(error.message ?: "unknown error")
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // A missing body or 204 (No Content) yields an empty response
                if (body == null || (response.code() == 204)) {
                    ApiEmptyResponse()
                } else {
                    // The link header is kept for paging, null if absent.
                    return ApiSuccessResponse(
                        body = body!!,
                        linkHeader = response.headers()["link"]
                    )
                }
            } else {
                val msg = response.errorBody()?.string()
                // Prefers the error body text, falling back to the HTTP status message when it is
                // empty.
                val errorMsg = if (msg.isNullOrEmpty()) {
                    response.message()
                } else {
                    msg
                }
                ApiErrorResponse(errorMsg ?: "unknown error")
            }
        }
    }
}
