/*
 * Fetches an ad-size configuration as JSON, keeps the latest copy in shared preferences, and turns
 * it into a map from position key to arrays of DfpSize that ad unit ids are looked up against.
 * loadAdSizes asks the repository and, on the IO scope, either saves the fresh JSON or falls back
 * to the saved or built-in one; it then rebuilds the map through setAdSizes and posts it to a
 * LiveData. setAdSizes, addSizesForUnit and parseSize turn each JSON entry into a DfpSize.
 * getAllDfpSizes reads the same map under the same instance lock that setAdSizes holds while
 * rebuilding.
 */
package ch.valneza.unity.ui.feature.ads.domain

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ch.valneza.unity.ui.feature.ads.data.DfpSize
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.repository.AdSizeRepository

import com.google.android.gms.ads.AdSize
import com.google.gson.JsonArray
import com.google.gson.JsonParser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdsSizeUseCase(
    private val context: Context,
    private val adSizeRepository: AdSizeRepository,
    dispatchers: AppDispatchers
) {
    /**
     * Work launched here runs on the IO dispatcher, so the preferences access and the JSON parsing
     * stay off the thread that calls loadAdSizes.
     */
    private val coroutineScope = CoroutineScope(dispatchers.io)
    /**
     * Keyed by position string, for example "inside-half". An array slot stays null when its entry
     * failed to parse. The map is only written inside setAdSizes, under the lock on this instance.
     */
    private val adSizes = HashMap<String, Array<DfpSize?>>()

    /**
     * Each call returns a new LiveData whose value comes later, from the repository callback. The
     * value posted is the shared adSizes map itself, not a snapshot, so a later setAdSizes clears
     * and refills what observers hold.
     */
    fun loadAdSizes(url: String): LiveData<HashMap<String, Array<DfpSize?>>> {
        val sizeData = MutableLiveData<HashMap<String, Array<DfpSize?>>>()
        adSizeRepository.loadAdSizes(url) {
            coroutineScope.launch {
                // With no response, the last saved JSON is parsed, or DEFAULT_AD_SIZES if none was
                // saved. Both branches post to the LiveData.
                if (it == null) {
                    setAdSizes(context.getSharedPreferences(ADS_PREF, Context.MODE_PRIVATE).getString(AD_SIZES_KEY, DEFAULT_AD_SIZES))
                    sizeData.postValue(adSizes)
                } else {
                    // The response is saved as-is, before parsing, so a later call that gets no
                    // response parses this copy instead of the defaults.
                    context.getSharedPreferences(ADS_PREF, Context.MODE_PRIVATE)
                        .edit()
                        .putString(AD_SIZES_KEY, it)
                        .apply()
                    setAdSizes(it)
                    sizeData.postValue(adSizes)
                }
            }
        }
        return sizeData
    }

    // Maps an ad unit id to the position key under which its sizes are stored
    fun getAllDfpSizes(adUnitId: String): Array<DfpSize?>? {
        // The first matching branch wins, so the more specific tests come first.
        // "x-paid-inside-full-top" also contains "inside-full-top" but maps to
        // "paid-inside-full-top". An id containing both "gallery" and "inside-full-comment" maps
        // to the gallery key. Ids matching no branch return null without touching the map.
        val position = when {
            adUnitId.contains("paid-inside-full-top") -> "paid-inside-full-top"
            adUnitId.contains("paid-inside-full-pos") -> "paid-inside-full-pos"
            adUnitId.contains("paid-inside-full-") -> "paid-inside-full-categoryname"
            adUnitId.contains("inside-full-sticky")  -> "inside-full-sticky"
            adUnitId.contains("inside-full-brandday") -> "inside-full-brandday"
            adUnitId.contains("inside-full-top") -> "inside-full-top"
            adUnitId.contains("inside-full-content-end") ||
                    adUnitId.contains("inside-full-recommender") -> "inside-full-content-end"
            adUnitId.contains("inside-full-content-pos") -> "inside-full-content-pos"
            adUnitId.contains("inside-half") -> "inside-half"
            adUnitId.contains("gallery") -> "/gallery/socialview/leserbilder"
            adUnitId.contains("inside-full-comment") -> "inside-full-comment"
            adUnitId.contains("inside-full-pos") ||
                    adUnitId.contains("content-ad") -> "inside-full-pos"
            adUnitId.contains("inside-full-") -> "inside-full-categoryname"
            adUnitId.contains("inside-quarter-pos") -> "inside-quarter"
            else -> return null
        }
        // This uses the same monitor as the @Synchronized setAdSizes, so a lookup never sees the
        // map between clear and refill. A position with no entry in the map, such as
        // "inside-full-sticky" under the defaults, also yields null.
        return synchronized(this) { adSizes[position] }
    }

    /**
     * The array has the JSON array's length, and a bad entry leaves its slot null, so indices line
     * up with the JSON. Only IllegalArgumentException is caught here, which includes
     * NumberFormatException. Other failures, such as a non-string element, propagate to
     * setAdSizes, which then falls back to the defaults.
     */
    private fun addSizesForUnit(key: String, sizes: JsonArray) {
        val dfpSizes = arrayOfNulls<DfpSize?>(sizes.size())
        for (i in 0 until sizes.size()) {
            try {
                val parsedSize = sizes[i].asString
                dfpSizes[i] = parseSize(parsedSize)
            } catch (iae: IllegalArgumentException) {
                iae.printStackTrace()
            }
        }
        adSizes[key] = dfpSizes
    }

    /**
     * For example, "760x190, pad, phone, portrait" splits into four params and gives AdSize(760,
     * 190) with tablet, phone and portrait true and landscape false. The flags are found by
     * substring search over the whole string, so their order does not matter. The string is split
     * on ", " exactly: "300x50,phone" and a bare "300x50" each give one param and are rejected.
     */
    @Throws(IllegalArgumentException::class)
    private fun parseSize(size: String): DfpSize {
        // Format: WIDTHxHEIGHT, phone, landscape
        val params = size.split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (params.size < 2)
            throw IllegalArgumentException("Invalid parameters")
        val adSize = if ("fluid" == params[0]) {
            AdSize.FLUID
        } else {
            // "fluid" is handled above, and anything else must be two parts split on "x". For
            // example, "300x250x1" fails the size check, and "axb" fails in Integer.valueOf.
            val dimens = params[0].split("x".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (dimens.size != 2)
                throw IllegalArgumentException("Invalid size")
            else AdSize(Integer.valueOf(dimens[0]), Integer.valueOf(dimens[1]))
        }
        val isTablet = size.contains("pad")
        val isPhone = size.contains("phone")
        val isPortrait = size.contains("portrait")
        val isLandscape = size.contains("landscape")
        return DfpSize(adSize, isTablet, isPhone, isPortrait, isLandscape)
    }

    /**
     * A null or empty response returns early and leaves the current map unchanged.
     */
    @Synchronized
    fun setAdSizes(response: String?) {
        if (response.isNullOrEmpty()) {
            return
        }
        // The map is cleared before parsing, so entries added before a failure are thrown away
        // when the fallback runs.
        adSizes.clear()

        try {
            // Malformed JSON, a root that is not an object, or a value that is not an array all
            // throw. The catch below then rebuilds from DEFAULT_AD_SIZES in a nested call. That
            // call runs under the same lock, which this thread can take again.
            val jsonObject = JsonParser.parseString(response).asJsonObject
            val keySet = jsonObject.keySet()
            for (key in keySet) {
                val sizes = jsonObject.getAsJsonArray(key)
                addSizesForUnit(key, sizes)
            }
        } catch (t: Throwable) {
            setAdSizes(DEFAULT_AD_SIZES)
        }
    }

    companion object {
        /**
         * The preferences file and key are used for both the read and the write in loadAdSizes.
         */
        const val ADS_PREF = "ADS_PREF"
        const val AD_SIZES_KEY = "KEY_ADS_SIZES"

        /**
         * Used when nothing has been saved yet and whenever parsing fails. It defines six of the
         * position keys that getAllDfpSizes can produce; the others, such as the paid-* and
         * content-end keys, resolve to null unless the fetched JSON supplies them.
         */
        const val DEFAULT_AD_SIZES = "{\n" +
                "\t\"inside-full-top\": [\n" +
                "\t\t\"300x50, phone, portrait, landscape\",\n" +
                "\t\t\"300x250, phone, portrait, landscape\",\n" +
                "\t\t\"320x64, phone, portrait, landscape\",\n" +
                "\t\t\"320x160, phone, portrait, landscape\",\n" +
                "\t\t\"336x280, phone, portrait, landscape\",\n" +
                "\t\t\"728x90, phone, portrait, landscape\",\n" +
                "\t\t\"760x190, pad, phone, portrait\",\n" +
                "\t\t\"760x420, pad, phone, portrait\",\n" +
                "\t\t\"828x910, phone, portrait, landscape\",\n" +
                "\t\t\"890x107, phone, portrait, landscape\",\n" +
                "\t\t\"960x800, phone, portrait, landscape\",\n" +
                "\t\t\"970x250, phone, portrait, landscape\",\n" +
                "\t\t\"994x118, phone, portrait, landscape\",\n" +
                "\t\t\"994x250, pad, phone, landscape\",\n" +
                "\t\t\"994x550, pad, phone, landscape\",\n" +
                "\t\t\"fluid, pad, phone, portrait, landscape\"\n" +
                "\t],\n\n" +
                "\t\"inside-half\": [\n" +
                "\t\t\"468x400, pad, phone, portrait, landscape\",\n" +
                "\t\t\"640x400, pad, phone, portrait, landscape\"\n" +
                "\t],\n\n" +
                "\t\"inside-full-pos\": [\n" +
                "\t\t\"300x50, phone, portrait, landscape\",\n" +
                "\t\t\"300x250, phone, portrait, landscape\",\n" +
                "\t\t\"320x64, phone, portrait, landscape\",\n" +
                "\t\t\"320x160, phone, portrait, landscape\",\n" +
                "\t\t\"320x416, phone, portrait, landscape\",\n" +
                "\t\t\"336x280, phone, portrait, landscape\",\n" +
                "\t\t\"640x400, phone, portrait, landscape\",\n" +
                "\t\t\"728x90, phone, portrait, landscape\",\n" +
                "\t\t\"760x190, pad, phone, portrait\",\n" +
                "\t\t\"760x420, pad, phone, portrait\",\n" +
                "\t\t\"828x910, phone, portrait, landscape\",\n" +
                "\t\t\"890x107, phone, portrait, landscape\",\n" +
                "\t\t\"960x800, phone, portrait, landscape\",\n" +
                "\t\t\"970x250, phone, portrait, landscape\",\n" +
                "\t\t\"994x118, phone, portrait, landscape\",\n" +
                "\t\t\"994x250, pad, phone, landscape\",\n" +
                "\t\t\"994x550, pad, phone, landscape\",\n" +
                "\t\t\"fluid, pad, phone, portrait, landscape\"\n" +
                "\t],\n\n" +
                "\t\"inside-full-categoryname\": [\n" +
                "\t\t\"300x250, phone, portrait, landscape\",\n" +
                "\t\t\"320x64, phone, portrait, landscape\",\n" +
                "\t\t\"320x160, phone, portrait, landscape\",\n" +
                "\t\t\"320x416, phone, portrait, landscape\",\n" +
                "\t\t\"336x280, phone, portrait, landscape\",\n" +
                "\t\t\"728x90, phone, portrait, landscape\",\n" +
                "\t\t\"760x190, pad, phone, portrait\",\n" +
                "\t\t\"760x420, pad, phone, portrait\",\n" +
                "\t\t\"828x910, phone, portrait, landscape\",\n" +
                "\t\t\"890x107, phone, portrait, landscape\",\n" +
                "\t\t\"960x800, phone, portrait, landscape\",\n" +
                "\t\t\"970x250, phone, portrait, landscape\",\n" +
                "\t\t\"994x118, phone, portrait, landscape\",\n" +
                "\t\t\"994x250, pad, phone, landscape\",\n" +
                "\t\t\"994x550, pad, phone, landscape\",\n" +
                "\t\t\"fluid, pad, phone, portrait, landscape\"\n" +
                "\t],\n\n" +
                "\t\"inside-quarter\": [\n" +
                "\t\t\"160x600, pad, phone, portrait, landscape\",\n" +
                "\t\t\"245x770, pad, phone, portrait, landscape\",\n" +
                "\t\t\"300x250, pad, phone, portrait, landscape\",\n" +
                "\t\t\"300x600, pad, phone, portrait, landscape\",\n" +
                "\t\t\"fluid, pad, phone, portrait, landscape\"\n" +
                "\t],\n\n" +
                "\t\"/gallery/socialview/leserbilder\": [\n" +
                "\t\t\"300x250, phone, portrait\",\n" +
                "\t\t\"760x420, pad, portrait\",\n" +
                "\t\t\"994x550, pad, landscape\"\n" +
                "\t]\n" +
                "}"
    }
}
