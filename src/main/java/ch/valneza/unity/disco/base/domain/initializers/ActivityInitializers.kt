package ch.valneza.unity.disco.base.domain.initializers

import c.m.a.l_2

class ActivityInitializers(val initializers: Set<ActivityInitializer>, val activity: l_2) {
    /**
     * Every initializer runs at construction, in the Set's iteration order; one throwing stops the
     * rest.
     */
    init {
        initializers.forEach {
            it.init(activity)
        }
    }
}
