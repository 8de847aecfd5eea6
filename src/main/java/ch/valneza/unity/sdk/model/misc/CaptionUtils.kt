package ch.valneza.unity.sdk.model.misc

object CaptionUtils {

    /**
     * - handles single and multiple caption formatting
     * @return the captions concatenated, or an empty string if there are none
     */
    fun getCaptionList(captionList: List<String>): String = captionList.run {
        // Joins with no separator, so ["A", "B"] gives "AB"; one entry is returned as is.
        if (isNotEmpty()) {
            if (size > 1) {
                val buffer = StringBuffer()
                this.forEach {
                    buffer.append(it)
                }
                buffer.toString()
            } else {
                this[0]
            }
        } else ""
    }
}
