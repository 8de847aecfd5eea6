/*
 * Stores values in the database cache table under string keys and reads them back as typed
 * objects, lists or flows. The converter turns each value into a string on save and back into the
 * requested class on read. Read methods that return a value directly give null when no row exists
 * for the key.
 */
package ch.valneza.unitysdk.data.local.db.wrapper

import ch.valneza.unitysdk.data.local.db.UnityDatabase
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.model.CacheItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Both fields are public because the public inline functions below reference them, and Kotlin
 * forbids that for private members.
 */
class CacheDaoWrapper(
  val unityDatabase: UnityDatabase,
  val objectToStringConverter: ObjectToStringConverter
) {


  suspend inline fun <reified T : Any> getCachedObjectFlow(key: String): Flow<T?> {
    return unityDatabase.cacheDao().getFlow(key).map { cacheItem ->
      objectToStringConverter.fromString(cacheItem.value, T::class.java)
    }
  }

  suspend inline fun <reified T : Any> getCachedList(key: String): List<T>? {
    return unityDatabase.cacheDao().get(key)?.let {
      objectToStringConverter.listFromString(it.value, T::class.java)
    }
  }

  /**
   * The reified type lets callers write get<Foo>(key), and the Class is passed on to the
   * non-inline overload.
   */
  suspend inline fun <reified T : Any> get(key: String): T? {
    return get(key, T::class.java)
  }

  suspend fun <T> get(key: String, clazz: Class<T>): T? {
    return unityDatabase.cacheDao().get(key)?.let {
      objectToStringConverter.fromString(it.value, clazz)
    }
  }

  suspend fun delete(key: String) {
    unityDatabase.cacheDao().deleteByKey(key)
  }

  suspend fun <T> save(key: String, data: T) {
    unityDatabase.cacheDao().save(
      CacheItem(
        key, objectToStringConverter.toString(data)
      )
    )
  }
}
