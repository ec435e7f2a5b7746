/*
 * Shows the user's saved addresses from the view model it shares with its activity and forwards
 * list callbacks (select, edit, delete, add) back to that view model. The adapter is built in
 * onCreate, because its selectable flag depends on the view model's action type, and it is
 * attached to the list later in onViewCreated. Three LiveData observers keep a progress dialog, an
 * error toast and the list or empty state in step with the view model. The progressDialog field is
 * shared by the show and hide helpers so that at most one tracked progress dialog is on screen.
 */
package com.taltelin.mobile.addressbook.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.addressbook.R
import com.taltelin.mobile.addressbook.ui.AddressBookActivity.AddressAction
import com.taltelin.mobile.addressbook.util.AddressBookAdapter
import com.taltelin.mobile.addressbook.util.AddressBookAdapter.AdapterHost
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.extensions.resourceIdFromAttribute
import kotlinx.android.synthetic.main.fragment_address_list.*
import javax.inject.Inject

/*
 * AddressBookListFragment
 *
 * displays the saved addresses and lets the user add, edit, select or delete them
 *
 */
class AddressBookListFragment : BaseFragment(R.layout.fragment_address_list), AdapterHost {

    /**
     * ViewModel factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model, shared with the containing activity.
     */
    private val viewModel: AddressBookViewModel by activityViewModels {
        // The factory is read lazily, on the first access to viewModel, which happens in onCreate,
        // so injection must have completed by then.
        viewModelFactory
    }

    /**
     * The list adapter for displaying addresses.
     */
    private lateinit var adapter: AddressBookAdapter

    /**
     * Creates the address adapter; addresses are selectable when selecting or adding an address.
     *
     * @param savedInstanceState The instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument is true only for SELECT or ADD, for example an EDIT-style action
        // yields false, so rows are not selectable.
        adapter = AddressBookAdapter(
            this,
            viewModel.actionType == AddressAction.SELECT ||
                viewModel.actionType == AddressAction.ADD
        )
    }

    /**
     * Called when a user selects an address
     */
    override fun onAddressSelected(address: AddressEntity, position: Int) {
        // Selecting a row only records a new last-updated date for that address through the view
        // model.
        viewModel.updateAddressLastUpdatedDate(address.toLegacyAddress())
    }

    /**
     * Shows the options menu (edit or delete) for an address
     */
    override fun onMenuOptionSelected(view: View, address: AddressEntity, selectable: Boolean) {
        PopupMenu(requireActivity(), view).apply {
            inflate(com.taltelin.mobile.addressbook.R.menu.menu_address_options)
            // Hide the delete option when the address is selectable
            val deleteItem = menu.findItem(com.taltelin.mobile.addressbook.R.id.menu_delete_address)
            // When addresses are selectable the menu offers only edit, so an address cannot be
            // deleted during a selection flow.
            deleteItem.isVisible = !selectable
            setOnMenuItemClickListener {
                when (it.itemId) {
                    com.taltelin.mobile.addressbook.R.id.menu_edit_address -> viewModel.editAddress(address.toLegacyAddress())
                    com.taltelin.mobile.addressbook.R.id.menu_delete_address -> {
                        // Deletion is deferred until the user confirms, and cancelling or
                        // dismissing the dialog leaves the address untouched.
                        AlertDialogFragment
                            .alertDialogFragment(
                                getString(R.string.common_delete),
                                getString(R.string.address_book_delete_dialog_message)
                            )
                            .withCancelButton(getString(R.string.common_cancel))
                            .withCancelable(true)
                            .withTitle(getString(R.string.address_entry_delete))
                            .withClickListener({ _, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Only the positive button triggers the delete, and every
                                    // other button value is ignored.
                                    viewModel.deleteExistingAddress(address.toLegacyAddress())
                                }
                            }, 0)
                            .build()
                            .showIn(requireActivity())
                    }
                }
                // The click is reported as handled for every item id, including ids matched by no
                // branch.
                true // We handled the click so let's return true
            }
        }.show()
    }

    /**
     * Observes the view model and updates when the address preferences or selection states
     * change.
     *
     * @param view The view that has just been initialized.
     * @param savedInstanceState The instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.address_book_title)

        // The adapter from onCreate is reused, so it outlives view recreation and keeps its last
        // address list.
        recycler.adapter = adapter
        recycler.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                requireContext().resourceIdFromAttribute(R.attr.space_8)
            )
        )

        // A non-null value is the progress message to display, and null means no operation is
        // running.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it != null) {
                showProgressDialogFragment(it)
            } else {
                hideProgressDialogFragment()
            }
        }

        // The progress dialog is hidden for every save result, and only a Failure adds an error
        // toast.
        viewModel.saveResultEvents.observe(viewLifecycleOwner) { event ->
            hideProgressDialogFragment()

            if (event is AddressBookViewModel.SaveResult.Failure) {
                // Show an error toast when saving fails.
                val errorMessage = requireContext().getString(R.string.error_updating_personal_info)
                view?.let { theView ->
                    KdsToast(this, theView, 0).show("", errorMessage, ToastState.ERROR)
                }
            }
        }

        // An empty list hides the list and its add button and shows the empty view, whose own add
        // button triggers the same addAddress call.
        viewModel.addressState.observe(viewLifecycleOwner) { addressState ->
            recycler.visibility = if (addressState.addresses.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            add_new_address_button.visibility = if (addressState.addresses.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            empty_view.visibility = if (addressState.addresses.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            adapter.addresses = addressState.addresses
        }

        add_new_address_button.setOnClickListener {
            viewModel.addAddress()
        }
        add_new_address_button_empty_view.setOnClickListener {
            viewModel.addAddress()
        }
    }

    private fun showProgressDialogFragment(message: String) {
        // After recreation the field is null, so a dialog restored by the fragment manager under
        // the shared tag is looked up first and dismissed before a new one is shown.
        progressDialog = progressDialog ?: (requireActivity().supportFragmentManager
            .findFragmentByTag(ProgressDialogFragment.TAG) as? ProgressDialogFragment)
        hideProgressDialogFragment()
        // The new dialog replaces the tracked reference, so a later hide dismisses this one.
        progressDialog = ProgressDialogFragment.buildProgressDialogFragment(message, true)
        progressDialog?.show(requireActivity().supportFragmentManager, ProgressDialogFragment.TAG)
    }

    private fun hideProgressDialogFragment() {
        progressDialog?.dialog?.isShowing
        // Safe-call chaining makes this a no-op when no dialog was ever created or its Dialog is
        // not yet attached.
        progressDialog?.dialog?.dismiss()
    }

    /**
     * Shared state between the show and hide helpers, holding the most recently created progress
     * dialog.
     */
    private var progressDialog: ProgressDialogFragment? = null

    companion object {
        /**
         * Tag for this fragment.
         */
        const val TAG = "AddressBookListFragment"

        /**
         * Fragment construction builder.
         */
        fun build() = AddressBookListFragment()
    }
}
