package com.taltelin.mobile.ui.navigation

/**
 * An entry of a menu, [it], and whether it stands for the screen shown.
 */
data class Selectable<T>(val it: T, val selected: Boolean)
