/*
 * Describes one picker level; selected is mutable for selection changes.
 */
package com.taltelin.mobile.instore.map.ui.adapter

data class MapLevelConfig(val title: String, var selected: Boolean, val productCount: Int = 0, val floorInt: Int = 0)
