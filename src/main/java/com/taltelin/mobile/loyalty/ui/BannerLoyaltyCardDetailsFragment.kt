/*
 * Displays loyalty card details held by a view model shared with the host activity, and sends taps
 * on the three editable rows back to that view model. On creation it fires a page-view analytics
 * event and inflates its layout. In onViewCreated it wires the row click listeners and then
 * observes profile data tied to the view lifecycle, and each emission repaints every field. A row
 * with no value shows placeholder text in disabled italic ink with a plus icon, while a present
 * value uses default ink and an edit icon.
 */
package com.taltelin.mobile.loyalty.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.util.app.FormatUtil

import javax.inject.Inject

/**
 * Shows the banner loyalty card's number, alternate ID, holder name and address.
 * Tapping a field switches to the screen that edits it.
 */
public class BannerLoyaltyCardDetailsFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * activityViewModels scopes the instance to the host activity, so the screens reached through
     * switchScreen share this same view model. The injected factory must be set before first
     * access, which happens in onCreate.
     */
    private val viewModel: BannerLoyaltyCardViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this runs in onCreate, the page-view event fires each time the fragment is
        // created, not each time it resumes.
        viewModel.firePageViewAnalyticsScenario(
            InitAppScenario(AnalyticsPageName.Account.PlusCardDetails)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded, so the view comes only from this layout. Passing
        // false leaves attaching the view to the container to the framework.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.banner_loyalty_card_details_fragment,
            container,
            false
        )
    }

    private fun observeAllData() {
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed. A
        // null emission is skipped and leaves the previous values on screen.
        viewModel.getLoyaltyCardProfileData().observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    setCardNumber(it.loyaltyCardNumber)
                    updateAltIds(it.alternateID)
                    updateName(it.loyaltyCardHolderName)
                    // The accessibility description comes from the structured address, while the
                    // visible text comes from the preformatted string, so the two can differ.
                    updateAddressContentDescription(it.loyaltyCardHolderAddress)
                    updateAddress(it.loyaltyCardHolderAddressString)
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row's listener asks the view model to switch to that row's editor and logs a
        // navigate event tagged with the row's analytics label.
        requireView().findViewById<ConstraintLayout>(R.id.alternate_id_field).setOnClickListener {
            viewModel.switchScreen(BannerLoyaltyCardView.EditAltId)
            viewModel.fireNavigateAnalyticsScenario(
                AnalyticsPageName.Account.PlusCardDetails,
                ComponentName.PlusCard,
                UsageContext.Custom(ANALYTICS_ALT_ID)
            )
        }
        requireView().findViewById<ConstraintLayout>(R.id.loyalty_card_holder_name_field)
            .setOnClickListener {
                viewModel.switchScreen(BannerLoyaltyCardView.Name)
                viewModel.fireNavigateAnalyticsScenario(
                    AnalyticsPageName.Account.PlusCardDetails,
                    ComponentName.PlusCard,
                    UsageContext.Custom(ANALYTICS_CARD_HOLDER_NAME)
                )
            }
        requireView().findViewById<ConstraintLayout>(R.id.loyalty_card_holder_address_field)
            .setOnClickListener {
                viewModel.switchScreen(BannerLoyaltyCardView.Address)
                viewModel.fireNavigateAnalyticsScenario(
                    AnalyticsPageName.Account.PlusCardDetails,
                    ComponentName.PlusCard,
                    UsageContext.Custom(ANALYTICS_CARD_HOLDER_ADDRESS)
                )
            }
        // Observation starts only after the view exists, because every update helper calls
        // requireView, which throws before onViewCreated.
        observeAllData()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from an editor screen, so the screen state
        // and app bar title are reasserted each time.
        viewModel.startLoyaltyCardDetailsFragment()
        viewModel.setAppBarTitle(R.string.loyalty_card_details)
    }

    /**
     * A null number clears the text but keeps any contentDescription set by an earlier emission.
     */
    private fun setCardNumber(cardNumber: String?) {
        if (cardNumber != null) {
            requireView().findViewById<TextView>(R.id.card_number_tv).text = cardNumber
            requireView().findViewById<TextView>(R.id.card_number_tv).contentDescription =
                FormatUtil.formatNumber(cardNumber)
        } else {
            requireView().findViewById<TextView>(R.id.card_number_tv).text = ""
        }
    }

    private fun updateName(profileName: String?) {
        // A blank name such as "  " counts as missing here. The alt ID and address count only null
        // as missing, so an empty string there shows as a normal value with the edit icon.
        if (profileName == null || profileName.isBlank()) {
            val fieldString = getString(R.string.no_name_specified)
            updateFieldState(
                isEmpty = true,
                fieldString,
                requireView().findViewById(R.id.loyalty_card_holder_name_tv),
                requireView().findViewById(R.id.add_edit_name_icon)
            )
        } else {
            updateFieldState(
                isEmpty = false,
                profileName,
                requireView().findViewById(R.id.loyalty_card_holder_name_tv),
                requireView().findViewById(R.id.add_edit_name_icon)
            )
        }
    }

    private fun updateAltIds(altIDString: String?) {
        if (altIDString == null) {
            updateFieldState(
                isEmpty = true,
                getString(R.string.no_alt_id_specified),
                requireView().findViewById(R.id.alternate_id_tv),
                requireView().findViewById(R.id.add_edit_alt_id_icon)
            )
        } else {
            updateFieldState(
                isEmpty = false,
                altIDString,
                requireView().findViewById(R.id.alternate_id_tv),
                requireView().findViewById(R.id.add_edit_alt_id_icon)
            )
            // This is set after updateFieldState so screen readers get the formatted number. When
            // the alt ID becomes null, the old description is not reset.
            requireView().findViewById<TextView>(R.id.alternate_id_tv).contentDescription =
                FormatUtil.formatNumber(altIDString)
        }
    }

    private fun updateAddressContentDescription(address: Address?) {
        // A null address skips the update and leaves any earlier description in place.
        address?.let {
            val address = FormatUtil.formatStoreAddress(it)
            requireView().findViewById<TextView>(R.id.loyalty_card_holder_address_tv)
                .contentDescription = address
        }
    }

    private fun updateAddress(address: String?) {
        if (address == null) {
            updateFieldState(
                isEmpty = true,
                getString(R.string.no_address_specified),
                requireView().findViewById(R.id.loyalty_card_holder_address_tv),
                requireView().findViewById(R.id.open_external_address_icon)
            )
        } else {
            updateFieldState(
                isEmpty = false,
                address,
                requireView().findViewById(R.id.loyalty_card_holder_address_tv),
                requireView().findViewById(R.id.open_external_address_icon)
            )
        }
    }

    /**
     * The four settings (text, colour, style and icon) are all chosen by the same isEmpty flag.
     * For example, isEmpty = true gives the placeholder text in inkDisabled, italic, with the plus
     * icon.
     */
    private fun updateFieldState(
        isEmpty: Boolean,
        fieldString: String,
        labelTV: TextView,
        addEditIV: ImageView
    ) {
        labelTV.text = fieldString
        labelTV.setTextColor(
            when (isEmpty) {
                true -> {
                    labelTV.context.resolveColorAttribute(com.taltelin.mobile.loyalty.R.attr.inkDisabled)
                }
                false -> {
                    labelTV.context.resolveColorAttribute(com.taltelin.mobile.loyalty.R.attr.inkDefault)
                }
            }
        )
        // Passing a null typeface keeps the current font family and changes only the style.
        labelTV.setTypeface(null, if (isEmpty) Typeface.ITALIC else Typeface.NORMAL)
        addEditIV.setImageResource(
            if (isEmpty) com.taltelin.mobile.loyalty.R.drawable.kds_icons_plus
            else com.taltelin.mobile.loyalty.R.drawable.kds_icons_edit
        )
    }

    public companion object {
        public const val TAG: String = "BannerLoyaltyCardDetailsFragment"
        public const val ANALYTICS_ALT_ID: String = "alternate id"
        public const val ANALYTICS_CARD_HOLDER_NAME: String = "cardholder name"
        public const val ANALYTICS_CARD_HOLDER_ADDRESS: String = "cardholder address"

        /**
         * The fragment takes no arguments, because all of its data comes from the activity-scoped
         * view model.
         */
        public fun build(): BannerLoyaltyCardDetailsFragment {
            return BannerLoyaltyCardDetailsFragment()
        }
    }
}
