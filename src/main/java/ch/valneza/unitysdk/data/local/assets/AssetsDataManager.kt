package ch.valneza.unitysdk.data.local.assets

import android.content.Context
import ch.valneza.unitysdk.misc.extensions.getStringFromAssets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Load [fileName] from assets and keep it in the map in case it requested again.
 * If file is not in the assets, then null value will be returned */

class AssetsDataManager(private val context: Context) {

    private val cache = mutableMapOf<String, String>()

    /**
     * The cache is checked and filled only when the flow is collected, not when it is created.
     */
    fun getStringAssetFromFlow(fileName: String): Flow<String?> {
        return flow {
            if (!cache.containsKey(fileName)) {
                // A file that cannot be read is never cached, so every later request tries the
                // assets again and yields null.
                context.getStringFromAssets(fileName)?.let {
                    cache[fileName] = it
                }
            }
            emit(cache[fileName])
        }
    }

    /**
     * Same lookup as the flow version, but runs on the calling thread.
     */
    fun getValueFromCache(fileName: String): String? {
        if (!cache.containsKey(fileName)) {
            context.getStringFromAssets(fileName)?.let {
                cache[fileName] = it
            }
        }
        return cache[fileName]
    }
}
