package com.taltelin.mobile.onboarding

import java.util.PriorityQueue

/**
 * This class will be used to get the next best modal to show
 */
class ModalPriority private constructor(modals: List<ModalPriorityItem>) {
    /**
     * PriorityQueue rejects an initial capacity below 1, so an empty list leaves the queue null
     * instead.
     */
    private var modalQueue: PriorityQueue<ModalPriorityItem>? = if (modals.isNotEmpty()) {
        PriorityQueue<ModalPriorityItem>(
            modals.size
        ) { first, second -> first.priority.compareTo(second.priority) }
    } else {
        null
    }
    private var hasCompletedOnCreate = false

    init {
        modalQueue?.apply {
            modals.forEach {
                // shouldShow is read only here, so changing it later has no effect on this
                // instance.
                if (it.shouldShow) {
                    add(it)
                }
            }
        }
    }

    companion object {
        private var instance: ModalPriority? = null

        /**
         * This sets the instances to null so that on the next request it will be completely
         * re-created.
         */
        fun setInstanceAsNull() {
            instance = null
        }

        /**
         * Will return the shared instance of ModalPriority, creating it from the list of modals
         * passed in if none exists, ready to have getBestModal called
         */
        fun getInstance(modals: List<ModalPriorityItem>): ModalPriority {
            // The list is used only on the first call. Later calls return the existing instance
            // until setInstanceAsNull runs.
            if (instance == null) {
                instance = ModalPriority(modals)
            }
            return instance!!
        }
    }

    /**
     * This will return the first ModalPriorityItem that should be displayed. It will only provide
     * one item, no sub-sequent calls will return other items. It returns null if there are no
     * modal's to be displayed
     */
    fun getBestModal(): ModalPriorityItem? {
        // Only the first call per instance can return a modal. Every later call returns null.
        if (hasCompletedOnCreate) {
            return null
        }
        hasCompletedOnCreate = true

        // This is null when the list was empty or no item had shouldShow set.
        return modalQueue?.peek()
    }
}
