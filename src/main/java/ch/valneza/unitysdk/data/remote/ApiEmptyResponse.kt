/*
 * Successful response that carried no body or had status 204.
 */
package ch.valneza.unitysdk.data.remote

class ApiEmptyResponse<T> : ApiResponse<T>()
