/*
 * Shows a dialog that asks for a list name and creates the list through an activity-scoped view
 * model. Each text change reports trimmed-name validity to the view model, whose buttonState then
 * recolours and enables the okay button. Tapping okay with a non-blank name starts creation; a
 * loading status of 1 then hands control to the attached CreateDialogListener. showDialog wires
 * that listener so a finished load runs handleAction with the pending item and closes the dialog,
 * while a cancel runs onDataSetChange.
 */
package com.taltelin.mobile.shoppinglist.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.databinding.FragmentCreateShoppinglistBinding
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.viewmodel.CreateNewShoppingListViewModel
import com.taltelin.mobile.shoppinglist.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

class CreateNewShoppingListFragment :
    ViewBindingDialogFragment<FragmentCreateShoppinglistBinding>(FragmentCreateShoppinglistBinding::inflate) {

    /**
     * Must be set through updateListener before the dialog is cancelled or loading finishes.
     * Otherwise onCancel skips notifying it, and handleLoadingStatus only closes the dialog.
     */
    private lateinit var createDialogListener: CreateDialogListener

    /**
     * Injected before createDialogViewModel is first read, which happens lazily inside
     * onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so this state is shared with other fragments of that activity
     * and outlives this dialog.
     */
    private val createDialogViewModel: CreateNewShoppingListViewModel by activityViewModels { viewModelFactory }

    companion object {
        /**
         * gives [CreateNewShoppingListFragment] object for adding a new list
         */
        fun getAddListInstance(): CreateNewShoppingListFragment = CreateNewShoppingListFragment()

        /**
         * function to show alert dialog to enter name of new list
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            itemToBeAdded: ShoppingListInteractor.ItemActionData,
            onDataSetChange: () -> Unit,
            handleAction: (Int, Int, ItemAction) -> Unit
        ) {
            val addListInstance = getAddListInstance()
            // The listener is attached before show so that onCancel and handleLoadingStatus can
            // find it initialized.
            addListInstance.updateListener(
                object : CreateDialogListener {
                    override fun onCancelClick() {
                        onDataSetChange()
                    }

                    override fun onOkayClick() {
                        itemToBeAdded.run {
                            // Passes the pending item's quantity, position and action on only
                            // after loading reports 1, meaning the list now exists.
                            handleAction.invoke(
                                quantity,
                                position,
                                itemAction
                            )
                            // Closes the dialog here because handleLoadingStatus does not dismiss
                            // when a listener is set.
                            addListInstance.onDismissDialog()
                        }
                    }
                }
            )
            addListInstance.show(fragmentManager, "ShoppingListFragment")
        }
    }

    interface CreateDialogListener {
        fun onOkayClick()
        fun onCancelClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            // Tapping outside does not cancel the dialog, so onCancel comes only from other cancel
            // paths such as the back button.
            setCanceledOnTouchOutside(false)
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trims before checking, so a name of only spaces like "   " counts as invalid.
                createDialogViewModel.setNameValidity(
                    binding.etDefaultListName.text.trim().isNotEmpty()
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        binding.etDefaultListName.addTextChangedListener(textWatcher)

        GUIUtil.showSoftKeyboard(binding.etDefaultListName)

        // Bound to the view lifecycle, so the button is updated only while this view exists.
        createDialogViewModel.buttonState.observe(
            viewLifecycleOwner,
            object : Observer<ShoppingListViewModel.ButtonState> {
                override fun onChanged(buttonState: ShoppingListViewModel.ButtonState) {
                    binding.btnOkay.run {
                        setTextColor(
                            requireContext().resolveColorAttribute(buttonState.buttonTextColor)
                        )
                        isEnabled = buttonState.isEnabled
                    }
                }
            }
        )
        binding.btnOkay.setOnClickListener {
            // Checks again at click time, so blank text never reaches createDefaultListCall,
            // whatever the button state.
            if (binding.etDefaultListName.text.isNotBlank()) {
                createDialogViewModel.createDefaultListCall(binding.etDefaultListName.text)
            }
        }
        createDialogViewModel.liveDataLoadingStatus.observe(viewLifecycleOwner) {
            handleLoadingStatus(it)
        }
    }

    // 0: loading started, 1: loading finished
    private fun handleLoadingStatus(loadingStatus: Int) {
        // Any status other than 0 or 1 changes nothing.
        when (loadingStatus) {
            0 -> binding.createDefaultListLoadingSpinner.visibility =
                View.VISIBLE
            1 -> {
                // With a listener, onOkayClick runs the item action and then closes the dialog
                // through onDismissDialog; without one, the dialog just closes.
                if (::createDialogListener.isInitialized) createDialogListener.onOkayClick() else dismiss()
                binding.createDefaultListLoadingSpinner.visibility = View.GONE
            }
        }
    }

    /**
     * function to close CreateNewShoppingListFragment on creating new list
     */
    fun onDismissDialog() {
        dismiss()
    }

    /**
     * function to attach CreateDialogListener which is notified
     * on positive or negative button click
     */
    fun updateListener(listener: CreateDialogListener) {
        createDialogListener = listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Lets the caller refresh its data when the dialog is cancelled.
        if (::createDialogListener.isInitialized) createDialogListener.onCancelClick()
    }
}
