package com.taltelin.mobile.commons.domains

/**
 * What a predictive search suggestion stands for: a search term to run, or a brand or category
 * to search within.
 */
enum class SuggestionType {
    QUERY,
    BRAND,
    CATEGORY
}
