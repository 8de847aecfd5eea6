package ch.valneza.unity.ui.config

class DomainConfig {

  /**
   * Both timeouts are in milliseconds: 3600000 is one hour, 600000 is ten minutes.
   */
  companion object {

    /** If one needs to ignore config TTL and refresh the config, use this timeout  */
    const val REFRESH_CONFIG_TIMEOUT: Long = 3600000
    /** If one needs to ignore list TTL and refresh the list, use this timeout  */
    const val REFRESH_LIST_TIMEOUT: Long = 600000
  }
}
