/*
 * The object registers a JCA provider named AndroidKeyStore whose key store and AES key generator
 * share one in-memory map from alias to key. When the generator is initialized with a
 * KeyGenParameterSpec, it records the spec's alias. generateKey then stores a random 32-byte AES
 * key under that alias, and the store hands the key back from there. Call install before the app
 * asks for the key store, and call uninstall afterwards so the next test starts with no provider
 * and no keys.
 */
package com.taltelin.mobile.host

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The Android key store, which the host lacks (so values the app encrypts under its keys are not
 * kept): [install] puts in its place one that keeps AES keys in memory, each made by its key
 * generator under the alias its spec names; [uninstall] takes it away with its keys.
 */
object MemoryKeyStore {
    private const val NAME = "AndroidKeyStore"
    /**
     * The map is shared by Store and Generator, and it lasts for the JVM's life until uninstall
     * clears it.
     */
    private val keys = mutableMapOf<String, SecretKey>()

    fun install() {
        // The provider names its implementations by class name, so JCA creates Store and Generator
        // by reflection through their no-argument constructors.
        Security.addProvider(object : Provider(NAME, "1", "Android key store in memory") {}.apply {
            // This entry lets KeyStore.getInstance("AndroidKeyStore") resolve to Store.
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        })
    }

    fun uninstall() {
        Security.removeProvider(NAME)
        keys.clear()
    }

    class Store : KeyStoreSpi() {
        /**
         * An alias with no key gives null, and a known alias comes back as a secret key entry.
         */
        override fun engineGetEntry(alias: String, protection: KeyStore.ProtectionParameter?) = keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Nothing is persisted, so loading and storing do nothing, yet load stays callable as
         * KeyStore requires before use.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Only secret keys are kept; any other key type fails the cast.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineGetCreationDate(alias: String): Date? = null
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        /**
         * Any spec other than KeyGenParameterSpec fails the cast.
         */
        override fun engineInit(spec: AlgorithmParameterSpec, random: SecureRandom?) { alias = (spec as KeyGenParameterSpec).keystoreAlias }
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keySize: Int, random: SecureRandom?) = Unit
        /**
         * Each key is 32 random bytes, which is AES-256, and it replaces any key already stored
         * under the same alias.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }
}
