/*
 * Holds the JSON key names shared by FamilyTreeCommodity and FamilyTreeDepartment.
 */
@file:JvmName("FamilyTreeKt")

package com.taltelin.mobile.commons.domains

internal const val JSON_KEY_NAME = "KEY"
internal const val JSON_KEY_CODE = "CODE"
