package com.taltelin.mobile.banner

import com.taltelin.mobile.context.TaltelinBanner
import javax.inject.Inject

/**
 * The banner as the dependency graph configures it for this build, for code that takes the
 * banner by this type; it answers everything as that banner does.
 */
class ConfigurableBanner @Inject constructor(
    banner: TaltelinBanner
) : TaltelinBanner by banner
