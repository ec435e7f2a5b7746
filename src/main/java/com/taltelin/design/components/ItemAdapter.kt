package com.taltelin.design.components

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DiffUtil

/**
 * Tells an [InStockListAdapter] how to show items of type [T]: each row's title, icon and click
 * listener, and, as a diff callback, when two items are the same.
 */
abstract class ItemAdapter<T : Any> : DiffUtil.ItemCallback<T>() {

    abstract fun title(item: T): String

    abstract fun listener(item: T): View.OnClickListener

    abstract fun icon(item: T): Drawable?
}
