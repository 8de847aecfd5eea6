/*
 * Java callers reach this extension as a static method of UnityTargetConfigKt.
 */
@file:JvmName("UnityTargetConfigKt")

package ch.valneza.unity.ui.base.config

/**
 * Returns true for DISCO and TWELVE_APP, and false for PROMETHEUS, which is the default group.
 */
fun UnityTargetConfig.isDiscoOr12App() =
    this.unityTenantsGroup == UnityTenantsGroup.DISCO
            || this.unityTenantsGroup == UnityTenantsGroup.TWELVE_APP
