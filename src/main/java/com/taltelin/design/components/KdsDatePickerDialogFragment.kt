package com.taltelin.design.components

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Dialog for picking a date, starting from the date in its arguments (today without one). The
 * picked date goes to [datePickerClickListener], or, when that is unset, to a parent fragment or
 * activity implementing [DatePickerClickListener].
 */
class KdsDatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Told the date the user picked.
     */
    interface DatePickerClickListener {
        fun onDateModified(date: Calendar)
    }

    var datePickerClickListener: DatePickerClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val date = Calendar.getInstance()
        arguments?.takeIf { it.containsKey(ARG_DATE_MILLIS) }?.let {
            date.timeInMillis = it.getLong(ARG_DATE_MILLIS)
        }
        return DatePickerDialog(
            requireContext(),
            this,
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val picked = Calendar.getInstance().apply {
            clear()
            set(year, month, dayOfMonth)
        }
        (datePickerClickListener
            ?: parentFragment as? DatePickerClickListener
            ?: activity as? DatePickerClickListener)?.onDateModified(picked)
    }

    companion object {
        private const val ARG_DATE_MILLIS = "date_millis"

        /**
         * A dialog starting from [date] (today when null) that reports to [listener].
         */
        @JvmStatic
        fun newInstance(date: Calendar?, listener: DatePickerClickListener): KdsDatePickerDialogFragment =
            KdsDatePickerDialogFragment().apply {
                arguments = Bundle().apply { date?.let { putLong(ARG_DATE_MILLIS, it.timeInMillis) } }
                datePickerClickListener = listener
            }
    }
}
