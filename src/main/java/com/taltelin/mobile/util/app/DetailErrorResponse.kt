package com.taltelin.mobile.util.app

/**
 * An error answer with one [DetailItem] (the product service's form).
 */
class DetailErrorResponse(detail: DetailItem? = null) : BaseDetailErrorResponse(detail)
