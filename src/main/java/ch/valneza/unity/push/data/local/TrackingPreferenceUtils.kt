/*
 * Keeps tracking state in the private "TrackingPreferences" SharedPreferences file as three
 * strings: the raw tracking config, user parameters and header parameters, the last two stored as
 * JSON maps. The map properties never cache anything: each read parses the stored JSON into a
 * fresh TreeMap, and each mutator serializes the whole edited map back. save must have stored a
 * valid config before getRequestList can produce anything. getRequestList then parses that config,
 * picks the entries for a notification's track value, and fills each request from config
 * templates, the stored maps and the notification's dynamic values.
 */
package ch.valneza.unity.push.data.local

import android.content.Context
import ch.valneza.unity.push.data.utils.ObjectConverter
import ch.valneza.unity.push.data.utils.URLReplacer
import ch.valneza.unity.push.di.scopes.LibraryScope
import ch.valneza.unity.push.domain.utils.ConfigValidator
import ch.valneza.unity.push.model.NotificationVo
import ch.valneza.unity.push.model.TrackRequest
import ch.valneza.unity.push.model.TrackingConfig
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.util.TreeMap

/**
 * Tracking preferences with the following features:
 * * Storing of header and user tracking parameter
 * * Validation of given tracking json and parsing of [TrackingConfig]
 * * Conversion of [NotificationVo] to [List] of [TrackRequest]
 */
@LibraryScope
internal class TrackingPreferenceUtils(
    context: Context,
    private val objectConverter: ObjectConverter,
    private val replacer: URLReplacer,
    private val configValidator: ConfigValidator
) {

    /**
     * Lazy, so the preferences file is opened on first use rather than at construction.
     */
    private val preference by lazy {
        context.getSharedPreferences("TrackingPreferences", Context.MODE_PRIVATE)
    }

    /**
     * Parses on every access, so callers always get a new map; a null result from the converter
     * becomes an empty TreeMap, whose keys stay sorted.
     */
    private val userTrackingParam: TreeMap<String, String>
        get() {
            return objectConverter.fromString(
                userTrackingParamJson,
                object : TypeToken<TreeMap<String, String>>() {}.type
            ) ?: TreeMap()
        }

    /**
     * A missing key reads as an empty string; the setter commits asynchronously with apply.
     */
    private var userTrackingParamJson: String
        get() {
            return preference.getString(KEY_USER_TRACKING, "") ?: ""
        }
        set(value) = preference.edit().putString(KEY_USER_TRACKING, value).apply()

    private val headerParam: TreeMap<String, String>
        get() {
            return objectConverter.fromString(
                headerParamJson,
                object : TypeToken<TreeMap<String, String>>() {}.type
            ) ?: TreeMap()
        }

    private var headerParamJson: String
        get() {
            return preference.getString(KEY_HEADER_TRACKING, "") ?: ""
        }
        set(value) = preference.edit().putString(KEY_HEADER_TRACKING, value).apply()

    /**
     * Raw config JSON as written by save, or an empty string if nothing was saved.
     */
    private val trackingConfig: String
        get() {
            return preference.getString(KEY_JSON_CONFIG, "") ?: ""
        }

    /**
     * Read-modify-write: put replaces any existing value for the same key before the whole map is
     * written back.
     */
    fun addTrackingParam(key: String, value: String) {
        userTrackingParamJson = objectConverter.toJson(userTrackingParam.apply {
            put(key, value)
        })
    }

    fun removeTrackingParam(key: String) {
        userTrackingParamJson = objectConverter.toJson(userTrackingParam.apply {
            remove(key)
        })
    }

    /**
     * Writes an empty string instead of deleting the key; the map getter then falls back to an
     * empty map if the converter returns null.
     */
    fun clearTrackingParam() {
        userTrackingParamJson = ""
    }

    fun addHeaderParam(key: String, value: String) {
        headerParamJson = objectConverter.toJson(headerParam.apply {
            put(key, value)
        })
    }

    fun removeHeaderParam(key: String) {
        headerParamJson = objectConverter.toJson(headerParam.apply {
            remove(key)
        })
    }

    fun clearHeaderParam() {
        headerParamJson = ""
    }

    /**
     * Only JSON that passes the validator replaces the stored config; invalid input keeps the
     * previous config and returns false.
     */
    fun save(json: String): Boolean {
        if (configValidator.isTrackingValid(json)) {
            val preferenceEditor = preference.edit()
            preferenceEditor.putString(KEY_JSON_CONFIG, json).apply()
            return true
        } else {
            Timber.d("Invalid Tracking settings json: $json")
            return false
        }
    }

    /**
     * @param content is the [NotificationVo] to build the tracking requests for
     * @return [List] of [TrackRequest] can be empty, if there is no tracking for the given push type.
     */
    fun getRequestList(content: NotificationVo): List<TrackRequest> {
        val requestList: MutableList<TrackRequest> = mutableListOf()
        // The initializer still refers to the stored-string property, because the local with the
        // same name is not in scope yet; it hides the property from the next line on.
        val trackingConfig = objectConverter.fromString(trackingConfig, TrackingConfig::class.java)

        // The lookup key is "t" plus the track value, so track 3 selects "t3"; a missing config or
        // key leaves this null and the result empty.
        val trackingConfigurationList =
            trackingConfig?.trackingConfiguration?.takeIf { it.contains("t${content.track}") }
                ?.get("t${content.track}")
        trackingConfigurationList?.forEach {
            // Entries without a URL are skipped, not reported.
            if (!it.urlString.isNullOrEmpty()) {
                TrackRequest().run {
                    // The request type is replaced only when the config gives a method, otherwise
                    // the TrackRequest default stays.
                    it.method?.let {
                        this.requestType = it
                    }

                    // Header templates from the config are filled with the stored header
                    // parameters.
                    this.headers =
                        replacer.replaceInDynamicMap(map = it.headers ?: emptyMap(), values = headerParam)
                    this.url = replacer.formatUrl(it.urlString)
                    // Insertion order matters: user, static, app and then dynamic parameters, so
                    // later maps overwrite the same key, e.g. user "lang"="de" then static
                    // "lang"="en" gives "en".
                    this.params.putAll(userTrackingParam)
                    it.staticParametersMap?.let {
                        this.params.putAll(it)
                    }
                    it.appParametersMap?.let {
                        this.params.putAll(replacer.replaceInMap(it))
                    }
                    it.dynamicParametersMap?.let {
                        this.params.putAll(
                            replacer.replaceInDynamicMap(
                                map = it,
                                values = content.dynamicValues
                            )
                        )
                    }
                    requestList.add(
                        this
                    )
                }
            }
        }
        // Empty when no config was saved, the track key is absent or all entries lack a URL.
        return requestList
    }

    companion object {
        private const val KEY_JSON_CONFIG = "KEY_JSON_CONFIG"
        private const val KEY_USER_TRACKING = "KEY_USER_TRACKING"
        private const val KEY_HEADER_TRACKING = "KEY_HEADER_TRACKING"
    }
}
