package ch.valneza.unity.di

/***
 * Marker interface
 */
interface Injectable
