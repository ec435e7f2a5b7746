package com.taltelin.mobile.modifyorder.network

import com.taltelin.mobile.util.app.DetailItem

/**
 * Base for modify errors that expose their [DetailItem] as "detail"
 */
internal sealed class ModifyDetailError(
    val detail: DetailItem,
    endpoint: String? = null,
    responseCode: Int? = null
) : ModifyError(detail.userFacingTitle, detail.userFacingMessage, detail.errorMessage, endpoint, responseCode)
