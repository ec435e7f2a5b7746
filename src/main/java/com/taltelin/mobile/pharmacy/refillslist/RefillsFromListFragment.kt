/*
 * Shows the refillable prescriptions as checkboxes in a RecyclerView and forwards each check to
 * RefillsFromListPresenter, which updates the screen through the View callbacks. The presenter is
 * attached in onViewCreated, asked to load on every onResume, and detached in onDestroyView before
 * the view is torn down. Cart counts reach the hosting activity only when it implements
 * RefillsFromListHost; any other host never receives them.
 */
package com.taltelin.mobile.pharmacy.refillslist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * The refillable prescriptions of the patient in use; checking one puts it in the refill cart.
 */
class RefillsFromListFragment : AbstractFragment(), RefillsFromListPresenter.View {

    /** Told how many refills the cart holds whenever that changes. */
    interface RefillsFromListHost {
        fun onCartCountChanged(count: Int)
    }

    companion object {
        const val TAG = "RefillsFromListFragment"

        @JvmStatic
        fun buildFragment(): RefillsFromListFragment = RefillsFromListFragment()
    }

    @Inject
    lateinit var presenter: RefillsFromListPresenter

    /**
     * Created with the fragment and kept across view recreations; onViewCreated hands it to each
     * new RecyclerView.
     */
    private val adapter = RefillsAdapter()

    override fun getLayoutId(): Int = R.layout.pharmacy_refills_from_list_items

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.allItemsId).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RefillsFromListFragment.adapter
        }
        // Attached only after the adapter is set, so presenter callbacks from this point find the
        // list ready.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // The cart may have changed on the cart screen, so the list is loaded on every visit.
        presenter.loadRefills()
    }

    override fun onDestroyView() {
        // Detached before super so that the presenter stops calling back into requireView, which
        // throws once the view is gone.
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Loading only hides the empty message; rows already shown stay visible.
     */
    override fun showLoading() {
        requireView().findViewById<View>(R.id.noItemsId).visibility = View.GONE
    }

    override fun showRefills(patientName: String, refills: List<PrescriptionRefill>) {
        showPatient(patientName)
        requireView().findViewById<View>(R.id.noItemsId).visibility = View.GONE
        requireView().findViewById<View>(R.id.allItemsId).visibility = View.VISIBLE
        adapter.refills = refills
    }

    override fun showNoRefills(patientName: String) {
        showPatient(patientName)
        // Clearing the adapter keeps old rows from reappearing when the list is next shown.
        adapter.refills = emptyList()
        requireView().findViewById<View>(R.id.allItemsId).visibility = View.GONE
        requireView().findViewById<View>(R.id.noItemsId).visibility = View.VISIBLE
    }

    override fun showError() {
        GUIUtil.displayMessage(context, R.string.common_technical_difficulties)
    }

    /**
     * A host that does not implement RefillsFromListHost silently gets no count.
     */
    override fun showCartCount(count: Int) {
        (activity as? RefillsFromListHost)?.onCartCountChanged(count)
    }

    private fun showPatient(patientName: String) {
        requireView().findViewById<TextView>(R.id.patientNameId).text = patientName
        requireView().findViewById<View>(R.id.patientDataLayoutId).visibility = View.VISIBLE
    }

    private inner class RefillsAdapter : RecyclerView.Adapter<RefillsAdapter.RefillViewHolder>() {

        var refills: List<PrescriptionRefill> = emptyList()
            set(value) {
                // Every new list redraws all rows; there is no per-item diff.
                field = value
                notifyDataSetChanged()
            }

        inner class RefillViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RefillViewHolder(
            CheckBox(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

        override fun onBindViewHolder(holder: RefillViewHolder, position: Int) {
            val refill = refills[position]
            // The listener is removed before isChecked is set. Otherwise a recycled holder's old
            // listener would report this programmatic check to the presenter as a user change to
            // the previous refill.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.text = refill.drugName
            holder.checkBox.isChecked = refill.isAddedToCart
            // The listener captures this row's refill, so the presenter learns which prescription
            // was checked or unchecked.
            holder.checkBox.setOnCheckedChangeListener { _, checked -> presenter.onRefillChecked(refill, checked) }
        }

        override fun getItemCount(): Int = refills.size
    }
}
