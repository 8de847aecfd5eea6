/*
 * Empty class that declares no properties or behaviour.
 */
package ch.valneza.unity.disco.base.model

class NewsletterConfig
