package ch.valneza.unity.di

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Key for get View Model Instances
 */
@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
