/*
 * Lets the shopper edit or delete the alternate ids that the shared activity-scoped view model
 * holds. The ids are shown in a list, and the list adapter reports each row's validity and typed
 * text back through the listener callbacks. Those callbacks fill two position-indexed lists, and
 * the save button acts on them. Saving first checks that no entered id clashes with an existing
 * one, then hands the update list to the view model. Observers on the view model's removed and
 * updated results show feedback, rebuild the list and go back a screen.
 */
package com.taltelin.mobile.loyalty.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dynatrace.android.callback.Callback
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.extensions.gone
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.loyalty.domain.AltIdListItem
import com.taltelin.mobile.loyalty.domain.AlternateIdUpdateInput
import com.taltelin.mobile.loyalty.util.AlternateIdAdapter
import com.taltelin.mobile.ui.extensions.setNegativeButton
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject
import com.taltelin.mobile.loyalty.R as LoyaltyR

/** This class provides the UI for editing alternate id on shopper card. */
class EditAltIdFragment : AbstractFragment(), AlternateIdAdapter.EditAltIdClickListener {

    companion object {
        const val TAG = "EditAltIdFragment"
    }

    /**
     * Scoped to the activity, so this fragment and the other loyalty screens share one instance,
     * including the alternate id list and the result LiveData observed here.
     */
    private val viewModel: BannerLoyaltyCardViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stored only when this fragment creates the manager; the RecyclerView keeps using it
     * afterwards.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * One entry per list position, each with a validity flag; the save button is enabled only
     * while every flag is true.
     */
    private var listValidator: ArrayList<AltIdListItem> = arrayListOf()
    /**
     * Parallel to listValidator: the entry at position i holds the current id of row i and the new
     * id typed into it, null until the adapter reports text.
     */
    private var alternateIdUpdates: ArrayList<AlternateIdUpdateInput> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.fragment_edit_alt_id

    /**
     * Both observers are bound to the view lifecycle, so they stop once the view is destroyed; a
     * null result is ignored and false shows a generic error snackbar.
     */
    private fun initObservers() {
        viewModel.altIdRemoved.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    if (it) {
                        Snackbar.make(
                            requireView().findViewById<Button>(R.id.edit_alt_id_button),
                            getString(R.string.alt_id_removed_successfully),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        // After a successful delete the button is disabled and the list is rebuilt
                        // from the view model before navigating back.
                        requireView()
                            .findViewById<Button>(R.id.edit_alt_id_button)
                            .disable()
                        initializeRecyclerView()
                        requireActivity().onBackPressed()
                    } else {
                        KdsSnackbar(
                            viewLifecycleOwner,
                            requireView().findViewById(R.id.edit_alt_id_button),
                            getString(LoyaltyR.string.technical_difficulty_error)
                        ).noAction()
                    }
                }
            }
        )

        viewModel.altIdsUpdated.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    if (it) {
                        // A successful update hides the empty-list message explicitly, then
                        // follows the same disable, rebuild and go-back steps as a delete.
                        requireView()
                            .findViewById<TextView>(R.id.no_alt_id_message)
                            .gone()
                        Snackbar.make(
                            requireView().findViewById<Button>(R.id.edit_alt_id_button),
                            getString(R.string.alt_id_updated_successfully),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        requireView()
                            .findViewById<Button>(R.id.edit_alt_id_button)
                            .disable()
                        initializeRecyclerView()
                        requireActivity().onBackPressed()
                    } else {
                        KdsSnackbar(
                            viewLifecycleOwner,
                            requireView().findViewById(R.id.edit_alt_id_button),
                            getString(LoyaltyR.string.technical_difficulty_error)
                        ).noAction()
                    }
                }
            }
        )
    }

    /**
     * The page-view analytics event fires once per fragment creation, not on each view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Usage Analytics to fire initApp scenario
        viewModel.firePageViewAnalyticsScenario(
            InitAppScenario(
                pageName =
                    AnalyticsPageName.Account.PlusCardAltID
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()

        // The legal note resource is passed through bannerize with the injected banner, then
        // rendered as HTML; LinkMovementMethod makes its links clickable.
        val manageAltIdType = getString(R.string.registration_shopper_card_legal_notes_text)
        val changeLegalNotesUrl = BannerizeHelper.bannerize(manageAltIdType, banner)
        requireView().findViewById<TextView>(R.id.edit_alt_id_legal_notes).text =
            Html.fromHtml(changeLegalNotesUrl)
        requireView().findViewById<TextView>(R.id.edit_alt_id_legal_notes).movementMethod =
            LinkMovementMethod()

        // The empty-list message takes the text the layout already gives it and only runs it
        // through bannerize.
        requireView().findViewById<TextView>(R.id.no_alt_id_message).text = BannerizeHelper
            .bannerize(requireView().findViewById<TextView>(R.id.no_alt_id_message)
                .text.toString(), banner)

        requireView().findViewById<Button>(R.id.edit_alt_id_button).setOnClickListener(View.OnClickListener {
            // The enter and exit callbacks are paired through finally, so the exit call happens
            // even if the handler throws.
            Callback.onClick_ENTER(it)
            try {
                GUIUtil.hideSoftKeyboard(it)

                viewModel.fireUpdatePreferencesAnalyticsScenario(
                    pageName =
                        AnalyticsPageName.Account.PlusCardAltID,
                    component =
                        UpdatePreferencesComponent.PlusCard
                )

                // A clash between a typed id and any current id blocks the save with a long toast;
                // otherwise the whole update list goes to the view model, including rows whose new
                // id is still null.
                doesAltIdExistTwice().let { duplicateAltIds ->
                    if (duplicateAltIds) {
                        Toast.makeText(
                                requireContext(),
                                BannerizeHelper.bannerize(
                                    getString(
                                        R.string.invalid_alt_id_bannerize
                                    ), banner
                                ),
                                Toast.LENGTH_LONG
                            )
                            .show()
                    } else {
                        viewModel.updateAltIds(alternateIdUpdates)
                    }
                }
            } finally {
                Callback.onClick_EXIT()
            }
        })

        requireView().findViewById<Button>(R.id.add_alt_id_button).setOnClickListener(View.OnClickListener {
            Callback.onClick_ENTER(it)
            try {
                // Only asks the view model to switch to the add screen; the navigation itself is
                // handled outside this fragment.
                viewModel.switchScreen(BannerLoyaltyCardView.AddAltId)
            } finally {
                Callback.onClick_EXIT()
            }
        })

        // Save starts disabled; buildLists marks every row valid but does not enable the button,
        // so it stays disabled until an altIdValidator callback arrives.
        requireView()
            .findViewById<Button>(R.id.edit_alt_id_button)
            .disable()

        initializeRecyclerView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.clearMutableLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        GUIUtil.hideSoftKeyboard(activity?.window?.decorView)
    }

    /**
     * Compares each entry's new id against the current id of every entry, including its own. With
     * [A→null, B→A], B's new id A matches row A, so the result is true. Rows still holding null
     * match only if some current id is null.
     */
    private fun doesAltIdExistTwice(): Boolean {
        var duplicate: AlternateIdUpdateInput? = null
        alternateIdUpdates.forEach { outer ->
            alternateIdUpdates.find { it.currentAlternateId == outer.newAlternateId }?.let {
                duplicate = it
            }
        }

        return duplicate != null
    }

    /**
     * Empty list: the message and add button show, and the list and save button hide. Non-empty:
     * the reverse. A new adapter is attached on every call, and buildLists resets both tracking
     * lists to match it.
     */
    private fun initializeRecyclerView() {
        val altIds = viewModel.alternateIdList
        requireView().findViewById<TextView>(R.id.no_alt_id_message)
            .visibility = if (altIds.isEmpty()) View.VISIBLE else View.GONE

        requireView().findViewById<Button>(R.id.add_alt_id_button).visibility =
            if (altIds.isEmpty()) View.VISIBLE else View.GONE

        requireView().findViewById<RecyclerView>(R.id.edit_alt_id_recycler_view).visibility =
            if (altIds.isNotEmpty()) View.VISIBLE else View.GONE

        requireView().findViewById<Button>(R.id.edit_alt_id_button).visibility =
            if (altIds.isEmpty()) View.GONE else View.VISIBLE

        if (altIds.isNotEmpty()) {
            val altIdAdapter = AlternateIdAdapter(
                this,
                altIds
            )
            requireView().findViewById<RecyclerView>(R.id.edit_alt_id_recycler_view).adapter = altIdAdapter
            // The layout manager is created only when the list view has none yet.
            if (requireView().findViewById<RecyclerView>(R.id.edit_alt_id_recycler_view).layoutManager == null) {
                layoutManager = LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.edit_alt_id_recycler_view).layoutManager =
                    layoutManager
            }
            buildLists(altIds)
        }
    }

    /**
     * Both lists are replaced, not cleared, so any typed ids and validity flags from before are
     * lost. For three ids, positions 0 to 2 each start valid with a null new id.
     */
    private fun buildLists(altIds: List<AlternateIdEntity>) {
        listValidator = arrayListOf()
        alternateIdUpdates = arrayListOf()
        for (i in altIds.indices) {
            listValidator.add(
                AltIdListItem(
                    position = i,
                    isValid = true
                )
            )
            alternateIdUpdates.add(
                AlternateIdUpdateInput(
                    currentAlternateId =
                        altIds[i].alternateId,
                    newAlternateId = null
                )
            )
        }
    }

    /***
     * Checks whether all the fields in the list to be updated are valid.
     * If they are, then it enables the SAVE button.
     * Otherwise, it is disabled until all fields are valid.
     */
    private fun setSaveButtonState() {
        if (listValidator.all { it.isValid }) {
            requireView()
                .findViewById<Button>(R.id.edit_alt_id_button)
                .enable()
        } else {
            requireView()
                .findViewById<Button>(R.id.edit_alt_id_button)
                .disable()
        }
    }

    /**
     * Builds the delete request from the view model's list, not the adapter's. Every entry whose
     * id equals the chosen one gives one input with a null new id. An empty list gives an empty
     * result.
     */
    private fun createDeleteAlternateIdUpdate(alternateIdEntity: AlternateIdEntity): ArrayList<AlternateIdUpdateInput> {
        val altIdList = viewModel.alternateIdList
        val altIdsToDelete = arrayListOf<AlternateIdUpdateInput>()

        if (altIdList.isNotEmpty()) {
            altIdList.forEach {
                if (it.alternateId == alternateIdEntity.alternateId) {
                    altIdsToDelete.add(
                        AlternateIdUpdateInput(
                            currentAlternateId = it.alternateId,
                            newAlternateId = null
                        )
                    )
                }
            }
        }

        return altIdsToDelete
    }

    override fun onDeleteClicked(alternateIdEntity: AlternateIdEntity) {
        // The prompt resource is a format string filled with the id and trimmed. Only the yes
        // button sends the delete request; cancelling or choosing no leaves the data unchanged.
        val promptUserMessage = requireActivity().getString(R.string.shopper_card_delete_alt_id_prompt)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.shopper_card_delete_alt_id_title)
            .setMessage(String.format(promptUserMessage, alternateIdEntity.alternateId).trim())
            .setPositiveButton(
                LoyaltyR.string.common_yes,
                DialogInterface.OnClickListener { dialog, which ->
                    viewModel.deleteAltId(createDeleteAlternateIdUpdate(alternateIdEntity))
                }
            )
            .setNegativeButton(LoyaltyR.string.common_no)
            .setCancelable(true)
            .show()
    }

    /**
     * The adapter position must lie within the list built by buildLists, otherwise the index
     * throws; each call re-evaluates the save button.
     */
    override fun altIdValidator(adapterPosition: Int, isValid: Boolean) {
        listValidator[adapterPosition].isValid = isValid
        setSaveButtonState()
    }

    override fun updateAltId(adapterPosition: Int, alternateId: String) {
        // Records the typed text only; validity is tracked separately through altIdValidator, and
        // the duplicate check runs only when save is pressed.
        alternateIdUpdates[adapterPosition].newAlternateId = alternateId
    }
}
