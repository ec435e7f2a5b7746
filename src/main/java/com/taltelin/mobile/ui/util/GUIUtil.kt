package com.taltelin.mobile.ui.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Small helpers for views: the soft keyboard, toasts, plurals and dp conversion.
 */
object GUIUtil {

    /**
     * Hides the soft keyboard shown for the view's window. Does nothing for a null view.
     */
    @JvmStatic
    fun hideSoftKeyboard(view: View?) {
        view ?: return
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Clears the focus of the field [fieldId] inside [view] (e.g. a password field) and hides the
     * soft keyboard shown for the view's window. Does nothing for a null view.
     */
    @JvmStatic
    fun hideSoftKeyboard(view: View?, @IdRes fieldId: Int) {
        view ?: return
        view.findViewById<View>(fieldId)?.clearFocus()
        hideSoftKeyboard(view)
    }

    /**
     * Focuses the view and shows the soft keyboard for it. Does nothing for a null view.
     */
    @JvmStatic
    fun showSoftKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Shows the message in a short toast. Does nothing without a context or a message.
     */
    @JvmStatic
    fun displayMessage(context: Context?, message: CharSequence?) {
        if (context == null || message.isNullOrEmpty()) {
            return
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the string resource in a short toast. Does nothing without a context.
     */
    @JvmStatic
    fun displayMessage(context: Context?, @StringRes messageId: Int) {
        context ?: return
        displayMessage(context, context.getString(messageId))
    }

    /**
     * The plural string for the quantity, formatted with the arguments; empty without a context.
     */
    @JvmStatic
    fun getQuantityString(context: Context?, @PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String =
        context?.resources?.getQuantityString(id, quantity, *formatArgs).orEmpty()

    /**
     * Converts density-independent pixels to pixels on the context's display.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()

    /**
     * Shows the view when [visible], removes it from the layout (gone) otherwise.
     */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
