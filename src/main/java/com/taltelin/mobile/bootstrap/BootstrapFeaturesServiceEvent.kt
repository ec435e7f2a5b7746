package com.taltelin.mobile.bootstrap

import com.taltelin.mobile.service.ServiceEvent

/**
 * Posted each time getting the bootstrap features has ended, successfully or not, so the screens
 * that wait for the configuration can go on.
 */
class BootstrapFeaturesServiceEvent(
    responseType: ServiceEvent.ServiceResponseType
) : ServiceEvent(responseType)
