/*
 * Groups the main, IO and default coroutine dispatchers as constructor parameters that default to
 * Dispatchers, so other dispatchers can be passed in.
 */
package ch.valneza.unitysdk.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppDispatchers(
  val main: CoroutineDispatcher = Dispatchers.Main,
  val io: CoroutineDispatcher = Dispatchers.IO,
  val default: CoroutineDispatcher = Dispatchers.Default
)
