/*
 * Stand-in for the Lokalise SDK's exception thrown when the SDK is used before Lokalise.init.
 */
package com.lokalise.sdk.utils

class LokaliseInitException(message: String) : RuntimeException(message)
