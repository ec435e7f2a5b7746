/*
 * Copies an ArrayAdapter's items into a new list in index order, skipping any position where
 * getItem returns null.
 */
package com.taltelin.mobile.components.extensions

import android.widget.ArrayAdapter

public fun <T : Any> ArrayAdapter<T>.allItems(): List<T> {
    val list = mutableListOf<T>()
    for (i in 0 until count) {
        getItem(i)?.let(list::add)
    }
    return list
}
