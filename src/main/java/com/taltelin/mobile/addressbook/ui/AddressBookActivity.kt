package com.taltelin.mobile.addressbook.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.util.OnBackPressListener
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import javax.inject.Inject

/**
 * The address book: lists the customer's addresses and lets them add, edit and delete one, or,
 * when opened for a modality, pick the address to shop with. A picked address comes back in the
 * result intent (see [unpackAddressAndModality]).
 */
class AddressBookActivity : BaseActivity() {

    /**
     * Why the address book was opened.
     */
    enum class AddressAction {
        /** To look at and maintain the addresses. */
        VIEW,
        /** To pick an address for a modality. */
        SELECT,
        /** To pick an address, starting with a new one. */
        ADD
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AddressBookViewModel by viewModels { viewModelFactory }

    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.address_book_title)

        viewModel.actionType =
            intent.getSerializableExtra(EXTRA_ACTION) as? AddressAction ?: AddressAction.VIEW
        viewModel.modalityType = intent.getSerializableExtra(EXTRA_MODALITY_TYPE) as? ModalityType
        viewModel.setActiveModality = intent.getBooleanExtra(EXTRA_SET_ACTIVE_MODALITY, false)

        observeViewModel()

        // After a configuration change the fragment manager restores the screen shown.
        if (savedInstanceState == null) {
            when (viewModel.actionType) {
                AddressAction.ADD -> viewModel.addAddress()
                else -> viewModel.navigateToDefaultView()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.navigationEvents.observe(this) { view ->
            when (view) {
                AddressBookViewModel.AddressBookView.WelcomeView ->
                    showFragment(AddressBookWelcomeFragment(), addToBackStack = false)
                AddressBookViewModel.AddressBookView.AddressListView ->
                    showFragment(AddressBookListFragment.build(), addToBackStack = false)
                AddressBookViewModel.AddressBookView.AddAddressView ->
                    showFragment(AddressEntryFragment.buildForAddAddress(), addToBackStack = hasContent())
                is AddressBookViewModel.AddressBookView.EditAddressView ->
                    showFragment(AddressEntryFragment.buildForEditAddress(view.address), addToBackStack = hasContent())
                null -> Unit
            }
        }
        viewModel.loadingState.observe(this) { message ->
            if (message.isNullOrBlank()) {
                hideProgressDialog()
            } else {
                showProgressDialog(message)
            }
        }
        // Picking an address first marks it as the last used, then resolves its modality.
        viewModel.addressUpdatedResultLiveData.observe(this) { address ->
            address?.let { viewModel.addressSelected(it) }
        }
        viewModel.addressSelectedResult.observe(this) { result ->
            setResult(Activity.RESULT_OK, packAddressAndModality(result.address, result.modality))
            finish()
        }
    }

    private fun hasContent(): Boolean = supportFragmentManager.findFragmentById(R.id.container) != null

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment, fragment.javaClass.simpleName)
            if (addToBackStack) {
                addToBackStack(fragment.javaClass.simpleName)
            }
            commit()
        }
    }

    private fun showProgressDialog(message: String) {
        hideProgressDialog()
        progressDialog = ProgressDialogFragment.buildProgressDialogFragment(message, true).also {
            it.show(supportFragmentManager, PROGRESS_DIALOG_TAG)
        }
    }

    private fun hideProgressDialog() {
        val shown = progressDialog
            ?: supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? DialogFragment
        shown?.dismissAllowingStateLoss()
        progressDialog = null
    }

    /**
     * The screen shown gets the first say; it may keep the customer from losing changes.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is OnBackPressListener && fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {
        private const val EXTRA_ACTION = "com.taltelin.mobile.addressbook.ACTION"
        private const val EXTRA_MODALITY_TYPE = "com.taltelin.mobile.addressbook.MODALITY_TYPE"
        private const val EXTRA_SET_ACTIVE_MODALITY = "com.taltelin.mobile.addressbook.SET_ACTIVE_MODALITY"
        private const val EXTRA_ADDRESS = "com.taltelin.mobile.addressbook.ADDRESS"
        private const val PROGRESS_DIALOG_TAG = "ProgressDialog"

        /**
         * Opens the address book to look at and maintain the addresses.
         */
        @JvmStatic
        fun buildViewIntent(context: Context): Intent =
            Intent(context, AddressBookActivity::class.java)
                .putExtra(EXTRA_ACTION, AddressAction.VIEW)

        /**
         * Opens the address book to pick the address to shop with by [modalityType]; with
         * [setActiveModality] the modality of the picked address becomes the active one.
         */
        @JvmStatic
        @JvmOverloads
        fun buildSelectAddressIntent(
            context: Context,
            modalityType: ModalityType,
            setActiveModality: Boolean = false
        ): Intent =
            Intent(context, AddressBookActivity::class.java)
                .putExtra(EXTRA_ACTION, AddressAction.SELECT)
                .putExtra(EXTRA_MODALITY_TYPE, modalityType)
                .putExtra(EXTRA_SET_ACTIVE_MODALITY, setActiveModality)

        private fun packAddressAndModality(address: Address, modality: Modality?): Intent =
            Intent().apply {
                putExtra(EXTRA_ADDRESS, address as java.io.Serializable)
                modality?.persistIntoIntent(this)
            }

        /**
         * @return the address picked and its modality (null when none was resolved) from the
         * result of [buildSelectAddressIntent].
         */
        @JvmStatic
        fun unpackAddressAndModality(data: Intent): Pair<Address?, Modality?> =
            Pair(data.getSerializableExtra(EXTRA_ADDRESS) as? Address, Modality.readFromIntent(data))
    }
}
