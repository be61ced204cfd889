/*
 * Adds a String extension returning the MD5 of its UTF-8 bytes as 32 lowercase hex characters.
 */
package mironix

import java.security.MessageDigest

object Md5Util {
    fun String.md5(): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
