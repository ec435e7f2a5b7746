package com.taltelin.mobile.instore.model

/**
 * One shortcut button of the in-store quick options.
 */
data class InStoreQuickOption(val type: InStoreQuickOptionType)
