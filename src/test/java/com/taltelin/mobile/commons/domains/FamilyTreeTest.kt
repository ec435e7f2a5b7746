/*
 * Checks that family-tree department values survive a round trip through JSON text: each is
 * written with toJsonObject, turned into a string, parsed again and read back with fromJson, and
 * the nested recap department, with its own department, must come back with the same values.
 */
package com.taltelin.mobile.commons.domains

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FamilyTreeTest {

    /**
     * Shared department nested inside every recap department built by these tests.
     */
    private val department = FamilyTreeDepartment("Grocery", "01")

    @Test
    fun aPrimaryDepartmentKeepsItsRecapDepartmentWhenWrittenAndReadBack() {
        val tree = FamilyTree(FamilyTreePrimaryDepartment("Milk", "071", RecapDepartment("Dairy", "07", department)))

        // The product cache stores the tree as a JSON string.
        val recap = FamilyTree.fromJson(JSONObject(tree.toJsonObject().toString())).primaryDepartment!!.recapDepartment!!

        assertEquals("Dairy" to "07", recap.name to recap.code)
    }

    @Test
    fun aRecapDepartmentKeepsItsDepartmentWhenWrittenAndReadBack() {
        val recap = RecapDepartment("Dairy", "07", department)

        assertEquals(recap, RecapDepartment.fromJson(JSONObject(recap.toJsonObject().toString())))
    }
}
