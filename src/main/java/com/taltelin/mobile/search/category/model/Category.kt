package com.taltelin.mobile.search.category.model

/**
 * A product category offered for browsing: its name, its id (the taxonomy searched) and the
 * address of its image, "" when it shows a bundled image instead.
 */
data class Category(
    val name: String,
    val id: String,
    val imageUrl: String
)
