package com.taltelin.mobile.modifyorder.datamodel.dto

import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.DetailItem

/**
 * Error body of the confirm and release modification calls; its detail names the problem area.
 */
class ModifyReleaseErrorDTO(detail: DetailItem? = null) : BaseDetailErrorResponse(detail)
