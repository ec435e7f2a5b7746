/*
 * Sealed base holding a modify error's user-facing text, error message, endpoint and response
 * code.
 */
package com.taltelin.mobile.modifyorder.network

internal sealed class ModifyError(
    val userFacingTitle: String?,
    val userFacingMessage: String?,
    val errorMessage: String?,
    val endpoint: String? = null,
    val responseCode: Int? = null
)
