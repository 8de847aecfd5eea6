package ch.valneza.unity.domain.usecases.app

import android.net.Uri

/**
 * The interface for processing url params.
 * Contains of one method - [processUrlParams]
 * By default, the sdk adds the CID parameter to the url
 * */
interface UrlParamProcessorInterceptor {
    /**
     * This method unity call in process urls.
     * The method accepts [Uri] with url that processed, and returns the new [Uri] with added params
     * */
    fun processUrlParams(uri: Uri): Uri
}
