/*
 * Shows a location selector for one modality type, with the user's current modality of that type
 * at the top and, below it, the results of a ZIP code search. The type is read from the intent
 * extra and fixed for the activity's lifetime. A search is started from the keyboard action and
 * runs through UserModalityManager in lifecycleScope. The results are sorted by distance and
 * handed to the adapter, which replaces its whole list on each submit. Tapping a row makes that
 * modality active and finishes the activity with RESULT_OK, the only path here that sets a result.
 */
package com.taltelin.mobile.modality.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.databinding.AcitivtyModalityOptionsSelectorBinding
import com.taltelin.mobile.databinding.FragmentModalityOptionsSelectorBinding
import com.taltelin.mobile.databinding.ItemModalityOptionBinding
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Lets the user choose the store (pickup, in-store) or the area (delivery, ship) of one modality
 * type by ZIP code, and makes the choice the active modality. The activity finishes with
 * RESULT_OK once a modality is chosen.
 */
class ModalityOptionsSelectorActivity : AppCompatActivity() {

    /**
     * Both are lateinit and are set in onCreate, before any other method reads them.
     */
    private lateinit var binding: FragmentModalityOptionsSelectorBinding
    private lateinit var modalityType: ModalityType
    /**
     * Built with the instance, so each tapped row calls selectModality of this activity.
     */
    private val adapter = ModalityOptionsAdapter { selectModality(it) }

    /**
     * The getter looks up the component each time it is read, rather than keeping a reference.
     */
    private val userModalityManager: UserModalityManager
        get() = (application as TaltelinContextProvider).taltelinContext
            .getComponent(UserModalityManager::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, falls back to the default modality type.
        modalityType = intent.getSerializableExtra(EXTRA_MODALITY_TYPE) as? ModalityType
            ?: ModalityType.defaultModalityType
        title = modalityType.displayName

        val activityBinding = AcitivtyModalityOptionsSelectorBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        // The selector content is inflated into the activity layout's content container and
        // attached at once, because the last argument is true.
        binding = FragmentModalityOptionsSelectorBinding.inflate(layoutInflater, activityBinding.content, true)

        binding.modalityResults.layoutManager = LinearLayoutManager(this)
        binding.modalityResults.adapter = adapter
        // Nothing is shown in these areas until a search or the selected-modality lookup updates
        // them.
        binding.loadingIndicator.visibility = View.GONE
        binding.emptyState.visibility = View.GONE
        binding.lastShoppedModalityGroup.visibility = View.GONE
        binding.lastShoppedHeader.visibility = View.GONE
        // Searching by the device location is not offered here; the ZIP code search is.
        binding.locationLookup.visibility = View.GONE
        // Only the search and done actions start a search and return true to consume the event;
        // other actions fall through to the default handling.
        binding.zipSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(textView.text.toString().trim())
                true
            } else {
                false
            }
        }
        // Runs apart from any search, so the current choice can appear before the user types.
        showSelectedModality()
    }

    /**
     * Shows the user's current modality of the type, if there is one.
     */
    private fun showSelectedModality() {
        // lifecycleScope cancels the lookup when the activity is destroyed, so the binding is not
        // touched afterwards.
        lifecycleScope.launch {
            val selected = userModalityManager.getModalityByType(modalityType)
            // The three views share one visibility: all show when a modality of the type exists,
            // and all hide otherwise.
            val visibility = if (selected == null) View.GONE else View.VISIBLE
            binding.selectedModalityGroup.visibility = visibility
            binding.selectedHeader.visibility = visibility
            binding.selectedModalityItem.root.visibility = visibility
            selected?.let { bindModality(binding.selectedModalityItem, it) }
        }
    }

    private fun search(zipCode: String) {
        // Blank or empty input does nothing and keeps the previous results; the text was trimmed
        // by the caller.
        if (zipCode.isEmpty()) return
        // The loader shows and any old message hides before the request, and the loader hides
        // again once the request returns, whatever the result.
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.emptyState.visibility = View.GONE
        lifecycleScope.launch {
            val result = userModalityManager.getModalityOptionsByZipCode(zipCode, modalityType)
            binding.loadingIndicator.visibility = View.GONE
            when (result) {
                is ModalityResult.Modalities -> {
                    // sortedBy is stable, so stores at equal distance keep the order the manager
                    // returned.
                    val modalities = result.modalities.sortedBy { it.distance }
                    adapter.submit(modalities)
                    // An empty result shows the no-stores message; otherwise null hides the empty
                    // state and shows the results header.
                    showEmptyState(if (modalities.isEmpty()) R.string.time_slots_no_stores_for_zip_message else null)
                }
                is ModalityResult.Failure -> {
                    // On failure the old results are cleared, so a failed search never leaves a
                    // previous ZIP code's stores on screen.
                    adapter.submit(emptyList())
                    showEmptyState(R.string.time_slots_search_failed_message)
                }
            }
        }
    }

    /**
     * A null message hides the empty state and its text and shows the results header; a message
     * does the opposite and sets the text.
     */
    private fun showEmptyState(message: Int?) {
        binding.emptyState.visibility = if (message == null) View.GONE else View.VISIBLE
        binding.emptyStateText.visibility = binding.emptyState.visibility
        binding.resultsHeader.visibility = if (message == null) View.VISIBLE else View.GONE
        message?.let { binding.emptyStateText.setText(it) }
    }

    /**
     * The result is set and the activity finishes only after setActiveModality returns; if the
     * activity is destroyed first, the coroutine is cancelled and no result is set.
     */
    private fun selectModality(modality: Modality) {
        lifecycleScope.launch {
            userModalityManager.setActiveModality(modality)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The modalities found for the ZIP code, nearest first.
     */
    private class ModalityOptionsAdapter(
        private val onSelected: (Modality) -> Unit
    ) : RecyclerView.Adapter<ModalityOptionsAdapter.ViewHolder>() {

        /**
         * Replaced whole by submit, never changed in place.
         */
        private var modalities: List<Modality> = emptyList()

        class ViewHolder(val binding: ItemModalityOptionBinding) : RecyclerView.ViewHolder(binding.root)

        fun submit(modalities: List<Modality>) {
            this.modalities = modalities
            // Every row is rebound, since the whole list may differ.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemModalityOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = modalities.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The position indexes the list from the latest submit.
            val modality = modalities[position]
            bindModality(holder.binding, modality)
            // The listener is set again on each bind, so a recycled holder reports the modality it
            // now shows.
            holder.binding.root.setOnClickListener { onSelected(modality) }
        }
    }

    companion object {
        /**
         * The same key is used to write the extra in buildIntent and to read it in onCreate.
         */
        private const val EXTRA_MODALITY_TYPE = "modalityType"

        /**
         * @return an intent choosing a location for [modalityType].
         */
        @JvmStatic
        fun buildIntent(context: Context, modalityType: ModalityType): Intent =
            Intent(context, ModalityOptionsSelectorActivity::class.java)
                .putExtra(EXTRA_MODALITY_TYPE, modalityType)

        /**
         * Shows a store (pickup, in-store) with its name, street and distance, or an area
         * (delivery, ship) with its postal address.
         */
        @Suppress("DEPRECATION")
        private fun bindModality(item: ItemModalityOptionBinding, modality: Modality) {
            val context = item.root.context
            // The store's address is used when there is one, else the destination address; both
            // lines are empty when neither exists.
            val address: Address? = modality.storeDetails?.address ?: modality.destination.address
            // The store's vanity name is preferred; the customer display string is used otherwise.
            item.title.text = modality.storeDetails?.vanityName ?: modality.customerDisplayString
            item.address1.text = address?.firstAddressLine.orEmpty()
            item.address2.text = address?.let {
                // Example: "Dayton", "OH", "45402" give "OH 45402" and then "Dayton, OH 45402";
                // with only the ZIP code "45402" the result is "45402", because blank parts are
                // filtered out before joining.
                listOfNotNull(it.cityTown, listOfNotNull(it.stateProvince, it.postalCode).joinToString(" "))
                    .filter { part -> part.isNotBlank() }
                    .joinToString(", ")
            }.orEmpty()
            // The distance shows only for pickup and in-store; for other types the text is still
            // set but stays hidden.
            val showDistance = modality.modalityType == ModalityType.PICKUP || modality.modalityType == ModalityType.IN_STORE
            item.distance.visibility = if (showDistance) View.VISIBLE else View.GONE
            // Locale.US keeps the decimal point whatever the device locale is; for example, a
            // distance of 2.36 gives "2.4".
            item.distance.text = context.getString(
                R.string.store_list_tv_pickup_loc_distance,
                String.format(Locale.US, "%.1f", modality.distance)
            )
        }
    }
}
