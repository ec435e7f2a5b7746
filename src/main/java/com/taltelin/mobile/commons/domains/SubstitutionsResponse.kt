package com.taltelin.mobile.commons.domains

import com.google.gson.annotations.Expose

/**
 * The substitutes the product service suggests, one [Substitutions] per requested UPC.
 */
data class SubstitutionsResponse(
    @Expose val substitutions: List<Substitutions>?
)
