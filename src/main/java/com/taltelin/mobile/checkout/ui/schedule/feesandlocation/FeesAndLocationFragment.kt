package com.taltelin.mobile.checkout.ui.schedule.feesandlocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.util.AddressBookPreferences
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.databinding.FragmentFeesAndLocationBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityManager
import com.taltelin.mobile.store.model.Address
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scheduling step's fee and location pane when no pickup or delivery quotes are used: where
 * the order is fulfilled (the pickup store, or the delivery or ship address, which it also hands
 * to the scheduling step as the checkout address) and, for pickup and delivery, the fee of that
 * modality.
 */
class FeesAndLocationFragment : AbstractFragment() {

    @Inject
    internal lateinit var schedulingLiveData: SchedulingLiveData

    @Inject
    internal lateinit var clickListCheckout: ClickListCheckout

    @Inject
    internal lateinit var addressBookPreferences: AddressBookPreferences

    @Inject
    internal lateinit var modalityManager: ModalityManager

    private var binding: FragmentFeesAndLocationBinding? = null
    private var locationText: TextView? = null
    private var feeText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFeesAndLocationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let { root ->
            // The layout is a bare column; its two lines are added here.
            locationText = TextView(root.context).also { root.addView(it) }
            feeText = TextView(root.context).also { root.addView(it) }
        }
        when (val modalityType = clickListCheckout.modalityType) {
            ModalityType.PICKUP -> {
                val modality = clickListCheckout.checkoutModality
                locationText?.text = getString(R.string.fees_and_location_pickup_at, modality.customerDisplayString)
                loadFee(modalityType, modality.destination.address?.postalCode)
            }
            ModalityType.DELIVERY, ModalityType.SHIP -> loadAddress(modalityType)
            else -> throw IllegalStateException("$modalityType: is not supported modality type for checkout")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        locationText = null
        feeText = null
        binding = null
    }

    /**
     * The last address the customer used and the modality that serves it; the address becomes the
     * checkout address when it is served.
     */
    private fun loadAddress(modalityType: ModalityType) {
        locationText?.text = getString(R.string.fees_and_location_finding_address)
        schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.Loading)
        viewLifecycleOwner.lifecycleScope.launch {
            val addressWithModality = addressBookPreferences.lastAddressWithModalityOptions(modalityType)
            val address = addressWithModality?.first?.let { buildAddressContract(it) }
            val modality = addressWithModality?.second
            when {
                address == null -> {
                    schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.HasNoAddress)
                    locationText?.text = getString(R.string.fees_and_location_no_address)
                }
                modality == null -> {
                    schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.AddressIneligible(address))
                    locationText?.text = getString(R.string.fees_and_location_address_ineligible, address.displayString(true))
                }
                else -> {
                    // The quotes and the order read the destination of the checkout modality.
                    clickListCheckout.checkoutModality = modality
                    schedulingLiveData.postAddressState(
                        SchedulingLiveData.AddressState.AddressEligible(address, modality.destination.location)
                    )
                    val text = address.displayString(true)
                    locationText?.text = if (modalityType == ModalityType.SHIP) {
                        getString(R.string.fees_and_location_ship_to, text)
                    } else {
                        getString(R.string.fees_and_location_deliver_to, text)
                    }
                    // Shipping costs come with the shipping options the customer picks.
                    if (modalityType == ModalityType.DELIVERY) {
                        showDeliveryTerms()
                        loadFee(modalityType, address.postalCode)
                    }
                }
            }
        }
    }

    /**
     * A delivery order goes on only once the customer accepts the delivery terms.
     */
    private fun showDeliveryTerms() {
        val root = binding?.root ?: return
        root.addView(
            CheckBox(root.context).apply {
                setText(R.string.time_slots_terms_text)
                setOnCheckedChangeListener { _, isChecked ->
                    schedulingLiveData.setTermsAndConditionsCheck(isChecked)
                }
            }
        )
        schedulingLiveData.setTermsAndConditionsCheck(false)
    }

    /**
     * The fee of [modalityType] for [postalCode], shown and handed to the scheduling step.
     */
    private fun loadFee(modalityType: ModalityType, postalCode: String?) {
        if (postalCode.isNullOrBlank()) {
            feeText?.text = getString(R.string.fees_and_location_fee_unavailable)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val modalityFee = withContext(Dispatchers.IO) {
                modalityManager.getModalityFeeList(postalCode)?.modalityFees
            }?.firstOrNull { it.modality == modalityType }
            val fee = modalityFee?.let { parseFee(it.fee) }
            if (modalityFee == null || fee == null) {
                feeText?.text = getString(R.string.fees_and_location_fee_unavailable)
            } else {
                feeText?.text = getString(R.string.fees_fee_value, modalityFee.fee)
                schedulingLiveData.setFeesValue(fee)
            }
        }
    }

    private fun buildAddressContract(address: Address): AddressContract =
        AddressContract(
            listOf(address.addressLine2, address.streetAddress)
                .filter { !it.isNullOrBlank() }
                .map { it!! },
            address.city, address.postalCode, address.state, address.countryCode
        )

    companion object {
        private const val FREE = "free"

        /**
         * The fee as the service words it ("$4.95", "FREE") as an amount; null when it holds none.
         */
        internal fun parseFee(fee: String): Double? =
            if (fee.trim().equals(FREE, ignoreCase = true)) {
                0.0
            } else {
                fee.filter { it.isDigit() || it == '.' }.toDoubleOrNull()
            }

        fun buildFragment(): FeesAndLocationFragment = FeesAndLocationFragment()
    }
}
