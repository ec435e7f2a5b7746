/*
 * Lists the refillable prescriptions of the patient profile in use and keeps the repo's refill
 * cart and order prescriptions in step as refills are checked. attachView opens a fresh coroutine
 * scope and shows the cart count, and detachView cancels that scope, so a load started after
 * detach never reaches a view. loadRefills fetches refill groups on the IO dispatcher, then back
 * on the main dispatcher flattens them, keeps refillable ones and flags those already in the cart.
 * onRefillChecked edits the cart items and the order prescriptions together, and the repo is
 * looked up through the context on every access.
 */
package com.taltelin.mobile.pharmacy.refillslist

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.refills.RefillCartItem
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the refills of the patient profile in use (retail or mail order, as the patient selector
 * was left) and keeps the refill cart in the pharmacy user repo.
 */
class RefillsFromListPresenterImpl @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val pharmacyApi: PharmacyApi
) : RefillsFromListPresenter {

    private var view: RefillsFromListPresenter.View? = null
    private var scope = CoroutineScope(Job() + Dispatchers.Main)

    private val pharmacyUserRepo: PharmacyUserRepo
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)

    override fun attachView(view: RefillsFromListPresenter.View) {
        this.view = view
        // A cancelled scope cannot start new coroutines, so each attach needs a new Job. Without
        // it, a presenter reattached after detachView would launch loads that are cancelled at
        // once.
        scope = CoroutineScope(Job() + Dispatchers.Main)
        view.showCartCount(pharmacyUserRepo.refillCartItems.size)
    }

    override fun detachView() {
        scope.cancel()
        view = null
    }

    override fun loadRefills() {
        // getOrNull gives null when the index in use is outside the profile list, and then nothing
        // is requested.
        val profile = patientInUse() ?: run {
            view?.showError()
            return
        }
        // Null name parts are dropped, so first "Ana" and last "Lee" give "Ana Lee", while first
        // "Ana" alone gives "Ana".
        val patientName = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ")
        val patientType = if (pharmacyUserRepo.patientSelectorCustomerIsRetail) PATIENT_TYPE_RETAIL else PATIENT_TYPE_MAIL
        view?.showLoading()
        scope.launch {
            val groups = withContext(Dispatchers.IO) {
                // An exception, a non-successful response or a null body all become null, which
                // the caller shows as an error.
                try {
                    pharmacyApi.getRefillsFromList(patientType, profile.patientNumber).execute()
                        .takeIf { it.isSuccessful }?.body()
                } catch (e: Exception) {
                    null
                }
            }
            if (groups == null) {
                view?.showError()
                return@launch
            }
            val cart = pharmacyUserRepo.refillCartItems
            // A group with null refills counts as empty. A refill is flagged when any cart item
            // matches, by isSameRefill, the cart item built from it. The flag is set on the
            // objects handed to the view.
            val refills = groups.flatMap { it.refills.orEmpty() }
                .filter { it.isRefillable }
                .onEach { refill -> refill.isAddedToCart = cart.any { it.isSameRefill(refill.toCartItem(patientName)) } }
            if (refills.isEmpty()) view?.showNoRefills(patientName) else view?.showRefills(patientName, refills)
        }
    }

    override fun onRefillChecked(refill: PrescriptionRefill, inCart: Boolean) {
        // The name of the current profile goes into the cart item, so nothing changes while no
        // profile is in use.
        val profile = patientInUse() ?: return
        val item = refill.toCartItem(listOfNotNull(profile.firstName, profile.lastName).joinToString(" "))
        // Any existing entry is dropped from both lists before the add. Checking the same refill
        // twice therefore leaves one order entry per rxRecordNumber, and unchecking only removes.
        RefillCartItem.removeItemFromCart(pharmacyUserRepo, item)
        val order = pharmacyUserRepo.refillsOrderModel.prescriptions
        order.removeAll { it.rxRecordNumber == refill.rxRecordNumber }
        if (inCart) {
            // The cart item takes its retail flag from the refill itself, not from the patient
            // selector.
            pharmacyUserRepo.refillCartItems.add(item.apply { retail = refill.isRetail })
            order.add(refill)
        }
        refill.isAddedToCart = inCart
        view?.showCartCount(pharmacyUserRepo.refillCartItems.size)
    }

    private fun patientInUse(): PatientProfile? =
        pharmacyUserRepo.patientProfiles.getOrNull(pharmacyUserRepo.patientProfileIndexBeingUsed)

    /**
     * relationshipType is read from the profile in use at build time, and is null when no profile
     * is in use.
     */
    private fun PrescriptionRefill.toCartItem(patientName: String) = RefillCartItem(
        patientNumber,
        rxRecordNumber,
        prescriptionNumber,
        facilityId,
        patientInUse()?.relationshipType,
        patientName,
        refillStatus,
        PrescriptionRefill.getLastFilledDateSortValue(lastFilled),
        drugName
    )

    private companion object {
        const val PATIENT_TYPE_RETAIL = "retail"
        const val PATIENT_TYPE_MAIL = "mail"
    }
}
