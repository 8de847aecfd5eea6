package ch.valneza.unity.disco.base.misc.logger

object DiscoFileLogger {
    /**
     * Call it to add custom text to logger output file
     */
    fun appendLog(text: String) {
        // Delegates to the shared FileLogger instance.
        FileLogger.getInstance().log(text)
    }
}
