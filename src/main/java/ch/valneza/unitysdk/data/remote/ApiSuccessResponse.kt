package ch.valneza.unitysdk.data.remote

/**
 * Successful reply with a body; linkHeader is the raw "link" header, null if absent.
 */
data class ApiSuccessResponse<T>(
    val body: T,
    val linkHeader: String?
) : ApiResponse<T>()
