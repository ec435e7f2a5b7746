/*
 * Builds the easy-fill entry form in code: a store summary with its chooser button, a growing
 * column of RxNumberView entries, a password field, an error line and a submit button. The
 * fragment owns the chosen store and the list of number views, and it reaches its host by casting
 * the attached context. The host pushes state in through buildViewsForPrescriptions and
 * storeSelected and pulls it out with persistDataToPreferences. Both calls skip the views while
 * none exist. Only the selected store goes through the saved-instance bundle; each new view starts
 * with one blank number entry.
 */
package com.taltelin.mobile.pharmacy.easyfill

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRxNumber
import com.taltelin.mobile.pharmacy.domain.ui.RxNumberView
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.util.LayoutTypeSpecifications

/**
 * The easy-fill entry: the pharmacy to refill at, the prescription numbers and the password.
 * Choosing the pharmacy and submitting are left to the host; the entered numbers (never the
 * password) are kept in the pharmacy preferences while the screen is away.
 */
class EasyFillEntryFragment : Fragment() {

    /**
     * The screen hosting the entry.
     */
    interface EasyFillFragmentHost {
        /** Shows the pharmacy selector as a dialog (larger screens). */
        fun displayDialog()

        /** Opens the pharmacy locator screen (small screens). */
        fun displayStoreLocator()

        /** The entry is complete: refill [rxNumberViews]' numbers at [storeNumber]. */
        fun submitValidatedEasyFill(storeNumber: String, password: String, rxNumberViews: List<RxNumberView>)
    }

    /**
     * Null when the attached context is not an EasyFillFragmentHost; the chooser and submit calls
     * to it are then skipped through ?.
     */
    private var host: EasyFillFragmentHost? = null
    /**
     * Restored in onCreate, so it is set before showSelectedStore in onCreateView reads it.
     */
    private var selectedStore: TaltelinStore? = null
    /**
     * Kept in step with the children of rxNumbersContainer: addRxNumberView appends to both, and
     * each rebuild clears both.
     */
    private val rxNumberViews = mutableListOf<RxNumberView>()

    /**
     * Created in onCreateView; the public methods check view for null first, because reading these
     * before then would throw.
     */
    private lateinit var storeText: TextView
    private lateinit var rxNumbersContainer: LinearLayout
    private lateinit var passwordField: EditText
    private lateinit var errorText: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves host null instead of throwing when the activity does not implement the
        // interface.
        host = context as? EasyFillFragmentHost
    }

    override fun onDetach() {
        // Dropped so the fragment keeps no reference to a detached activity.
        host = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null and no store is chosen.
        selectedStore = savedInstanceState?.getParcelable(STATE_SELECTED_STORE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.kds_size_16)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        storeText = TextView(context)
        val chooseStore = Button(context).apply {
            setText(R.string.pharmacy_home_menu_locator_text)
            setOnClickListener { choosePharmacy() }
        }
        rxNumbersContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val addRxNumber = Button(context).apply {
            setText(R.string.pharmacy_easyfill_add_rx)
            setOnClickListener { addRxNumberView(null) }
        }
        passwordField = EditText(context).apply {
            // The password variation masks the typed characters.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            isSingleLine = true
            setHint(R.string.kds_password)
        }
        errorText = TextView(context).apply {
            // One fixed message covers every failed check; submit only toggles its visibility.
            setText(R.string.pharmacy_easyfill_missing_fields)
            visibility = View.GONE
        }
        val submit = Button(context).apply {
            setText(R.string.common_submit)
            setOnClickListener { submit() }
        }
        // The list order is the top-to-bottom order on screen, and each child spans the full
        // width.
        listOf(storeText, chooseStore, rxNumbersContainer, addRxNumber, passwordField, errorText, submit)
            .forEach { content.addView(it, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)) }

        // The list can still hold views from an earlier view hierarchy of this fragment, so it is
        // cleared before the first blank entry goes in.
        rxNumberViews.clear()
        addRxNumberView(null)
        showSelectedStore()
        return ScrollView(context).apply { addView(content) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the store is saved here; entered numbers are not.
        outState.putParcelable(STATE_SELECTED_STORE, selectedStore)
    }

    /**
     * Shows an entry for each of [rxNumbers] (numbers kept from an earlier visit); one empty
     * entry without any.
     */
    fun buildViewsForPrescriptions(rxNumbers: List<EasyFillRxNumber>?) {
        // Without a view the numbers are dropped, not kept for later.
        if (view == null) return
        rxNumbersContainer.removeAllViews()
        rxNumberViews.clear()
        // Two kept numbers give two filled entries; a null or empty list falls through to one
        // blank entry below.
        rxNumbers.orEmpty().forEach { addRxNumberView(it.rxNumber) }
        if (rxNumberViews.isEmpty()) {
            addRxNumberView(null)
        }
    }

    /**
     * Keeps the entered numbers and the chosen store (not the password) for the next visit.
     */
    fun persistDataToPreferences() {
        if (view == null) return
        // Nothing is written when the activity does not provide a TaltelinContext.
        val taltelinContext = (activity as? TaltelinContextProvider)?.taltelinContext ?: return
        // Every number view is handed over, blank ones included, with null as the third argument.
        PharmacyPreferences.setEasyFillRequestData(
            taltelinContext,
            EasyFillRequest(
                EasyFillRxNumber.buildListOfRxNumbers(rxNumberViews),
                selectedStore?.storeNumber,
                null
            )
        )
    }

    /** The user chose the pharmacy to refill at. */
    fun storeSelected(store: TaltelinStore?) {
        selectedStore = store
        // The store is kept even without a view, and onCreateView shows it later.
        if (view != null) {
            showSelectedStore()
        }
    }

    private fun choosePharmacy() {
        // Small devices get the locator screen and others the selector dialog; with no host,
        // neither opens.
        if (LayoutTypeSpecifications.isThisDeviceSmall(context)) {
            host?.displayStoreLocator()
        } else {
            host?.displayDialog()
        }
    }

    private fun addRxNumberView(rxNumber: String?) {
        val rxNumberView = RxNumberView(requireContext())
        // A null number leaves the entry blank, showing its hint.
        rxNumber?.let { rxNumberView.setText(it) }
        rxNumberViews.add(rxNumberView)
        rxNumbersContainer.addView(rxNumberView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    private fun showSelectedStore() {
        val store = selectedStore
        storeText.text = store?.let {
            val cityState = listOfNotNull(it.address.city, it.address.state).joinToString(", ").takeIf { line -> line.isNotEmpty() }
            // Lines are the vanity name (or plain name), the street, and the city/state line; each
            // is left out when null.
            listOfNotNull(it.vanityName ?: it.name, it.address.streetAddress, cityState).joinToString("\n")
        }.orEmpty()
        storeText.visibility = if (store == null) View.GONE else View.VISIBLE
    }

    /**
     * Hands the entry to the host once a pharmacy is chosen, every entered number is a
     * prescription number (at least one) and a password is given.
     */
    private fun submit() {
        val store = selectedStore
        // Blank entries are ignored rather than rejected. For example, "123", "" and "45a" leave
        // "123" and "45a", and "45a" then fails the digit check.
        val entered = rxNumberViews.filterNot { it.isEmpty() }
        val password = passwordField.text.toString()
        // A password of only blanks counts as missing; a valid password is passed on as typed, not
        // trimmed.
        val complete = store != null && entered.isNotEmpty() && entered.all { it.isValidRxNumber() } &&
            password.isNotBlank()
        errorText.visibility = if (complete) View.GONE else View.VISIBLE
        // Repeating store != null lets Kotlin smart-cast store to non-null; complete already
        // implies it.
        if (complete && store != null) {
            host?.submitValidatedEasyFill(store.storeNumber, password, entered)
        }
    }

    companion object {
        /**
         * Bundle key for the selected store.
         */
        private const val STATE_SELECTED_STORE = "STATE_SELECTED_STORE"
        private const val MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT
        private const val WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT

        @JvmStatic
        fun buildEasyFillFragment(): EasyFillEntryFragment = EasyFillEntryFragment()
    }
}
