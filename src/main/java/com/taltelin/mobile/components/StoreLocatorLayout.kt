/*
 * Finds stores and lists them in views built in code. Searches start either from the device's
 * newest last known location or from a typed query, which findSimilar turns into a place before
 * searchNearLocation lists the stores around it. Every service call goes through enqueue, which
 * tracks it in runningCalls until it is answered and posts the outcome to the UI thread. There,
 * showStores or showError switch between the spinner, the message line and the rows. The adapter
 * reports row taps back to onStoreTapped, which sets selectedStore and tells the listener.
 */
package com.taltelin.mobile.components

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.RowStoreListBinding
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.store.contract.SimilarLocationsContract
import com.taltelin.mobile.store.contract.StoreResultsContract
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storefinder.StoreMapper
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener
import com.taltelin.mobile.util.permission.PermissionUtil
import com.taltelin.mobile.util.app.ErrorResponse
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * A store finder to embed in a screen: a search field for a city, ZIP code or address, and the
 * stores found near it (or near the device, [startLocationSearch]), nearest first. Tapping a store
 * makes it the [selectedStore] and tells the [StoreLocatorLayoutListener].
 *
 * The screen must call [removeServiceHosts] when its view goes away, which stops the searches
 * still running.
 */
class StoreLocatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by the inject call in init; when the application context does not offer the
     * component, both injected fields stay unset and every search returns early.
     */
    @Inject
    lateinit var storeLocatorService: StoreLocatorService

    @Inject
    lateinit var taltelinBanner: TaltelinBanner

    /** Whether convenience (fuel) stores are listed too; they are left out unless set. */
    var isIncludeCStore: Boolean = false

    /** The store the user chose last; reading it before a choice throws. */
    lateinit var selectedStore: TaltelinStore
        private set

    private var listener: StoreLocatorLayoutListener? = null
    /**
     * Calls started and not yet answered; enqueue, finished and removeServiceHosts reach it only
     * under a lock on the list itself.
     */
    private val runningCalls = mutableListOf<Call<*, *>>()
    private val searchField: EditText
    private val progress: ProgressBar
    private val message: TextView
    /**
     * Declared before init so the list built there can already be given this adapter.
     */
    private val adapter = StoreAdapter { store, position -> onStoreTapped(store, position) }

    /**
     * Injection runs first, then the four children are created and added top to bottom: search
     * field, spinner, message, list.
     */
    init {
        orientation = VERTICAL
        (context.applicationContext as? HasApplicationComponent)
            ?.getAppComponent()
            ?.storeLocatorLayoutComponent()
            ?.inject(this)

        searchField = EditText(context).apply {
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            hint = context.getString(R.string.faq_store_locator_answer_1_text)
            // The keyboard's search action starts a search with the field's text and is consumed
            // (true); any other action returns false and keeps its default handling.
            setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFor(view.text?.toString().orEmpty())
                    true
                } else {
                    false
                }
            }
        }
        progress = ProgressBar(context).apply {
            isIndeterminate = true
            visibility = View.GONE
        }
        message = TextView(context).apply { visibility = View.GONE }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StoreLocatorLayout.adapter
        }
        addView(searchField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(message, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Makes [listener] the receiver of this layout's events. */
    fun setStoreSelectedEventListener(listener: StoreLocatorLayoutListener?) {
        this.listener = listener
    }

    /**
     * Lists the stores near the device's last known location. Without the location permission or
     * a location, the listener's [StoreLocatorLayoutListener.handleCurrentLocationFail] is called.
     */
    fun startLocationSearch() {
        // A null here covers both a missing permission or disabled location and no provider having
        // a fix.
        val location = lastKnownLocation()
        if (location == null) {
            listener?.handleCurrentLocationFail(this)
            return
        }
        // The analytics event is sent only once a location exists, and before the request starts.
        listener?.searchStarted(AnalyticsObject.StoreSearchTerm.Geolocation)
        searchNear(location.latitude.toString(), location.longitude.toString())
    }

    /**
     * Lists the stores near the place [query] (city, ZIP code or address) names: the store
     * service's first match for it.
     */
    fun searchFor(query: String) {
        val trimmed = query.trim()
        // A blank query, such as "   ", sends no analytics event and starts nothing.
        if (trimmed.isEmpty() || !this::storeLocatorService.isInitialized) return
        listener?.searchStarted(AnalyticsObject.StoreSearchTerm.SearchText(trimmed))
        showLoading()
        // First step of two: only the first address returned is used, and its latitude and
        // longitude, as given, go to searchNear. No address ends the search with the empty-list
        // message.
        enqueue(
            storeLocatorService.findSimilar(taltelinBanner.bannerKey, trimmed),
            onSuccess = { result: SimilarLocationsContract ->
                val place = result.addresses?.firstOrNull()
                if (place == null) {
                    showStores(emptyList())
                } else {
                    searchNear(place.latitude, place.longitude)
                }
            }
        )
    }

    /** The stores listed now, e.g. to keep them across a configuration change. */
    val storesList: List<TaltelinStore>
        get() = adapter.stores

    /** Lists [stores] found earlier, without a new search. */
    fun setStoresList(stores: List<TaltelinStore>) {
        showStores(stores)
    }

    /** Stops the searches still running and lets go of the listener. */
    fun removeServiceHosts() {
        // Cancelling under the lock means a call cannot be added or removed while the list is
        // walked.
        synchronized(runningCalls) {
            runningCalls.forEach { it.cancel() }
            runningCalls.clear()
        }
        // With no listener, later taps and searches still update the views but report to nobody.
        listener = null
    }

    private fun searchNear(latitude: String, longitude: String) {
        if (!this::storeLocatorService.isInitialized) return
        showLoading()
        val bannerKey = taltelinBanner.bannerKey
        // The trailing argument is EXCLUDED_C_STORE_TYPE only while isIncludeCStore is false, and
        // null otherwise. A null store list in the result maps to an empty list, which shows the
        // "no store" message.
        enqueue(
            storeLocatorService.searchNearLocation(
                bannerKey,
                latitude,
                longitude,
                null,
                bannerKey,
                MAX_RESULTS,
                null,
                null,
                null,
                RADIUS_IN_MILES,
                if (isIncludeCStore) null else EXCLUDED_C_STORE_TYPE
            ),
            onSuccess = { result: StoreResultsContract ->
                showStores(result.stores.orEmpty().map { StoreMapper.map(it) })
            }
        )
    }

    /**
     * The call is tracked before it is started, so removeServiceHosts can cancel it at any point
     * until its callback runs. The body is read on the callback's thread. Only the UI update is
     * posted to this view.
     */
    private fun <R> enqueue(call: Call<R, ErrorResponse>, onSuccess: (R) -> Unit) {
        synchronized(runningCalls) { runningCalls.add(call) }
        call.enqueue(object : Callback<R, ErrorResponse> {
            override fun onResponse(response: Response<R, ErrorResponse>) {
                // Removed first in either callback, so an answered call is never cancelled later.
                finished(call)
                val body = response.body()
                post {
                    // Success needs both a successful status and a non-null body; anything else,
                    // such as a 200 with an empty body, shows the error message.
                    if (response.isSuccessful && body != null) onSuccess(body) else showError()
                }
            }

            override fun onFailure(e: IOException) {
                finished(call)
                // A failure caused by removeServiceHosts cancelling the call shows nothing.
                if (!call.isCanceled) post { showError() }
            }
        })
    }

    private fun finished(call: Call<*, *>) {
        synchronized(runningCalls) { runningCalls.remove(call) }
    }

    private fun showLoading() {
        progress.visibility = View.VISIBLE
        message.visibility = View.GONE
    }

    private fun showStores(stores: List<TaltelinStore>) {
        // The spinner is hidden and the rows are replaced together, so a finished search never
        // leaves the spinner running.
        progress.visibility = View.GONE
        adapter.submit(stores)
        if (stores.isEmpty()) {
            message.setText(R.string.store_list_no_store_title)
            message.visibility = View.VISIBLE
        } else {
            message.visibility = View.GONE
        }
    }

    private fun showError() {
        progress.visibility = View.GONE
        // The old rows are cleared so that they are not shown under the error message.
        adapter.submit(emptyList())
        message.setText(R.string.store_finder_no_nearby_stores)
        message.visibility = View.VISIBLE
    }

    private fun onStoreTapped(store: TaltelinStore, position: Int) {
        // Set before the listener is called, so the listener may already read selectedStore.
        selectedStore = store
        listener?.storeSelected(store, AnalyticsObject.SearchTerm.Geolocation, position)
    }

    /**
     * Permission is checked through PermissionUtil, and a SecurityException is caught below.
     */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        if (!PermissionUtil.isLocationEnabled(context)) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        // Each enabled provider's fix is taken, providers without one are skipped, and the newest
        // fix by time wins. For example, a fix at time 1000 and one at time 2000 give the one at
        // 2000. No fix at all gives null.
        return try {
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    /** The rows of the stores found: name, address and distance. */
    private class StoreAdapter(
        private val onTap: (TaltelinStore, Int) -> Unit
    ) : RecyclerView.Adapter<StoreAdapter.Row>() {

        var stores: List<TaltelinStore> = emptyList()
            private set

        /**
         * Each submit replaces the whole list, and notifyDataSetChanged rebinds every visible row.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun submit(newStores: List<TaltelinStore>) {
            stores = newStores
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = stores.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(RowStoreListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val store = stores[position]
            with(holder.binding) {
                // The vanity name is shown when present, else the plain name.
                storeListTvPickupLocName.text = store.vanityName ?: store.name
                // The street line comes first, then "city, state". A missing part is dropped, so a
                // city with no state gives just the city. With neither, the second line is left
                // out entirely.
                storeListTvPickupLocAddress.text = listOfNotNull(
                    store.address.streetAddress,
                    listOfNotNull(store.address.city, store.address.state)
                        .joinToString(", ")
                        .takeIf { it.isNotEmpty() }
                ).joinToString("\n")
                // Formatted with Locale.US to one decimal, so 2.345 shows "2.3 mi". A null
                // distance leaves the text empty.
                storeListTvPickupLocDistance.text = store.distance?.let {
                    String.format(Locale.US, "%.1f mi", it)
                }
                storeListTvPhone.text = store.phone
                root.setOnClickListener {
                    // The position is read at tap time rather than captured when binding, because
                    // rows can move after they are bound. NO_POSITION, for a row being removed,
                    // ignores the tap.
                    val current = holder.bindingAdapterPosition
                    if (current != RecyclerView.NO_POSITION) onTap(stores[current], current)
                }
            }
        }

        class Row(val binding: RowStoreListBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private companion object {
        /**
         * Kept as strings because the service takes its paging, radius and type arguments as
         * strings.
         */
        const val MAX_RESULTS = "20"
        const val RADIUS_IN_MILES = "50"
        const val EXCLUDED_C_STORE_TYPE = "C"
    }
}
