/*
 * Tests two mappings of a patient's relationship. Gson reads and writes PersonInfoRelationship in
 * a PersonInfo body, and ProfileRelationship converts from that enum or from a plain string.
 */
package com.taltelin.mobile.pharmacy.util

import com.google.gson.Gson
import com.taltelin.mobile.pharmacy.domain.patient.PersonInfo
import com.taltelin.mobile.pharmacy.domain.patient.PersonInfoRelationship
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A patient's relationship to the account holder, as the server sends it and as the rx tracker
 * and profile screens read it.
 */
class ProfileRelationshipTest {

    /**
     * Places the raw JSON token into a PersonInfo body, so callers pass strings with their quotes,
     * or other JSON values.
     */
    private fun read(relationship: String): PersonInfoRelationship? =
        Gson().fromJson("""{"firstName":"Ann","relationship":$relationship}""", PersonInfo::class.java).relationship

    @Test
    fun theServersRelationshipIsReadInAnyCaseAndUnknownOnesAreUnknown() {
        // Reading ignores case, both upper and lower; an unrecognized value becomes Unknown rather
        // than null; writing gives the lowercase form.
        assertEquals(PersonInfoRelationship.OtherAdult, read("\"OTHER_ADULT\""))
        assertEquals(PersonInfoRelationship.Self, read("\"self\""))
        assertEquals(PersonInfoRelationship.Unknown, read("\"cousin\""))
        assertEquals("\"other_adult\"", Gson().toJson(PersonInfoRelationship.OtherAdult))

        assertEquals(ProfileRelationship.OtherAdult, ProfileRelationship.getFromPersonInfoRelationship(PersonInfoRelationship.OtherAdult))
        assertEquals(ProfileRelationship.Pet, ProfileRelationship.getFromPersonInfoRelationship(PersonInfoRelationship.Pet))
        // A missing relationship maps to Unknown, not null.
        assertEquals(ProfileRelationship.Unknown, ProfileRelationship.getFromPersonInfoRelationship(null))
        // The string lookup is case-sensitive, so CHILD is Unknown, and adult maps to OtherAdult.
        assertEquals(ProfileRelationship.Child, ProfileRelationship.getRelationship("child"))
        assertEquals(ProfileRelationship.OtherAdult, ProfileRelationship.getRelationship("adult"))
        assertEquals(ProfileRelationship.Unknown, ProfileRelationship.getRelationship("CHILD"))
    }
}
