package com.taltelin.mobile.storefinder.view.filter

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.storefinder.viewmodel.StoreFinderViewModel
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import javax.inject.Inject

/**
 * Lets the customer pick which kinds of sites the store finder lists. Applying the choice
 * updates the store finder's filters and tells the host's [FilterChangeListener].
 */
class StoreFilterDialogFragment : BaseDialogFragment() {

    /**
     * Told after the customer applied a new choice of filters.
     */
    interface FilterChangeListener {
        fun onFiltersChanged()
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by activityViewModels<StoreFinderViewModel> { viewModelFactory }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val filters = viewModel.storeFilters
        // The choice is only written back on Apply, so cancelling keeps the filters as they were.
        val checked = savedInstanceState?.getBooleanArray(KEY_CHECKED)
            ?: filters.map { it.isSelected }.toBooleanArray()
        checkedFilters = checked
        val names = filters.map { getString(it.nameResId) }.toTypedArray<CharSequence>()

        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.store_finder_filter_title)
            .setMultiChoiceItems(names, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(R.string.store_finder_filter_apply) { _, _ ->
                filters.forEachIndexed { index, filter -> filter.isSelected = checked[index] }
                (activity as? FilterChangeListener)?.onFiltersChanged()
            }
            .setNegativeButton(R.string.common_cancel, null)
            .create()
    }

    private var checkedFilters: BooleanArray? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        checkedFilters?.let { outState.putBooleanArray(KEY_CHECKED, it) }
    }

    companion object {
        const val TAG = "StoreFilterDialogFragment"
        private const val KEY_CHECKED = "checked_filters"

        fun newInstance(): StoreFilterDialogFragment = StoreFilterDialogFragment()
    }
}
