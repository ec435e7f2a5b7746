package com.taltelin.mobile.components.extensions

import java.security.MessageDigest

/**
 * The SHA-256 digest of the string's UTF-8 bytes, as lowercase hexadecimal.
 */
public fun String.sha256(): String =
    MessageDigest.getInstance("SHA-256")
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
