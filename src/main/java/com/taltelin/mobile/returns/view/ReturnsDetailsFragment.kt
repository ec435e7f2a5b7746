/*
 * Builds the item details screen in code, with no layout file, from the item the shared view model
 * has selected: a quantity spinner, a spinner of the reasons a customer can pick and a comment
 * field, each prefilled from that item. Save reads the three widgets back and passes them to the
 * view model. onResume titles the action bar with the item's description. A null selected item
 * gives an empty screen with save disabled.
 */
package com.taltelin.mobile.returns.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.returns.R
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The details of the item picked for the refund: how many to return, the reason and a comment.
 * Saving adds the item to the refund and goes on to the review.
 */
class ReturnsDetailsFragment : BaseFragment() {

    /**
     * Must be injected before viewModel is first read, since the activityViewModels delegate calls
     * this factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the activity and the other returns screens.
     */
    private val viewModel: ReturnsViewModel by activityViewModels { viewModelFactory }

    /**
     * The reasons a customer can pick; NO_REASON is what an item has before one is picked.
     */
    private val reasons = ReturnReason.values().filter { it != ReturnReason.NO_REASON }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val item = viewModel.selectedItem
        // 16 dp in pixels: at density 2.0 it is 32 px.
        val padding = (PADDING_DP * resources.displayMetrics.density).toInt()

        // A refundable quantity of 3 gives [1, 2, 3]; a null item or a quantity of 0 or less gives
        // an empty list, which disables save.
        val quantities = (1..(item?.refundableQuantity ?: 0)).toList()
        val quantitySpinner = Spinner(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, quantities)
            // Spinner positions are 0-based: quantityToRefund 2 selects position 1, and 0 is
            // raised to the first position.
            item?.let { setSelection((it.quantityToRefund - 1).coerceAtLeast(0)) }
        }
        val reasonSpinner = Spinner(context).apply {
            adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                reasons.map { it.displayString }
            )
            // indexOf is -1 for a reason not in the list, such as NO_REASON, so the first reason
            // is preselected.
            item?.let { setSelection(reasons.indexOf(it.returnReason).coerceAtLeast(0)) }
        }
        val noteInput = EditText(context).apply {
            setHint(R.string.comments)
            setText(item?.note.orEmpty())
        }
        val saveButton = Button(context).apply {
            setText(R.string.common_save)
            isEnabled = quantities.isNotEmpty()
            setOnClickListener {
                // Values are read at click time: an empty quantity spinner gives 0, position -1 is
                // raised to 0, and the note loses surrounding whitespace.
                viewModel.onItemDetailsConfirmed(
                    quantity = quantitySpinner.selectedItem as? Int ?: 0,
                    reason = reasons[reasonSpinner.selectedItemPosition.coerceAtLeast(0)],
                    note = noteInput.text.toString().trim()
                )
            }
        }

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = item?.description.orEmpty() })
            addView(TextView(context).apply { setText(R.string.substitutions_quantity) })
            addView(quantitySpinner)
            addView(reasonSpinner)
            addView(noteInput)
            addView(saveButton)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            // Set in onResume so the icon and title are applied each time this screen resumes;
            // nothing happens without an AppCompatActivity host or support action bar.
            setHomeAsUpIndicator(R.drawable.nav_bar_back_icon)
            title = viewModel.selectedItem?.description.orEmpty()
        }
    }

    companion object {
        private const val PADDING_DP = 16

        /**
         * Takes no arguments because the item comes from the activity's shared view model.
         */
        fun newInstance() = ReturnsDetailsFragment()
    }
}
