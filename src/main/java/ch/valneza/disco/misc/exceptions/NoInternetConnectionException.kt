/*
 * Defines an exception subclass that adds no message, cause or fields.
 */
package ch.valneza.disco.misc.exceptions

class NoInternetConnectionException : Exception()
