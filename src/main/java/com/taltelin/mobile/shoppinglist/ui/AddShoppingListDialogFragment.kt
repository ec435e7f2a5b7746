/*
 * Shows a dialog for naming a new shopping list or renaming the current one, through a
 * ShoppingListViewModel shared with the host activity. The arguments bundle picks the mode through
 * setAction, and the view model answers through two LiveData streams: actionText fills the title,
 * the prefilled name and the Done label, and buttonState styles and enables Done. Each keystroke
 * reports whether the name is valid through setNameValidity. Done hands the typed text to
 * doneClick and then dismisses; because the dialog is not cancelable, only Cancel and Done close
 * it.
 */
package com.taltelin.mobile.shoppinglist.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.input.KdsNameInput
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

class AddShoppingListDialogFragment : BaseDialogFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the hosting activity so the list screen sees the result
    private val viewModel by activityViewModels<ShoppingListViewModel> { viewModelFactory }

    companion object {
        const val FRAGMENT_TAG = "AddShoppingListDialogFragment"
        const val ACTION = "action"
        /**
         * Mode codes stored under ACTION and passed unchanged to setAction, which decides the
         * title and button text.
         */
        const val EDIT_ACTION = 100
        const val ADD_ACTION = 101
        /**
         * Upper bound on the untrimmed name length: a 151-character name keeps Done disabled even
         * though it is not blank.
         */
        const val LIST_NAME_LENGTH = 150
        private const val EXTRA_FROM_MAP = "extra_from_map"

        /**
         * The flag defaults to false, so only callers that pass true mark the dialog as opened
         * from the in-store map.
         */
        fun getAddListInstance(addFromMap: Boolean = false): AddShoppingListDialogFragment {
            return AddShoppingListDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putInt(ACTION, ADD_ACTION)
                    putBoolean(EXTRA_FROM_MAP, addFromMap)
                }
            }
        }

        /**
         * Rename mode carries no map flag, so the navigation source is left as the view model
         * already has it.
         */
        fun getRenameListInstance(): AddShoppingListDialogFragment {
            return AddShoppingListDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putInt(ACTION, EDIT_ACTION)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_shopping_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop when the dialog's view is destroyed rather
        // than when the fragment is.
        viewModel.actionText.observe(viewLifecycleOwner,
            object : Observer<ShoppingListViewModel.DialogData> {
                override fun onChanged(data: ShoppingListViewModel.DialogData) {
                    view.findViewById<TextView>(R.id.tvTitle).text = getString(data.dialogTitle)
                    requireView().findViewById<KdsNameInput>(R.id.etListName)
                        .setText(data.currentShoppingListName)
                    requireView().findViewById<KdsNameInput>(R.id.etListName)
                        .requestFocus()
                    // Puts the cursor after the prefilled text, for example at 9 for "Groceries",
                    // so typing appends to the name instead of inserting before it.
                    requireView().findViewById<KdsNameInput>(R.id.etListName)
                        .setSelection(data.currentShoppingListName.length)
                    requireView().findViewById<Button>(R.id.btnDone).text =
                        getString(data.actionButtonText)
                }
            })

        viewModel.buttonState.observe(viewLifecycleOwner,
            object : Observer<ShoppingListViewModel.ButtonState> {
                override fun onChanged(buttonState: ShoppingListViewModel.ButtonState) {
                    requireView().findViewById<Button>(R.id.btnDone).apply {
                        setTextColor(requireContext().resolveColorAttribute(buttonState.buttonTextColor))
                        isEnabled = buttonState.isEnabled
                    }
                }
            })

        // With no arguments, setAction is never called and the dialog shows whatever the view
        // model already holds.
        arguments?.apply {
            viewModel.setAction(getInt(ACTION))

            // Only a true flag changes the navigation source; false leaves the previous value in
            // place.
            if (getBoolean(EXTRA_FROM_MAP, false)) {
                viewModel.setNavigatingFrom(NavigatingFrom.FromInStoreMap)
            }
        }

        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        view.findViewById<Button>(R.id.btnCancel).setOnClickListener { dismissDialog(it) }
        view.findViewById<Button>(R.id.btnDone).setOnClickListener {
            // Passes the raw, untrimmed text; the dialog closes right after, whatever doneClick
            // does with it.
            viewModel.doneClick(requireView().findViewById<KdsNameInput>(R.id.etListName).text)
            dismissDialog(it)
        }

        requireView().findViewById<KdsNameInput>(R.id.etListName)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    /* not needed */
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reads the field rather than s. Three spaces trim to empty and count as
                    // invalid, while length is checked before trimming against LIST_NAME_LENGTH.
                    viewModel.setNameValidity(requireView().findViewById<KdsNameInput>(R.id.etListName).text
                        .trim().isNotEmpty() && requireView().findViewById<KdsNameInput>(
                        R.id.etListName
                    ).text.length <= LIST_NAME_LENGTH)
                }

                override fun afterTextChanged(s: Editable?) {
                    /* not needed */
                }

            })

        view.findViewById<KdsNameInput>(R.id.etListName)
            .let { GUIUtil.showSoftKeyboard(it) }
    }

    /**
     * Hides the keyboard before dismissing, using the clicked button's view.
     */
    private fun dismissDialog(view: View) {
        GUIUtil.hideSoftKeyboard(view)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Set on the fragment, so the back button does not close the dialog;
            // setCanceledOnTouchOutside covers taps outside it.
            this@AddShoppingListDialogFragment.isCancelable = false
            this.setCanceledOnTouchOutside(false)
        }
    }
}
