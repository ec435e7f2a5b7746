package com.taltelin.design.components

/**
 * Size of a design-system component; the order matches the `componentSize` attribute values
 * (standard 0, compact 1, large 2).
 */
enum class ComponentSize {
    STANDARD,
    COMPACT,
    LARGE
}
