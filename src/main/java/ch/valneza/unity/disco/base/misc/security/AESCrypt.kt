package ch.valneza.unity.disco.base.misc.security

import java.security.GeneralSecurityException

/**
 * The paywall credentials are kept encrypted in the resources. This build holds no decoder for
 * them: decrypt always refuses, and its caller takes the failure path it already has.
 */
object AESCrypt {

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun decrypt(encrypted: String, secret: String?): String =
        throw GeneralSecurityException("no decoder in this build")
}
