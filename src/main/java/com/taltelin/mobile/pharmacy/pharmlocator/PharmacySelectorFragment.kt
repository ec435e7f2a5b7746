package com.taltelin.mobile.pharmacy.pharmlocator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.components.StoreLocatorLayout
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener

/**
 * The pharmacy locator as a dialog, for picking the pharmacy of a pharmacy feature (the feature
 * is named by its source code, e.g. BasePharmacyFragmentActivity.SOURCE_EASYFILL). It searches
 * near the device unless the host hands it the stores found before.
 */
class PharmacySelectorFragment : DialogFragment() {

    private var storeLocatorLayout: StoreLocatorLayout? = null
    private var storeLocatorLayoutListener: StoreLocatorLayoutListener? = null
    private var pendingStores: List<TaltelinStore>? = null

    /** The feature the pharmacy is picked for. */
    val source: Int
        get() = arguments?.getInt(ARG_SOURCE) ?: 0

    /** The stores listed now, for the host to keep across a configuration change. */
    val storesList: List<TaltelinStore>
        get() = storeLocatorLayout?.storesList ?: pendingStores.orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = StoreLocatorLayout(requireContext())
        layout.setStoreSelectedEventListener(storeLocatorLayoutListener)
        pendingStores?.let { layout.setStoresList(it) }
        storeLocatorLayout = layout
        return layout
    }

    /** Searches near the device once the locator is in the dialog, where a failure's notice can show. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pendingStores == null) {
            storeLocatorLayout?.startLocationSearch()
        }
    }

    override fun onDestroyView() {
        storeLocatorLayout?.removeServiceHosts()
        storeLocatorLayout = null
        super.onDestroyView()
    }

    /** Makes [listener] the receiver of the searches and the store choice. */
    fun setStoreLocatorLayoutListener(listener: StoreLocatorLayoutListener?) {
        storeLocatorLayoutListener = listener
        storeLocatorLayout?.setStoreSelectedEventListener(listener)
    }

    /** Lists [stores] found earlier instead of searching again. */
    fun setStoresList(stores: List<TaltelinStore>) {
        pendingStores = stores
        storeLocatorLayout?.setStoresList(stores)
    }

    companion object {
        private const val ARG_SOURCE = "ARG_SOURCE"

        @JvmStatic
        fun buildFragment(source: Int): PharmacySelectorFragment = PharmacySelectorFragment().apply {
            arguments = bundleOf(ARG_SOURCE to source)
        }
    }
}
