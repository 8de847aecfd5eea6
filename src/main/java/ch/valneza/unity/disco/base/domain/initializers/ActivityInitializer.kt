package ch.valneza.unity.disco.base.domain.initializers

import c.m.a.l_2

interface ActivityInitializer {
    /**
     * Called once per activity instance when ActivityInitializers is constructed.
     */
    fun init(activity: l_2)
}
