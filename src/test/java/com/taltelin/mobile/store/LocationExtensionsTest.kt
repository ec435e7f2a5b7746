package com.taltelin.mobile.store

import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.store.utils.distanceTo
import com.taltelin.mobile.store.utils.milesToMeters
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationExtensionsTest {

    @Test
    fun distanceToAStoreIsTheGreatCircleDistanceInMeters() {
        val customer = Location(39.0, -84.5)

        assertEquals(111_195.0, customer.distanceTo(Location(40.0, -84.5)), 1.0)
        // a degree of longitude shrinks with latitude: cos(39 deg) of a degree at the equator
        assertEquals(86_414.0, customer.distanceTo(Location(39.0, -83.5)), 50.0)
        assertEquals(0.0, customer.distanceTo(Location(39.0, -84.5)), 0.0)
        // the store's modality location measures the same
        assertEquals(
            customer.distanceTo(Location(39.1, -84.4)),
            customer.distanceTo(com.taltelin.mobile.addressdomain.Location(39.1, -84.4)),
            0.0
        )
    }

    @Test
    fun geofenceRadiusInMilesBecomesMeters() {
        assertEquals(1609.34, 1.0.milesToMeters(), 0.01)
        assertEquals(804.67, 0.5.milesToMeters(), 0.01)
    }
}
