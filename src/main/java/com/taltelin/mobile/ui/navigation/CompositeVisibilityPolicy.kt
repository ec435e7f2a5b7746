package com.taltelin.mobile.ui.navigation

/**
 * How a [CompositeVisibilityPolicy] combines its policies.
 */
enum class Operation {
    /** Visible when every policy is. */
    AND,

    /** Visible when any policy is. */
    OR
}

/**
 * Visible when its [policies], combined by the [operation] (all of them by default), are.
 */
class CompositeVisibilityPolicy(
    private val policies: List<VisibilityPolicy>,
    private val operation: Operation = Operation.AND
) : VisibilityPolicy {

    override val visible: Boolean
        get() = when (operation) {
            Operation.AND -> policies.all { it.visible }
            Operation.OR -> policies.any { it.visible }
        }
}
