/*
 * Fills named placeholders in a URL template. add records key-value pairs, and build substitutes
 * each value wherever its key appears as {{key}} or ((key)).
 */
package ch.valneza.unity.domain.usecases.app

class ProcessUrlParamBuilder(private var url: String) {
    private val params: HashMap<String, String> = HashMap()

    fun add(key: String, value: String?): ProcessUrlParamBuilder {
        // A null value becomes an empty string, so its placeholder is removed rather than left in.
        // Adding a key twice keeps the last value.
        this.params[key] = value ?: ""
        return this
    }

    fun build(): String {
        if (url.isEmpty()) return url
        for ((key, value) in params) {
            replace(key, value)
        }
        return url
    }

    fun replace(target: String, replacement: String) {
        url = url.replace("{{$target}}", replacement)
        url = url.replace("(($target))", replacement)
    }
}
