package com.taltelin.mobile.util.app

/**
 * Helpers over collections, for Java callers too.
 */
object CollectionUtil {

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun <T> newArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)

    /**
     * Compares a [source] list (e.g. from a service) with a [target] list (e.g. stored) whose
     * items are matched by [identityComparator] (0 for the same item): items only in the source
     * go to [toInsert], items only in the target to [toDelete], and matched pairs that
     * [contentComparator] finds different to [toUpdate] as (target item, source item).
     */
    @JvmStatic
    fun <T> mergeLists(
        source: List<T>,
        target: List<T>,
        toInsert: MutableList<T>,
        toDelete: MutableList<T>,
        toUpdate: MutableList<android.util.Pair<T, T>>,
        identityComparator: Comparator<T>,
        contentComparator: Comparator<T>
    ) {
        val matchedTargets = HashSet<Int>()
        source.forEach { sourceItem ->
            val index = target.indices.firstOrNull { it !in matchedTargets && identityComparator.compare(sourceItem, target[it]) == 0 }
            if (index == null) {
                toInsert.add(sourceItem)
            } else {
                matchedTargets.add(index)
                val targetItem = target[index]
                if (contentComparator.compare(targetItem, sourceItem) != 0) {
                    toUpdate.add(android.util.Pair(targetItem, sourceItem))
                }
            }
        }
        target.forEachIndexed { index, targetItem ->
            if (index !in matchedTargets) toDelete.add(targetItem)
        }
    }
}
