package com.taltelin.mobile.pharmacy.addprescription

import com.taltelin.mobile.store.model.SimilarAddress
import com.taltelin.mobile.store.model.TaltelinStore

/**
 * Choosing the pharmacy a prescription is picked up at: the places matching what the user typed,
 * then the pharmacies near the chosen place (or near the device).
 */
interface PickUpLocationSearchContract {

    interface View {
        fun showLoading()

        /** Places the typed text may mean; empty when nothing matched. */
        fun showSimilarLocations(locations: List<SimilarAddress>)

        /** Pharmacies near the place searched; empty when there are none. */
        fun showPharmacies(stores: List<TaltelinStore>)

        fun showError(message: String?)
    }

    interface Presenter {
        fun attachView(view: View)

        fun detachView()

        /** Looks up the places the typed text may mean. */
        fun searchLocations(query: String)

        /** Pharmacies near the place the user chose from the similar locations. */
        fun searchPharmaciesNear(location: SimilarAddress)

        /** Pharmacies near the device's location. */
        fun searchPharmaciesNear(latitude: Double, longitude: Double)
    }
}
