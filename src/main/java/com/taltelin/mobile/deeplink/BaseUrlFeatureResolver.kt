package com.taltelin.mobile.deeplink

import android.net.Uri

/**
 * Inspects the URL to categorize and qualify its features
 */
open class BaseUrlFeatureResolver(url: String) {
	val uri: Uri = Uri.parse(url)
	private val scheme = (uri.scheme ?: "").toUpperCase()
	/**
	 * Dots become underscores before uppercasing, so "qr.taltelin.com" compares equal to
	 * QR_TALTELIN_COM.
	 */
	private val authority = (uri.authority ?: "").replace(".", "_").toUpperCase()
	val pathSegments: List<String> = uri.pathSegments

	enum class AppScheme {KROGERAPP, HTTPS, HTTP}

	enum class AppAuthority {FEATURE, PROMO, QR_TALTELIN_COM}

	/**
	 * && binds tighter than ||, so this is FEATURE authority, or KROGERAPP scheme with any
	 * authority other than PROMO.
	 */
	fun isURLFormatNew(): Boolean {
		return getAppAuthority() == AppAuthority.FEATURE
				|| getAppScheme() == AppScheme.KROGERAPP
				&& ((getAppAuthority() != AppAuthority.PROMO))
	}

	fun getAppScheme(): AppScheme? {
		AppScheme.values().forEach {
			if (it.toString() == scheme) {
				return it
			}
		}
		return null
	}

	fun getAppAuthority(): AppAuthority? {
		AppAuthority.values().forEach {
			if (it.toString() == authority) {
				return it
			}
		}
		return null
	}

	/**
	 * Both the scheme and the authority must be among the enum values.
	 */
	fun isValidTaltelinURL(): Boolean {
		return !(getAppScheme() == null || getAppAuthority() == null)
	}

	/**
	 * Returns the value of the given query parameter, or null if it can't be read
	 */
	fun getQueryString(queryKey: String) : String? =
		try { uri.getQueryParameter(queryKey) } catch (e: Exception) { null }
}
