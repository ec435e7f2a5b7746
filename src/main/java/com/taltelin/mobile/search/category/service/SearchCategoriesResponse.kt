package com.taltelin.mobile.search.category.service

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.search.category.model.Category

/**
 * The categories of a store, as the categories service sends them.
 */
data class SearchCategoriesResponse(
    @SerializedName("data") val data: List<CategoryJson>? = null
) {

    data class CategoryJson(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null
    )

    /**
     * The categories with an id and a name, in the order sent.
     */
    fun toCategories(): List<Category> = data.orEmpty().mapNotNull { json ->
        val id = json.id?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
        val name = json.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
        Category(name = name, id = id, imageUrl = json.imageUrl.orEmpty())
    }
}
