/*
 * The test converts three server filter groups through FilterGroupDataMapper: one with two choices
 * and select-all, one with a single choice and no select-all, and one with no choices. It runs the
 * conversion twice, once with two chosen ids and "brand" open, and once with nothing chosen. It
 * checks the tree that results: departments on top, and under each group its choices with checked,
 * last-item, coupon count, color and breadcrumb fields. It also checks the per-group selection map
 * and the parent ids handed back.
 */
package com.taltelin.mobile.home.search.filter.model

import com.taltelin.mobile.digitalcoupons.domain.FilterGroup
import com.taltelin.mobile.digitalcoupons.domain.FilterSubGroup
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FilterGroupDataMapperTest {

    /**
     * Dairy carries a coupon count of 4 and a color; bakery's null color comes out as "" after
     * mapping.
     */
    private val dairy = FilterSubGroup("d1", "Dairy", "#ffffff", false).apply { couponCount = 4 }
    private val bakery = FilterSubGroup("d2", "Bakery", null, false)
    private val brands = FilterSubGroup("b1", "Store brand", null, true)
    /**
     * The three groups cover select-all allowed, select-all not allowed, and a group with no
     * choices.
     */
    private val groups = listOf(
        FilterGroup("cat", "Categories", listOf(dairy, bakery), allowSelectAll = true),
        FilterGroup("brand", "Brands", listOf(brands), allowSelectAll = false),
        FilterGroup("empty", "Empty", emptyList(), allowSelectAll = false)
    )

    private val mapper = FilterGroupDataMapper()

    @Test
    fun theServersFilterGroupsBecomeGroupsOfChoicesWithTheChosenOnesChecked() {
        // With "d2" and "b1" chosen, d2 is checked under "cat" and b1 under "brand"; "brand" is
        // the open group, so only it is expanded.
        val collection = mapper.convertFromFilterGroup(groups, listOf("d2", "b1"), expandedCategoryId = "brand")

        val (categories, brandGroup, empty) = collection.allDepartments
        assertEquals(listOf("Categories", "Brands", "Empty"), collection.allDepartments.map { it.title })
        assertEquals(listOf(CategoryLevel.DEPARTMENT), collection.allDepartments.map { it.level }.distinct())
        assertEquals(listOf(false, true, false), collection.allDepartments.map { it.expanded })

        // The select-all choice leads its group; the real choices follow in the server's order.
        val choices = categories.subItems!!.allDepartments
        // The select-all id is the group id plus "-select-all", so "cat" gives "cat-select-all".
        assertEquals(listOf("cat-select-all", "d1", "d2"), choices.map { it.id })
        assertEquals(listOf(true, false, false), choices.map { it.selectAll })
        assertEquals(listOf(false, false, true), choices.map { it.isChecked })
        // Only the final choice, d2, is marked as last.
        assertEquals(listOf(false, false, true), choices.map { it.isLastItem })
        assertEquals(listOf(0, 4, 0), choices.map { it.couponCount })
        assertEquals(listOf("", "#ffffff", ""), choices.map { it.color })
        // A choice's breadcrumbs are its department followed by itself.
        assertEquals(
            listOf(ItemHierarchy(CategoryLevel.DEPARTMENT, "cat", "Categories"), ItemHierarchy(CategoryLevel.CATEGORY, "d1", "Dairy")),
            choices[1].breadcrumbs
        )
        // Choices are marked open only in the group that is open.
        assertEquals(listOf(false), choices.map { it.isExpanded }.distinct())
        // single() also shows that a group with allowSelectAll false gets no select-all choice.
        val brand = brandGroup.subItems!!.allDepartments.single()
        assertEquals(true to true, brand.isExpanded to brand.isChecked)
        assertEquals(emptyList<FilterCategory>(), empty.subItems!!.allDepartments)

        // What is chosen, by group, as the filter screen hands it back.
        assertEquals(hashMapOf("cat" to arrayListOf("d2"), "brand" to arrayListOf("b1")), collection.selectedCategories)
        // Only the groups holding a chosen id appear, in server order; "empty" holds none.
        assertEquals(listOf("cat", "brand"), collection.selectedParentCategoryIds)
    }

    @Test
    fun withNothingChosenNoChoiceIsCheckedAndNoGroupOpen() {
        val collection = mapper.convertFromFilterGroup(groups, null, null)

        val all = collection.flatten().allDepartments
        // Flattening is depth-first: each department is followed by its own choices before the
        // next department.
        assertEquals(listOf("cat", "cat-select-all", "d1", "d2", "brand", "b1", "empty"), all.map { it.id })
        assertEquals(listOf(false), all.map { it.isChecked }.distinct())
        assertEquals(listOf(false), all.map { it.expanded }.distinct())
        assertEquals(true, collection.allDepartments.all { it.subItems!!.hasNoSelections() })
        assertEquals(emptyMap<String, List<String>>(), collection.selectedCategories)
        // Top-level departments have no parent id.
        assertNull(collection.allDepartments.first().categoryParentId)
    }
}
