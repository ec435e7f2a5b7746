/*
 * Checks that PolygonKind.byValue maps every kind's own polygonKind string back to that kind,
 * accepts the mixed-case GeoFence, and gives UNKNOWN for unrecognized or null values.
 */
package com.taltelin.mobile.polygongeofences

import com.taltelin.mobile.polygongeofences.domain.PolygonKind
import org.junit.Assert.assertEquals
import org.junit.Test

class PolygonKindTest {

    @Test
    fun eachStorePolygonIsSortedByItsKindAndStrangeKindsAreUnknown() {
        PolygonKind.values().forEach { assertEquals(it, PolygonKind.byValue(it.polygonKind)) }
        assertEquals(PolygonKind.GEOFENCE, PolygonKind.byValue("GeoFence"))
        assertEquals(PolygonKind.UNKNOWN, PolygonKind.byValue("parking"))
        assertEquals(PolygonKind.UNKNOWN, PolygonKind.byValue(null))
    }
}
