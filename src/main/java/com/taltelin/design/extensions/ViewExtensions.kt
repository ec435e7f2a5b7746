/*
 * Extension helpers that resolve color and drawable resources through a view's context, switch
 * visibility, build formatted content descriptions, inflate layouts against a parent, and push
 * visibility or text color onto the views a ConstraintLayout Group references. The Group helpers
 * look up each referenced id from the group's root view, so those views must sit in that same
 * hierarchy.
 */
package com.taltelin.design.extensions

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

/**
 * Wraps one resolved color in a state list that returns that color for every state.
 */
fun View.getColorStateListAsValue(@ColorRes resId: Int) = ColorStateList.valueOf(
    ContextCompat.getColor(context, resId)
)

fun View.getColor(@ColorRes resId: Int) = ContextCompat.getColor(context, resId)

/**
 * A null resource id returns null without any lookup.
 */
fun View.getDrawable(@DrawableRes resId: Int?) = resId?.let { ContextCompat.getDrawable(context, it) }

@Deprecated("Set the value of the Android KTX View.isVisible extension property")
fun View.visibleIf(condition: Boolean) {
    if (condition) visible() else gone()
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * The strings fill the format placeholders of res in the order given.
 */
fun View.setContentDescription(@StringRes res: Int, vararg args: String) {
    contentDescription = context.getString(res, *args)
}

/**
 * Each Int in args is itself a string resource id and is resolved to text first. For example, args
 * (a, b) become getString(res, text of a, text of b).
 */
fun View.setContentDescription(@StringRes res: Int, vararg args: Int) {
    contentDescription = context.getString(res, *args.map { context.getString(it) }.toTypedArray())
}

/**
 * With attachToRoot false, the parent only supplies layout params and the unattached inflated view
 * is returned. With true, the view is added to this group and the group itself is returned.
 */
@JvmOverloads
fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = false
): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun Group.setGroupVisible() =
    referencedIds.forEach {
        this.rootView.findViewById<View>(it).visible()
    }

fun Group.setGroupInvisible() =
    referencedIds.forEach {
        this.rootView.findViewById<View>(it).invisible()
    }

fun Group.setGroupGone() =
    referencedIds.forEach {
        this.rootView.findViewById<View>(it).gone()
    }

/**
 * The safe cast plus mapNotNull skips referenced views that are not TextViews and ids with no
 * match.
 */
fun Group.setTextColor(color: ColorStateList) =
    referencedIds.asList().mapNotNull {
        this.rootView.findViewById<View>(it) as? TextView
    }.forEach {
        it.setTextColor(color)
    }
