/*
 * Failed call, carrying the error body, the status message or fallback text.
 */
package ch.valneza.unitysdk.data.remote

data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
