package ch.valneza.unity.disco.base.domain.initializers

import c.m.a.l_2

class BaseActivityInitializer : ActivityInitializer {
    /**
     * Does nothing; usable where an initializer is required but no setup is needed.
     */
    override fun init(activity: l_2) {}
}
