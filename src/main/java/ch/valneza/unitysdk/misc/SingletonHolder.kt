/*
 * Lazily builds one instance from the first argument given, using double-checked locking over a
 * volatile field, so arguments of later calls are ignored.
 */
package ch.valneza.unitysdk.misc

class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Clearing the creator after use lets its captured state be collected.
                creator = null
                created
            }
        }
    }
}
