package com.taltelin.mobile.ui.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.taltelin.mobile.ui.util.GUIUtil

/**
 * Shows the view when the condition holds, removes it from the layout (gone) otherwise.
 */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * Sets the content description to the string resource formatted with the arguments.
 */
fun View.setContentDescription(@StringRes res: Int, vararg args: Any?) {
    contentDescription = context.getString(res, *args)
}

/**
 * Makes a click on this view a click on [target], so that one listener, set on the target,
 * handles both.
 */
fun View.forwardClicksTo(target: View) {
    setOnClickListener { target.performClick() }
}

/**
 * Hides the soft keyboard shown for this view's window.
 */
fun View.hideKeyboard() {
    GUIUtil.hideSoftKeyboard(this)
}

/**
 * Inflates the layout with this group as parent, by default without attaching it.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/**
 * Inflates the data-bound layout with this group as parent, by default without attaching it,
 * and returns its binding.
 */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, attachToRoot)
